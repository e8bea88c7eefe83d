/*
 * Shows a paged list of clues with their total count, filtered by a buy mode picked in the top
 * grid and, optionally, by an organisation or sales-consultant node that arrives as an EventBus
 * message. init wires the grid, the list adapter and the pull-to-refresh and load-more listeners.
 * onStart, refresh and every filter change call getClueList, which fetches page 1 and replaces the
 * list. Load-more calls getMoreClueList, which appends the page held in page. Both request methods
 * read the shared filter fields (buyTypes, isSelectId, roleType, orgId, saleConsultantId), so a
 * filter change carries over to later pages.
 */
package com.example.newenergy.clue.fragment;

import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.clue.adapter.ClueTopAdapter;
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

/**
 * 线索处理
 */
public class ClueDealFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.gv_top)
    MyGridView gvTop;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * stringList is created empty in init, and the grid highlight only runs for positions below
     * its size.
     */
    private ClueTopAdapter clueTopAdapter;
    private List<String> stringList;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;


    private RecyclerView.LayoutManager layoutManager;


    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;

    private RvClueAdapter rvClueAdapter;
    private List<ClueList> clueLists;
    private ApiService apiService;
    Unbinder unbinder1;
    /**
     * An empty string sends no buy-mode filter, and grid positions 1 and 2 set it to "0" and "1".
     * It survives reloads and load-more, so paging stays on the chosen filter.
     */
    private String buyTypes = "";
    /**
     * roleType, orgId and saleConsultantId are only sent while isSelectId is true; otherwise both
     * requests send empty strings in their place.
     */
    private String roleType = "";
    private String orgId = "";
    private String saleConsultantId = "";
    private boolean isSelectId;//是否选择条件筛选 来设置orgId
    /**
     * Next page number for load-more. It is reset to 2 after each full reload because getClueList
     * always fetches page 1.
     */
    private int page = 2;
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
    private List<Integer> typeList;


    public static ClueDealFragment newFragment() {
        return new ClueDealFragment();
    }

    /**
     * Touches bound views such as tvTransferCustome, so the views must be bound before this runs.
     * It registers with EventBus and creates apiService before any listener can fire a request.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        apiService = RetrofitUtils.Api();
        stringList = new ArrayList<>();
        tvTransferCustome.setVisibility(View.GONE);
        // Clears the selected state on every cell, then selects the tapped one. Positions 0, 1 and
        // 2 set buyTypes to "", "0" and "1", and any other position keeps the previous value
        // before page 1 is reloaded.
        gvTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (i < stringList.size()) {
                    for (int j = 0; j < stringList.size(); j++) {
                        // Each child is cast to LinearLayout, so the cell layout's root must be a
                        // LinearLayout holding ll_clue_top and tv_clue_top.
                        LinearLayout item = (LinearLayout) gvTop.getChildAt(j);
                        LinearLayout ll = item.findViewById(R.id.ll_clue_top);
                        ll.setSelected(false);
                        TextView textView = item.findViewById(R.id.tv_clue_top);
                        textView.setSelected(false);
                    }
                    LinearLayout item = (LinearLayout) gvTop.getChildAt(i);
                    LinearLayout ll = item.findViewById(R.id.ll_clue_top);
                    ll.setSelected(true);
                    TextView textView = item.findViewById(R.id.tv_clue_top);
                    textView.setSelected(true);
                }
                int size = stringList.size();
                switch (i) {
                    case 0:
                        buyTypes = "";
                        break;
                    case 1:
                        buyTypes = "0";
                        break;
                    case 2:
                        buyTypes = "1";
                        break;
                }
                // The arguments 4, "", 2 and 20 are the same in every list request, so reload and
                // load-more always query the same list.
                getClueList(4, "", 2, buyTypes, 20);
            }
        });
        clueLists = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());

        recyclerview.setLayoutManager(layoutManager);
        // The adapter keeps this same clueLists object. Later code changes it only with clear and
        // addAll followed by notifyDataSetChanged, so replacing the list object would leave the
        // adapter showing stale rows.
        rvClueAdapter = new RvClueAdapter(getActivity(), clueLists);
        recyclerview.setAdapter(rvClueAdapter);
        rvClueAdapter.setOnItemClickListener(new RvClueAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes clueLists, which the adapter displays. The current user's id
                // comes from the stored token.
                agreeClue(clueLists.get(position).getClueId() + "",
                        SharedPreferencesUtils.getInstance().getToken(getActivity()).getUserId());
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getClueList(4, "", 2, buyTypes, 20);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreClueList(4, "", 2, buyTypes, 20);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads page 1 every time the fragment starts, keeping whatever filters are already set.
        getClueList(4, "", 2, buyTypes, 20);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.clue_all_fragment;
    }

    /**
     * Always requests page 1 and only sends the node filters when isSelectId is set. On success it
     * fully replaces the list and count.
     */
    private void getClueList(int clueType, String keyword, int sortType, String buyMode, int pageSize) {
        apiService.getClueList(clueType, keyword, sortType, buyMode, pageSize, 1, isSelectId ? roleType : "", isSelectId ? orgId : "", isSelectId ? saleConsultantId : "")
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<ClueListBean>>() {
                    @Override
                    public void accept(BaseBean<ClueListBean> clueListBeanBaseBean) throws Exception {
                        // Runs only on success. The error handler below only ends the refresh and
                        // shows the error, so a failed load leaves the old list and count on screen.
                        smartrefresh.finishRefresh();
                        // Page 1 has just loaded, so the next load-more asks for page 2. The
                        // no-more-data flag is cleared so the footer can load again.
                        page = 2;
                        classicsfooter.setNoMoreData(false);
                        tvNum.setText(clueListBeanBaseBean.getData().getTotal() + "");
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
     * Requests the page stored in page and checks it against the page count the server returns.
     * For example, with 3 pages, page 2 loads and page becomes 3, then page 3 loads and page
     * becomes 4. The request for page 4 then marks no more data and appends nothing.
     */
    private void getMoreClueList(int clueType, String keyword, int sortType, String buyMode, int pageSize) {
        apiService.getClueList(clueType, keyword, sortType, buyMode, pageSize, page, isSelectId ? roleType : "", isSelectId ? orgId : "", isSelectId ? saleConsultantId : "")
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<ClueListBean>>() {
                    @Override
                    public void accept(BaseBean<ClueListBean> clueListBeanBaseBean) throws Exception {
                        smartrefresh.finishLoadMore();
                        if (page > clueListBeanBaseBean.getData().getPages()) {
                            classicsfooter.setNoMoreData(true);
                        } else {
                            page++;
                            clueLists.addAll(clueListBeanBaseBean.getData().getList());
                            tvNum.setText(clueListBeanBaseBean.getData().getTotal() + "");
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

    /**
     * 同意线索，点加入将线索加入我的线索
     */
    private void agreeClue(String clueId, String saleConsultantId) {
        // Sends the clue id and consultant id as a map body. On success it shows the server
        // message and posts a MessageEvent on the bus.
        Map<String, String> body = new HashMap<>();
        body.put("clueId", clueId);
        body.put("saleConsultantId", saleConsultantId);
        apiService.transferClue(body)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> baseNoBeanBaseBean) throws Exception {
                        showToast(baseNoBeanBaseBean.getMsg());
                        EventBus.getDefault().post(new MessageEvent("Hello EventBus!"));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Runs on the main thread. An id of EventID.HOMEIDSELECT carries a NodeInfo as JSON and sets
     * the node filter. Any other non-empty id reloads with the current filters, and an empty id
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (!messageEvent.getId().equals("") && !messageEvent.getId().equals(EventID.HOMEIDSELECT)) {
            getClueList(4, "", 2, buyTypes, 20);
        } else if (messageEvent.getId().equals(EventID.HOMEIDSELECT)) {
            Gson gson = new Gson();
            NodeInfo nodeInfo = gson.fromJson(messageEvent.getMessage(), new TypeToken<NodeInfo>() {
            }.getType());
            roleType = nodeInfo.getType();

            // isSelectId comes from the node itself, so a node that is not selected turns the node
            // filters off for every later request.
            isSelectId = nodeInfo.isSelect();
            // Type "6" sends the node id as saleConsultantId and clears orgId. Every other type
            // sends it as orgId and clears saleConsultantId, so only one of the two is ever
            // filled.
            if (roleType.equals("6")) {

                saleConsultantId = nodeInfo.getId();
                orgId = "";
            } else {
                saleConsultantId = "";
                orgId = nodeInfo.getId();
            }
            getClueList(4, "", 2, buyTypes, 20);

        }


    }

    /**
     * Bound through the view binding to clicks on both tv_send_message and ll_choice.
     */
    @OnClick({R.id.tv_send_message, R.id.ll_choice})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_choice:

                break;
            case R.id.tv_send_message:

                break;
            default:
                break;
        }
    }


}
