package com.example.newenergy.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.home.adapter.OthersNoticeItemAdapter;
import com.example.newenergy.home.bean.MessageNewInfo;
import com.example.newenergy.home.callback.FileClickListener;
import com.example.newenergy.home.marketingtool.adapter.MarketingToolPagerAdapter;
import com.example.newenergy.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 其它通知 (MessageListActivity, messageType "4"): plain notices, and forwarded official notices
 * whose link and attachments open in the browser, as in GovNoticeActivity.
 */
public class OthersNoticeActivity extends BaseActivity {
    private OthersNoticeItemAdapter adapter;
    private SmartRefreshLayout smartrefresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("其它通知");
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smartrefresh = findViewById(R.id.smartrefresh);
        ListView listView = findViewById(R.id.notice_lv);
        adapter = new OthersNoticeItemAdapter(this, new ArrayList<MessageNewInfo>());
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MarketingToolPagerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                String link = adapter.getItem(position).getNotice().getNoticeLink();
                open(link.startsWith("http://") || link.startsWith("https://") ? link : "http://" + link);
            }
        });
        adapter.setDeleteItemClickListener(new FileClickListener() {
            @Override
            public void FileClick(String url) {
                open(url);
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load();
            }
        });
        load();
    }

    private void open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private void load() {
        RetrofitUtils.Api().getOtherNoticeList("4").compose(this.<BaseBean<List<MessageNewInfo>>>transformHttp(true))
                .subscribe(new Consumer<BaseBean<List<MessageNewInfo>>>() {
                    @Override
                    public void accept(BaseBean<List<MessageNewInfo>> bean) throws Exception {
                        smartrefresh.finishRefresh();
                        adapter.setData(bean.getData() == null ? new ArrayList<MessageNewInfo>() : bean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartrefresh.finishRefresh();
                        showToast(throwable.getMessage());
                    }
                });
    }
}
