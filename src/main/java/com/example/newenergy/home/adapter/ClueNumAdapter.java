/*
 * Ranking list adapter. setRankListInfos swaps in a new list and redraws. getView fills
 * item_clue_num with the place, the consultant's name and the count with its unit. The place is
 * worked out from the row position, so the list must already be in ranking order when it arrives.
 */
package com.example.newenergy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.home.bean.RankListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The home ranking list (ClueNumberFragment, DealNumberFragment): place, consultant and count,
 * the count in 条 (mode 1, clues) or 辆 (mode 2, orders).
 */
public class ClueNumAdapter extends BaseAdapter {
    private Context context;
    /**
     * Only 1 gives 条; every other value gives 辆.
     */
    private int mode;
    /**
     * Starts empty, so getCount is 0 before the first data arrives.
     */
    private List<RankListInfo> rankListInfos = new ArrayList<>();

    public ClueNumAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setRankListInfos(List<RankListInfo> rankListInfos) {
        // Replaces the whole list rather than appending to it.
        this.rankListInfos = rankListInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rankListInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return rankListInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_clue_num, parent, false);
        }
        // The place shown is position + 1, so row 0 shows as 1.
        RankListInfo info = rankListInfos.get(position);
        ((TextView) convertView.findViewById(R.id.tv_rank_index)).setText(String.valueOf(position + 1));
        ((TextView) convertView.findViewById(R.id.tv_rank_name)).setText(info.getSaleConsultant());
        ((TextView) convertView.findViewById(R.id.tv_rank_num)).setText(info.getNum() + (mode == 1 ? "条" : "辆"));
        return convertView;
    }
}
