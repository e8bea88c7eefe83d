/*
 * Lists feedback messages (ReplyInfo) in a ListView and nests each row's replies in a
 * MessageCallBackInnerAdapter. The type string from setType picks one of two modes. In mode "1"
 * the review text reports the row for replying and deletion is hidden. In any other mode the
 * review text forwards the latest reply and a delete action is shown. Clicks go to three optional
 * listeners that are read when the tap happens.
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
import com.example.newenergy.home.bean.ReplyInfo;
import com.example.newenergy.home.callback.ReplaySecondClickListener;
import com.example.newenergy.home.marketingtool.adapter.MarketingToolPagerAdapter;
import com.example.newenergy.utils.NoScrollListView;
import com.example.newenergy.utils.SharedPreferencesUtils;

import java.util.List;

public class MessageCallBackAdapter extends BaseAdapter {
    private List<ReplyInfo> stringList;
    private Context context;

    private MarketingToolPagerAdapter.OnItemClickListener onItemClickListener;
    private MarketingToolPagerAdapter.OnItemClickListener deleteItemClickListener;
    private ViewHolder viewHolder;
    private ReplaySecondClickListener replaySecondClickListener;

    /**
     * Must be set before the first row with a non-null item is bound, because binding calls
     * type.equals.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public void setReplaySecondClickListener(ReplaySecondClickListener replaySecondClickListener) {
        this.replaySecondClickListener = replaySecondClickListener;
    }

    public void setOnItemClickListener(MarketingToolPagerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDeleteItemClickListener(MarketingToolPagerAdapter.OnItemClickListener deleteItemClickListener) {
        this.deleteItemClickListener = deleteItemClickListener;
    }

    public MessageCallBackAdapter(Context context, List<ReplyInfo> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    /**
     * Refills the list object given to the constructor in place and asks the ListView to redraw.
     */
    public void setData(List<ReplyInfo> stringList) {
        this.stringList.clear();
        this.stringList.addAll(stringList);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {


        return stringList.size();
    }

    @Override
    public ReplyInfo getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_callback_msg_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (stringList.get(position) != null) {

            //回复列表内部适配器
            MessageCallBackInnerAdapter adapter = new MessageCallBackInnerAdapter(context, stringList.get(position).getReply(), stringList.get(position));
            // A fresh inner adapter is attached on every bind. It receives both the reply list and
            // the whole ReplyInfo.
            viewHolder.reviewListLv.setAdapter(adapter);


            if (type.equals("1")) {

                //角色类型为1时才显示回复
                if (SharedPreferencesUtils.getInstance().getToken(context).getRoleType() == 1) {
                    viewHolder.reviewTv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.reviewTv.setVisibility(View.GONE);
                }
                // The handler passes only the row position; the listener looks up the item itself,
                // for example through getItem.
                viewHolder.reviewTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(position);
                        }
                    }
                });
                viewHolder.deleteTv.setVisibility(View.GONE);
            } else {
                // Outside mode "1", the review text appears only when the row has at least one
                // reply.
                if (stringList.get(position).getReply() != null && stringList.get(position).getReply().size()>0){
                    viewHolder.reviewTv.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.reviewTv.setVisibility(View.GONE);
                }
                viewHolder.reviewTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (replaySecondClickListener != null) {
                            // Forwards the last reply: with three replies it passes
                            // getReply().get(2). The list is read at tap time, so replies added
                            // after binding are included.
                            replaySecondClickListener.ReplySecondClick(stringList.get(position).getReply().get(stringList.get(position).getReply().size() - 1));
                        }
                    }
                });
                viewHolder.deleteTv.setVisibility(View.VISIBLE);
                // Delete taps report only the row position to deleteItemClickListener.
                viewHolder.deleteTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteItemClickListener != null) {
                            deleteItemClickListener.onClick(position);
                        }
                    }
                });
            }

            // An empty name clears the recycled text.
            // getBackUser must not return null.
            if (stringList.get(position).getBackUser().length() > 0) {
                viewHolder.titleNameTv.setText(stringList.get(position).getBackUser());
            } else {
                viewHolder.titleNameTv.setText("");
            }
            viewHolder.titleTimeTv.setText(stringList.get(position).getCreateDate());
            viewHolder.contentTv.setText(stringList.get(position).getBackContains());

        }


        return convertView;
    }

    /**
     * ButterKnife fills these fields in the constructor; each id must exist in
     * layout_callback_msg_item.
     */
    static class ViewHolder {
        @BindView(R.id.title_name_tv)
        TextView titleNameTv;
        @BindView(R.id.title_time_tv)
        TextView titleTimeTv;
        @BindView(R.id.delete_tv)
        TextView deleteTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.review_tv)
        TextView reviewTv;
        @BindView(R.id.review_list_lv)
        NoScrollListView reviewListLv;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
