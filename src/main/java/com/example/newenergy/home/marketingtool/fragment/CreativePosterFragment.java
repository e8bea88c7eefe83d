/*
 * Shows a paged staggered grid of posters fetched by getHotPosterInfoList, with pull-to-refresh
 * and load-more. Callers create it through newInstance, whose bundle arguments are read in
 * onCreate. setVehicleType and setCarXZ store filters that every later request sends. init binds
 * the adapter once and starts onRefresh, which always fetches page 1 and replaces the list, while
 * onLoadMoreRequested fetches pageNo and appends. The two requests lock each other out: a refresh
 * disables load-more and a load-more disables the swipe gesture until each finishes. Tapping a
 * poster opens CreativePostersDetailActivity with that poster's id.
 */
package com.example.newenergy.home.marketingtool.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.home.bean.HotPosterInfoBean;
import com.example.newenergy.home.bean.PosterInfoListBean;
import com.example.newenergy.home.marketingtool.activity.CreativePostersDetailActivity;
import com.example.newenergy.home.marketingtool.adapter.CreativePosterAdapter;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CreativePosterFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Next page to ask for on load-more. A successful refresh sets it to 2, and each successful
     * load-more adds 1.
     */
    int pageNo = 1;
    int pageSize = 20;
    /**
     * Sent as 0 on every request; nothing in this class changes it.
     */
    int isOfficial = 0;
    private String mobile;
    /**
     * Guards init so the adapter and listeners are set up only once per fragment instance, even if
     * init runs again.
     */
    boolean isLoadOnce;

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    CreativePosterAdapter adapter;

    String title;
    String id;
    int isnew;

    private String mVehicleType = "";
    private String startTime = "";
    private String endTime = "";

    private String carId = "";

    /**
     * Arguments go into a Bundle rather than fields so Android can restore them when it recreates
     * the fragment; onCreate copies them back out.
     */
    public static CreativePosterFragment newInstance(String title, String id,int isnew) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("id", id);
        args.putInt("isnew", isnew);

        CreativePosterFragment fragment = new CreativePosterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, title and id stay null and isnew stays 0. A missing isnew key also
        // yields 0.
        Bundle b = getArguments();
        if (b != null) {
            title = b.getString("title");
            id = b.getString("id");
            isnew = b.getInt("isnew");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_creative_poster;
    }

    /**
     * Only stores the filter; the list changes on the next refresh or load-more, not here.
     */
    public void setVehicleType(String mVehicleType) {
        this.mVehicleType = mVehicleType;
    }


    /**
     * Like setVehicleType, these values take effect only on the next request. Calling this before
     * init means the first load already uses them.
     */
    public void setCarXZ(String startTime, String endTime, String carId) {

        this.startTime = startTime;
        this.endTime = endTime;
        this.carId = carId;

    }


    @SuppressLint("CheckResult")
    @Override
    protected void init() {
        // Read before the isLoadOnce check, so the phone number is refreshed on every init even
        // when setup is skipped.
        mobile = SharedPreferencesUtils.getInstance().getToken(getContext()).getPhone();
        if (isLoadOnce) {
            return;
        }
        isLoadOnce = true;
        adapter = new CreativePosterAdapter(new ArrayList<>());
        // Attaches the adapter to rv; the load-more listener below is also given rv so the adapter
        // can trigger it as the list scrolls to the end.
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener(this);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, rv);
        // The cast requires rv to already carry a StaggeredGridLayoutManager, or it throws.
        // GAP_HANDLING_NONE keeps items from being moved between columns to fill gaps.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) rv.getLayoutManager();
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        srl.setColorSchemeColors(getResources().getColor(R.color.color_2D81FF));
        srl.setOnRefreshListener(this);
        // Starts the first load directly, since nothing else would fetch data when the fragment
        // first shows.
        onRefresh();

    }

    private void refreshAdapter(HotPosterInfoBean data) {
        List<PosterInfoListBean> datas = data.getPosterInfoList();
        // A null list leaves the current items untouched. A non-null list, even an empty one,
        // replaces them.
        if (datas != null) {
            adapter.setNewData(datas);
            // The empty view is set only when the page is empty; a full-size layout makes it fill
            // the list area.
            if (datas.size() == 0) {
                View v = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
                //noinspection ConstantConditions
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                adapter.setEmptyView(v);
            }

        }
    }

    private void loadMoreRefreshAdapter(HotPosterInfoBean data) {
        List<PosterInfoListBean> datas = data.getPosterInfoList();
        if (datas != null) {
            // A non-empty page is appended and load-more stays active, even if it has fewer than
            // pageSize items. For example, 5 items out of 20 trigger one more request, and that
            // request ends paging when it comes back empty.
            if (datas.size() > 0) {
                adapter.addData(datas);
                adapter.loadMoreComplete();
            } else {
                // Null or empty pages call loadMoreEnd, which stops further load-more requests
                // until a refresh turns them back on.
                adapter.loadMoreEnd();
            }
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the adapter passed in, which is the same CreativePosterAdapter; position indexes
        // its current data list.
        PosterInfoListBean item = (PosterInfoListBean) adapter.getData().get(position);
        startActivity(new Intent().setClass(getContext(), CreativePostersDetailActivity.class).putExtra("id", item.getId()));
    }

    @SuppressLint("CheckResult")
    @Override
    public void onRefresh() {
        // Always asks for page 1 regardless of pageNo, so a refresh starts paging over.
        RetrofitUtils.Api().getHotPosterInfoList(1, pageSize, id, isOfficial, mVehicleType,isnew,carId,startTime, endTime,mobile)
                .compose(transformHttp(false))
                .doOnSubscribe(disposable -> {
                    // Load-more is disabled while the refresh runs, so an append cannot land on a
                    // list that is about to be replaced.
                    adapter.setEnableLoadMore(false);
                    srl.setRefreshing(true);

                })
                .doOnError(throwable -> {
                    // Restores the spinner and load-more on failure; the error consumer below then
                    // shows the message.
                    srl.setRefreshing(false);
                    adapter.setEnableLoadMore(true);

                })
                .subscribe(bean -> {
                    // Page 1 is now loaded, so the next load-more asks for page 2.
                    pageNo = 2;
                    adapter.setEnableLoadMore(true);
                    srl.setRefreshing(false);
                    // A null bean or null data still stops the spinner but leaves the list as it
                    // was.
                    if (bean != null && bean.getData() != null) {
                        refreshAdapter(bean.getData());
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }

    @SuppressLint("CheckResult")
    @Override
    public void onLoadMoreRequested() {
        // Uses pageNo as it is now. After a refresh this is 2, and a successful call raises it to
        // 3 for the next request.
        RetrofitUtils.Api().getHotPosterInfoList(pageNo, pageSize, id, isOfficial, mVehicleType, isnew,carId,startTime, endTime,mobile)
                .compose(transformHttp(false))
                .doOnSubscribe(disposable -> {
                    // Disables the swipe gesture while the page loads, so a refresh cannot reset
                    // pageNo and the list mid-append.
                    srl.setEnabled(false);
                })
                .doOnError(throwable -> {
                    srl.setEnabled(true);
                    // loadMoreFail lets the user retry. pageNo is not advanced, so the retry asks
                    // for the same page.
                    adapter.loadMoreFail();

                })
                .subscribe(bean -> {
                    // pageNo advances on any successful response, including an empty one that ends
                    // paging.
                    pageNo++;
                    srl.setEnabled(true);
                    if (bean != null && bean.getData() != null) {
                        loadMoreRefreshAdapter(bean.getData());
                    } else {
                        adapter.loadMoreEnd();
                    }
                }, throwable -> {
                    showToast(throwable.getMessage());
                });

    }
}
