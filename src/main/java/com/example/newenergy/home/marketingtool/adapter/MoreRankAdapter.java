/*
 * Binds ranking rows: each shows the constructor's title followed by the count, the user name, and
 * the rank number in a badge. Ranks up to 3 get the medal background with orange text; the rest
 * get the drawable passed to the constructor with white text.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.ResponseViewMore;

import java.util.List;

public class MoreRankAdapter extends BaseQuickAdapter<ResponseViewMore.ListBean, BaseViewHolder> {

    private String title;
    private Drawable medal;
    private int colorOrange;//橙色
    private Drawable drawableBlue;//蓝色
    private int colorWhite;//白色


    public MoreRankAdapter(@Nullable List<ResponseViewMore.ListBean> data, Drawable drawable, String title) {
        super(R.layout.item_more_rank, data);
        this.drawableBlue = drawable;
        this.title = title;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The medal and both colours come from the parent's resources because the constructor
        // receives no context; they are loaded here, before any convert call uses them.
        medal = parent.getResources().getDrawable(R.mipmap.medal);
        colorWhite = parent.getResources().getColor(R.color.white);
        colorOrange = parent.getResources().getColor(R.color.color_ffff8d00);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseViewMore.ListBean item) {
        // share_tv joins the title and the count directly with no separator, e.g. the title
        // followed by 12.
        helper.setText(R.id.share_tv, title + item.getNum())
                .setText(R.id.user_tv, item.getUserName())
                .setText(R.id.BLTextView, String.valueOf(item.getIndex()));
        TextView textView = helper.getView(R.id.BLTextView);
        // Any index of 3 or less, including 0, takes the medal branch; e.g. index 4 falls to the
        // blue drawable with white text.
        if (item.getIndex() <= 3) {
            textView.setBackground(medal);
            textView.setTextColor(colorOrange);
        } else {
            textView.setBackground(drawableBlue);
            textView.setTextColor(colorWhite);
        }


    }


}
