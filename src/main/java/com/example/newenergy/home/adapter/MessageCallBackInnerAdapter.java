/*
 * Fills a list of replies nested under one reply, with one row per ReplyInfo, and reuses recycled
 * rows through a ViewHolder stored in each row's tag. Each row shows a heading, the entry's
 * creation date and its text. The heading depends on whether the entry's back id matches the back
 * id of the reply passed to the constructor.
 */
package com.example.newenergy.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newenergy.R;
import com.example.newenergy.home.bean.ReplyInfo;

import java.util.List;

/**
 * 回复之下的回复
 */
public class MessageCallBackInnerAdapter extends BaseAdapter {
    private List<ReplyInfo> stringList;
    private ReplyInfo replyInfo;
    /**
     * Holds the holder of the row bound most recently; getView overwrites it on every call, so it
     * only means something within that call.
     */
    private ViewHolder viewHolder;
    private Context context;

    public MessageCallBackInnerAdapter(Context context, List<ReplyInfo> stringList, ReplyInfo replyInfo) {
        this.context = context;
        this.stringList = stringList;
        this.replyInfo = replyInfo;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_call_back_inner_item, null);
            // The holder is stored in the tag so that a recycled convertView skips inflation and
            // view lookup.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Entries that share the parent reply's back id get a coloured HTML heading naming the
        // parent reply's user; any other entry is labelled as an official reply.
        if(stringList.get(position).getBackId().equals(replyInfo.getBackId())) {
            viewHolder.titleNameTv.setText(Html.fromHtml("<font color=#2D81FF>" + replyInfo.getBackUser() +
                    " </font><font color=#333333>回复 </font><font color=#2D81FF>官方 </font>"));
        } else {
            viewHolder.titleNameTv.setText("官方回复");
        }
        viewHolder.titleTimeTv.setText(stringList.get(position).getCreateDate());
        viewHolder.contentTv.setText(stringList.get(position).getBackContains());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.title_name_tv)
        TextView titleNameTv;
        @BindView(R.id.title_time_tv)
        TextView titleTimeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
