/*
 * Shows a paged list of clue records fetched through ApiService with fixed query arguments, and
 * keeps the count label and RecyclerView in step with it. Page 1 is reloaded in init, on every
 * onStart, on pull-to-refresh and on most EventBus messages, while load-more appends later pages.
 * clueLists is the one list shared with RvClueAdapter, so both loaders change it in place and then
 * notify the adapter, and page tracks the next page to fetch. A HOMEIDSELECT event sets the
 * roleType, orgId and saleConsultantId filter, which is sent only while isSelectId is true.
 * Tapping an item calls transferClue for that clue and posts a MessageEvent on success.
 */
package com.example.newenergy.clue.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.clue.activity.FollowClueActivity;
import com.example.newenergy.clue.adapter.RvClueAdapter;
import com.example.newenergy.clue.bean.ClueList;
import com.example.newenergy.clue.bean.ClueListBean;
import com.example.newenergy.event.EventID;
import com.example.newenergy.event.MessageEvent;
import com.example.newenergy.home.bean.NodeInfo;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.MyGridView;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClueDefeatFragment extends BaseFragment {


    @BindView(R.id.gv_top)
    MyGridView gvTop;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.tv_transfer_custome)
    TextView tvTransferCustome;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.selected_tv)
    TextView selectedTv;
    @BindView(R.id.transter_tv)
    TextView transterTv;
    @BindView(R.id.transfer_ll)
    LinearLayout transferLl;
    Unbinder unbinder;
    Unbinder unbinder1;
    private ApiService apiService;
    /**
     * Same list instance that init hands to RvClueAdapter, so it is cleared and appended in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<ClueList> clueLists;
    private RvClueAdapter rvClueAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private List<Integer> typeList;
    /**
     * Next page number getMoreClueList requests; it starts at 2 because getClueList always fetches
     * page 1, and each successful full reload resets it to 2.
     */
    private int page = 2;
    /**
     * While false, the three filter fields are sent as empty strings whatever they hold; only
     * onMessageEvent changes it.
     */
    private boolean isSelectId;
    private String roleType="";
    private String orgId="";
    private String saleConsultantId="";

    public static ClueDefeatFragment newFragment() {
        return new ClueDefeatFragment();
    }

    @Override
    protected void init() {
        //注册eventbus
        EventBus.getDefault().register(this);
        // The grid and transfer label are hidden here, leaving only the count, the list and its
        // refresh controls visible.
        tvTransferCustome.setVisibility(View.GONE);
        gvTop.setVisibility(View.GONE);
        apiService = RetrofitUtils.Api();
        typeList = new ArrayList<>();
        clueLists = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this.getActivity());
        recyclerview.setLayoutManager(layoutManager);
        rvClueAdapter = new RvClueAdapter(getActivity(), clueLists);
        recyclerview.setAdapter(rvClueAdapter);
        // Opens FollowClueActivity only when the stored token's role type is 5, passing the clue
        // id as a string, type 2 and the clue's sign under "defeat"; for other roles the click is
        // ignored.
        rvClueAdapter.setDefeatClickListener(new RvClueAdapter.DefeatClickListener() {
            @Override
            public void onClick(int posi) {
                if(SharedPreferencesUtils.getInstance().getToken(getContext()).getRoleType()==5){
                    Intent intent = new Intent(getContext(), FollowClueActivity.class);
                    ClueList list = rvClueAdapter.getClueLists().get(posi);
                    intent.putExtra("clueId", "" + list.getClueId());
                    intent.putExtra("type", 2);
                    intent.putExtra("defeat", list.getSign());
                    startActivity(intent);
                }

            }
        });
        rvClueAdapter.setOnItemClickListener(new RvClueAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int posi) {
                // posi indexes clueLists, which matches the adapter rows because the adapter was
                // built on this same list; the clue goes to the user id stored in the token.
                agreeClue("" + clueLists.get(posi).getClueId(), SharedPreferencesUtils.getInstance().getToken(getActivity()).getUserId());
            }
        });

        // First load of page 1; onStart sends the same request again each time the fragment
        // starts.
        getClueList(5, "", 2, 20);
        //刷新监听
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getClueList(5, "", 2, 20);
            }
        });
        //加载更多监听
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Uses the same fixed arguments as the refresh, so appended pages follow the same
                // query and filter as page 1.
                getMoreClueList(5, "", 2, 20);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads whenever the fragment starts again, for example after returning from
        // FollowClueActivity, so the list matches the server.
        getClueList(5, "", 2, 20);
    }

    /**
     * Always requests page 1 with the given page size, adding the stored filter only when
     * isSelectId is set; on success it replaces the whole list and the total instead of appending.
     */
    private void getClueList(int type, String startTime, int status, int pageSize) {
        apiService.getClueList(type, startTime, status, "", pageSize, 1,isSelectId ? roleType : "",isSelectId?orgId:"",isSelectId?saleConsultantId:"").compose(transformHttp())
                .subscribe(new Consumer<BaseBean<ClueListBean>>() {
                    @Override
                    public void accept(BaseBean<ClueListBean> clueListBeanBaseBean) throws Exception {
                        // The refresh indicator is finished on success and on failure.
                        smartrefresh.finishRefresh();
                        // The next load-more must continue after the page just fetched.
                        page = 2;
                        // Clears a no-more-data flag that an earlier load-more may have set, so
                        // load-more works again after a refresh.
                        classicsfooter.setNoMoreData(false);
                        tvNum.setText("" + clueListBeanBaseBean.getData().getTotal());
                        clueLists.clear();
                        clueLists.addAll(clueListBeanBaseBean.getData().getList());
                        rvClueAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartrefresh.finishRefresh();
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Requests page `page`; on success, if that page is past the server's page count it marks the
     * footer as having no more data and leaves the list as it is; otherwise it appends the rows
     * and moves page on. Example: with 3 pages, calls fetch 2 and then 3 (page becomes 4); the
     * next call fetches 4, finds 4 > 3 and only sets no-more-data.
     */
    private void getMoreClueList(int type, String startTime, int status, int pageSize) {
        apiService.getClueList(type, startTime, status, "", pageSize, page,isSelectId ? roleType : "",isSelectId?orgId:"",isSelectId?saleConsultantId:"").compose(transformHttp())
                .subscribe(new Consumer<BaseBean<ClueListBean>>() {
                    @Override
                    public void accept(BaseBean<ClueListBean> clueListBeanBaseBean) throws Exception {
                        smartrefresh.finishLoadMore();
                        // Compares the page that was just requested, because page is only
                        // incremented in the else branch.
                        if (page > clueListBeanBaseBean.getData().getPages()) {
                            classicsfooter.setNoMoreData(true);
                        } else {
                            page++;
                            clueLists.addAll(clueListBeanBaseBean.getData().getList());
                            tvNum.setText("" + clueListBeanBaseBean.getData().getTotal());
                            rvClueAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                            smartrefresh.finishLoadMore();
                            showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.clue_all_fragment;
    }


    @OnClick({R.id.ll_choice, R.id.tv_send_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * 同意线索
     */
    private void agreeClue(String clueId, String saleConsultantId) {
        // The transferClue body has exactly these two keys.
        Map<String, String> map = new HashMap<>();
        map.put("clueId", clueId);
        map.put("saleConsultantId", saleConsultantId);
        apiService.transferClue(map)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> objectBaseBean) throws Exception {
                        showToast(objectBaseBean.getMsg());
                        // On success other EventBus subscribers are notified so they can reload.
                        EventBus.getDefault().post(new MessageEvent( "Hello EventBus!"));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }
    /**
     * event回调方法
     *
     * @param event 收到的事件
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // Any event with a non-empty id other than HOMEIDSELECT triggers a plain reload that keeps
        // the current filter; an event with a null id matches neither branch and is ignored.
        if (event.getId() != null && !event.getId().equals("") && !event.getId().equals(EventID.HOMEIDSELECT)) {
            getClueList(5, "", 2, 20);
        } else if (EventID.HOMEIDSELECT.equals(event.getId())) {
            // For HOMEIDSELECT the message carries a NodeInfo as JSON, which holds the new filter.
            NodeInfo nodeInfo = new Gson().fromJson(event.getMessage(), new TypeToken<NodeInfo>() {}.getType());
            roleType = nodeInfo.getType();
            isSelectId=nodeInfo.isSelect();
            // Type "6" means the node id is sent as saleConsultantId; for any other type it is
            // sent as orgId, so at most one of the two is non-empty.
            if (roleType.equals("6")) {
                saleConsultantId = nodeInfo.getId();
                orgId="";
            } else {
                saleConsultantId = "";
                orgId = nodeInfo.getId();
            }
            // Refetches from page 1 so the list and total reflect the new filter.
            getClueList(5, "", 2, 20);
        }
    }

}
