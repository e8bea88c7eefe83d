/*
 * Fills a grid with tool tiles from a list of maps; each tile shows an icon, a label and a count
 * badge. Every getView call inflates a new tile and ignores convertView, so nothing carries over
 * between tiles.
 */
package com.example.newenergy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.newenergy.R;

import java.util.List;
import java.util.Map;

public class MatterAdapter extends BaseAdapter {
    private List<Map<String, Object>> toolList;
    private Context context;

    public MatterAdapter(Context context, List<Map<String, Object>> toolList) {
        this.context = context;
        this.toolList = toolList;
    }

    @Override
    public int getCount() {
        return toolList.size();
    }

    @Override
    public Object getItem(int position) {
        return toolList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.gv_matter_item, null);
        MatterAdapter.ViewHold item = new MatterAdapter.ViewHold(convertView);
        // Each map needs "toolIcon" as an Integer drawable id, "toolText" as a non-null value and
        // "toolType" as an Integer; any other type fails the casts.
        item.iv_icon.setImageResource((Integer) toolList.get(position).get("toolIcon"));
        item.tv_context.setText(toolList.get(position).get("toolText").toString());
        // The badge shows only positive counts: a toolType of 3 shows "3", while 0 or below hides
        // it.
        if ((Integer) toolList.get(position).get("toolType") > 0) {
            item.tv_k_num.setVisibility(View.VISIBLE);
            item.tv_k_num.setText(toolList.get(position).get("toolType").toString());
        }else{
            item.tv_k_num.setVisibility(View.GONE);
        }
        return convertView;
    }

    // 存放控件
    class ViewHold {
        ImageView iv_icon;
        TextView tv_context;
        TextView tv_k_num;

        public ViewHold(View convertView) {
            tv_context = (TextView) convertView.findViewById(R.id.tv_context);
            iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            tv_k_num = (TextView) convertView.findViewById(R.id.tv_k_num);
        }
    }
}
