/*
 * Feeds a statistics grid with count tiles from one StatisticsBean, where each position maps to a
 * fixed counter and a fixed Chinese caption. The number of tiles depends on the role type in the
 * stored login token. The last two tiles, new members and new appointments, appear only for role
 * types of 2 or below. refreshData swaps the bean that later getView calls read.
 */
package com.example.newenergy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.home.bean.StatisticsBean;
import com.example.newenergy.utils.SharedPreferencesUtils;

public class StatisticsAdapter extends BaseAdapter {

    /**
     * Read on every getView call, so it must be non-null before the grid asks for views.
     */
    private StatisticsBean statisticsBean;
    private Context context;

    public StatisticsAdapter(Context context, StatisticsBean statisticsBean) {
        this.context = context;
        this.statisticsBean = statisticsBean;
    }

    /**
     * Only replaces the reference. Tiles already on screen keep their old numbers until the grid
     * asks for views again, for example after notifyDataSetChanged.
     */
    public void refreshData(StatisticsBean statisticsBean) {
        this.statisticsBean = statisticsBean;

    }

    @Override
    public int getCount() {
        // A role type of 2 or less gives 8 tiles, positions 0 to 7. Higher role types give 6
        // tiles, so positions 6 and 7 are never requested.
        if (SharedPreferencesUtils.getInstance().getToken(context).getRoleType() <= 2) {
            return 8;
        } else {
            return 6;
        }
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed; the tile values come straight from the bean inside getView.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh tile is inflated on every call, and the view passed in is not reused.
        View inflate = LayoutInflater.from(context).inflate(R.layout.gv_statistics_item, null);
        ViewHold viewHold = new ViewHold(inflate);
        switch (i) {
            case 0:
                // Concatenating with an empty string turns each count into text. Unset int counts
                // show 0, while the String counts (deal, member, appointment) show the text null
                // when unset.
                viewHold.tv_num.setText(statisticsBean.getClueCount() + "");
                viewHold.tv_title.setText("新增线索");
                break;

            case 1:
                viewHold.tv_num.setText(statisticsBean.getHaveFollowCount() + "");
                viewHold.tv_title.setText("客户跟进");
                break;
            case 2:
                viewHold.tv_num.setText(statisticsBean.getNatureCount() + "");
                viewHold.tv_title.setText("自然到店");
                break;
            case 3:
                viewHold.tv_num.setText(statisticsBean.getInviteCount() + "");
                viewHold.tv_title.setText("邀约到店");
                break;
            case 4:
                viewHold.tv_num.setText(statisticsBean.getDealCount() + "");
                viewHold.tv_title.setText("成交");
                break;
            case 5:
                viewHold.tv_num.setText(statisticsBean.getFailCount() + "");
                viewHold.tv_title.setText("战败");
                break;
            case 6:
                viewHold.tv_num.setText(statisticsBean.getMemberCount() + "");
                viewHold.tv_title.setText("新增会员");
                break;
            case 7:
                viewHold.tv_num.setText(statisticsBean.getAppointCount() + "");
                viewHold.tv_title.setText("新增预约");
                break;
        }

        return inflate;
    }

    class ViewHold {
        TextView tv_num;
        TextView tv_title;

        public ViewHold(View view) {
            tv_num = view.findViewById(R.id.tv_num);
            tv_title = view.findViewById(R.id.tv_title);
        }

    }

}
