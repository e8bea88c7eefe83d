/*
 * Feeds government notice messages to a ListView, one row per MessageNewInfo. getView reuses a
 * row's holder through the view tag and fills in the title and time. It renders the notice body as
 * an HTML page in a WebView, shows the link text only for a non-empty notice link, and shows the
 * attachment list only when attachments exist. Taps on the link text and on an attachment go to
 * listeners stored by the two setters. The click handlers read those fields at tap time, so the
 * listeners may be set before or after rows are drawn.
 */
package com.example.newenergy.home.adapter;

import android.content.Context;
import android.util.Log;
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

public class GovNoticeItemAdapter extends BaseAdapter {
    /**
     * The constructor keeps the caller's list object itself; setData later empties and refills
     * that same object.
     */
    private List<MessageNewInfo> govNoticeInfos;
    private Context context;

    private MarketingToolPagerAdapter.OnItemClickListener onItemClickListener;

    /**
     * Holds whichever holder getView bound last; each call overwrites it before use.
     */
    private ViewHolder viewHolder;
    private FileClickListener fileItemClickListener;

    public void setOnItemClickListener(MarketingToolPagerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The listener stored here receives only attachment taps, as the attachment file's text.
     */
    public void setDeleteItemClickListener(FileClickListener fileItemClickListener) {
        this.fileItemClickListener = fileItemClickListener;
    }

    public GovNoticeItemAdapter(Context context, List<MessageNewInfo> govNoticeInfos) {
        this.context = context;
        this.govNoticeInfos = govNoticeInfos;
    }


    public void setData(List<MessageNewInfo> govNoticeInfos) {
        // Filling the existing list keeps getCount and getItem reading one list object;
        // notifyDataSetChanged then makes the ListView request its rows again.
        this.govNoticeInfos.clear();
        this.govNoticeInfos.addAll(govNoticeInfos);
        notifyDataSetChanged();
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
        // Row ids are positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so layout_ attributes on the row's root element are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_gov_notice_item, null);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder as the tag lets a recycled convertView skip the id lookups on
            // later calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A row whose notice is null is cleared, so a recycled view does not keep the text and
        // visibility from the row it showed before.
        if (govNoticeInfos.get(position).getNotice() != null) {

            viewHolder.titleTv.setText(govNoticeInfos.get(position).getNotice().getTitle());
            viewHolder.titleTimeTv.setText(govNoticeInfos.get(position).getCreateTime());

            Log.e("www", getHtmlData(govNoticeInfos.get(position).getNotice().getContent()));

            viewHolder.contentWv.getSettings().setSupportZoom(false);
            viewHolder.contentWv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // The body is wrapped by getHtmlData and loaded with no base URL, so relative paths
            // inside the content have no page address to resolve against.
            viewHolder.contentWv.loadDataWithBaseURL(null, getHtmlData(govNoticeInfos.get(position).getNotice().getContent()), "text/html", "utf-8", null);


            if (!(govNoticeInfos.get(position).getNotice().getNoticeLink().equals(""))) {
                viewHolder.scanLinkTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.scanLinkTv.setVisibility(View.GONE);
            }
            if (govNoticeInfos.get(position).getNotice().getAnnexSplit() == null || govNoticeInfos.get(position).getNotice().getAnnexSplit().size() <= 0) {
                viewHolder.fileLv.setVisibility(View.GONE);
            } else {
                viewHolder.fileLv.setVisibility(View.VISIBLE);
            }
            // A new attachment adapter is built on every bind, even when the attachment list is
            // null and the list view is hidden.
            FileLinkItemAdapter adapter = new FileLinkItemAdapter(context, govNoticeInfos.get(position).getNotice().getAnnexSplit());
            viewHolder.fileLv.setAdapter(adapter);

            // position is the final row index captured at bind time; the link listener reports
            // that row.
            viewHolder.scanLinkTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(position);
                    }
                }
            });


            viewHolder.fileLv.setOnItemClickListener(new AdapterView.OnItemClickListener() { //附件列表点击事件
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (fileItemClickListener != null) {
                        fileItemClickListener.FileClick(adapter.getItem(position).toString());
                    }
                }
            });
        } else {
            viewHolder.titleTv.setText("");
            viewHolder.titleTimeTv.setText("");
            viewHolder.contentWv.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            viewHolder.scanLinkTv.setVisibility(View.GONE);
            viewHolder.fileLv.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Wraps a body fragment in a full HTML page. The page sets the viewport to device width with
     * zoom off, zeroes paragraph margins, stretches images to full width and hides body overflow.
     * For example, "<p>a</p>" becomes head + "<p>a</p>" + "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>p {margin:0; padding:0;display:block;} " +
                "img{width:100%}" +
                "</style>" +
                "</head><body style='margin:0; padding:0;overflow:hidden'>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

    /**
     * ButterKnife fills these fields in the constructor; each id must exist in
     * layout_gov_notice_item.
     */
    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
