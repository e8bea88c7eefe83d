/*
 * Shows a graded list of sales clues with paging, grade tabs and an organisation filter, and lets
 * some users transfer clues in bulk. init wires the grade grid, list adapter and refresh
 * callbacks, and onStart, tab clicks, pull-to-refresh and bus events all reload page 1 for the
 * current grade through getClueList. getMoreClueList appends later pages using the shared page
 * counter. The roleType, orgId and saleConsultantId fields are set by onMessageEvent and sent only
 * while isSelectId is true. Transfer mode is switched on and off through the adapter's editable
 * flag, the bottom transfer bar and the refresh switch together.
 */
package com.example.newenergy.clue.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.clue.activity.FollowClueActivity;
import com.example.newenergy.clue.adapter.ClueTopAdapter;
import com.example.newenergy.clue.adapter.RvClueAdapter;
import com.example.newenergy.clue.bean.ClueList;
import com.example.newenergy.clue.bean.ClueListBean;
import com.example.newenergy.event.EventID;
import com.example.newenergy.event.MessageEvent;
import com.example.newenergy.home.activity.ListDistributionActivity;
import com.example.newenergy.home.bean.NodeInfo;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClueAllFragment extends BaseFragment {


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
    /**
     * Only unbinder is declared for use by the base class or binder; the other two unbinders are
     * never assigned here.
     */
    Unbinder unbinder, unbinderSecond, unbinderThird;
    /**
     * True once a node-selection event marks a node as selected; until then the three filter
     * fields are sent as empty strings.
     */
    private boolean isSelectId;

    /**
     * Grade tab labels; each label's text minus its last character is the grade code sent to the
     * server.
     */
    private List<String> stringList;

    private ClueTopAdapter clueTopAdapter;
    private CommonPopupWindow window1;

    /**
     * Index of the selected grade tab in stringList; 0 means all grades and sends an empty grade
     * code.
     */
    private int type = 0;
    private RvClueAdapter rvClueAdapter;

    private List<Integer> typeList;

    /**
     * Next page to request on load-more. Page 1 always comes from getClueList, which resets this
     * to 2.
     */
    private int page = 2;

    /**
     * Backing list shared with rvClueAdapter; it is changed in place so the adapter sees the new
     * rows after notifyDataSetChanged.
     */
    private List<ClueList> clueLists;

    private RecyclerView.LayoutManager layoutManager;

    /**
     * Toggled by the select-all control and applied to every loaded row.
     */
    private boolean isAllChecked;

    /**
     * Collects checked clue ids for one transfer request and is emptied after the intent is built.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    private ApiService apiService;

    public static ClueAllFragment newFragment() {
        return new ClueAllFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.clue_all_fragment;
    }

    /**
     * Registers on the event bus before any request so node-selection events are not missed. The
     * transfer entry is shown only for role type 5, and initTranseUIStatus applies the same rule
     * later.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        apiService = RetrofitUtils.Api();
        initPopupWindow();
        if (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() ==5) {
            tvTransferCustome.setVisibility(View.VISIBLE);
        }

        stringList = new ArrayList<>();
        stringList.add("全部");
        stringList.add("H级");
        stringList.add("A级");
        stringList.add("B级");
        stringList.add("C级");
        stringList.add("N级");
        stringList.add("O级");
        stringList.add("D级");
        stringList.add("F0级");
        stringList.add("F级");


        // Ten labels in six columns give two rows.
        gvTop.setNumColumns(6);
        clueTopAdapter = new ClueTopAdapter(getActivity(), stringList);
        gvTop.setAdapter(clueTopAdapter);
        gvTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clears the selected state on every label cell and then marks only the tapped
                // one. This relies on the grid's children matching the labels one to one.
                if (position < stringList.size()) {
                    for (int i = 0; i < stringList.size(); i++) {
                        LinearLayout childAt = (LinearLayout) gvTop.getChildAt(i);
                        childAt.findViewById(R.id.ll_clue_top).setSelected(false);
                        TextView textView = childAt.findViewById(R.id.tv_clue_top);
                        textView.setSelected(false);
                    }
                    LinearLayout childAt = (LinearLayout) gvTop.getChildAt(position);
                    childAt.findViewById(R.id.ll_clue_top).setSelected(true);
                    TextView textView = childAt.findViewById(R.id.tv_clue_top);
                    textView.setSelected(true);
                }


                // A position one past the last label is not a grade; it opens the explanation
                // popup under the app bar and dims the window, and the dismiss listener in
                // initPopupWindow undoes the dimming.
                if (position == stringList.size()) {
                    final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                    window1.showBashOfAnchor(appBar, new CommonPopupWindow.LayoutGravity(2), 0, appBar.getHeight());
                    params.alpha = 0.3f;
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getActivity().getWindow().setAttributes(params);

                } else {
                    // The all-grades tab allows transfer, so it keeps the entry for role 5 and
                    // loads with an empty grade code.
                    if (position == 0) {
                        initTranseUIStatus(true);

                        getClueList(0, "", 2, 20);
                    } else {
                        // Strips the last character to get the grade code, e.g. the "F0" tab label
                        // becomes "F0". Grades D, F0 and F turn transfer off, and every other
                        // grade allows it.
                        if (stringList.get(position).substring(0, stringList.get(position).length() - 1).equals("D")) {
                            initTranseUIStatus(false);
                        } else if (stringList.get(position).substring(0,  stringList.get(position).length() - 1).equals("F0")) {
                            initTranseUIStatus(false);
                        } else if (stringList.get(position).substring(0, stringList.get(position).length() - 1).equals("F")) {
                            initTranseUIStatus(false);
                        } else {
                            initTranseUIStatus(true);

                        }


                        getClueList(0, stringList.get(position).substring(0, stringList.get(position).length() - 1), 2, 20);
                    }
                    // Remembered so refresh, load-more, onStart and bus events reload the same
                    // grade.
                    type = position;
                }
            }
        });

        clueLists = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        rvClueAdapter = new RvClueAdapter(getActivity(), clueLists);
        recyclerview.setAdapter(rvClueAdapter);
        // Tapping a row transfers that clue to the current user by sending their user id as
        // saleConsultantId.
        rvClueAdapter.setOnItemClickListener(new RvClueAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                agreeClue(clueLists.get(position).getClueId() + "",
                        SharedPreferencesUtils.getInstance().getToken(getActivity()).getUserId());
            }
        });
        // Opens the follow-up screen for the row's clue, reading the row from the adapter's own
        // list.
        rvClueAdapter.setDefeatClickListener(new RvClueAdapter.DefeatClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getContext(), FollowClueActivity.class);
                ClueList clueList = rvClueAdapter.getClueLists().get(position);
                intent.putExtra("clueId", clueList.getClueId() + "");
                intent.putExtra("type", 1);
                intent.putExtra("defeat", clueList.getSign());
                startActivity(intent);

            }
        });
        // Pull-to-refresh reloads page 1 for the current tab, using the same grade-code rule as
        // the tab click.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (type == 0) {
                    getClueList(0, "", 2, 20);
                } else {
                    getClueList(0, stringList.get(type).substring(0, stringList.get(type).length() - 1), 2, 20);
                }
            }
        });

        // Load-more asks for the page held in the page field for the current tab.
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (type == 0) {
                    getMoreClueList(0, "", 2, 20);
                } else {
                    getMoreClueList(0, stringList.get(type).substring(0, stringList.get(type).length() - 1), 2, 20);
                }
            }
        });
    }

    /**
     * With true, the transfer entry appears only for role type 5. Any other case, including true
     * for other roles, hides the entry and the transfer bar, leaves edit mode and re-enables
     * pull-to-refresh.
     */
    private void initTranseUIStatus(boolean result) {
        if (result && SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 5) {
            tvTransferCustome.setVisibility(View.VISIBLE);
        } else {
            tvTransferCustome.setVisibility(View.GONE);
            transferLl.setVisibility(View.GONE);
            if (rvClueAdapter != null) {
                rvClueAdapter.setEditable(false);
                rvClueAdapter.notifyDataSetChanged();
            }
            smartrefresh.setEnableRefresh(true);
        }
    }

    /**
     * Reloads page 1 each time the fragment starts, so the list reflects changes made on screens
     * opened from here, such as follow-up or distribution.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (type == 0) {
            getClueList(0, "", 2, 20);
        } else {
            getClueList(0, stringList.get(type).substring(0, stringList.get(type).length() - 1), 2, 20);
        }
    }


    /**
     * Builds the explanation popup once. Its dismiss listener restores full window alpha and
     * clears the dim flag set when the popup is shown.
     */
    private void initPopupWindow() {
        window1 = new CommonPopupWindow(getActivity(), R.layout.pop_explain, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                ImageView explain = view.findViewById(R.id.iv_explain);
                explain.setImageResource(R.mipmap.explain1);

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                        params.alpha = 1.0f;

                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(params);
                    }
                });

            }


            @Override
            protected void initEvent() {

            }
        };


    }


    /**
     * Loads page 1 with the given page size and replaces the whole list. The page counter is reset
     * to 2 and the footer's no-more-data state is cleared, so load-more starts over after any
     * refresh, tab change or filter change.
     */
    private void getClueList(int type, String clueType, int adminId, int pageSize) {
        // The organisation filter is only sent when a node has been selected
        apiService.getClueList(type, clueType, adminId, "", pageSize, 1,
                isSelectId ? roleType : "", isSelectId ? orgId : "", isSelectId ? saleConsultantId : "")
                .compose(this.<BaseBean<ClueListBean>>transformHttp())
                .subscribe(new Consumer<BaseBean<ClueListBean>>() {
                    @Override
                    public void accept(BaseBean<ClueListBean> clueListBeanBaseBean) throws Exception {
                        // Reset here so a later load-more continues from page 2 of the new result.
                        page = 2;
                        classicsfooter.setNoMoreData(false);
                        smartrefresh.finishRefresh();
                        tvNum.setText(clueListBeanBaseBean.getData().getTotal() + "");
                        clueLists.clear();
                        clueLists.addAll(clueListBeanBaseBean.getData().getList());

                        rvClueAdapter.notifyDataSetChanged();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Ends the refresh animation as failed so the header does not stay
                        // spinning.
                        smartrefresh.finishRefresh(false);
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Appends the next page and advances page only when it is within the server's page count. For
     * example, with 3 pages: after a refresh page is 2. Requesting 2 appends and sets 3,
     * requesting 3 appends and sets 4, and requesting 4 sees 4 > 3, so it marks no more data and
     * discards the result.
     */
    private void getMoreClueList(int type, String clueType, int adminId, int pageSize) {
        apiService.getClueList(type, clueType, adminId, "", pageSize, page,
                isSelectId ? roleType : "", isSelectId ? orgId : "", isSelectId ? saleConsultantId : "")
                .compose(this.<BaseBean<ClueListBean>>transformHttp())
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
     * 转移线索
     */
    private void agreeClue(String clue, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("clueId", clue);
        map.put("saleConsultantId", type);
        apiService.transferClue(map).compose(this.<BaseBean<BaseNoBean>>transformHttp(true)).subscribe(new Consumer<BaseBean<BaseNoBean>>() {
            @Override
            public void accept(BaseBean<BaseNoBean> baseBeanBaseBean) throws Exception {
                showToast(baseBeanBaseBean.getMsg());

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
     * A node-selection event carries a NodeInfo as JSON. Type "6" filters by sales consultant id
     * and any other type by organisation id, with the unused id cleared. Both this branch and any
     * other event with a non-empty id reload page 1 of the current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (EventID.HOMEIDSELECT.equals(event.getId())) {
            Gson gson = new Gson();
            NodeInfo mNodeInfo = gson.fromJson(event.getMessage(), new TypeToken<NodeInfo>() {
            }.getType());
            roleType = mNodeInfo.getType();
            isSelectId =  mNodeInfo.isSelect();
            if (roleType.equals("6")) {
                saleConsultantId = mNodeInfo.getId();
                orgId="";
            } else {
                saleConsultantId = "";
                orgId = mNodeInfo.getId();
            }
            if (type == 0) {
                getClueList(0, "", 2, 20);
            } else {
                getClueList(0, stringList.get(type).substring(0, stringList.get(type).length() - 1), 2, 20);
            }
        } else if (event.getId() != null && !event.getId().equals("")) {
            if (type == 0) {
                getClueList(0, "", 2, 20);
            } else {
                getClueList(0, stringList.get(type).substring(0, stringList.get(type).length() - 1), 2, 20);
            }
        }
    }

    /**
     * Filter values sent with every list request while isSelectId is true.
     */
    private String roleType = "", orgId = "", saleConsultantId = "";

    @OnClick({R.id.tv_send_message, R.id.ll_choice, R.id.tv_transfer_custome, R.id.cancel_tv, R.id.selected_tv, R.id.transter_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            // Enters transfer mode: rows become checkable, pull-to-refresh is disabled so a
            // refresh cannot drop the checks, and the bottom bar appears.
            case R.id.tv_transfer_custome:
                if (rvClueAdapter != null) {
                    rvClueAdapter.setEditable(true);
                    rvClueAdapter.notifyDataSetChanged();
                }
                smartrefresh.setEnableRefresh(false);
                transferLl.setVisibility(View.VISIBLE);
                break;
            case R.id.cancel_tv:
                if (rvClueAdapter != null) {
                    rvClueAdapter.setEditable(false);
                    rvClueAdapter.notifyDataSetChanged();
                }
                smartrefresh.setEnableRefresh(true);
                transferLl.setVisibility(View.GONE);
                break;
            // Flips select-all, updates the button text and sets the checked flag on every loaded
            // row.
            case R.id.selected_tv:
                isAllChecked = !isAllChecked;
                if (isAllChecked) {
                    selectedTv.setText("取消全选");
                } else {
                    selectedTv.setText("全选");
                }
                if (rvClueAdapter != null) {
                    for (ClueList list : rvClueAdapter.getClueLists()) {
                        list.setChecked(isAllChecked);
                    }
                }
                rvClueAdapter.notifyDataSetChanged();
                break;
            // Joins the checked clue ids with commas and strips the trailing one, e.g. ids 12 and
            // 15 give "12,15", then opens distribution with request code 888. The buffer is
            // emptied after each use so ids do not pile up across taps; with nothing checked, a
            // prompt is shown instead.
            case R.id.transter_tv:
                int count = 0;
                for (int i = 0; i < rvClueAdapter.getClueLists().size(); i++) {
                    ClueList list = rvClueAdapter.getClueLists().get(i);
                    if (list.isChecked()) {
                        count = count + 1;
                        stringBuffer.append(list.getClueId() + ",");
                    }
                }
                if (count != 0){
                    Intent intent = new Intent(getContext(), ListDistributionActivity.class);
                    intent.putExtra("clueIds", stringBuffer.substring(0, stringBuffer.length() - 1));
                    intent.putExtra("gjtype", 4);
                    startActivityForResult(intent, 888);
                    stringBuffer.setLength(0);
                }else{
                    showToast("请选择线索");

                }
                break;
            default:
                break;
        }
    }
}
