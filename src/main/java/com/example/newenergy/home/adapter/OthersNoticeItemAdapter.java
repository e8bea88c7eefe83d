/*
 * Lists notices in two row layouts chosen per entry. An entry whose notice id is not "0" gets a
 * linked-notice row: its notice HTML is rendered in a WebView, with a link button and a list of
 * attached files. Every other entry gets a plain text row. getItemViewType picks the layout and
 * getViewTypeCount declares two, so a recycled row handed to getView matches its layout. Taps on
 * the link button or on a file go to the listeners set through the two setters.
 */
package com.example.newenergy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newenergy.R;
import com.example.newenergy.home.bean.MessageNewInfo;
import com.example.newenergy.home.callback.FileClickListener;
import com.example.newenergy.home.marketingtool.adapter.MarketingToolPagerAdapter;
import com.example.newenergy.utils.NoScrollListView;

import java.util.List;

/**
 * 非下属转发官方消息适配
 */
public class OthersNoticeItemAdapter extends BaseAdapter {
    private static final int TYPE_TITLE = 0;            //关联
    private static final int TYPE_CONTENT = 1;          //正常
    private List<MessageNewInfo> govNoticeInfos;
    private Context context;
    /**
     * These two hold the holder of the row bound last in each layout; getView reassigns them on
     * every call.
     */
    private ViewHolder viewHolder;
    private LinkViewHolder linkViewHolder;
    private MarketingToolPagerAdapter.OnItemClickListener onItemClickListener;
    private FileClickListener fileItemClickListener;

    public void setOnItemClickListener(MarketingToolPagerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Registers the listener that receives a tapped attachment's text from the file list.
     */
    public void setDeleteItemClickListener(FileClickListener fileItemClickListener) {
        this.fileItemClickListener = fileItemClickListener;
    }

    public void setData(List<MessageNewInfo> messageNewInfos) {
        // The constructor's list is emptied and refilled in place, so the caller's list object
        // sees the new entries as well.
        govNoticeInfos.clear();
        govNoticeInfos.addAll(messageNewInfos);
        notifyDataSetChanged();
    }

    public OthersNoticeItemAdapter(Context context, List<MessageNewInfo> govNoticeInfos) {
        this.context = context;
        this.govNoticeInfos = govNoticeInfos;
    }

    @Override
    public int getCount() {
        return govNoticeInfos.size();
    }

    @Override
    public MessageNewInfo getItem(int position) {
        return govNoticeInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This type must match the one the list view used when it picked convertView; the getTag
        // casts below depend on it to get the right holder class.
        final int type = getItemViewType(position);
        switch (type) {
            case TYPE_TITLE:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_gov_notice_item, null);
                    linkViewHolder = new LinkViewHolder(convertView);
                    convertView.setTag(linkViewHolder);
                } else {
                    linkViewHolder = (LinkViewHolder) convertView.getTag();
                }
                // Title, time, HTML body and link button are filled only when the entry carries a
                // notice object.
                if(null!=govNoticeInfos.get(position).getNotice()) {
                    linkViewHolder.titleTv.setText(govNoticeInfos.get(position).getNotice().getTitle());
                    linkViewHolder.titleTimeTv.setText(govNoticeInfos.get(position).getCreateTime());
                    // The notice body is wrapped by getHtmlData and loaded as UTF-8 HTML with no
                    // base URL.
                    linkViewHolder.contentWv.loadDataWithBaseURL(null,getHtmlData(govNoticeInfos.get(position).getNotice().getContent()), "text/html",
                            "utf-8", null);
                    // The link button shows only when the notice link is not empty.
                    if (!govNoticeInfos.get(position).getNotice().getNoticeLink().equals("")) {
                        linkViewHolder.scanLinkTv.setVisibility(View.VISIBLE);
                    } else {
                        linkViewHolder.scanLinkTv.setVisibility(View.GONE);
                    }
                }
                // The file list shows only when the notice exists and has at least one attachment;
                // a null or empty attachment list hides it.
                if(null!=govNoticeInfos.get(position).getNotice() && null!=govNoticeInfos.get(position).getNotice().getAnnexSplit() && govNoticeInfos.get(position).getNotice().getAnnexSplit().size()>0) {
                    linkViewHolder.fileLv.setVisibility(View.VISIBLE);
                } else {
                    linkViewHolder.fileLv.setVisibility(View.GONE);
                }
                // A new attachment adapter is built on every bind, given the notice's attachments,
                // or null when the entry has no notice.
                final FileLinkItemAdapter adapter = new FileLinkItemAdapter(context, null != govNoticeInfos.get(position).getNotice() ? govNoticeInfos.get(position).getNotice().getAnnexSplit() : null);
                linkViewHolder.fileLv.setAdapter(adapter);
                linkViewHolder.scanLinkTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击链接
                        if (onItemClickListener != null) {
                            // Reports the row's list position, captured as final when the row was
                            // bound.
                            onItemClickListener.onClick(position);
                        }
                    }
                });
                linkViewHolder.fileLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (fileItemClickListener != null) {
                            // The tapped attachment entry is passed on as its toString text.
                            fileItemClickListener.FileClick(adapter.getItem(position).toString());
                        }
                    }
                });
                break;
            case TYPE_CONTENT:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_others_notice_item, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                viewHolder.titleTimeTv.setText(govNoticeInfos.get(position).getCreateTime());
                viewHolder.titleTv.setText(govNoticeInfos.get(position).getTitle());
                viewHolder.contentTv.setText(govNoticeInfos.get(position).getContent());
                break;
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Any notice id other than the string "0" marks a linked notice; for example, "0" gives
        // TYPE_CONTENT and "12" gives TYPE_TITLE.
        if (!govNoticeInfos.get(position).getNoticeId().equals("0")) {
            return TYPE_TITLE;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * Wraps a body fragment in a full page with a device-width, non-zoomable viewport. Paragraphs
     * have no margins and show inline-block, and images stretch to full width. For example,
     * "<p>hi</p>" becomes the head followed by <body style='margin:0;
     * padding:0'><p>hi</p></body></html>.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>p {margin:0; padding:0;display:inline-block;} img{width:100%}</style></head>";
        return head + "<body style='margin:0; padding:0'>" + bodyHTML + "</body></html>";
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, because the list view
        // sizes its recycling pools by this count.
        return 2;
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

    static class LinkViewHolder {
        @BindView(R.id.title_time_tv)
        TextView titleTimeTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.content_wv)
        WebView contentWv;
        @BindView(R.id.scan_link_tv)
        TextView scanLinkTv;
        @BindView(R.id.file_lv)
        NoScrollListView fileLv;

        LinkViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
