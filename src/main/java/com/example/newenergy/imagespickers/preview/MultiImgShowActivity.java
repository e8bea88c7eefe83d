/*
 * Reads the picture list and the start index from the Intent, then shows one ImageView per picture
 * in a ViewPager with a page counter. The pager adapter builds each page's view on demand and
 * removes it when the pager drops that page, while a page listener keeps the counter in step with
 * swipes.
 */
package com.example.newenergy.imagespickers.preview;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer: swipe through the "photos" (server URLs or local paths), starting at
 * "position"; a tap on a picture closes it. ("type" is always 1 and changes nothing.)
 */
public class MultiImgShowActivity extends BaseActivity {
    private List<String> photos;
    private TextView index;

    @Override
    public int getLayoutId() {
        return R.layout.activity_multi_img_show;
    }

    @Override
    protected void init() {
        // A missing extra becomes an empty list, so the pager shows no pages and the counter stays
        // blank instead of failing on null.
        photos = getIntent().getStringArrayListExtra("photos");
        if (photos == null) {
            photos = new ArrayList<>();
        }
        index = (TextView) findViewById(R.id.tv_photo_index);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_photos);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing by
                // identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(MultiImgShowActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                // Glide.with on this activity ties the load to the activity's lifecycle; load
                // accepts the same String whether it holds a URL or a local file path.
                Glide.with(MultiImgShowActivity.this).load(photos.get(position)).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int start = getIntent().getIntExtra("position", 0);
        // An index outside the list falls back to the first picture, so position 5 with three
        // photos opens picture 1.
        if (start < 0 || start >= photos.size()) {
            start = 0;
        }
        pager.setCurrentItem(start);
        // Called directly because setCurrentItem to the page that is already current (0 at start)
        // fires no onPageSelected, which would leave the counter unset.
        showIndex(start);
    }

    private void showIndex(int position) {
        // Example: three photos at position 1 show 2/3, and an empty list shows nothing.
        index.setText(photos.isEmpty() ? "" : (position + 1) + "/" + photos.size());
    }
}
