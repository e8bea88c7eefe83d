/*
 * Displays a list of strings as popup rows using pop_list_item. getItem returns the string at a
 * position, and the position is the item id. Each getView call inflates its own row and reads the
 * caller's list, so the popup shows that list's current contents when redrawn.
 */
package com.example.newenergy.clue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.newenergy.R;

import java.util.List;

public class PopListAdapter extends BaseAdapter {
    private Context context;
    private List<String> stringList;

    public PopListAdapter(Context context, List<String> stringList){
        this.context=context;
        this.stringList=stringList;
    }
    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row per position.
        View view =LayoutInflater.from(context).inflate(R.layout.pop_list_item,null);
        ViewHold viewHold=new ViewHold(view);
        viewHold.tv_item.setText(stringList.get(position));

        return view;
    }

    class ViewHold{
        private TextView tv_item;
        public ViewHold(View view){
            tv_item=(TextView) view.findViewById(R.id.tv_item);
        }
    }
}
