/*
 * Shows a paged list of orders fetched through ApiService and lets the user narrow it by search
 * text, by a filter popup (trade type, order status, date range) and by a node chosen elsewhere
 * and delivered over EventBus. All filter values live in fragment fields, and getOrderList and
 * getMoreOrderList both build their request maps from them. getOrderList always fetches page 1,
 * replaces the shared list and resets the page counter; getMoreOrderList appends the next page. A
 * row's child button can open a confirmation popup that activates the order, then shows a notice
 * popup and reloads page 1. init must run first, because it creates the service, the adapter and
 * the popups that every later handler uses.
 */
package com.example.newenergy.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.clue.adapter.GvYjBtnAdapter;
import com.example.newenergy.event.EventID;
import com.example.newenergy.event.MessageEvent;
import com.example.newenergy.home.bean.NodeInfo;
import com.example.newenergy.order.activity.OrderDetailsActivity;
import com.example.newenergy.order.adapter.RvOrderListAdapter;
import com.example.newenergy.order.bean.OrderBean;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.CommonPopupWindow;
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
 * Relies on BaseFragment for the layout hook, the init callback, the transformHttp request
 * transformer and showToast; all other state is kept in the fields below.
 */
public class OrderFragment extends BaseFragment {


    /**
     * ButterKnife injects these views from the layout returned by getLayoutId, so they can be used
     * from init onward.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.ll_ss)
    LinearLayout llSs;
    /**
     * Next page number to request on load-more. getOrderList sets it to 2 after loading page 1,
     * and getMoreOrderList raises it by one only when a page is appended.
     */
    private int page = 1;
    /**
     * Sent as pageSize by both list requests, so a refresh and each load-more cover ten rows per
     * page.
     */
    private int pageSize = 10;
    private RecyclerView.LayoutManager layoutManager;
    private RvOrderListAdapter rvOrderListAdapter;
    /**
     * The adapter is given this same list instance, so the code fills it in place (clear/addAll)
     * and calls notifyDataSetChanged; it is never reassigned.
     */
    private List<OrderBean.ListBean> listBeans;
    private ApiService apiService;
    /**
     * Filter sheet popup; its initView fills the gv_jylx, gv_ddzt, date, reset and button fields
     * below.
     */
    private CommonPopupWindow window1;
    private MyGridView gv_jylx,gv_ddzt;
    private LinearLayout ll_left, ll_right;
    private TextView tv_title, tv_left, tv_right,start_time,tv_end_time,tv_reset,tv_content1;
    /**
     * window5 asks for confirmation before activating an order; window11 is the notice shown after
     * activation succeeds.
     */
    private CommonPopupWindow window5,window11;
    private LinearLayout ll_cz, ll_ok,ll_ok1;
    /**
     * Label lists for the two filter grids. A label's position is the index kept in
     * jylxType/ddztType and passed to GvYjBtnAdapter, so reordering the entries changes which cell
     * is highlighted.
     */
    private List<String> stringList,stringList1;
    private GvYjBtnAdapter gvYjBtnAdapter,gvYjBtnAdapter1;
    /**
     * Replaced by initTimePicker each time a date field is tapped, so it always writes into the
     * field that was tapped last.
     */
    private TimePickerView pvTime;
    /**
     * Current search box text, sent as roleUserName; an empty string means no name filter.
     */
    private String roleUserName = "";
    /**
     * Committed filter values sent to the server. They change only when the sheet's confirm button
     * is pressed; an empty string means no filter.
     */
    private String tradeType = "";
    private String orderStatus = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Grid positions of the committed trade type and order status. onViewClicked rebuilds the grid
     * adapters with them so the sheet reopens showing the committed choice.
     */
    private int jylxType = 0;
    private int ddztType= 0;
    /**
     * Id of the row whose activation is being confirmed. It is set when window5 opens and read by
     * window5's confirm button.
     */
    private String orderId = "";
    /**
     * Node filter taken from the HOMEIDSELECT event. Only one of orgId and saleConsultantId is
     * non-empty at a time.
     */
    private String roleType = "";
    private String orgId = "";
    private String saleConsultantId = "";
    /**
     * When false, both list requests send empty roleType, orgId and roleUserId, so the node filter
     * is ignored.
     */
    private boolean isSelectId;

