/*
 * Lists the videos of one category in a grid, with pull-to-refresh and paged loading. onRefresh
 * fetches page 1, replaces the data and sets pageNo to 2; onLoadMoreRequested fetches pageNo and
 * appends. While either request runs, the other trigger is turned off so the two cannot overlap.
 * After a refresh, the first item gets item type 1 and takes two grid spans, and every other item
 * gets type 2. Tapping an item's card or title opens GreatVideoActivity with that video's id.
 */
package com.example.newenergy.home.marketingtool.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.home.marketingtool.activity.GreatVideoActivity;
import com.example.newenergy.home.marketingtool.adapter.MarketingToolMoreVideoAdapter;
import com.example.newenergy.home.marketingtool.bean.HotVideoInfoBean;
import com.example.newenergy.home.marketingtool.bean.VideoInfoListBean;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketingToolMoreVideoFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    Unbinder unbinder;
    MarketingToolMoreVideoAdapter adapter;
    boolean isLoadOnce;
    /**
     * Sent as the official flag; nothing in this class changes it from 0.
     */
    private int isOfficial=0;
    /**
     * Next page for load more: set to 2 after a refresh and advanced after each successful load
     * more.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Phone number from the stored token, read again each time init runs.
     */
    private String mobile;
    // fragment 保存的属性，
    String title;
    /**
     * Category id from the arguments, sent with every video request.
     */
    String id;
    int isnew;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_marketingtool_morevideo;
    }


    // 把数据传入fragment
    public static MarketingToolMoreVideoFragment newInstance(String title,String id,int isnew) {

        Bundle args = new Bundle();

        args.putString("title", title);
        args.putString("id", id);
        args.putInt("isnew", isnew);
        MarketingToolMoreVideoFragment fragment = new MarketingToolMoreVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            id = args.getString("id");
            isnew = args.getInt("isnew");
        }
    }

    @Override
    protected void init() {
        // Read before the load-once check, so the phone number is updated even when the list is
        // not rebuilt.
        mobile = SharedPreferencesUtils.getInstance().getToken(getContext()).getPhone();
        if (isLoadOnce) return;
        isLoadOnce = true;
        adapter = new MarketingToolMoreVideoAdapter(new ArrayList<>(),getContext());
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemChildClickListener(this);
        // The cast requires rv to already have a GridLayoutManager from its layout. The lookup
        // gives position 0 two spans and every other position one.
        GridLayoutManager layoutManager = (GridLayoutManager) rv.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        // Load more fires as rv nears its end and calls onLoadMoreRequested.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, rv);

        srl.setColorSchemeColors(getResources().getColor(R.color.color_2D81FF));
        srl.setOnRefreshListener(this);
        onRefresh();
    }

    private String startTime = "";
    private String endTime = "";
    private String carId ="";
    private String videoTitle = "";
    public void setCarXZ(String startTime, String endTime, String carId ,String videoTitle) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.carId = carId;
        this.videoTitle = videoTitle;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onRefresh() {

        // Always asks for page 1, whatever pageNo holds.
        RetrofitUtils.Api().getHotVideoInfoList(1,pageSize,id,isOfficial,isnew,carId,startTime,endTime,videoTitle,mobile)
                .compose(transformHttp(false))
                .doOnSubscribe(disposable -> {
                    // Load more is off while refreshing, so a page request cannot append to data
                    // that is about to be replaced.
                    adapter.setEnableLoadMore(false);
                    srl.setRefreshing(true);

                })
                .doOnError(throwable -> {
                    srl.setRefreshing(false);
                    adapter.setEnableLoadMore(true);

                })
                .subscribe(bean -> {

                    // Page 1 is now shown, so the next load more asks for page 2.
                    pageNo = 2;

                    adapter.setEnableLoadMore(true);
                    srl.setRefreshing(false);
                    if (bean != null && bean.getData() != null) {
                        refreshAdapter(((HotVideoInfoBean) bean.getData()).getVideoInfoList());
                    }
                }, throwable -> {
                    showToast(throwable.getMessage());
                });
    }

    /**
     * A null list leaves the adapter unchanged, and an empty one clears it and shows the empty
     * layout. Example: a list of three items gets types 1, 2, 2, which matches the two-span first
     * cell.
     */
    private void refreshAdapter(List<VideoInfoListBean> hotVideoInfoListBeans) {
        if (hotVideoInfoListBeans != null) {
            for (int i = 0; i < hotVideoInfoListBeans.size(); i++) {
                if (i == 0) {
                    hotVideoInfoListBeans.get(i).setItemType(1);
                } else {
                    hotVideoInfoListBeans.get(i).setItemType(2);
                }
            }
            adapter.setNewData(hotVideoInfoListBeans);
            if (hotVideoInfoListBeans.size() == 0) {
                View view = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                adapter.setEmptyView(view);
            }
        }
    }

    /**
     * Appended items never sit at position 0, so all of them get type 2. An empty or null page
     * calls loadMoreEnd, which stops further load-more requests until load more is enabled again.
     */
    private void loadMoreAdapter(List<VideoInfoListBean> hotVideoInfoListBeans) {
        if (hotVideoInfoListBeans != null) {
            if (hotVideoInfoListBeans.size() > 0) {
                for (int i = 0; i < hotVideoInfoListBeans.size(); i++) {
                    hotVideoInfoListBeans.get(i).setItemType(2);
                }
                adapter.addData(hotVideoInfoListBeans);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // position indexes the adapter's current data list.
        VideoInfoListBean bean = (VideoInfoListBean) adapter.getData().get(position);
        switch (view.getId()) {
            // The card and the title both open the same detail screen; other child ids do nothing.
            case R.id.cv:
            case R.id.title_tv:
                goToVideoDetail(bean);
                break;
        }
    }

    private void goToVideoDetail(VideoInfoListBean bean) {
        startActivity(new Intent().setClass(getContext(), GreatVideoActivity.class).putExtra("id", bean.getId()));
    }

    @Override
    @SuppressLint("CheckResult")
    public void onLoadMoreRequested() {
        RetrofitUtils.Api().getHotVideoInfoList(pageNo,pageSize,id,isOfficial,isnew,carId,startTime,endTime,videoTitle,mobile)
                .compose(transformHttp(false))
                .doOnSubscribe(disposable -> {
                    // Pull-to-refresh is off during the page request, so a refresh cannot reset
                    // pageNo while it runs.
                    srl.setEnabled(false);
                })
                .doOnError(throwable -> {
                    srl.setEnabled(true);
                    // loadMoreFail lets the user retry, and since pageNo is unchanged the same
                    // page is requested again.
                    adapter.loadMoreFail();
                })
                .subscribe(bean -> {

                    // Advances before the data is checked, so an empty or missing page also moves
                    // the counter.
                    pageNo ++;
                    srl.setEnabled(true);
                    adapter.setEnableLoadMore(true);
                    srl.setRefreshing(false);
                    if (bean != null && bean.getData() != null) {
                        loadMoreAdapter(((HotVideoInfoBean) bean.getData()).getVideoInfoList());
                    } else {
                        adapter.loadMoreEnd();
                    }
                }, throwable -> {
                    showToast(throwable.getMessage());
                });

    }
}
