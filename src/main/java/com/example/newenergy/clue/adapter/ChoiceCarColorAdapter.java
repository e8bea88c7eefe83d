/*
 * Fills a grid of button-style cells, one per ColorBean, each labelled with the bean's getVclClrNm
 * value. The cell whose position equals the constructor's index has its text and its ll_clue_top
 * container set to selected, so state-based drawables in the layout mark the current choice. The
 * index has no setter, so a different choice needs a new adapter.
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
import com.example.newenergy.clue.bean.ColorBean;

import java.util.List;

public class ChoiceCarColorAdapter extends BaseAdapter {
    private Context context;
    private List<ColorBean> colorBeans;
    /**
     * Selected position; any value outside 0..size-1 leaves every cell unselected.
     */
    private int item;

    public ChoiceCarColorAdapter(Context context, List<ColorBean> colorBeans,int item){
        this.context=context;
        this.colorBeans=colorBeans;
        this.item=item;
    }

    @Override
    public int getCount() {
        return colorBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return colorBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated for every position, so no selected state carries over from
        // another cell and only the chosen cell needs setting.
        View view = LayoutInflater.from(context).inflate(R.layout.gv_yj_btn_item,null);
        ViewHold viewHold=new ViewHold(view);
        viewHold.tvConetxt.setText(colorBeans.get(position).getVclClrNm());
        if(position==item){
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
