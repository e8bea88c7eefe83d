/*
 * Feeds a ListView-style widget with one text_item row per ItemBean, showing its name. Count and
 * item come straight from the list, and the position serves as the id.
 */
package com.example.newenergy.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.order.bean.ItemBean;

import java.util.List;

public class TextItemAdapter extends BaseAdapter {

    private List<ItemBean> itemBeanList;
    private Context context;


    public TextItemAdapter(Context context, List<ItemBean> itemBeanList) {
        this.context = context;
        this.itemBeanList = itemBeanList;
    }

    @Override
    public int getCount() {
        return itemBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the passed convertView is not reused. ViewHold
        // is built here only to look up tv_item.
        convertView= LayoutInflater.from(context).inflate(R.layout.text_item,null);
        ViewHold hold=new ViewHold(convertView);
        hold.tv_item.setText(itemBeanList.get(position).getName());
        return convertView;
    }

    public class ViewHold{
        TextView tv_item;
        public ViewHold(View view){
            tv_item=view.findViewById(R.id.tv_item);
        }
    }

}
