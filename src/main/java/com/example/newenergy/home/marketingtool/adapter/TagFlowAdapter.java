/*
 * Plain RecyclerView adapter that shows each string as a tag, with the background alternating
 * between two colors by position.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newenergy.R;

import java.util.List;

public class TagFlowAdapter extends RecyclerView.Adapter<TagFlowAdapter.ViewHolder> {

    private Context context;
    private List<String> tags;
    private ViewHolder holder;

    public TagFlowAdapter(Context context, List<String> tags){
        this.context = context;
        this.tags = tags;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tag_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position parity picks the color, so positions 0 and 2 match and position 1 differs.
        if (position%2==0){
            holder.flow2Tv.setBackgroundColor(Color.parseColor("#fff6ae78"));
        }else {
            holder.flow2Tv.setBackgroundColor(Color.parseColor("#ffc34344"));
        }


            System.out.println("ssss"+tags.get(position));
        holder.flow2Tv.setText(tags.get(position));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * An item's id is its position, so the same string gets a new id whenever it moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the tag TextView once per created view so that binds reuse it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView flow2Tv;

        ViewHolder(View view){
            super(view);
            flow2Tv = view.findViewById(R.id.flow_2_tv);
        }

    }
}
