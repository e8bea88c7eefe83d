/*
 * Shows a list of strings as grid cells and highlights one of them. The type field acts as the
 * highlighted position: the two-argument constructor leaves it at 0, so the first cell is
 * selected. The three-argument form picks any index, and an index outside the list selects none.
 * The highlighted cell has its text and ll_clue_top set to selected for the layout's state
 * drawables.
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

import java.util.List;

public class GvYjBtnAdapter extends BaseAdapter {
    private Context context;
    private List<String> stringList;
    /**
     * Highlighted position; default 0 selects the first string.
     */
    private int type=0;

    public GvYjBtnAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }
    public GvYjBtnAdapter(Context context, List<String> stringList,int type) {
        this.context = context;
        this.stringList = stringList;
        this.type=type;
    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item for any position; the strings stay reachable only through the caller's
        // list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.gv_yj_btn_item, null);
        ViewHold viewHold = new ViewHold(view);
        viewHold.tvConetxt.setText(stringList.get(position));
        // With type 2 and five strings, only the third cell is highlighted.
        if (position==type){
            viewHold.tvConetxt.setSelected(true);
            viewHold.ll_clue_top.setSelected(true);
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
