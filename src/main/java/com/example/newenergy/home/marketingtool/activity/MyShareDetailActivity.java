/*
 * Shows who viewed and re-shared one share, identified by the uuid passed in the intent. init
 * builds a four-column grid with a header view and calls onRefresh, which fetches the share.
 * refreshUi then fills the header, puts the sharer at the front of the list, splits each entry's
 * viewers and hands the list to MyShareDetailAdapter. Later pages arrive through
 * onLoadMoreRequested and loadMoreRefreshAdapter and are appended. pageNo is shared by both
 * requests, and load more is off until a refresh succeeds.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.home.activity.WebViewActivity;
import com.example.newenergy.home.marketingtool.adapter.MyShareDetailAdapter;
import com.example.newenergy.home.marketingtool.bean.ShareInfoBean;
import com.example.newenergy.utils.RetrofitUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("Registered")
public class MyShareDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    /**
     * Header views are looked up in init from an inflated header layout rather than bound, and
     * refreshUi fills them.
     */
    ImageView titleIv;
    TextView nameTv;
    TextView shareTypeTv;
    TextView timeTv;
    ImageView contentIv;
    TextView contentTitleTv;
    TextView numTv;
    LinearLayout contentHeadLl;
    /**
     * pageNo is the next page to ask for. A successful refresh resets it to 1 and then raises it
     * to 2, so the first load more sends pageCurrent 2. Each successful load more adds one more.
     * pageSize is sent only with load-more requests.
     */
    int pageNo = 1, pageSize = 20;
    MyShareDetailAdapter adapter;
    /**
     * Share id from the intent extra "uuid"; every request sends it.
     */
    String uuid;

    @Override
    protected void init() {
        uuid = getIntent().getStringExtra("uuid");
        adapter = new MyShareDetailAdapter(new ArrayList<>());
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        // Items of view type 1 take one of the four columns, so four of them fill a row. Headers
        // and every other type take the full span count of 4.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = adapter.getItemViewType(position);
                switch (itemViewType) {
                    case 1: {
                        return 1;
                    }
                    default: {
                        return manager.getSpanCount();
                    }
                }
            }
        });
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        adapter.bindToRecyclerView(rv);
        // Load more is switched off right after the listener is set. Only the success consumer in
        // onRefresh turns it back on.
        adapter.setOnLoadMoreListener(this, rv);
        rv.setLayoutManager(manager);
        adapter.setEnableLoadMore(false);

        // The header is inflated with no parent and added to the adapter once. Its child views are
        // kept in fields so each refresh can update them in place.
        View view = View.inflate(getContext(), R.layout.item_my_share_detail_head, null);
        titleIv = view.findViewById(R.id.imageView13);
        nameTv = view.findViewById(R.id.textView35);
        shareTypeTv = view.findViewById(R.id.textView36);
        timeTv = view.findViewById(R.id.textView37);
        contentIv = view.findViewById(R.id.essay_head_iv);
        contentTitleTv = view.findViewById(R.id.title_tv);
        numTv = view.findViewById(R.id.textView38);
        contentHeadLl = view.findViewById(R.id.BLLinearLayout3);
        adapter.addHeaderView(view);

        srl.setColorSchemeColors(getResources().getColor(R.color.color_2D81FF));
        srl.setOnRefreshListener(this);
        // The first load starts immediately; doOnSubscribe turns on the swipe spinner.
        onRefresh();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onRefresh() {
        // A refresh sends only the uuid, with no page parameters, and always starts pageNo over.
        pageNo = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        RetrofitUtils.Api().shareInfo(map)
                .compose(transformHttp(false))
                .doOnSubscribe(disposable -> {
                    // During a refresh, load more is disabled and the spinner is shown. Success
                    // restores both; an error only hides the spinner.
                    adapter.setEnableLoadMore(false);
                    srl.setRefreshing(true);
                })
                .doOnError(e -> srl.setRefreshing(false))
                .subscribe(new Consumer<BaseBean<ShareInfoBean>>() {
                    @Override
                    public void accept(BaseBean<ShareInfoBean> bean) throws Exception {
                        pageNo++;
                        adapter.setEnableLoadMore(true);
                        srl.setRefreshing(false);
                        if (bean != null && bean.getData() != null) {
                            refreshUi(bean.getData());
                        }
                    }
                }, e -> {
                    // By the time this runs, doOnError has already hidden the spinner, so only the
                    // message is left to show.
                    showToast(e.getMessage());
                });
    }

    /**
     * Rebuilds the header and list from one response. The share type code "1" to "5" picks both
     * the label and the screen opened when the content block is tapped. A null or other code
     * leaves the label as it was and makes the tap do nothing.
     */
    private void refreshUi(ShareInfoBean data) {
        Glide.with(getContext()).load(data.getHeadpic()).into(titleIv);
        Glide.with(getContext()).load(data.getImg()).into(contentIv);
        nameTv.setText(data.getDepartment() + ":" + data.getName());
        timeTv.setText(data.getCreateTime());
        if (data.getShareType() != null) {
            switch (data.getShareType()) {
                case "1":
                    shareTypeTv.setText("海报分享");
                    break;
                case "2":
                    shareTypeTv.setText("视频分享");
                    break;
                case "3":
                    shareTypeTv.setText("名片分享");
                    break;
                case "4":
                    shareTypeTv.setText("文章分享");
                    break;
                case "5":
                    shareTypeTv.setText("云店分享");
                    break;
            }
        }
        contentTitleTv.setText(data.getTitle());
        // The counts are wrapped in font tags and rendered through Html.fromHtml so the two
        // numbers show in the accent colour.
        numTv.setText(Html.fromHtml("共有<font color='#2D81FF'>" + data.getBrowseTotalNum() + "</font>人看过本次分享，共有<font color='#2D81FF'>" + data.getShareNum() + "</font>人帮助分享"));
        // The listener captures this response's data and is replaced on every refresh. Codes 2 and
        // 4 open the same web view with the content url and id; codes 3 and 5 open their screens
        // without extras.
        contentHeadLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.getShareType() != null) {
                    switch (data.getShareType()) {
                        case "1":
                            startActivity(new Intent().setClass(getContext(), CreativePostersDetailActivity.class)
                                    .putExtra("id", data.getClId()));
                            break;
                        case "2":
                            WebViewActivity.start(getContext(), data.getTitle(), data.getUrl(), data.getHeadpic(), true, data.getClId());
                            break;
                        case "3":
                            startActivity(new Intent().setClass(getContext(), SalesBusinessCardActivity.class));
                            break;
                        case "4":
                            WebViewActivity.start(getContext(), data.getTitle(), data.getUrl(), data.getHeadpic(), true, data.getClId());
                            break;
                        case "5":
                            startActivity(new Intent().setClass(getContext(), MyMicroShopActivity.class));
                            break;
                    }
                }
            }
        });

        List<ShareInfoBean.SecondShareVosBean> secondShareVos = data.getSecondShareVos();
        //添加自己
        ShareInfoBean.SecondShareVosBean self = new ShareInfoBean.SecondShareVosBean();

        // The sharer's own entry is added only when the response has a list. It goes in at index 0
        // of the response's own list. Tag 10 marks that first entry and tag 11 the second; later
        // entries keep whatever tag they had.
        if (secondShareVos != null) {
            self.setBrowseNum(data.getBrowseNum());
            self.setWxHead(data.getHeadpic());
            self.setWxName(data.getName());
            self.setBrowseVos(data.getBrowseVos());
            secondShareVos.add(0, self);

            for (int i = 0; i < secondShareVos.size(); i++) {
                if (i == 0) {
                    secondShareVos.get(i).setTag(10);
                } else if (i == 1) {
                    secondShareVos.get(i).setTag(11);
                }
                // Sub items are the viewers after the first four. With 6 viewers, indexes 4 and 5
                // become sub items; with 4 or fewer the sub item list is empty. browseVos itself
                // is left whole.
                List browseVos = secondShareVos.get(i).getBrowseVos();
                // entries beyond the first four become the expandable sub items
                List list = new ArrayList<>();
                if (browseVos != null && browseVos.size() > 4) {
                    for (int j = 0; j < browseVos.size(); j++) {
                        if (j >= 4) {
                            list.add(browseVos.get(j));
                        }
                    }
                }
                secondShareVos.get(i).setSubItems(list);
            }
        }

        // The list may be null here when the response had none; the browse total is passed along
        // with it.
        adapter.setNewData(secondShareVos, data.getBrowseSecondTotalNum());
    }

    /**
     * Unlike refreshUi, appended entries get their whole browseVos as sub items, with no self
     * entry and no tags. A null or empty page ends load more; otherwise the page is appended and
     * loading is marked complete.
     */
    private void loadMoreRefreshAdapter(ShareInfoBean data) {
        List<ShareInfoBean.SecondShareVosBean> secondShareVos = data.getSecondShareVos();
        if (secondShareVos == null || secondShareVos.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            for (int i = 0; i < secondShareVos.size(); i++) {
                secondShareVos.get(i).setSubItems(secondShareVos.get(i).getBrowseVos());
            }
            adapter.addData(secondShareVos, data.getBrowseSecondTotalNum());
            adapter.loadMoreComplete();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_share_detail;
    }

    /**
     * The back button closes the screen.
     */
    @OnClick({R.id.back_iv})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * Asks for page pageNo with pageSize entries. Swipe refresh is disabled while this runs and
     * enabled again on success or error. An error also marks load more as failed before the toast.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onLoadMoreRequested() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageCurrent", pageNo + "");
        map.put("pageSize", pageSize + "");
        map.put("uuid", uuid);
        RetrofitUtils.Api().shareInfo(map)
                .compose(transformHttp(false))
                .doOnSubscribe(disposable -> srl.setEnabled(false))
                .doOnError(e -> {
                    srl.setEnabled(true);
                    adapter.loadMoreFail();
                })
                .subscribe(new Consumer<BaseBean<ShareInfoBean>>() {
                    @Override
                    public void accept(BaseBean<ShareInfoBean> bean) throws Exception {
                        // pageNo goes up even when the response has no data; in that case load
                        // more ends.
                        pageNo++;
                        srl.setEnabled(true);
                        if (bean != null && bean.getData() != null) {
                            loadMoreRefreshAdapter(bean.getData());
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                }, e -> {
                    showToast(e.getMessage());
                });
    }
}
