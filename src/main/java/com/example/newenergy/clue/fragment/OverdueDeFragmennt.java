/*
 * Shows a pull-to-refresh, paged list of expiring clues, always queried with expireQueryType "1"
 * and an empty userName. onStart and pull-to-refresh call getExpireClueList, which fetches page 1,
 * refills listBeans and resets page to 2. Load-more calls getMoreExpireClueList, which fetches the
 * page held in page and appends it. listBeans is the list given to RvOverdueAdapter, so each
 * change to it is followed by notifyDataSetChanged. init reads the bound view fields, so the views
 * must already be bound when it runs.
 */
package com.example.newenergy.clue.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.clue.adapter.RvOverdueAdapter;
import com.example.newenergy.clue.bean.ExpireClueBean;
import com.example.newenergy.utils.JSONUtils;
import com.example.newenergy.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverdueDeFragmennt extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Created once in init and passed to the adapter; later code only clears and refills this same
     * instance and never assigns a new list, so what the adapter was given is what changes.
     */
    private List<ExpireClueBean.ListBean> listBeans;
    private RvOverdueAdapter rvOverdueAdapter;
    // next page to request when loading more
    private int page=2;
    /**
     * Takes no arguments; each call returns a fresh fragment with empty state.
     */
    public static OverdueDeFragmennt newFragment() {
        return new OverdueDeFragmennt();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.overdue_fragment;
    }
    @Override
    protected void init() {
        listBeans=new ArrayList<>();
        // A LinearLayoutManager built from only a context lays rows out vertically.
        layoutManager=new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        rvOverdueAdapter = new RvOverdueAdapter(getActivity(), listBeans);
        recyclerview.setAdapter(rvOverdueAdapter);
        // Pull-down discards everything loaded so far and starts again from page 1.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getExpireClueList("1","");
            }
        });
        // Pull-up asks for the next page, and the page field decides which one.
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                 getMoreExpireClueList("1","");
            }
        });
    }
    @Override
    public void onStart() {
        // onStart runs each time the fragment starts, not just once, so returning to it reloads
        // page 1 and drops any extra pages loaded before.
        super.onStart();
        getExpireClueList("1","");
    }
    /**
     * Replaces the whole list with page 1 (20 rows) and rewinds paging. A failure stops the refresh
     * spinner and shows the throwable's message as a toast.
     */
    private void getExpireClueList(String expireQueryType, String userName) {
        // All values are strings because the request map is String to String; pageNo is fixed at
        // "1" here.
        Map<String,String> map=new HashMap<>();
        map.put("expireQueryType",expireQueryType);
        map.put("userName",userName);
        map.put("pageNo","1");
        map.put("pageSize","20");
        RetrofitUtils.Api().getExpireClueList(map)
                   .compose(transformHttp())
                   .subscribe(new Consumer<BaseBean<ExpireClueBean>>() {
                        @Override
                        public void accept(BaseBean<ExpireClueBean> bean) throws Exception {
                            // The spinner is stopped first, so it ends even if a later line
                            // throws.
                            smartrefresh.finishRefresh();
                            // Resets the footer after an earlier load-more reached the end, so
                            // loading more works again on the new data.
                            classicsfooter.setNoMoreData(false);
                            listBeans.clear();
                            listBeans.addAll(bean.getData().getList());
                            rvOverdueAdapter.notifyDataSetChanged();
                            // Page 1 is now on screen, so the next load-more requests page 2.
                            page=2;
                            // Prints the received rows as JSON to standard output.
                            System.out.println("逾期1"+ JSONUtils.Object2Json(bean.getData().getList()));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            // On failure the rows already shown stay untouched; only the spinner
                            // stops and a toast appears.
                            smartrefresh.finishRefresh();
                            showToast(e.getMessage());
                        }
                    });
    }
    /**
     * Requests page number page with 20 rows and appends it, or marks the end. Example: after a
     * refresh page is 2 and the reply says 5 pages, so the rows are appended and page becomes 3.
     * Later, with page at 6, 6 > 5, so the reply's rows are not added, the footer switches to no
     * more data and page stays 6.
     */
    private void getMoreExpireClueList(String expireQueryType, String userName) {
        Map<String,String> map=new HashMap<>();
        map.put("expireQueryType",expireQueryType);
        map.put("userName",userName);
        map.put("pageNo",page+"");
        map.put("pageSize","20");
        RetrofitUtils.Api().getExpireClueList(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<ExpireClueBean>>() {
                    @Override
                    public void accept(BaseBean<ExpireClueBean> bean) throws Exception {
                        smartrefresh.finishLoadMore();
                        // The end test compares the page just requested with the page count in
                        // this same reply.
                        if (page > bean.getData().getPages()){
                            classicsfooter.setNoMoreData(true);
                        }else{
                            page++;
                            listBeans.addAll(bean.getData().getList());
                            rvOverdueAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // page only advances on success, so the next pull-up asks for the same
                        // page again.
                        smartrefresh.finishLoadMore();
                        showToast(e.getMessage());
                    }
                });
    }
}
