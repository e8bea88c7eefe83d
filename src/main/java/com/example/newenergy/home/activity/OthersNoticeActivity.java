/*
 * Other-notice list built on NoticeListActivity. request fetches getOtherNoticeList("4"),
 * setUpList binds an OthersNoticeItemAdapter with two click handlers, and show swaps in the loaded
 * notices. An item click opens the notice's link, and an attachment click opens that attachment's
 * URL. Both go through open, which fires an ACTION_VIEW intent only when some app on the device
 * can handle it.
 */
package com.example.newenergy.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.example.newenergy.base.BaseBean;
import com.example.newenergy.home.adapter.OthersNoticeItemAdapter;
import com.example.newenergy.home.bean.MessageNewInfo;
import com.example.newenergy.home.callback.FileClickListener;
import com.example.newenergy.home.marketingtool.adapter.MarketingToolPagerAdapter;
import com.example.newenergy.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 其它通知 (MessageListActivity, messageType "4"): plain notices, and forwarded official notices
 * whose link and attachments open in the browser, as in GovNoticeActivity.
 */
public class OthersNoticeActivity extends NoticeListActivity {
    private OthersNoticeItemAdapter adapter;

    @Override
    protected String title() {
        return "其它通知";
    }

    @Override
    protected Observable<BaseBean<List<MessageNewInfo>>> request() {
        return RetrofitUtils.Api().getOtherNoticeList("4");
    }

    @Override
    protected void setUpList(ListView listView) {
        adapter = new OthersNoticeItemAdapter(this, new ArrayList<MessageNewInfo>());
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MarketingToolPagerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                String link = adapter.getItem(position).getNotice().getNoticeLink();
                open(link.startsWith("http://") || link.startsWith("https://") ? link : "http://" + link);
            }
        });
        // This listener receives an attachment URL, which is opened without adding a scheme.
        adapter.setDeleteItemClickListener(new FileClickListener() {
            @Override
            public void FileClick(String url) {
                open(url);
            }
        });
    }

    @Override
    protected void show(List<MessageNewInfo> notices) {
        adapter.setData(notices);
    }

    private void open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // With no activity to resolve the intent, startActivity would throw
        // ActivityNotFoundException; this check makes the tap do nothing instead.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
