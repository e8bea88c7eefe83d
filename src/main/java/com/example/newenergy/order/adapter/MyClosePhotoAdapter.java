/*
 * Shows a grid of photos from a list of image address strings, one center-cropped Glide image per
 * cell, with no click handling of its own. getItem returns the string at a position, and getItemId
 * is the position itself.
 */
package com.example.newenergy.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.newenergy.R;

import java.util.List;

public class MyClosePhotoAdapter extends BaseAdapter {

    private List<String> stringList;
    private Context context;
    public MyClosePhotoAdapter(Context context, List<String> list){
        this.context = context;
        this.stringList = list;
    }
    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int i) {
        return stringList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new cell and holder are built from close_photo_item on every call, so the layout only
        // needs an iv_photo view.
        view = LayoutInflater.from(context).inflate(R.layout.close_photo_item, null);
        ViewHold viewHold = new ViewHold(view);
        Glide.with(context).load(stringList.get(i)).centerCrop().into(viewHold.iv_photo);

        return view;
    }

    public class ViewHold{
        ImageView iv_photo;
        public ViewHold(View view){
            iv_photo = (ImageView)view.findViewById(R.id.iv_photo);
        }
    }
}
