/*
 * Builds the top filter grid from a list of strings, optionally followed by one extra icon cell.
 * With type 0 the count is one more than the list size, and the last position hides the text
 * container and shows ll_icon instead. Text cells show their string, and position 0 is always
 * drawn as selected, since the adapter keeps no selection of its own.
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

public class ClueTopAdapter extends BaseAdapter {
    private Context context;
    private List<String> stringList;
    /**
     * 0 appends the trailing icon cell; any other value leaves it out.
     */
    private int type=0;

    public ClueTopAdapter(Context context, List<String> list) {
        this.context = context;
        this.stringList = list;
    }

    public ClueTopAdapter(Context context, List<String> list, int type) {
        this.context = context;
        this.stringList = list;
        this.type=type;
    }

    @Override
    public int getCount() {

        // For a 3-string list, type 0 gives 4 cells with the icon at position 3, and type 1 gives
        // 3 cells; an empty list with type 0 gives just the icon cell.
        return type==0? stringList.size() + 1:stringList.size();
    }

    @Override
    public Object getItem(int position) {

        // No item object is exposed for any position, the icon cell included.
        return null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.gv_top_item, null);
        ViewHold viewHold = new ViewHold(view);

        if (position < stringList.size()) {
            viewHold.tvConetxt.setText(stringList.get(position));
            // The first text cell is highlighted on every draw, whichever cell was last picked.
            if (position == 0) {
                viewHold.tvConetxt.setSelected(true);
                viewHold.ll_clue_top.setSelected(true);
            }
        }
        // Only reachable when type is 0, because otherwise positions stop at size-1.
        if (position == stringList.size()) {
            viewHold.ll_clue_top.setVisibility(View.GONE);
            viewHold.ll_icon.setVisibility(View.VISIBLE);
        }

        return view;
    }

    class ViewHold {
        TextView tvConetxt;
        LinearLayout ll_clue_top,ll_icon;
        public ViewHold(View view) {
            tvConetxt = (TextView) view.findViewById(R.id.tv_clue_top);
            ll_clue_top=(LinearLayout) view.findViewById(R.id.ll_clue_top);
            ll_icon=(LinearLayout) view.findViewById(R.id.ll_icon);

        }
    }
}
