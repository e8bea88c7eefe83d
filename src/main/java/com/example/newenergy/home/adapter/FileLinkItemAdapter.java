package com.example.newenergy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.newenergy.R;

import java.util.List;

/**
 * The attachments of a notice (GovNoticeItemAdapter, OthersNoticeItemAdapter): one row per file
 * URL, shown by its file name; the item is the URL itself. A null list has no rows.
 */
public class FileLinkItemAdapter extends BaseAdapter {
    private Context context;
    private List<String> files;

    public FileLinkItemAdapter(Context context, List<String> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public String getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_common_text_view, parent, false);
        }
        String url = files.get(position);
        TextView textView = convertView.findViewById(R.id.textView);
        textView.setText("附件：" + url.substring(url.lastIndexOf('/') + 1));
        textView.setTextColor(context.getResources().getColor(R.color.appTextBlue));
        return convertView;
    }
}
