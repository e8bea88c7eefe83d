/*
 * Lists forwarded notices as plain text rows, one per MessageNewInfo, showing creation time, title
 * and content. The backing list comes from the constructor, and setData replaces its contents in
 * place before notifying the list view. getView reuses recycled rows through a ViewHolder kept in
 * each row's tag.
 */
package com.example.newenergy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newenergy.R;
import com.example.newenergy.home.bean.MessageNewInfo;
import com.example.newenergy.home.marketingtool.adapter.MarketingToolPagerAdapter;

import java.util.List;

/**
 * 下属转发官方消息适配
 */
public class OrderNoticeItemAdapter extends BaseAdapter {
    private List<MessageNewInfo> govNoticeInfos;
    private Context context;
    private ViewHolder viewHolder;
    private MarketingToolPagerAdapter.OnItemClickListener onItemClickListener;
    private MarketingToolPagerAdapter.OnItemClickListener deleteItemClickListener;

    public void setOnItemClickListener(MarketingToolPagerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<MessageNewInfo> messageNewInfos) {
        // Clearing and refilling the constructor's list, rather than replacing the reference,
        // changes the caller's list object too and keeps the adapter on the same instance.
        govNoticeInfos.clear();
        govNoticeInfos.addAll(messageNewInfos);
        notifyDataSetChanged();
    }

    public void setDeleteItemClickListener(MarketingToolPagerAdapter.OnItemClickListener deleteItemClickListener) {
        this.deleteItemClickListener = deleteItemClickListener;
    }

    public OrderNoticeItemAdapter(Context context, List<MessageNewInfo> govNoticeInfos) {
        this.context = context;
        this.govNoticeInfos = govNoticeInfos;
    }

    @Override
    public int getCount() {
        return govNoticeInfos.size();
    }

    /**
     * Returns the entry typed as MessageNewInfo rather than Object, so callers need no cast.
     */
    @Override
    public MessageNewInfo getItem(int position) {
        return govNoticeInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so an entry's id changes when setData shifts its
        // position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_others_notice_item, null);
            // Inflation and view lookup happen only for new rows; recycled rows reuse the holder
            // stored in the tag.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.titleTimeTv.setText(govNoticeInfos.get(position).getCreateTime());
        viewHolder.titleTv.setText(govNoticeInfos.get(position).getTitle());
        viewHolder.contentTv.setText(govNoticeInfos.get(position).getContent());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.title_time_tv)
        TextView titleTimeTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.content_tv)
        TextView contentTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
