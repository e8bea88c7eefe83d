/*
 * Shows one of three paged lists chosen by tabs: approval-failed clues, pending orders queried
 * with orderStatus "5", and activation orders queried with auditStatus "false". The int field
 * state (1, 2 or 3) records the active tab, and the tab clicks, pull-to-refresh and load-more all
 * dispatch on it. Each list has its own backing list, adapter and next-page counter. First-page
 * loaders replace the list and set the counter to 2. Load-more loaders request the counter's page
 * and append, until the counter passes the server's page count. A filter popup narrows the clue
 * list by applicant or by date, and EventBus events reload the clue list.
 */
package com.example.newenergy.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.example.newenergy.clue.activity.FollowClueActivity;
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
import com.example.newenergy.utils.SharedPreferencesUtils;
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

/**
 * 待审核测试
 */
public class WaitApprovalFragment extends BaseFragment {
    /**
     * ButterKnife binds these views from the layout; each tab has a text view and a container, and
     * bottomSelect toggles them as pairs.
     */
    @BindView(R.id.tv_defeat_approval)
    TextView tvDefeatApproval;
    @BindView(R.id.ll_defeat_approval)
    LinearLayout llDefeatApproval;
    @BindView(R.id.tv_close_order)
    TextView tvCloseOrder;
    @BindView(R.id.ll_close_order)
    LinearLayout llCloseOrder;
    @BindView(R.id.tv_activation_order)
    TextView tvActivationOrder;
    @BindView(R.id.ll_activation_order)
    LinearLayout llActivationOrder;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;

    Unbinder unbinder;
    private RvClueAdapter rvClueAdapter;
    /**
     * rvOrderListAdapter backs the pending-order tab (state 2) and rvOrderListAdapter1 backs the
     * activation tab (state 3); each is paired with its own list, listBeans and listBeans1.
     */
    private RvOrderListAdapter rvOrderListAdapter, rvOrderListAdapter1;
    private CommonPopupWindow window1;
    /**
     * These views belong to the filter popup's content, not the fragment layout; initView fills
     * them and initEvent attaches their click handlers.
     */
    LinearLayout ll_application_time, ll_applicant;
    private List<ClueList> clueLists;
    private List<OrderBean.ListBean> listBeans;
    private List<OrderBean.ListBean> listBeans1;
    private RecyclerView.LayoutManager layoutManager;
    private TimePickerView pvTime;
    /**
     * Filters for the clue list, kept so load-more pages use the same query as the first page. An
     * empty string means no filter, and at most one of the two is set by the popup handlers.
     */
    private String queryTime = "", saleConsultantId = "";
    /**
     * 1 = clue list, 2 = pending orders, 3 = activation orders; init takes the starting value from
     * the "type" argument.
     */
    private int state = 1;
    /**
     * Next page to request for the clue list. It starts at 2 because every first-page load fetches
     * page 1 and then resets this to 2.
     */
    private int page = 2;
    /**
     * Next page for the pending-order list, handled like page.
     */
    private int pages = 1;
    /**
     * Next page for the activation-order list, handled like page.
     */
    int page3 = 1;

    /**
     * 设置传入对象
     */
    public static WaitApprovalFragment newFragment(Bundle bundle) {
        WaitApprovalFragment fragment = new WaitApprovalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wait_approval_fragment;
    }

