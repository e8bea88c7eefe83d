/*
 * Binds activity rows. On every bind it reads the signed-in role from stored preferences and
 * decides whether BLTextView6 is visible, from that role and the adapter's activityType. It maps
 * type and status codes to Chinese labels, fills the text fields, and registers four child views
 * for clicks, so taps on them reach the host's item-child-click listener.
 */
package com.example.newenergy.home.marketingtool.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.ShowActivityBean;
import com.example.newenergy.utils.SharedPreferencesUtils;

import java.util.List;

public class ShowAdapter extends BaseQuickAdapter<ShowActivityBean.ListBean, BaseViewHolder> {
    /**
     * Fixed at construction. "0" shows BLTextView6 for roles 4 and 5, and "1" for roles 1–3. Any
     * other value leaves its visibility as the recycled holder last had it, and a null value makes
     * the switch throw.
     */
    String activityType;

    public ShowAdapter(List<ShowActivityBean.ListBean> data, String activityType) {
        super(R.layout.item_show, data);
        this.activityType = activityType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowActivityBean.ListBean item) {
        // Read on each bind, so a role change is reflected the next time rows are bound.
        int roleType = SharedPreferencesUtils.getInstance().getToken(mContext).getRoleType();

        switch (activityType) {
            case "0":
                if (roleType == 4 || roleType == 5) {
                    helper.setVisible(R.id.BLTextView6, true);
                } else {
                    helper.setVisible(R.id.BLTextView6, false);
                }

                break;
            case "1":
                if (roleType == 1 || roleType == 2 || roleType == 3) {
                    helper.setVisible(R.id.BLTextView6, true);
                } else {
                    helper.setVisible(R.id.BLTextView6, false);
                }

                break;
        }

        // Type codes 0–3 map to labels. Any other code sets no text, so a recycled row keeps its
        // previous label.
        switch (item.getType()) {
            case "0":
                helper.setText(R.id.BLTextView4, "其他");
                break;
            case "1":
                helper.setText(R.id.BLTextView4, "车展活动");
                break;
            case "2":
                helper.setText(R.id.BLTextView4, "巡展活动");
                break;
            case "3":
                helper.setText(R.id.BLTextView4, "商超定展");
                break;
        }

        // Only statuses 1 to 3 (pending, in progress, ended) set text and color. Other values
        // leave both as the recycled holder had them.
        switch (item.getActivityStatus()) {

            case "1":
                helper.setText(R.id.status_tv, "待进行");
                helper.setTextColor(R.id.status_tv, mContext.getResources().getColor(R.color.color_ffff8d00));
                break;
            case "2":
                helper.setText(R.id.status_tv, "进行中");
                helper.setTextColor(R.id.status_tv, mContext.getResources().getColor(R.color.color_2D81FF));
                break;
            case "3":
                //活动结束
                helper.setText(R.id.status_tv, "已结束");
                helper.setTextColor(R.id.status_tv, mContext.getResources().getColor(R.color.color_ff666666));
                break;

        }

        // The role is printed before the creator name with a single space between them.
        helper.setText(R.id.tv_title, item.getActivityName())
                .setText(R.id.address_tv, item.getAddress())
                .setText(R.id.textView25, item.getStartTime() + "至" + item.getEndTime())
                .setText(R.id.textView24, item.getOrganizationName())
                .setText(R.id.textView40, item.getRoleType()+" "+item.getCreateName())
                .setText(R.id.scancount_tv, item.getScanCount())
                .setText(R.id.scanusercount_tv, item.getScanUserCount())
                .setText(R.id.keepdatacount_tv, item.getKeepDataCount())
                .addOnClickListener(R.id.BLTextView8)
                .addOnClickListener(R.id.BLTextView7)
                .addOnClickListener(R.id.BLTextView5)
                .addOnClickListener(R.id.BLTextView6);

    }
}
