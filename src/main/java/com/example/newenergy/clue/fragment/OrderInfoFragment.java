/*
 * Lists the orders attached to one clue and lets the user open an order's details or ask to
 * activate it. Rows come from the clue-detail request, reloaded on every onStart and after a
 * successful activation, with orderList refilled in place for the adapter. A row tap opens
 * OrderDetailsActivity, while a tap on a registered child view picks an action from the row's
 * activeStatus. Activation uses two popups: window5 asks for confirmation and remembers the order
 * in orderId, and window11 reports that the request was submitted. Both dim the host window while
 * open and restore it on dismiss.
 */
package com.example.newenergy.clue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.clue.bean.ClueInfo;
import com.example.newenergy.order.activity.OrderDetailsActivity;
import com.example.newenergy.order.adapter.RvOrderListAdapter;
import com.example.newenergy.order.bean.OrderBean;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.JSONUtils;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderInfoFragment extends BaseFragment {
    /**
     * Held by each instance and kept in its arguments, so every screen reloads its own clue.
     */
    private String clueIds;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private RecyclerView.LayoutManager layoutManager;
    private ApiService apiService;
    /**
     * Backing list for RvOrderListAdapter. Click handlers index it with adapter positions, so it
     * is only ever refilled in place.
     */
    private List<OrderBean.ListBean> orderList;
    private RvOrderListAdapter rvOrderListAdapter;
    /**
     * window5 is the confirmation dialog and window11 the submitted notice. Both are created in
     * initPopupWindow, which also fills the view fields below from their layouts.
     */
    private CommonPopupWindow window5, window11;
    private TextView tv_title;
    private TextView tv_left;
    private TextView tv_right;
    private LinearLayout ll_left;
    private LinearLayout ll_right;
    /**
     * Order chosen for activation. It starts empty, and the confirm button sends nothing while it
     * is still empty, so a status 1 or 3 child click must set it first.
     */
    private String orderId = "";
    private LinearLayout ll_ok1;
    private TextView tv_content1;
    public static OrderInfoFragment newFragment(String clueIds){
        OrderInfoFragment orderInfoFragment=new OrderInfoFragment();
        orderInfoFragment.clueIds=clueIds;
        Bundle args = new Bundle();
        args.putString("clueIds", clueIds);
        orderInfoFragment.setArguments(args);
        return orderInfoFragment;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the follow-up list layout, which must therefore contain the recyclerview this
        // fragment binds.
        return R.layout.newest_follow_fragment;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            clueIds = getArguments().getString("clueIds");
        }
        apiService = RetrofitUtils.Api();
        orderList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        rvOrderListAdapter = new RvOrderListAdapter(R.layout.order_item, orderList, getContext());
        recyclerview.setAdapter(rvOrderListAdapter);
        // A plain row tap always opens the details screen with type 1 and the order's id, whatever
        // the order's status.
        rvOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", orderList.get(position).getId() + "");

                startActivity(intent);
            }
        });
        // Popups are built here, before the child click listener that shows window5 is attached.
        initPopupWindow();
        rvOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Status "1" or "3" offers activation: window5 is shown centred, the window is
                // dimmed to 0.3, and the row's id is kept for the confirm button. Status "2" opens
                // the details screen only when the stored token's role type is 5. Any other
                // status, or status "2" with another role, does nothing.
                if(orderList.get(position).getActiveStatus().equals("1")||
                        orderList.get(position).getActiveStatus().equals("3")){
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    window5.getPopupWindow().setAnimationStyle(R.style.animScale);
                    window5.showAtLocation(recyclerview, Gravity.CENTER, 0, 0);
                    lp.alpha = 0.3f;
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getActivity().getWindow().setAttributes(lp);
                    // Read only when the confirm button is clicked, so setting it after showing
                    // the popup still covers the chosen row.
                    orderId = orderList.get(position).getId();
                }else if(orderList.get(position).getActiveStatus().equals("2")){
                    if (SharedPreferencesUtils.getInstance().getToken(getContext()).getRoleType()==5){
                        Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("id", orderList.get(position).getId() + "");
                        startActivity(intent);
                    }
                }

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the orders each time the fragment starts, including on return from
        // OrderDetailsActivity.
        getClueDetailList();
    }

    private void initPopupWindow() {
        window5 = new CommonPopupWindow(getContext(), R.layout.pop_qd, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                final View view = getContentView();
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_left = (TextView) view.findViewById(R.id.tv_left);
                tv_right = (TextView) view.findViewById(R.id.tv_right);
                ll_left = (LinearLayout) view.findViewById(R.id.ll_cancel);
                ll_right = (LinearLayout) view.findViewById(R.id.ll_ok);
            }

            @Override
            protected void initEvent() {
                // The dialog texts are set once when the popup is built. The left button only
                // closes the dialog.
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
                        // The dialog is closed first, so it disappears even when no order was
                        // chosen. An empty orderId then ends here without a request.
                        window5.getPopupWindow().dismiss();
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
                // Every dismissal, by button or otherwise, resets the window alpha to 1.0 and
                // clears the FLAG_DIM_BEHIND added when the dialog was shown.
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
        window11 = new CommonPopupWindow(getContext(), R.layout.pop_wkf, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                final View view = getContentView();
                ll_ok1 = (LinearLayout) view.findViewById(R.id.ll_ok);
                tv_content1 = (TextView) view.findViewById(R.id.tv_content);
                // The notice text is fixed and set once in initView, so window11 needs no
                // per-order data.
                tv_content1.setText("已提交激活订单申请，请等待销售经理审批");

            }

            @Override
            protected void initEvent() {
                // The OK button only closes the notice; the dismiss listener then restores the
                // window.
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
     * Sends the order id under the key "id". Only after a success is the submitted notice shown
     * with the window dimmed and the order list refetched from the server. A failure just shows
     * the error message as a toast.
     */
    private void activeOrder(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        RetrofitUtils.Api().activeOrder(params).compose(transformHttp(true)).subscribe(new Consumer<BaseBean<BaseNoBean>>() {
            @Override
            public void accept(BaseBean<BaseNoBean> baseNoBeanBaseBean) throws Exception {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                window11.getPopupWindow().setAnimationStyle(R.style.animScale);
                window11.showAtLocation(recyclerview, Gravity.CENTER, 0, 0);
                lp.alpha = 0.3f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
                getClueDetailList();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });
    }
    /**
     * Fetches the clue by clueIds and swaps orderList's contents for its order list. Clearing
     * first stops repeated starts from duplicating rows. On failure the old rows stay and the
     * error message is toasted.
     */
    private void getClueDetailList(){
        apiService.getClueDetailById(clueIds).compose(transformHttp()).subscribe(new Consumer<BaseBean<ClueInfo>>() {
            @Override
            public void accept(BaseBean<ClueInfo> clueInfoBaseBean) throws Exception {
                System.out.println("返回"+ JSONUtils.Object2Json(clueInfoBaseBean));
                orderList.clear();
                orderList.addAll(clueInfoBaseBean.getData().getOrderList());
                rvOrderListAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });
    }
}
