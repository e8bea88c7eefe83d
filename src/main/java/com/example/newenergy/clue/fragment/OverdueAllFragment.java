/*
 * Shows a paged list of overdue clues with pull-to-refresh and load-more. Both paths call the same
 * list endpoint with expireQueryType "0", an empty userName and 20 rows per page. A refresh, which
 * also runs on every onStart, fetches page 1, replaces the list and resets page to 2. Load-more
 * requests the page held in page and appends it, advancing page only when that page exists. Each
 * successful refresh clears the footer's no-more-data flag, and it is set once a requested page
 * lies past the total page count.
 */
package com.example.newenergy.clue.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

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

public class OverdueAllFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private List<ExpireClueBean.ListBean> listBeans;
    private RvOverdueAdapter rvOverdueAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Next page number for load-more. Page 1 always comes from the refresh path, so this starts at
     * 2 and is put back to 2 after each successful refresh.
     */
    private int page = 2;

    public static OverdueAllFragment newFragment() {
        return new OverdueAllFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.overdue_fragment;
    }
    @Override
    protected void init() {
        listBeans = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        rvOverdueAdapter = new RvOverdueAdapter(getActivity(), listBeans);
        recyclerview.setAdapter(rvOverdueAdapter);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getExpireClueList("0", "");

            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreExpireClueList("0", "");
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        getExpireClueList("0", "");
    }

    //逾期线索列表
    private void getExpireClueList(String expireQueryType, String userName) {
        Map<String, String> map = new HashMap<>();
        map.put("expireQueryType", expireQueryType);
        map.put("userName", userName);
        map.put("pageNo", "1");
        map.put("pageSize", "20");
        RetrofitUtils.Api().getExpireClueList(map).compose(transformHttp()).subscribe(new Consumer<BaseBean<ExpireClueBean>>() {
            @Override
            public void accept(BaseBean<ExpireClueBean> expireClueBeanBaseBean) throws Exception {
                // finishRefresh is called on both outcomes, with false on failure, so the
                // pull-to-refresh header stops either way.
                smartrefresh.finishRefresh();
                listBeans.clear();
                listBeans.addAll(expireClueBeanBaseBean.getData().getList());
                rvOverdueAdapter.notifyDataSetChanged();
                page = 2;
                // Clearing the no-more flag re-enables load-more when a refresh follows reaching
                // the end.
                classicsfooter.setNoMoreData(false);
                System.out.println("逾期" + JSONUtils.Object2Json(expireClueBeanBaseBean.getData().getList()));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                smartrefresh.finishRefresh(false);
                showToast(throwable.getMessage());
            }
        });

    }

    private void getMoreExpireClueList(String expireQueryType, String userName) {
        Map map = new HashMap<>();
        map.put("expireQueryType", expireQueryType);
        map.put("userName", userName);
        map.put("pageNo", page + "");
        map.put("pageSize", "20");
        RetrofitUtils.Api().getExpireClueList(map).compose(transformHttp()).subscribe(new Consumer<BaseBean<ExpireClueBean>>() {
            @Override
            public void accept(BaseBean<ExpireClueBean> expireClueBeanBaseBean) throws Exception {
                smartrefresh.finishLoadMore();
                // The requested page is checked after the reply arrives. With 3 total pages,
                // load-more asks for 2 and then 3, appending each and moving page to 4. The next
                // call asks for 4; since 4 > 3, that reply is dropped, the footer shows no more
                // data and page stays 4.
                if (page > expireClueBeanBaseBean.getData().getPages()) {
                    classicsfooter.setNoMoreData(true);
                } else {
                    page++;
                    listBeans.addAll(expireClueBeanBaseBean.getData().getList());
                    rvOverdueAdapter.notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure ends the load-more state but leaves page unchanged, so the next
                // attempt retries the same page.
                smartrefresh.finishLoadMore();
                showToast(throwable.getMessage());
            }
        });

    }

}
