/*
 * Grid adapter for the to-do tiles. getView inflates gv_statistics_item when there is no
 * convertView to reuse, then fills tv_num and tv_title from the map at that position. The adapter
 * holds the caller's list rather than a copy, so the tiles change only when the caller edits that
 * list and calls notifyDataSetChanged.
 */
package com.example.newenergy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.newenergy.R;

import java.util.List;
import java.util.Map;

/**
 * The home screen's to-do tiles (待分配, 待审批...): each map holds "title" and its count "num".
 * The list is the caller's own, filled in place before notifyDataSetChanged.
 */
public class AgencyAdapter extends BaseAdapter {
    private Context context;
    /**
     * The same object the caller keeps and mutates.
     */
    private List<Map<String, String>> list;

    public AgencyAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused, and both texts are set on every call, so no stale count stays
        // on a reused tile.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gv_statistics_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_num)).setText(list.get(position).get("num"));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(list.get(position).get("title"));
        return convertView;
    }
}
