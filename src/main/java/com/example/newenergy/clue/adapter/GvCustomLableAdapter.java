/*
 * Lays out custom labels as grid cells, each showing a CustomlabelBean's getValue text. A cell is
 * drawn as selected when its value equals any entry of the string array given to the constructor,
 * so several cells can be selected at once. For example, the array {"A","C"} over labels A, B, C
 * selects cells 0 and 2. The array is scanned in full for each cell, so a duplicate entry only
 * re-applies the same state.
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
import com.example.newenergy.clue.bean.CustomlabelBean;

import java.util.List;

public class GvCustomLableAdapter extends BaseAdapter {
    private Context context;
    private List<CustomlabelBean> customlabelBeanList;
    /**
     * Values to show as selected; each is compared to a cell's value with case-sensitive equals.
     */
    private String[] ArrayString;

    public GvCustomLableAdapter(Context context, List<CustomlabelBean> customlabelBeanList, String[] ArrayString) {
        this.context = context;
        this.customlabelBeanList = customlabelBeanList;
        this.ArrayString = ArrayString;
    }

    @Override
    public int getCount() {
        return customlabelBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return customlabelBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.gv_yj_btn_item, null);
        ViewHold viewHold = new ViewHold(view);
        viewHold.tvConetxt.setText(customlabelBeanList.get(position).getValue());
        for (int i = 0; i < ArrayString.length; i++) {
            // The array element is the receiver, so a null value on the bean compares false, while
            // a null element in the array throws.
            if (ArrayString[i].equals(customlabelBeanList.get(position).getValue())) {
                viewHold.ll_clue_top.setSelected(true);
                viewHold.tvConetxt.setSelected(true);

            }
        }
        return view;
    }

    class ViewHold {
        TextView tvConetxt;
        LinearLayout ll_clue_top, ll_icon;

        public ViewHold(View view) {
            tvConetxt = (TextView) view.findViewById(R.id.tv_clue_top);
            ll_clue_top = (LinearLayout) view.findViewById(R.id.ll_clue_top);
            ll_icon = (LinearLayout) view.findViewById(R.id.ll_icon);

        }
    }

}
