/*
 * Feeds a grid with one cell per image address string, loading each into a center-cropped, rounded
 * thumbnail through Glide and giving each cell a close icon. A tap on that icon only reports the
 * cell's position to the listener set through setItemDeleteClickListener, so the owner must change
 * the list and refresh the grid itself. The list is held by reference, so getCount follows
 * whatever the caller puts in it.
 */
package com.example.newenergy.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.newenergy.R;
import com.example.newenergy.utils.glide.GlideRoundTransform;

import java.util.List;

public class GvEnclosureAdapter extends BaseAdapter {

    private List<String> stringList;
    private Context context;
    public GvEnclosureAdapter(Context context, List<String> list){
        this.context = context;
        this.stringList = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new cell with no parent and wraps it in a new holder, so nothing
        // from another position carries over.
        convertView = LayoutInflater.from(context).inflate(R.layout.image_photo_item, null);
        ViewHold viewHold = new ViewHold(convertView);
        // CenterCrop is listed before GlideRoundTransform, so the corners are rounded on the
        // already cropped bitmap.
        Glide.with(context).load(stringList.get(position)).transform(new CenterCrop(context),
                new GlideRoundTransform(context)).into(viewHold.iv_photo);

        viewHold.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the cell is built, and the listener has to be set
                // before the first tap on a close icon.
                itemDeleteClickListener.ItemDeleteClick(position);
            }
        });

        return convertView;
    }
    class ViewHold{
        ImageView iv_photo;
        ImageView iv_close;
        public ViewHold(View view){
            iv_photo = (ImageView)view.findViewById(R.id.iv_photo);
            iv_close = (ImageView)view.findViewById(R.id.iv_close);
        }
    }

    public interface ItemDeleteClickListener{
        void ItemDeleteClick(int position);
    }
    private ItemDeleteClickListener itemDeleteClickListener;

    public void setItemDeleteClickListener(ItemDeleteClickListener itemDeleteClickListener){
        this.itemDeleteClickListener = itemDeleteClickListener;
    }
}