    @Override
    protected void init() {
        // A missing "type" falls back to 1, the clue tab.
        state = getArguments().getInt("type", 1);
        // Registers onMessageEvent so RefreshMessageEvent posts reload the clue list.
        EventBus.getDefault().register(this);
        // Highlights the clue tab first; the state switch further down re-highlights the tab that
        // matches state.
        bottomSelect(0);

        //初始化筛选
        initPopupWindow();

        // The three lists are created once and handed to their adapters. Loaders only clear() and
        // addAll() them and never reassign them, so the adapters always read the same instances.
        clueLists = new ArrayList<>();
        listBeans = new ArrayList<>();
        listBeans1 = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        rvClueAdapter = new RvClueAdapter(getActivity(), clueLists);
        // Tapping a clue's defeat control does something only for role type 5. It opens
        // FollowClueActivity with the clue id as a string, type 2 and the clue's sign under
        // "defeat"; other roles get no response.
        rvClueAdapter.setDefeatClickListener(new RvClueAdapter.DefeatClickListener() {
            @Override
            public void onClick(int position) {
                if (SharedPreferencesUtils.getInstance().getToken(getContext()).getRoleType() == 5) {
                    Intent intent = new Intent(getContext(), FollowClueActivity.class);
                    // The clue is read through the adapter's getter rather than from clueLists
                    // directly.
                    ClueList clueList = rvClueAdapter.getClueLists().get(position);
                    intent.putExtra("clueId", clueList.getClueId() + "");
                    intent.putExtra("type", 2);
                    intent.putExtra("defeat", clueList.getSign());
                    startActivity(intent);
                }
            }
        });
        // Only this adapter gets setType(1); the activation adapter keeps whatever default
        // RvOrderListAdapter uses.
        rvOrderListAdapter = new RvOrderListAdapter(R.layout.order_item, listBeans, getContext());
        rvOrderListAdapter.setType(1);
        rvOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", listBeans.get(position).getId() + "");
                startActivity(intent);
            }
        });
        rvOrderListAdapter1 = new RvOrderListAdapter(R.layout.order_item, listBeans1, getContext());
        rvOrderListAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", listBeans1.get(position).getId() + "");
                startActivity(intent);
            }
        });
        // A child-view click in an activation row opens the same details screen as a row click, so
        // both paths pass type 1 and the row id.
        rvOrderListAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", listBeans1.get(position).getId() + "");
                startActivity(intent);
            }
        });
        // Attaches the clue adapter so the recycler has one before the state switch below, which
        // may replace it.
        recyclerview.setAdapter(rvClueAdapter);

        // Requests the unfiltered clue list before the listeners are set, whatever the starting
        // state.
        getApprList("1", "", "");

        // Refresh reloads page 1 of the active tab only. On the clue tab it also clears the stored
        // filters, so pulling down drops any date or applicant filter.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (state == 1) {
                    queryTime = "";
                    saleConsultantId = "";
                    getApprList("1", "", "");
                } else if (state == 2) {
                    getOrderList();
                } else if (state == 3) {
                    queryauditActiveOrder();
                }
            }
        });
        // Load-more passes the stored filters on the clue tab, so appended pages match the
        // filtered first page.
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (state == 1) {
                    getMoreApprList("1", queryTime, saleConsultantId);
                } else if (state == 2) {
                    getMoreOrderList();
                } else if (state == 3) {
                    getMorequeryauditActiveOrder();
                }
            }
        });
        // Shows the starting tab. For example, type 2 attaches rvOrderListAdapter, highlights tab
        // index 1 and loads page 1 of pending orders.
        if (state == 1) {
            state = 1;
            recyclerview.setAdapter(rvClueAdapter);
            bottomSelect(0);
            getApprList("1", "", "");
        } else if (state == 2) {
            state = 2;
            recyclerview.setAdapter(rvOrderListAdapter);
            bottomSelect(1);
            getOrderList();
        } else if (state == 3) {
            state = 3;
            recyclerview.setAdapter(rvOrderListAdapter1);
            bottomSelect(2);
            queryauditActiveOrder();
        }
    }

    /**
     * 审批列表
     */
    @SuppressLint("CheckResult")
    private void getApprList(String failStatus, String queryTime, String saleConsultantId) {
        // Always fetches page 1 with 20 rows; every caller passes failStatus "1".
        Map<String, String> params = new HashMap<>();
        params.put("failStatus", failStatus);
        params.put("queryTime", queryTime);
        params.put("saleConsultantId", saleConsultantId);
        params.put("pageNo", "1");
        params.put("pageSize", "20");
        // Clears the footer's no-more-data flag so load-more works again after an earlier run
        // reached the last page.
        classicsfooter.setNoMoreData(false);

        RetrofitUtils.Api().getApprList(params).compose(transformHttp(true)).subscribe(new Consumer<BaseBean<ClueListBean>>() {
            @Override
            public void accept(BaseBean<ClueListBean> clueListBeanBaseBean) throws Exception {
                smartrefresh.finishRefresh();
                // The first page is now shown, so the next load-more asks for page 2.
                page = 2;
                // Replaces the contents in place so the adapter keeps the same list object.
                clueLists.clear();
                clueLists.addAll(clueListBeanBaseBean.getData().getList());
                rvClueAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the message is shown as a toast, the spinner stops and the list is
                // left unchanged.
                showToast(throwable.getMessage());
                smartrefresh.finishRefresh();
            }
        });
    }

    /**
     * 审批列表
     */
    @SuppressLint("CheckResult")
    private void getMoreApprList(String failStatus, String queryTime, String saleConsultantId) {
        // Requests page number page with the same filters as the first load; page is advanced only
        // after a successful append.
        Map<String, String> params = new HashMap<>();
        params.put("failStatus", failStatus);
        params.put("queryTime", queryTime);
        params.put("saleConsultantId", saleConsultantId);
        params.put("pageNo", "" + page);
        params.put("pageSize", "20");
        RetrofitUtils.Api().getApprList(params).compose(transformHttp()).subscribe(new Consumer<BaseBean<ClueListBean>>() {
            @Override
            public void accept(BaseBean<ClueListBean> clueListBeanBaseBean) throws Exception {
                smartrefresh.finishLoadMore();
                // Example: with getPages() = 3 and page = 2, pages 2 and 3 are appended and page
                // reaches 4. The next request then sends pageNo 4, finds 4 > 3, marks no more data
                // and appends nothing.
                if (page > clueListBeanBaseBean.getData().getPages()) {
                    classicsfooter.setNoMoreData(true);
                } else {
                    page++;
                    clueLists.addAll(clueListBeanBaseBean.getData().getList());
                    rvClueAdapter.notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
                // On failure the footer is not marked finished and page is unchanged, so the next
                // load-more retries the same page.
                smartrefresh.finishLoadMore();
            }
        });
    }

    /**
     * 待审核开户单
     */
    @SuppressLint("CheckResult")
    private void getOrderList() {
        // Always sent as page 1; on success pages becomes 2.
        classicsfooter.setNoMoreData(false);
        // orderStatus is fixed at "5", and the user, trade type and time filters are always sent
        // empty.
        Map<String, String> params = new HashMap<>();
        params.put("pageCurrent", "1");
        params.put("pageSize", "20");
        params.put("roleUserName", "");
        params.put("tradeType", "");
        params.put("orderStatus", "5");
        params.put("startTime", "");
        params.put("endTime", "");

        RetrofitUtils.Api().getOrderList(params).compose(transformHttp()).subscribe(new Consumer<BaseBean<OrderBean>>() {
            @Override
            public void accept(BaseBean<OrderBean> orderBeanBaseBean) throws Exception {
                smartrefresh.finishRefresh();
                listBeans.clear();
                listBeans.addAll(orderBeanBaseBean.getData().getList());
                rvOrderListAdapter.notifyDataSetChanged();
                // The next load-more for this tab asks for page 2.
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
     * 待审核开户单
     */
    @SuppressLint("CheckResult")
    private void getMoreOrderList() {
        // Sends the same fixed filters as getOrderList, with pageCurrent taken from pages, so
        // appended rows come from the same query.
        Map<String, String> params = new HashMap<>();
        params.put("pageCurrent", "" + pages);
        params.put("pageSize", "20");
        params.put("roleUserName", "");
        params.put("tradeType", "");
        params.put("orderStatus", "5");
        params.put("startTime", "");
        params.put("endTime", "");

        RetrofitUtils.Api().getOrderList(params).compose(transformHttp()).subscribe(new Consumer<BaseBean<OrderBean>>() {
            @Override
            public void accept(BaseBean<OrderBean> orderBeanBaseBean) throws Exception {
                smartrefresh.finishLoadMore();
                // The same end-of-list rule as the clue list: once pages passes the server's page
                // count, no more data is shown and nothing is appended.
                if (pages > orderBeanBaseBean.getData().getPages()) {
                    classicsfooter.setNoMoreData(true);
                } else {
                    pages++;
                    listBeans.addAll(orderBeanBaseBean.getData().getList());
                    rvOrderListAdapter.notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
                smartrefresh.finishLoadMore();
                // Unlike the clue list, a failure marks no more data, so load-more stays off until
                // getOrderList clears the flag.
                classicsfooter.setNoMoreData(true);
            }
        });
    }

    /**
     * 激活单审核
     */
    @SuppressLint("CheckResult")
    private void queryauditActiveOrder() {
        // Resets the footer flag, then asks for page 1 of orders whose auditStatus is the string
        // "false".
        classicsfooter.setNoMoreData(false);
        Map<String, String> params = new HashMap<>();
        params.put("auditStatus", "false");
        params.put("pageCurrent", "1");
        params.put("pageSize", "20");
        RetrofitUtils.Api().queryauditActiveOrder(params).compose(transformHttp()).subscribe(new Consumer<BaseBean<OrderBean>>() {
            @Override
            public void accept(BaseBean<OrderBean> orderBeanBaseBean) throws Exception {
                smartrefresh.finishRefresh();
                listBeans1.clear();
                listBeans1.addAll(orderBeanBaseBean.getData().getList());
                rvOrderListAdapter1.notifyDataSetChanged();
                // The next load-more for the activation tab asks for page 2.
                page3 = 2;
            }
        }, new Consumer<Throwable>() {
            // A failure only stops the spinner; there is no toast, and the old rows stay.
            @Override
            public void accept(Throwable throwable) throws Exception {
                smartrefresh.finishRefresh();
            }
        });
    }

    /**
     * 激活单审核
     */
    @SuppressLint("CheckResult")
    private void getMorequeryauditActiveOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("auditStatus", "false");
        // pageCurrent comes from page3, which queryauditActiveOrder sets to 2.
        params.put("pageCurrent", "" + page3);
        params.put("pageSize", "20");
        RetrofitUtils.Api().queryauditActiveOrder(params).compose(transformHttp()).subscribe(new Consumer<BaseBean<OrderBean>>() {
            @Override
            public void accept(BaseBean<OrderBean> orderBeanBaseBean) throws Exception {
                smartrefresh.finishLoadMore();
                // Uses the same page-count check as the other load-more methods, with page3 as the
                // counter.
                if (page3 > orderBeanBaseBean.getData().getPages()) {
                    classicsfooter.setNoMoreData(true);
                } else {
                    page3++;
                    listBeans1.addAll(orderBeanBaseBean.getData().getList());
                    rvOrderListAdapter1.notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure stops loading and marks no more data until the next first-page load.
                smartrefresh.finishLoadMore();
                classicsfooter.setNoMoreData(true);
            }
        });
    }

    //状态栏
    private void bottomSelect(int type) {
        // Clears all six views first so that only one tab pair ends up selected; a type other than
        // 0, 1 or 2 leaves none selected.
        tvDefeatApproval.setSelected(false);
        llDefeatApproval.setSelected(false);
        tvCloseOrder.setSelected(false);
        llCloseOrder.setSelected(false);
        tvActivationOrder.setSelected(false);
        llActivationOrder.setSelected(false);
        switch (type) {
            case 0:
                //审批失败
                tvDefeatApproval.setSelected(true);
                llDefeatApproval.setSelected(true);
                break;
            case 1:
                //待审核开户单
                tvCloseOrder.setSelected(true);
                llCloseOrder.setSelected(true);
                break;
            case 2:
                //待审核激活单
                tvActivationOrder.setSelected(true);
                llActivationOrder.setSelected(true);
                break;
        }
    }

    /**
     * 初始化BashWindow
     */
    private void initPopupWindow() {
        // Builds the filter popup once. The applicant option opens a picker activity for a result,
        // and the date option shows a date picker; both dismiss the popup first.
        window1 = new CommonPopupWindow(getActivity(), R.layout.pop_screen_list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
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
                        // Dismissing triggers the dismiss listener below, which removes the dim
                        // added when the popup was shown.
                        window1.getPopupWindow().dismiss();
                        Intent intent = new Intent(WaitApprovalFragment.this.getContext(), ListDistributionActivity.class);
                        intent.putExtra("clueIds", "");
                        intent.putExtra("gjtype", 2);
                        // The picked applicant comes back through onActivityResult, which checks
                        // the result code 888 rather than this request code.
                        WaitApprovalFragment.this.startActivityForResult(intent, 888);
                    }
                });
                ll_application_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window1.getPopupWindow().dismiss();
                        // A new picker is built on each tap, so its callback always writes the
                        // current fields.
                        initTimePicker();
                        pvTime.show();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes what the ll_screen click did to the activity window: it sets alpha to 1
                // and clears FLAG_DIM_BEHIND.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = WaitApprovalFragment.this.getActivity().getWindow().getAttributes();
                        params.alpha = 1f;
                        WaitApprovalFragment.this.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        WaitApprovalFragment.this.getActivity().getWindow().setAttributes(params);
                    }
                });
            }
        };
    }

    /**
     * 时间筛选
     */
    private void initTimePicker() {
        // Only year, month and day columns are shown. Picking a date stores it as queryTime,
        // clears saleConsultantId and reloads page 1 filtered by that date, so a date filter
        // replaces an applicant filter.
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                queryTime = getTime(date);
                saleConsultantId = "";
                getApprList("1", getTime(date), "");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .setTextColorCenter(Color.RED)
                .setTextColorOut(Color.BLUE)
                .setContentSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setDecorView(null)
                .build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats as a four-digit year, two-digit month and two-digit day joined by hyphens, in
        // the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for result code 888 whatever the request code. It reads the "id" extra as the
        // applicant, clears the date filter and reloads page 1 filtered by that applicant.
        if (resultCode == 888) {
            queryTime = "";
            saleConsultantId = data.getStringExtra("id");
            getApprList("1", "", data.getStringExtra("id"));
        }
    }

    /**
     * Delivered on the main thread because the reload touches views. It reloads the unfiltered
     * clue list whatever tab is active and leaves the stored filters as they are, so later
     * load-more calls still send them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMessageEvent event) {
        getApprList("1", "", "");
    }

    /**
     * Each tab sets state before swapping the adapter, so later refresh and load-more calls go to
     * the new tab. The clue tab reloads unfiltered but keeps queryTime and saleConsultantId for
     * load-more.
     */
    @OnClick({R.id.ll_defeat_approval, R.id.ll_close_order, R.id.ll_activation_order, R.id.ll_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //审批失败
            case R.id.ll_defeat_approval:
                state = 1;
                recyclerview.setAdapter(rvClueAdapter);
                bottomSelect(0);
                getApprList("1", "", "");
                break;
            //待审核开户单
            case R.id.ll_close_order:
                state = 2;
                recyclerview.setAdapter(rvOrderListAdapter);
                bottomSelect(1);
                getOrderList();
                break;
            //待审核激活单
            case R.id.ll_activation_order:
                state = 3;
                recyclerview.setAdapter(rvOrderListAdapter1);
                bottomSelect(2);
                queryauditActiveOrder();
                break;
            //筛选
            case R.id.ll_screen:
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                window1.getPopupWindow().setAnimationStyle(R.style.animAlpha);
                // Places the popup relative to llScreen, offset downward by the anchor's height
                // plus 10 pixels.
                window1.showBashOfAnchor(llScreen, new CommonPopupWindow.LayoutGravity(2), 0, llScreen.getHeight() + 10);
                // Alpha stays at 1.0, so the only visible change is FLAG_DIM_BEHIND, which the
                // popup's dismiss listener clears.
                params.alpha = 1.0f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(params);
                break;
        }
    }
}
