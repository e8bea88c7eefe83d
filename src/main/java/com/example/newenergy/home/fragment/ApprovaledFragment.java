/*
 * Shows one of three server-backed, paged lists in a single RecyclerView, chosen by the tab
 * layouts and tracked in state: a clue list from getApprList (state 1), an order list from
 * getOrderList (state 2) and an active-order list from queryauditActiveOrder (state 3). Each list
 * has its own backing list, adapter and next-page counter, and the shared SmartRefreshLayout sends
 * pull-to-refresh and load-more to the pair of methods for the current state. A refresh asks for
 * page 1 of 20 rows, replaces the list and sets the counter to 2. A load-more asks for the
 * counter's page and appends it, or marks the footer as having no more data once the counter
 * passes the server's page count. The filter popup, the date picker, the result from
 * ListDistributionActivity and a RefreshMessageEvent from EventBus all reload only the clue list,
 * optionally filtered by date or saleConsultantId.
 */
package com.example.newenergy.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.clue.adapter.RvClueAdapter;
import com.example.newenergy.clue.bean.ClueList;
import com.example.newenergy.clue.bean.ClueListBean;
import com.example.newenergy.event.RefreshMessageEvent;
import com.example.newenergy.home.activity.ListDistributionActivity;
import com.example.newenergy.order.activity.OrderDetailsActivity;
import com.example.newenergy.order.adapter.RvOrderListAdapter;
import com.example.newenergy.order.bean.OrderBean;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovaledFragment extends BaseFragment {
    @BindView(R.id.tv_defeat_approval)
    TextView tvDefeatApproval;
    @BindView(R.id.ll_defeat_approval)
    LinearLayout llDefeatApproval;
    @BindView(R.id.tv_close_order)
    TextView tvCloseOrder;
    @BindView(R.id.ll_close_order)
    LinearLayout llCloseOrder;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_activation_order)
    TextView tvActivationOrder;
    @BindView(R.id.ll_activation_order)
    LinearLayout llActivationOrder;
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Filter popup, built once in init by initPopupWindow and reused on each ll_screen tap.
     */
    private CommonPopupWindow window1;
    private RecyclerView.LayoutManager layoutManager;
    private List<Integer> typeList;
    /**
     * Which list is shown: 1 is the clue list, 2 the order list, 3 the active-order list. The tab
     * clicks and both SmartRefresh listeners rely on these same three values.
     */
    private int state = 1;
    /**
     * Filter of the last getApprList call, stored so that clue-list load-more asks for further
     * pages with the same filter.
     */
    private String queryTime = "", saleConsultantId = "";
    LinearLayout ll_applicant;
    LinearLayout ll_application_time;
    private TimePickerView pvTime;
    /**
     * Next pageNo for the clue list. getApprList resets it to 2 after page 1 loads, and
     * getMoreApprList raises it only when a page was appended.
     */
    private int page = 2;
    /**
     * The backing lists are handed to their adapters once in init and are only changed in place
     * afterwards, so notifyDataSetChanged on the matching adapter shows each change.
     */
    private List<ClueList> clueLists;
    private RvClueAdapter rvClueAdapter;
    Unbinder unbinder2;

    private List<OrderBean.ListBean> listBeans;

    private RvOrderListAdapter rvOrderListAdapter;
    /**
     * Next pageCurrent for tab 2.
     */
    private int pages = 1;
    private List<OrderBean.ListBean> listBeans1;

    private RvOrderListAdapter rvOrderListAdapter1;
    /**
     * Next pageCurrent for the active-order list. queryauditActiveOrder resets it to 2, and it
     * stays at 1 until a refresh succeeds, so an earlier load-more asks for page 1.
     */
    int page3 = 1;

    public static ApprovaledFragment newFragment() {
        return new ApprovaledFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wait_approval_fragment;
    }

    @Override
    protected void init() {
        // Registration lets onMessageEvent receive RefreshMessageEvent posts.
        EventBus.getDefault().register(this);  //注册
        // Highlights the first tab to match the starting state of 1.
        bottomSelect(0);
        initPopupWindow();
        clueLists = new ArrayList<>();
        listBeans = new ArrayList<>();
        listBeans1 = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        rvClueAdapter = new RvClueAdapter(getActivity(), clueLists);
        // The clue adapter is attached first because state starts at 1.
        recyclerview.setAdapter(rvClueAdapter);
        rvOrderListAdapter = new RvOrderListAdapter(R.layout.order_item, listBeans, getContext());
        rvOrderListAdapter.setType(1);
        rvOrderListAdapter1 = new RvOrderListAdapter(R.layout.order_item, listBeans1, getContext());
        rvOrderListAdapter1.setType(1);
        // A tap opens OrderDetailsActivity with type 1 and the row's id as a string. position
        // indexes listBeans, which is the list this adapter was built on.
        rvOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", "" + listBeans.get(position).getId());
                startActivity(intent);
            }
        });
        // First load of the unfiltered clue list.
        getApprList("2", "", "");
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
               // The refresh is routed by state; each branch reloads page 1 of the list that is
               // currently attached.
               if (state==1){
                   getApprList("2", "", "");
               }else if (state==2){
                   getOrderList();
               }else if (state==3){
                   queryauditActiveOrder();
               }

            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Clue-list paging reuses the stored queryTime and saleConsultantId so new pages
                // match the current filter. The two order lists page with fixed parameters.
                if (state==1){
                    getMoreApprList("2", queryTime, saleConsultantId);
                }else if (state==2){
                    getMoreOrderList();
                }else if (state==3){
                    getMorequeryauditActiveOrder();
                }

            }
        });
    }

    /**
     * Stores the filter before the request, so a later load-more keeps using it even if this
     * request fails.
     */
    private void getApprList(String failStatus, String queryTime, String saleConsultantId) {
        // Clears any no-more-data mark left by earlier paging, since the list starts over from
        // page 1.
        classicsfooter.setNoMoreData(false);
        this.queryTime = queryTime;
        this.saleConsultantId = saleConsultantId;
        Map<String, String> map = new HashMap<>();
        map.put("failStatus", failStatus);
        map.put("queryTime", queryTime);
        map.put("saleConsultantId", saleConsultantId);  //建单人id
        map.put("pageNo", "1");  //页码
        map.put("pageSize", "20"); //每页条数
        RetrofitUtils.Api().getApprList(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<ClueListBean>>() {
                    @Override
                    public void accept(BaseBean<ClueListBean> baseBean) throws Exception {
                        smartrefresh.finishRefresh();
                        page = 2;
                        // clear plus addAll keeps the same list instance that rvClueAdapter holds,
                        // so the notify call below picks up the new rows.
                        clueLists.clear();
                        clueLists.addAll(baseBean.getData().getList());
                        rvClueAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                        // On failure the old rows stay, page is unchanged and only the spinner
                        // stops.
                        smartrefresh.finishRefresh();
                    }
                });


    }

    private void getMoreApprList(String failStatus, String queryTime, String saleConsultantId) {
        Map<String, String> map = new HashMap<>();
        map.put("failStatus", failStatus);
        map.put("queryTime", queryTime);
        map.put("saleConsultantId", saleConsultantId);  //建单人id
        map.put("pageNo", page + "");  //页码
        map.put("pageSize", "20"); //每页条数

        RetrofitUtils.Api().getApprList(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<ClueListBean>>() {
                    @Override
                    public void accept(BaseBean<ClueListBean> baseBean) throws Exception {
                        smartrefresh.finishLoadMore();
                        // Example with getPages() returning 3: after a refresh page is 2, and
                        // load-more fetches pages 2 and 3, leaving page at 4. The next request
                        // asks for page 4; since 4 > 3 the footer shows no more data and that
                        // response's rows are not added.
                        if (page > baseBean.getData().getPages()) {
                            classicsfooter.setNoMoreData(true);
                        } else {
                            page++;
                            clueLists.addAll(baseBean.getData().getList());
                            rvClueAdapter.notifyDataSetChanged();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                        // A failed clue-list load-more leaves the footer's no-more-data mark as it
                        // was, so the same page can be requested again.
                        smartrefresh.finishLoadMore();
                    }
                });

    }

    /**
     * Requests page 1 and sets pages to 2 once page 1 has replaced the list.
     */
    private void getOrderList() {
        classicsfooter.setNoMoreData(false);
        Map<String, String> map = new HashMap<>();
        map.put("pageCurrent", "1");  //页码
        map.put("pageSize", "20"); //每页条数
        map.put("roleUserName", "");  //角色名称
        map.put("tradeType", ""); //交易类型
        // orderStatus is fixed at "6", and roleUserName, tradeType and the time range are sent
        // empty on both the refresh and the load-more request.
        map.put("orderStatus", "6");   //订单状态
        map.put("startTime", "");   //开始时间
        map.put("endTime", "");  //结束时间
        RetrofitUtils.Api().getOrderList(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<OrderBean>>() {
                    @Override
                    public void accept(BaseBean<OrderBean> baseBean) throws Exception {
                        smartrefresh.finishRefresh();
                        listBeans.clear();
                        listBeans.addAll(baseBean.getData().getList());
                        rvOrderListAdapter.notifyDataSetChanged();
                        pages = 2;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                        smartrefresh.finishRefresh();
                    }
                });

    }

    /**
     * Requests page pages with the same fixed query as getOrderList and appends it. The stop rule
     * is the same as in getMoreApprList.
     */
    private void getMoreOrderList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageCurrent", pages + "");  //页码
        map.put("pageSize", "20"); //每页条数
        map.put("roleUserName", "");  //角色名称
        map.put("tradeType", ""); //交易类型
        map.put("orderStatus", "6");   //订单状态
        map.put("startTime", "");   //开始时间
        map.put("endTime", "");  //结束时间
        RetrofitUtils.Api().getOrderList(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<OrderBean>>() {
                    @Override
                    public void accept(BaseBean<OrderBean> baseBean) throws Exception {
                        smartrefresh.finishLoadMore();
                        // pages is raised only after a page is appended, so it always names the
                        // next page to request.
                        if (pages > baseBean.getData().getPages()) {
                            classicsfooter.setNoMoreData(true);
                        } else {
                            pages++;
                            listBeans.addAll(baseBean.getData().getList());
                            rvOrderListAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                        smartrefresh.finishLoadMore();
                        // A failed load-more also marks no more data. Only a refresh, which calls
                        // setNoMoreData(false) first, clears this mark.
                        classicsfooter.setNoMoreData(true);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void queryauditActiveOrder() {
        classicsfooter.setNoMoreData(false);
        Map<String, String> map = new HashMap<>();
        map.put("auditStatus", "true");
        map.put("pageCurrent", "1");  //页码
        map.put("pageSize", "20"); //每页条数
        RetrofitUtils.Api().queryauditActiveOrder(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<OrderBean>>() {
                    @Override
                    public void accept(BaseBean<OrderBean> baseBean) throws Exception {
                        smartrefresh.finishRefresh();
                        listBeans1.clear();
                        listBeans1.addAll(baseBean.getData().getList());
                        rvOrderListAdapter1.notifyDataSetChanged();
                        page3 = 2;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartrefresh.finishRefresh();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getMorequeryauditActiveOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("auditStatus", "true");
        map.put("pageCurrent", page3 + "");  //页码
        map.put("pageSize", "20"); //每页条数
        RetrofitUtils.Api().queryauditActiveOrder(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<OrderBean>>() {
                    @Override
                    public void accept(BaseBean<OrderBean> baseBean) throws Exception {
                        smartrefresh.finishLoadMore();
                        if (page3 > baseBean.getData().getPages()) {
                            classicsfooter.setNoMoreData(true);
                        } else {
                            page3++;
                            listBeans1.addAll(baseBean.getData().getList());
                            rvOrderListAdapter1.notifyDataSetChanged();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartrefresh.finishLoadMore();
                        classicsfooter.setNoMoreData(true);
                    }
                });
    }


    @OnClick({R.id.ll_defeat_approval, R.id.ll_close_order, R.id.ll_screen,R.id.ll_activation_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_defeat_approval:
                state = 1;
                recyclerview.setAdapter(rvClueAdapter);
                getApprList("2", "", "");
                bottomSelect(0);
                break;
            case R.id.ll_close_order:
                state = 2;
                recyclerview.setAdapter(rvOrderListAdapter);
                getOrderList();
                bottomSelect(1);
                break;

            case R.id.ll_screen:
                // Shows the popup below llScreen, offset down by llScreen's height plus 10. The
                // dim flag added here is cleared by the popup's dismiss listener.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                window1.getPopupWindow().setAnimationStyle(R.style.animAlpha);
                window1.showBashOfAnchor(llScreen, new CommonPopupWindow.LayoutGravity(2
                ), 0, llScreen.getHeight() + 10);
                lp.alpha = 1;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
                break;
            case R.id.ll_activation_order:
                state = 3;
                recyclerview.setAdapter(rvOrderListAdapter1);
                bottomSelect(2);
                queryauditActiveOrder();
                break;
        }
    }

    /**
     * 设置底部选中状态
     */
    private void bottomSelect(int tag) {
        // All three text-and-layout pairs are deselected first, so tag 0, 1 or 2 leaves exactly
        // one pair selected. Any other tag leaves none selected.
        tvDefeatApproval.setSelected(false);
        llDefeatApproval.setSelected(false);
        tvCloseOrder.setSelected(false);
        llCloseOrder.setSelected(false);
        tvActivationOrder.setSelected(false);
        llActivationOrder.setSelected(false);
        switch (tag) {
            case 0:
                tvDefeatApproval.setSelected(true);
                llDefeatApproval.setSelected(true);
                break;
            case 1:
                tvCloseOrder.setSelected(true);
                llCloseOrder.setSelected(true);
                break;
            case 2:
                tvActivationOrder.setSelected(true);
                llActivationOrder.setSelected(true);
                break;
        }


    }

    /**
     * Builds the popup from pop_screen_list. initEvent uses the two items that initView looked up,
     * and each item dismisses the popup before it acts.
     */
    private void initPopupWindow() {
        window1 = new CommonPopupWindow(getActivity(), R.layout.pop_screen_list, ViewGroup
                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                ll_applicant = (LinearLayout) view.findViewById(R.id.ll_applicant);
                ll_application_time = (LinearLayout) view.findViewById(R.id.ll_application_time);
            }

            @Override
            protected void initEvent() {
                ll_applicant.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window1.getPopupWindow().dismiss();
                        Intent intent = new Intent(getContext() , ListDistributionActivity.class);
                        // Opens ListDistributionActivity with empty clueIds and gjtype 2. Its
                        // result reaches onActivityResult, which filters the clue list by the
                        // returned id.
                        intent.putExtra("clueIds", "");
                        intent.putExtra("gjtype", 2);
                        startActivityForResult(intent, 888);
                    }
                });
                ll_application_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window1.getPopupWindow().dismiss();
                        // A new picker is built on each tap, so its listener always uses the date
                        // chosen at that time.
                        initTimePicker();
                        pvTime.show();
                    }
                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restores alpha 1 and clears FLAG_DIM_BEHIND whenever the popup closes, whether
                // an item was tapped or it was dismissed another way.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1;
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);

                    }
                });
            }
        };

    }

    private void initTimePicker() {
        // The picker shows only the year, month and day columns. A selection reloads the clue list
        // from page 1, filtered by that date, with saleConsultantId sent empty.
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                getApprList("2", getTime(date), "");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .setTextColorCenter(Color.RED)
                .setTextColorOut(Color.BLUE)
                .setContentSize(21)
                .setLineSpacingMultiplier((float) 1.2)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setDecorView(null).build();
    }

    /**
     * A new SimpleDateFormat is made on each call, using the default locale and time zone, and
     * gives a zero-padded year-month-day string.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is matched by resultCode 888. The returned "id" extra becomes
        // saleConsultantId, and queryTime is sent empty, which drops any date filter.
        if (resultCode == 888) {
            getApprList("2", "", data.getStringExtra("id"));
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the adapter may be changed. Any
     * RefreshMessageEvent reloads the unfiltered clue list, whatever tab is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMessageEvent messageEvent) {
        getApprList("2", "", "");
    }
}
