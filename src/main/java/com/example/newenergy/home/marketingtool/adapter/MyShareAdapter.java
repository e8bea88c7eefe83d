/*
 * Lists the user's shared items. Each row shows the sharer's department and name, title, time,
 * view count, a share-type label, the sharer's avatar, a thumbnail and a strip of viewer avatars.
 * Taps on BLLinearLayout3 are reported through the base adapter's child-click mechanism rather
 * than handled here.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.BrowseVosBean;
import com.example.newenergy.home.marketingtool.bean.QueryMyShareBean;
import com.sina.weibo.sdk.utils.UIUtils;

import java.util.List;

public class MyShareAdapter extends BaseQuickAdapter<QueryMyShareBean, BaseViewHolder> {
    public MyShareAdapter(List<QueryMyShareBean> data) {
        super(R.layout.item_my_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryMyShareBean queryMyShareBean) {
        // The view count gets a fixed suffix; createTime is shown as received.
        helper.setText(R.id.textView35, queryMyShareBean.getDepartment() + ":" + queryMyShareBean.getName()).setText(R.id.title_tv, queryMyShareBean.getTitle()).setText(R.id.textView37, queryMyShareBean.getCreateTime()).setText(R.id.textView38, queryMyShareBean.getBrowseNum() + "人看过");


        // Registers the view as a child-click target, so the host's item-child click listener
        // receives taps on it.
        helper.addOnClickListener(R.id.BLLinearLayout3);

        //分享类型
        switch (queryMyShareBean.getShareType()) {
            // Codes other than "1" to "5" set no label, so textView36 keeps whatever text it
            // already had.
            case "1":
                helper.setText(R.id.textView36, "海报分享");
                break;
            case "2":
                helper.setText(R.id.textView36, "视频分享");
                break;
            case "3":
                helper.setText(R.id.textView36, "名片分享");
                break;
            case "4":
                helper.setText(R.id.textView36, "文章分享");
                break;
            case "5":
                helper.setText(R.id.textView36, "云店分享");
                break;
        }

        //头像
        Glide.with(mContext).load(queryMyShareBean.getHeadpic()).into((ImageView) helper.getView(R.id.imageView13));

        //缩略图
        Glide.with(mContext).load(queryMyShareBean.getImg()).into((ImageView) helper.getView(R.id.essay_head_iv));


        //底部浏览人头像
        LinearLayout bottomLl = helper.getView(R.id.bottom_ll);
        // Holders are reused, so avatars from an earlier binding are cleared before new ones are
        // added.
        bottomLl.removeAllViews();
        List<BrowseVosBean> browseVos = queryMyShareBean.getBrowseVos();
        if (browseVos != null) {
            // Up to 5 viewers are all shown. With 6 or more, the first 5 are shown and a sixth
            // view holds the three-point image instead of an avatar, so 8 viewers give 5 avatars
            // plus the dots.
            if (browseVos.size() < 6) {
                for (int i = 0; i < browseVos.size(); i++) {
                    View inflate = View.inflate(mContext, R.layout.view_my_share, null);

                    // Every view except the first gets a -5dp left margin, so each avatar overlaps
                    // the previous one.
                    if (i != 0) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(UIUtils.dip2px(-5, mContext), 0, 0, 0);
                        inflate.setLayoutParams(layoutParams);
                    }

                    ImageView iv = inflate.findViewById(R.id.iv);
                    Glide.with(mContext).load(browseVos.get(i).getWxHead()).into(iv);

                    bottomLl.addView(inflate);

                }
            } else {

                for (int i = 0; i < 5; i++) {
                    View inflate = View.inflate(mContext, R.layout.view_my_share, null);


                    if (i != 0) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(UIUtils.dip2px(-5, mContext), 0, 0, 0);
                        inflate.setLayoutParams(layoutParams);
                    }
                    ImageView iv = inflate.findViewById(R.id.iv);
                    Glide.with(mContext).load(browseVos.get(i).getWxHead()).into(iv);
                    bottomLl.addView(inflate);
                }


                View inflate = View.inflate(mContext, R.layout.view_my_share, null);

                // The dots view always follows five avatars, so it always takes the overlapping
                // margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(UIUtils.dip2px(-5, mContext), 0, 0, 0);
                inflate.setLayoutParams(layoutParams);

                ImageView iv = inflate.findViewById(R.id.iv);
                iv.setImageResource(R.mipmap.three_point);
                bottomLl.addView(inflate);
            }
        }
    }
}
