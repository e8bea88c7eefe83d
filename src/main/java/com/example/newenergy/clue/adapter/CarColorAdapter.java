/*
 * Shows a list of colour choices, each a map whose "strColor" entry becomes the row's label and
 * whose "Color" entry, an Integer drawable resource, becomes the swatch background. The row at the
 * index passed to the constructor is highlighted. In that row the swatch is put in the selected
 * state and the label is tinted appTextBlue. The adapter reads the caller's list on every call, so
 * edits to that list appear on the next redraw.
 */
package com.example.newenergy.clue.adapter;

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

public class CarColorAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String,Object>> mapList;
    /**
     * Index of the highlighted row; a value outside 0..size-1, such as -1, highlights none.
     */
    private int item;

    public CarColorAdapter(Context context, List<Map<String,Object>> mapList,int item){
        this.context=context;
        this.mapList=mapList;
        this.item=item;
    }

    @Override
    public int getCount() {
        return mapList.size();
    }

    @Override
    public Object getItem(int position) {
        return mapList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.car_color_item, null);

        ViewHold viewHold = new ViewHold(view);
        viewHold.tv_color.setText(mapList.get(position).get("strColor").toString());
        // The cast throws ClassCastException unless "Color" maps to an Integer, and toString above
        // throws if "strColor" is absent.
        viewHold.iv_color.setBackgroundResource((Integer) mapList.get(position).get("Color"));


        if(item==position)
        {
            viewHold.iv_color.setSelected(true);
            viewHold.tv_color.setTextColor(context.getResources().getColor(R.color.appTextBlue));
        }
        return view;
    }

    class ViewHold{
        ImageView iv_color;
        TextView tv_color;
        public ViewHold(View view){
            iv_color=(ImageView)view.findViewById(R.id.iv_color);
            tv_color=(TextView)view.findViewById(R.id.tv_color);
        }
    }
}
