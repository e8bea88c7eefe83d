/*
 * Lists CarStyleBean entries as plain text rows, each row showing the bean's getSeriesName. No row
 * is marked as selected. getItem hands back the bean at a position, so a click handler can read
 * the full bean rather than only its name. Each row is inflated anew from list_text_item, and the
 * list is read through the caller's reference.
 */
package com.example.newenergy.clue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.clue.bean.CarStyleBean;

import java.util.List;

public class ListTextAdapter extends BaseAdapter {
    private Context context;
    private List<CarStyleBean> carStyleBeans;

    public ListTextAdapter(Context context, List<CarStyleBean> carStyleBeans){
        this.context=context;
        this.carStyleBeans=carStyleBeans;
    }
    @Override
    public int getCount() {
        return carStyleBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return carStyleBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row per position.
        View view = LayoutInflater.from(context).inflate(R.layout.list_text_item,null);
        ViewHold viewHold= new ViewHold(view);
        viewHold.tvName.setText(carStyleBeans.get(position).getSeriesName());
        return view;
    }

    class ViewHold{
        TextView tvName;
        public ViewHold(View view){
            tvName=(TextView) view.findViewById(R.id.tv_name);
        }
    }
}
