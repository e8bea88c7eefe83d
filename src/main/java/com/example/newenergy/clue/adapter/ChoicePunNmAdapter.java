/*
 * Fills a grid of button-style cells from PubNmBean entries, labelling each with getPubNm. Only
 * the cell at the index fixed in the constructor is drawn as chosen. For that cell both the label
 * and its surrounding ll_clue_top layout get setSelected(true), letting the layout's selector
 * resources change their look. Every other cell keeps the layout's default, unselected appearance.
 */
package com.example.newenergy.clue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.clue.bean.PubNmBean;

import java.util.List;

public class ChoicePunNmAdapter extends BaseAdapter {
    private Context context;
    private List<PubNmBean> pubNmBeanList;
    /**
     * Position of the chosen cell; for example 2 highlights the third entry, and -1 highlights
     * nothing.
     */
    private int item;

    public ChoicePunNmAdapter(Context context, List<PubNmBean> pubNmBeanList, int item) {
        this.context = context;
        this.pubNmBeanList = pubNmBeanList;
        this.item = item;
    }

    @Override
    public int getCount() {
        return pubNmBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return pubNmBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates its own cell, so unselected cells need no reset.
        View view= LayoutInflater.from(context).inflate(R.layout.gv_yj_btn_item, null);
        ViewHold viewHold=new ViewHold(view);
        viewHold.tvConetxt.setText(pubNmBeanList.get(position).getPubNm());
        if (position == item) {
            viewHold.tvConetxt.setSelected(true);
            viewHold.ll_clue_top.setSelected(true);
        }

        return view;
    }

    class ViewHold{
        TextView tvConetxt;
        LinearLayout ll_clue_top,ll_icon;
        public ViewHold(View view){
            tvConetxt=(TextView) view.findViewById(R.id.tv_clue_top);
            ll_clue_top=(LinearLayout) view.findViewById(R.id.ll_clue_top);
            ll_icon=(LinearLayout) view.findViewById(R.id.ll_icon);

        }
    }
}