    @Override
    protected int getLayoutId() {
        return R.layout.order_fragment;
    }

    public static OrderFragment newFragment() {
        return new OrderFragment();
    }

    /**
     * Creates the popups before wiring the row listeners that show window5, and binds the adapter
     * to listBeans before the first getOrderList fills that list.
     */
    @Override
    protected void init() {
        // Registers onMessageEvent so node selections and other events can trigger reloads.
        EventBus.getDefault().register(this);
        tvTitle.setText("订单");

        initPopupWindow();

        etSearch.addTextChangedListener(watcher);

        apiService = RetrofitUtils.Api();
        listBeans = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        rvOrderListAdapter = new RvOrderListAdapter(R.layout.order_item, listBeans, getContext());
        recyclerview.setAdapter(rvOrderListAdapter);
        // Tapping a row opens OrderDetailsActivity in mode 1. The row id is passed as a string;
        // the "" + concatenation converts it.
        rvOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", "" + listBeans.get(position).getId());
                startActivity(intent);
            }
        });
        // Child clicks branch on the row's activeStatus. Status "1" or "3" opens the activation
        // confirmation, and status "2" opens the details screen only when the stored token's
        // roleType is 5. Any other status or role does nothing.
        rvOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (listBeans.get(position).getActiveStatus().equals("1") || listBeans.get(position).getActiveStatus().equals("3")) {
                    // Lowering the window alpha to 0.3 dims the screen behind the popup; the
                    // popup's dismiss listener in initWindow restores it.
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    window5.getPopupWindow().setAnimationStyle(R.style.animScale);
                    window5.showAtLocation(recyclerview, Gravity.CENTER, 0, 0);
                    lp.alpha = 0.3f;
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getActivity().getWindow().setAttributes(lp);
                    // Saved only after the popup is shown. The confirm button reads it later, so
                    // it always refers to the last row tapped.
                    orderId = listBeans.get(position).getId();
                } else if (listBeans.get(position).getActiveStatus().equals("2") && SharedPreferencesUtils.getInstance().getToken(getContext()).getRoleType() == 5) {
                    Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("id", "" + listBeans.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        // Initial load. After this, pull-to-refresh reloads page 1 and load-more asks for the page
        // held in page.
        getOrderList();

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getOrderList();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreOrderList();
            }
        });
    }

    /**
     * Builds the three popups as anonymous CommonPopupWindow subclasses. In each one, initView
     * looks up the views, initEvent attaches listeners to those views, and initWindow adds a
     * dismiss listener that undoes the dimming.
     */
    private void initPopupWindow() {
        window1 = new CommonPopupWindow(getActivity(), R.layout.pop_sheen, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                // These are stored in fragment fields rather than locals so that onViewClicked can
                // swap the grid adapters when the sheet is reopened.
                gv_jylx = (MyGridView) view.findViewById(R.id.gv_jylx);
                gv_ddzt = (MyGridView) view.findViewById(R.id.gv_ddzt);
                start_time = (TextView) view.findViewById(R.id.start_time);
                tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
                tv_reset = (TextView) view.findViewById(R.id.tv_reset);
                ll_cz = (LinearLayout) view.findViewById(R.id.ll_cz);
                ll_ok = (LinearLayout) view.findViewById(R.id.ll_ok);

            }

            @Override
            protected void initEvent() {
                // Three trade-type labels laid out in a four-column grid. Position 0 ("全部") means
                // no trade-type filter.
                stringList = new ArrayList<>();
                stringList.add("全部");
                stringList.add("普通");
                stringList.add("Style");
                gv_jylx.setNumColumns(4);
                // The adapter receives the committed index, here 0 at startup, and highlights that
                // cell.
                gvYjBtnAdapter = new GvYjBtnAdapter(OrderFragment.this.getContext(), stringList, jylxType);
                gv_jylx.setAdapter(gvYjBtnAdapter);

                // Selection is kept only as the selected state of the cell views: every cell is
                // cleared, then the tapped one is marked. The confirm button later reads it back
                // from the same views. This assumes every cell is a laid-out child, so child index
                // equals adapter position.
                gv_jylx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        for (int i = 0; i < stringList.size(); i++) {
                            LinearLayout linearLayout = (LinearLayout) gv_jylx.getChildAt(i);
                            LinearLayout lin = (LinearLayout) linearLayout.findViewById(R.id.ll_clue_top);
                            lin.setSelected(false);
                            TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                            tv_clue_top.setSelected(false);
                        }

                        LinearLayout linearLayout = (LinearLayout) gv_jylx.getChildAt(position);
                        LinearLayout lin = (LinearLayout) linearLayout.findViewById(R.id.ll_clue_top);
                        lin.setSelected(true);
                        TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                        tv_clue_top.setSelected(true);
                    }
                });

                // Twelve status labels. Their order matches the confirm button's mapping: position
                // n sends orderStatus "n" for n from 1 to 11, and position 0 sends "".
                stringList1 = new ArrayList<>();
                stringList1.add("全部");
                stringList1.add("待交车红包");
                stringList1.add("待尾款配车");
                stringList1.add("待交车出库");
                stringList1.add("已完成");
                stringList1.add("关闭审核中");
                stringList1.add("已关闭");
                stringList1.add("已拒绝");
                stringList1.add("已退车");
                stringList1.add("换车");
                stringList1.add("修改客户信息");
                stringList1.add("已出库待上传行驶证");
                gv_ddzt.setNumColumns(4);
                gvYjBtnAdapter1 = new GvYjBtnAdapter(OrderFragment.this.getContext(), stringList1, ddztType);
                gv_ddzt.setAdapter(gvYjBtnAdapter1);

                // Same clear-then-select scheme as the trade-type grid, applied to the status
                // cells.
                gv_ddzt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        for (int i = 0; i < stringList1.size(); i++) {
                            LinearLayout linearLayout = (LinearLayout) gv_ddzt.getChildAt(i);
                            LinearLayout lin = (LinearLayout) linearLayout.findViewById(R.id.ll_clue_top);
                            lin.setSelected(false);
                            TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                            tv_clue_top.setSelected(false);
                        }

                        LinearLayout linearLayout = (LinearLayout) gv_ddzt.getChildAt(position);
                        LinearLayout lin = (LinearLayout) linearLayout.findViewById(R.id.ll_clue_top);
                        lin.setSelected(true);
                        TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                        tv_clue_top.setSelected(true);
                    }
                });

                // Clears only the two date fields. The grid selections stay as they are; ll_cz is
                // the control that resets both.
                tv_reset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        start_time.setText("");
                        tv_end_time.setText("");
                    }
                });
                // Turns off touch on the filter sheet while the date picker is open so taps on the
                // picker do not reach or dismiss the sheet. The picker's dismiss listener in
                // initTimePicker turns touch back on.
                start_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window1.getPopupWindow().setOutsideTouchable(false);
                        window1.getPopupWindow().setTouchable(false);
                        initTimePicker(start_time);
                        pvTime.show();

                    }
                });
                // Same as the start-date handler, but the picked date is written into the end-date
                // field.
                tv_end_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window1.getPopupWindow().setOutsideTouchable(false);
                        window1.getPopupWindow().setTouchable(false);
                        initTimePicker(tv_end_time);
                        pvTime.show();
                    }
                });
                // Commits the sheet into the filter fields. It copies the date texts, then maps
                // the selected cell of each grid to a server value and grid index. For example,
                // choosing "Style" gives tradeType "1" and jylxType 2, and choosing "已完成" gives
                // orderStatus "4" and ddztType 4. If no cell in a grid is selected, that grid's
                // previous values are kept.
                ll_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startTime = start_time.getText().toString();
                        endTime = tv_end_time.getText().toString();

                        // Matches on the displayed text, so the case labels must equal the strings
                        // added to stringList exactly.
                        for (int i = 0; i < stringList.size(); i++) {
                            LinearLayout linearLayout = (LinearLayout) gv_jylx.getChildAt(i);
                            TextView tv = (TextView) linearLayout.findViewById(R.id.tv_clue_top);
                            if (tv.isSelected()) {
                                String str = tv.getText().toString();
                                switch (str) {
                                    case "全部":
                                        tradeType = "";
                                        jylxType = 0;
                                        break;
                                    case "普通":
                                        tradeType = "0";
                                        jylxType = 1;
                                        break;
                                    case "Style":
                                        tradeType = "1";
                                        jylxType = 2;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }

                        // Likewise keyed on the stringList1 texts; a label with no matching case
                        // changes nothing.
                        for (int i = 0; i < stringList1.size(); i++) {
                            LinearLayout linearLayout = (LinearLayout) gv_ddzt.getChildAt(i);
                            TextView tv = (TextView) linearLayout.findViewById(R.id.tv_clue_top);
                            if (tv.isSelected()) {
                                String str = tv.getText().toString();
                                switch (str) {
                                    case "全部":
                                        orderStatus = "";
                                        ddztType= 0;
                                        break;
                                    case "待交车红包":
                                        orderStatus = "1";
                                        ddztType= 1;
                                        break;
                                    case "待尾款配车":
                                        orderStatus = "2";
                                        ddztType= 2;
                                        break;
                                    case "待交车出库":
                                        orderStatus = "3";
                                        ddztType= 3;
                                        break;
                                    case "已完成":
                                        orderStatus = "4";
                                        ddztType= 4;
                                        break;
                                    case "关闭审核中":
                                        orderStatus = "5";
                                        ddztType= 5;
                                        break;
                                    case "已关闭":
                                        orderStatus = "6";
                                        ddztType= 6;
                                        break;
                                    case "已拒绝":
                                        orderStatus = "7";
                                        ddztType= 7;
                                        break;
                                    case "已退车":
                                        orderStatus = "8";
                                        ddztType= 8;
                                        break;
                                    case "换车":
                                        orderStatus = "9";
                                        ddztType= 9;
                                        break;
                                    case "修改客户信息":
                                        orderStatus = "10";
                                        ddztType= 10;
                                        break;
                                    case "已出库待上传行驶证":
                                        orderStatus = "11";
                                        ddztType= 11;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }

                        System.out.println("tradeType:"+tradeType);
                        System.out.println("orderStatus:"+orderStatus);
                        System.out.println("startTime:"+startTime);
                        System.out.println("endTime:"+endTime);

                        // Dismissing runs the sheet's dismiss listener, which restores the window
                        // alpha, before page 1 is reloaded with the new filters.
                        window1.getPopupWindow().dismiss();
                        getOrderList();
                    }
                });
                // Resets only the sheet's views: dates are cleared and the first cell of each grid
                // is selected. The filter fields keep their values until the confirm button is
                // pressed.
                ll_cz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        start_time.setText("");
                        tv_end_time.setText("");
                        for (int i = 0; i < stringList.size(); i++) {
                            LinearLayout linearLayout = (LinearLayout) gv_jylx.getChildAt(i);
                            LinearLayout lin = (LinearLayout) linearLayout.findViewById(R.id.ll_clue_top);
                            lin.setSelected(false);
                            TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                            tv_clue_top.setSelected(false);
                        }

                        LinearLayout linearLayout = (LinearLayout) gv_jylx.getChildAt(0);
                        LinearLayout lin = (LinearLayout) linearLayout.findViewById(R.id.ll_clue_top);
                        lin.setSelected(true);
                        TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                        tv_clue_top.setSelected(true);

                        for (int i = 0; i < stringList1.size(); i++) {
                            LinearLayout linearLayout1 = (LinearLayout) gv_ddzt.getChildAt(i);
                            LinearLayout lin1 = (LinearLayout) linearLayout1.findViewById(R.id.ll_clue_top);
                            lin1.setSelected(false);
                            TextView tv_clue_top1 = linearLayout1.findViewById(R.id.tv_clue_top);
                            tv_clue_top1.setSelected(false);
                        }

                        LinearLayout linearLayout1 = (LinearLayout) gv_ddzt.getChildAt(0);
                        LinearLayout lin1 = (LinearLayout) linearLayout1.findViewById(R.id.ll_clue_top);
                        lin1.setSelected(true);
                        TextView tv_clue_top1 = linearLayout1.findViewById(R.id.tv_clue_top);
                        tv_clue_top1.setSelected(true);

                    }
                });

            }

            // Undoes the dimming applied when a popup is shown: alpha goes back to 1.0 and
            // FLAG_DIM_BEHIND is cleared. Every way of closing the sheet goes through this
            // listener.
            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);

                    }
                });

            }
        };

        // Confirmation dialog for activation. Cancel only dismisses it; confirm dismisses it and
        // then calls activeOrder.
        window5 = new CommonPopupWindow(getContext(), R.layout.pop_qd, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_left = (TextView) view.findViewById(R.id.tv_left);
                tv_right = (TextView) view.findViewById(R.id.tv_right);
                ll_left = (LinearLayout) view.findViewById(R.id.ll_cancel);
                ll_right = (LinearLayout) view.findViewById(R.id.ll_ok);
            }

            @Override
            protected void initEvent() {
                tv_title.setText("确认激活此订单吗?");
                tv_left.setText("再想想");
                tv_right.setText("确认");
                ll_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window5.getPopupWindow().dismiss();
                    }
                });
                ll_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window5.getPopupWindow().dismiss();
                        // orderId starts as "" and is set only by the row child-click path, so
                        // this skips the request when no row has been chosen.
                        if (orderId.equals("")) {
                            return;
                        }
                        activeOrder(orderId);
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);

                    }
                });

            }

        };

        // Fixed-text notice shown after a successful activation; its only button dismisses it, and
        // the dismiss listener restores the window.
        window11 = new CommonPopupWindow(getContext(), R.layout.pop_wkf, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                ll_ok1 = (LinearLayout) view.findViewById(R.id.ll_ok);
                tv_content1 = (TextView) view.findViewById(R.id.tv_content);
                tv_content1.setText("已提交激活订单申请，请等待销售经理审批");
            }

            @Override
            protected void initEvent() {
                ll_ok1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window11.getPopupWindow().dismiss();
                    }
                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);

                    }
                });

            }

        };

    }

    /**
     * Posts the order id to the activate endpoint through a new RetrofitUtils.Api() instance. On
     * success it shows the dimmed window11 notice and reloads page 1 so the row shows its new
     * state; on failure it only toasts the error message.
     */
    private void activeOrder(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        RetrofitUtils.Api().activeOrder(map)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> baseNoBeanBaseBean) throws Exception {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        window11.getPopupWindow().setAnimationStyle(R.style.animScale);
                        window11.showAtLocation(recyclerview, Gravity.CENTER, 0, 0);
                        lp.alpha = 0.3f;
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);
                        getOrderList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        showToast(throwable.getMessage());

                    }
                });
    }

    /**
     * Every text change copies the whole box into roleUserName and reloads page 1, so typing a
     * word sends one request per change.
     */
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            Log.d("TAG", "[TextWatcher][onTextChanged]" + s);
            roleUserName = etSearch.getText().toString();
            getOrderList();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Always requests pageCurrent 1 with all current filters. On success it replaces the list
     * contents, sets page to 2 for the next load-more, and clears the footer's no-more-data state
     * that an earlier load-more may have set. On failure the old rows stay and only the refresh
     * spinner stops.
     */
    private void getOrderList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageCurrent", "1");
        map.put("pageSize", pageSize + "");
        map.put("roleUserName", roleUserName);
        map.put("tradeType", tradeType);
        map.put("orderStatus", orderStatus);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // The three node fields are sent only while isSelectId is true; otherwise they go as empty
        // strings.
        map.put("roleType", isSelectId ? roleType : "");
        map.put("orgId", isSelectId ? orgId : "");
        map.put("roleUserId", isSelectId ? saleConsultantId : "");

        apiService.getOrderList(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<OrderBean>>() {
                    @Override
                    public void accept(BaseBean<OrderBean> orderBeanBaseBean) throws Exception {
                        smartrefresh.finishRefresh();
                        listBeans.clear();
                        listBeans.addAll(orderBeanBaseBean.getData().getList());
                        rvOrderListAdapter.notifyDataSetChanged();
                        page = 2;
                        classicsfooter.setNoMoreData(false);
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
     * Requests the page held in page with the same filters as getOrderList. If the requested page
     * is above the server's getPages count, nothing is appended and the footer shows no more data.
     * Example: with 3 pages, a request for page 3 appends and sets page to 4, and the next request
     * for 4 ends loading. A failed request also marks no more data; the next refresh clears that
     * mark.
     */
    private void getMoreOrderList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageCurrent", page + "");
        map.put("pageSize", pageSize + "");
        map.put("roleUserName", roleUserName);
        map.put("tradeType", tradeType);
        map.put("orderStatus", orderStatus);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("roleType", isSelectId ? roleType : "");
        map.put("orgId", isSelectId ? orgId : "");
        map.put("roleUserId", isSelectId ? saleConsultantId : "");

        apiService.getOrderList(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<OrderBean>>() {
                    @Override
                    public void accept(BaseBean<OrderBean> orderBeanBaseBean) throws Exception {
                        smartrefresh.finishLoadMore();
                        if (page > orderBeanBaseBean.getData().getPages()) {
                            classicsfooter.setNoMoreData(true);
                        } else {
                            page++;
                            listBeans.addAll(orderBeanBaseBean.getData().getList());
                            rvOrderListAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        showToast(throwable.getMessage());
                        smartrefresh.finishLoadMore();
                        classicsfooter.setNoMoreData(true);
                    }
                });

    }
    /**
     * Builds a year-month-day picker that writes the chosen date into the given TextView. Its
     * dismiss listener turns touch on the filter sheet back on, ending the block set by the date
     * field's click handler.
     */
    private void initTimePicker(TextView textView) {
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDecorView(null)
                .build();

        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                window1.getPopupWindow().setOutsideTouchable(true);
                window1.getPopupWindow().setTouchable(true);
            }
        });

    }

    /**
     * Formats as four-digit year, two-digit month and two-digit day joined by hyphens. This is the
     * text stored in startTime/endTime and sent to the server.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Runs on the main thread. Any event with a non-empty id other than HOMEIDSELECT just reloads
     * page 1, and an empty id is ignored. HOMEIDSELECT carries a NodeInfo as JSON: node type "6"
     * puts the node id into saleConsultantId, while any other type puts it into orgId and clears
     * the other field. Then page 1 is reloaded and the title shows the node name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (!messageEvent.getId().equals("") && !messageEvent.getId().equals(EventID.HOMEIDSELECT)){
            getOrderList();
        }else if (messageEvent.getId().equals(EventID.HOMEIDSELECT)){
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<NodeInfo>() {
            }.getType();
            NodeInfo nodeInfo = gson.fromJson(messageEvent.getMessage(), type);
            roleType = nodeInfo.getType();
            isSelectId = nodeInfo.isSelect();
            if (roleType.equals("6")){
                saleConsultantId = nodeInfo.getId();
                orgId = "";
            }else {
                orgId = nodeInfo.getId();
                saleConsultantId = "";
            }
            getOrderList();
            tvTitle.setText(nodeInfo.getName());
        }
    }

    /**
     * The screen control opens the filter sheet below llSs, offset by its height. It then rebuilds
     * both grid adapters from the committed indices, so taps made earlier without confirming are
     * not shown. The search area focuses the box, moves the cursor to the end of the text and
     * toggles the soft keyboard.
     */
    @OnClick({R.id.ll_screen, R.id.iv_right, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_screen:
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                window1.showBashOfAnchor(llSs, new CommonPopupWindow.LayoutGravity(2), 0, llSs.getHeight());
                lp.alpha = 1f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);

                gvYjBtnAdapter = new GvYjBtnAdapter(getContext(),stringList,jylxType);
                gv_jylx.setAdapter(gvYjBtnAdapter);

                gvYjBtnAdapter1 = new GvYjBtnAdapter(getContext(),stringList1,ddztType);
                gv_ddzt.setAdapter(gvYjBtnAdapter1);
                break;

            case R.id.rl_search:
                etSearch.requestFocus();
                etSearch.setSelection(etSearch.getText().length());
                InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                break;
        }
    }
}
