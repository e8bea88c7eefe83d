/*
 * Shows a grid of picked images given as Uri values, loading each through Glide with a center crop
 * followed by the rounding transform. The Uri list is held by reference, so items the caller adds
 * or removes appear once the grid refreshes.
 */
package com.example.newenergy.order.adapter;

import android.content.Context;
import android.net.Uri;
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

public class MyPhotoAdapter extends BaseAdapter {
    private List<Uri> mSelected;
    private Context context;
    public MyPhotoAdapter(List<Uri> mSelected, Context context){
        this.context = context;
        this.mSelected = mSelected;
    }
    @Override
    public int getCount() {
        return mSelected.size();
    }

    @Override
    public Object getItem(int i) {
        return mSelected.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a fresh photo_item with no parent and builds a new holder, so no view
        // state from another position is reused.
        view = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
        HoldView holdView = new HoldView(view);
        Glide.with(context).load(mSelected.get(i)).transform(new CenterCrop(context),
                new GlideRoundTransform(context)).into(holdView.iv_photo);

        return view;

    }
    /**
     * Holds the views found once in one inflated cell, which getView then fills.
     */
    public class HoldView{
        ImageView iv_photo;
        ImageView iv_close;
        public HoldView(View view){
            iv_photo = (ImageView)view.findViewById(R.id.iv_photo);
            iv_close = (ImageView)view.findViewById(R.id.iv_close);
        }
    }
}
