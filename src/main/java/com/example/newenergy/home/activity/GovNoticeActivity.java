/*
 * Shows a paged list of official notices in a ListView inside a SmartRefreshLayout, and opens a
 * notice's link or file in an external viewer when it is tapped. init builds the adapter, requests
 * page 1 and registers the click, refresh and load-more listeners. Pull-to-refresh calls
 * getNoticeList, which replaces the whole list and resets paging. Load-more calls
 * getMoreNoticeList, which appends the page held in page. Both loaders fill the shared
 * govNoticeInfos list and hand it to the adapter.
 */
package com.example.newenergy.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.home.adapter.GovNoticeItemAdapter;
import com.example.newenergy.home.bean.MessageNewInfo;
import com.example.newenergy.home.callback.FileClickListener;
import com.example.newenergy.home.marketingtool.adapter.MarketingToolPagerAdapter;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GovNoticeActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_bar_rl)
    RelativeLayout titleBarRl;
    @BindView(R.id.gov_notice_lv)
    ListView govNoticeLv;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private GovNoticeItemAdapter adapter;
    private List<MessageNewInfo> govNoticeInfos;
    private ApiService apiService;
    /**
     * Next page number that load-more will request; it starts at 2 because init already fetches
     * page 1, and it only advances after a successful load-more, so a failed request retries the
     * same page.
     */
    private int page=2;
    @Override
    public int getLayoutId() {
        return R.layout.activity_gov_notice;
    }

    @Override
    protected void init() {
        tvTitle.setText("官方公告");
        apiService = RetrofitUtils.Api();
        govNoticeInfos=new ArrayList<>();
        // The adapter starts on its own empty list; rows appear only once a request succeeds and
        // setData is called with govNoticeInfos.
        adapter = new GovNoticeItemAdapter(this,new ArrayList<MessageNewInfo>());
        govNoticeLv.setAdapter(adapter);
        getNoticeList();
        adapter.setOnItemClickListener(new MarketingToolPagerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Items whose notice link is null or empty ignore the click entirely.
                if(adapter.getItem(position).getNotice().getNoticeLink()!=null&&!adapter.getItem(position).getNotice().getNoticeLink().equals("")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (!(adapter.getItem(position).getNotice().getNoticeLink().startsWith("http://")||adapter.getItem(position).getNotice().getNoticeLink().startsWith("https://"))){
                        intent.setData(Uri.parse("http://" +adapter.getItem(position).getNotice().getNoticeLink()));
                    }else{
                        intent.setData(Uri.parse(adapter.getItem(position).getNotice().getNoticeLink()));
                    }

                    // Checking resolveActivity first avoids ActivityNotFoundException when no
                    // installed app handles the URI; in that case the tap does nothing.
                    if(intent.resolveActivity(getPackageManager()) != null){
                        startActivity(intent);
                    }
                }
            }
        });
        // This callback receives a file URL, not a delete action, and opens it through ACTION_VIEW
        // with the same resolveActivity guard.
        adapter.setDeleteItemClickListener(new FileClickListener() {
            @Override
            public void FileClick(String url) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                if(intent.resolveActivity(getPackageManager()) != null){
                    startActivity(intent);
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getNoticeList();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getMoreNoticeList();
            }
        });
    }
    @OnClick(R.id.iv_left)
    public void onClick() {

        this.finish();

    }
    private void getNoticeList() {
        // Always asks for page 1, so a refresh discards whatever pages load-more had appended.
        apiService.getGovNoticeList("0",1).compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<List<MessageNewInfo>>>() {
                    @Override
                    public void accept(BaseBean<List<MessageNewInfo>> messageNewInfoApiResult) throws Exception {
                       // The refresh header is stopped on both success and failure, otherwise it
                       // would keep spinning.
                       smartrefresh.finishRefresh();
                       // Clearing the list and resetting page together means the next load-more
                       // requests page 2 against a fresh list.
                       govNoticeInfos.clear();
                       page=2;
                       govNoticeInfos.addAll(messageNewInfoApiResult.getData());
                        Log.e("dddd", govNoticeInfos.size() + "");
                        // The adapter is given the same govNoticeInfos instance on every call, so
                        // refresh and load-more both work on one shared list.
                        adapter.setData(govNoticeInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartrefresh.finishRefresh();
                        showToast(throwable.getMessage());
                    }
                });
    }
    private void getMoreNoticeList() {
        apiService.getGovNoticeList("0",page).compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<List<MessageNewInfo>>>() {
                    @Override
                    public void accept(BaseBean<List<MessageNewInfo>> messageNewInfoApiResult) throws Exception {
                        smartrefresh.finishLoadMore();
                        // Example: after a refresh page is 2, so load-more requests page 2,
                        // appends it and leaves page at 3 for the next load-more.
                        page++;
                        govNoticeInfos.addAll(messageNewInfoApiResult.getData());
                        Log.e("dddd", govNoticeInfos.size() + "");
                        adapter.setData(govNoticeInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure page is left unchanged, so the next load-more asks for the
                        // same page again.
                        smartrefresh.finishLoadMore();
                        showToast(throwable.getMessage());
                    }
                });
    }
}
