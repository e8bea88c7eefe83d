/*
 * Pages through the user's share records with pull-to-refresh and load-more, filtered by a type
 * code chosen in a popup. onRefresh resets pageNo to 1 and replaces the list; onLoadMoreRequested
 * fetches the current pageNo and appends. Both increment pageNo on success, so pageNo always names
 * the next page to fetch. During a refresh load-more is switched off, and during a load-more the
 * swipe is switched off. Choosing a filter disposes any pending load-more before refreshing.
 * Tapping a row opens its detail by uuid; tapping a child view routes by share type to the poster,
 * video, card, article or shop screen.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.home.activity.WebViewActivity;
import com.example.newenergy.home.marketingtool.adapter.FilterCarsAdapter;
import com.example.newenergy.home.marketingtool.adapter.MyShareAdapter;
import com.example.newenergy.home.marketingtool.bean.BrandListBean;
import com.example.newenergy.home.marketingtool.bean.QueryMyShareBean;
import com.example.newenergy.utils.RetrofitUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("Registered")
public class MyShareActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    MyShareAdapter adapter;
    /**
     * Next page to request: 1 while a refresh is starting, 2 once the first page has arrived.
     */
    int pageNo = 1;
    /**
     * Sent with every request. Paging ends only on null or empty data, not on a page shorter than
     * 20.
     */
    int pageSize = 20;
    /**
     * The empty string means all types, matching the first filter entry.
     */
    String type = "";
    PopupWindow popupWindow;
    @BindView(R.id.background_rl)
    RelativeLayout backgroundRl;
    @BindView(R.id.filtrate_iv)
    ImageView filtrateIv;
    private List<BrandListBean> brandListBeans;
    /**
     * Kept so a filter change can cancel a load-more for the old type, whose rows would otherwise
     * be appended under the new filter.
     */
    private Disposable loadMoreDisposable;

    @Override
    protected void init() {
        adapter = new MyShareAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener(this);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, rv);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        srl.setColorSchemeColors(getResources().getColor(R.color.color_2D81FF));
        srl.setOnRefreshListener(this);
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_share;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        QueryMyShareBean bean = (QueryMyShareBean) adapter.getData().get(position);
        startActivity(new Intent().setClass(getContext(), MyShareDetailActivity.class).putExtra("uuid", bean.getUuid()));
    }

    @Override
    @SuppressLint("CheckResult")
    public void onRefresh() {
        // Reset before the request, so the map below always asks for page 1.
        pageNo = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("pageCurrent", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        RetrofitUtils.Api()
                .queryMyShare(map)
                .compose(transformHttp(false))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Blocks load-more while pageNo is being reset, so a scroll to the bottom
                        // cannot request the wrong page.
                        adapter.setEnableLoadMore(false);
                        srl.setRefreshing(true);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the spinner is cleared on error; load-more stays off until a later
                        // refresh succeeds.
                        srl.setRefreshing(false);
                    }
                })
                .subscribe(queryMyShareBeanBaseListBean -> {
                    // For example, when page 1 arrives pageNo becomes 2, the next load-more asks
                    // for page 2 and leaves pageNo at 3.
                    pageNo++;
                    adapter.setEnableLoadMore(true);
                    srl.setRefreshing(false);
                    if (queryMyShareBeanBaseListBean != null) {
                        if (queryMyShareBeanBaseListBean.getData() != null) {
                            // Null data leaves the previous rows in place.
                            adapter.setNewData(queryMyShareBeanBaseListBean.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void onLoadMoreRequested() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("pageCurrent", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        loadMoreDisposable = RetrofitUtils.Api()
                .queryMyShare(map)
                .compose(transformHttp(false))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Blocks pull-to-refresh while a page is in flight, so pageNo cannot be
                        // reset underneath it.
                        srl.setEnabled(false);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        srl.setEnabled(true);
                        // pageNo was not incremented, so a retry asks for the same page again.
                        adapter.loadMoreFail();
                    }
                })
                .subscribe(queryMyShareBeanBaseListBean -> {
                    // Incremented before checking the body, so an empty final page still advances
                    // the counter; paging has ended by then anyway.
                    pageNo++;
                    srl.setEnabled(true);
                    if (queryMyShareBeanBaseListBean != null) {
                        if (queryMyShareBeanBaseListBean.getData() != null) {
                            loadMoreRefreshAdapter(queryMyShareBeanBaseListBean.getData());
                        } else {
                            // A null body or null data is treated as the end of the list.
                            adapter.loadMoreEnd();
                        }
                    } else {
                        adapter.loadMoreEnd();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    private void loadMoreRefreshAdapter(List<QueryMyShareBean> list) {
        // An empty page ends paging; a non-empty one is appended and load-more is re-armed.
        if (!list.isEmpty()) {
            adapter.addData(list);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @OnClick({R.id.back_iv, R.id.filtrate_tv, R.id.filtrate_iv})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.filtrate_iv:
                showFiltrate();
                break;
            case R.id.filtrate_tv:
                showFiltrate();
                break;
            default:
                break;
        }
    }

    private void showFiltrate() {
        backgroundRl.setVisibility(View.VISIBLE);
        // Rebuilt on every open. The position picked maps to a code: 0 gives "" (all), 1 to 5 give
        // "1" to "5", the same codes onItemChildClick routes on.
        brandListBeans = new ArrayList<>();
        brandListBeans.add(new BrandListBean("", "全部"));
        brandListBeans.add(new BrandListBean("1", "海报"));
        brandListBeans.add(new BrandListBean("2", "视频"));
        brandListBeans.add(new BrandListBean("3", "名片"));
        brandListBeans.add(new BrandListBean("4", "文章"));
        brandListBeans.add(new BrandListBean("5", "云店"));
        FilterCarsAdapter adapter = new FilterCarsAdapter(R.layout.layout_common_text_view, brandListBeans);
        View views = LayoutInflater.from(getContext()).inflate(R.layout.popup_filtrate, null);
        popupWindow = new PopupWindow(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(views);
        popupWindow.setFocusable(true);
        // Hides the dimmed background whichever way the popup closes.
        popupWindow.setOnDismissListener(() -> backgroundRl.setVisibility(View.GONE));
        rv = views.findViewById(R.id.rv);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layout);
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemChildClickListener((filterAdapter, view1, position) -> {
            // The chosen code becomes the filter for onRefresh and for every later load-more.
            type = brandListBeans.get(position).getBrandCode();
            if (loadMoreDisposable != null) {
                // After dispose neither doOnError nor the success callback of that load-more runs,
                // so the swipe is re-enabled here by hand.
                loadMoreDisposable.dispose();
                srl.setEnabled(true);
            }
            onRefresh();
            popupWindow.dismiss();
        });
        // Shown anchored below the filter icon, even when it was opened from the text label.
        popupWindow.showAsDropDown(filtrateIv);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        QueryMyShareBean bean = (QueryMyShareBean) adapter.getData().get(position);
        // Codes match the filter entries ("1" poster to "5" cloud shop); any other value does
        // nothing.
        switch (bean.getShareType()) {
            case "1":
                //海报
                startActivity(new Intent().setClass(getContext(), CreativePostersDetailActivity.class).putExtra("id", bean.getClId()));
                break;
            case "2":
                //视频
                WebViewActivity.start(getContext(), bean.getTitle(), bean.getUrl(), bean.getHeadpic(), false, bean.getClId());
                break;
            case "3":
                //名片
                startActivity(new Intent().setClass(getContext(), SalesBusinessCardActivity.class));
                break;
            case "4":
                //文章
                WebViewActivity.start(getContext(), bean.getTitle(), bean.getUrl(), bean.getHeadpic(), true, bean.getClId());
                break;
            case "5":
                //云店
                startActivity(new Intent().setClass(getContext(), MyMicroShopActivity.class));
                break;

            default:
                break;
        }

    }
}
