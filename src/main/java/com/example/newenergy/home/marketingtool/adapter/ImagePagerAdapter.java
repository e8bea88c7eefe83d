/*
 * Pages through in-store activity cover images. Each page is a new item_img view loaded with
 * Glide, and clicks reach OnSvpClick with the real index and bean. With more than two items the
 * count becomes Integer.MAX_VALUE and every page position is reduced modulo the list size, so the
 * pager appears to loop.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.InStoreActivitiesBean;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    List<InStoreActivitiesBean> datas;
    @Override
    public int getCount() {
       int size= getRealCount();
        // Two or fewer items give the real count and no looping; three or more give
        // Integer.MAX_VALUE.
        return size> 2 ? Integer.MAX_VALUE : size;
    }

    protected int getRealCount() {
        return datas == null ? 0 : datas.size();
    }
    public ImagePagerAdapter( List<InStoreActivitiesBean> mDatas) {

        this.datas=mDatas;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    OnSvpClick onSvpClick;

    public void setOnSvpClick(OnSvpClick onSvpClick) {
        this.onSvpClick = onSvpClick;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final View view = View.inflate(container.getContext(), R.layout.item_img, null);
        ImageView imageView = view.findViewById(R.id.iv);
        // Maps a pager position back into the list; with 3 items, position 7 gives index 1.
        final int realPosition=position%datas.size();
        imageView.setOnClickListener(view1->{
            // The listener is read at click time, so setting it after pages already exist still
            // works.
            if(onSvpClick!=null){
                onSvpClick.onClick(realPosition,datas.get(realPosition));
            }
        });
        Glide.with(container.getContext()).load(datas.get(realPosition).getCoverPic()).into(imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem returned, which isViewFromObject matches by
        // identity.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
