/*
 * Renders ChoiceSeatForm entries as a grid of selectable cells whose text comes from getSeatForm.
 * One cell is marked as chosen, the one whose position matches the index handed to the
 * constructor. Marking sets both the text view and the ll_clue_top container to the selected
 * state, which the layout's state drawables turn into the highlighted look. The list is held by
 * reference and read at each getView call.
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
import com.example.newenergy.clue.bean.ChoiceSeatForm;

import java.util.List;

public class ChoiceSeatFormAdapter extends BaseAdapter {
    private Context context;
    private List<ChoiceSeatForm> choiceSeatFormList;
    /**
     * Chosen position, fixed at construction; values below 0 or at or above the list size select
     * no cell.
     */
    private int item;

    public ChoiceSeatFormAdapter(Context context, List<ChoiceSeatForm> choiceSeatFormList, int item) {
        this.context = context;
        this.choiceSeatFormList = choiceSeatFormList;
        this.item = item;
    }

    @Override
    public int getCount() {
        return choiceSeatFormList.size();
    }

    @Override
    public Object getItem(int position) {
        return choiceSeatFormList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell per call means earlier selected state never leaks into other positions.
        View view= LayoutInflater.from(context).inflate(R.layout.gv_yj_btn_item,null);
        ViewHold viewHold=new ViewHold(view);
        viewHold.tvConetxt.setText(choiceSeatFormList.get(position).getSeatForm());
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
