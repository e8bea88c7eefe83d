/*
 * Shows one row per inner list of image addresses, each row holding a grid driven by its own
 * GvEnclosureAdapter. Tapping a grid cell opens MultiImgShowActivity with that row's images, the
 * tapped index and a type of 1. Tapping a cell's close icon is forwarded as a row and photo pair
 * to the listener set through setItemDeleteClickListener.
 */
package com.example.newenergy.order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.imagespickers.preview.MultiImgShowActivity;
import com.example.newenergy.utils.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class RvEnclosureAdapter extends RecyclerView.Adapter<RvEnclosureAdapter.VH> {

    private List<List<String>> listList;
    /**
     * Points only to the grid adapter of the row bound most recently; the earlier rows keep theirs
     * through their own grids.
     */
    private GvEnclosureAdapter gvEnclosureAdapter;
    private Activity context;
    public RvEnclosureAdapter(Activity context, List<List<String>> lists){
        this.context = context;
        this.listList = lists;

    }
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_gv_item, parent, false);
        return new VH(view);
    }
    @Override
    public void onBindViewHolder(final VH holder, final int positions) {

        // A new grid adapter is built on every bind around the row's own inner list, so rebinding
        // after that list changes shows the new images.
        gvEnclosureAdapter = new GvEnclosureAdapter(context,listList.get(positions));
        holder.myGridView.setAdapter(gvEnclosureAdapter);
        holder.myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, MultiImgShowActivity.class);

                // The cast requires each inner list to be an ArrayList at runtime, or the tap
                // throws ClassCastException.
                intent.putStringArrayListExtra("photos",(ArrayList<String>) listList.get(positions));
                intent.putExtra("position",i);
                intent.putExtra("type",1);
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.zoom_in, 0);
            }
        });

        gvEnclosureAdapter.setItemDeleteClickListener(new GvEnclosureAdapter.ItemDeleteClickListener() {
            @Override
            public void ItemDeleteClick(int position) {
                // positions is the row index captured at bind time and position is the cell index
                // from the grid; for the third photo in the second row the listener gets 1 and 2.
                itemDeleteClickListener.ItemDeleteClick(positions,position);
            }
        });

        // Example: a row with three images shows the label text followed by (3), while an empty
        // row is set to GONE so it takes no space.
        if(listList.get(positions).size() > 0){
            holder.tv_photo_num.setVisibility(View.VISIBLE);
            holder.tv_photo_num.setText("承诺函图片("+listList.get(positions).size()+")");
        }else {
            holder.tv_photo_num.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return listList.size();
    }
    public class VH extends RecyclerView.ViewHolder{
        TextView tv_photo_num;
        MyGridView myGridView;
        public VH(View view){
            super(view);
            myGridView = (MyGridView)view.findViewById(R.id.my_gridview);
            tv_photo_num = (TextView)view.findViewById(R.id.tv_photo_num);
        }
    }

    public interface ItemDeleteClickListener {
        void ItemDeleteClick(int rowPosition,int photoPosition);
    }
    private RvEnclosureAdapter.ItemDeleteClickListener itemDeleteClickListener;

    public void setItemDeleteClickListener(RvEnclosureAdapter.ItemDeleteClickListener itemDeleteClickListener) {
        this.itemDeleteClickListener = itemDeleteClickListener;
    }
}
