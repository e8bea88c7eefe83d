/*
 * Shows a paged list of clues with a tab grid filter, pull-to-refresh and load-more, and lets the
 * user pick clues to transfer. The tapped grid position sets buyTypes, which every fetch sends as
 * the priority level. getClueList replaces the list with page 1 and resets page to 2, while
 * getMoreClueList appends the page held in page and then advances it. roleType, orgId,
 * saleConsultantId and isSelectId are filled from HOMEIDSELECT events and sent as filters only
 * while isSelectId is true. Tapping a row transfers that clue to the current user; transfer mode
 * instead collects checked ids and hands them to ListDistributionActivity.
 */
package com.example.newenergy.clue.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.example.newenergy.home.activity.ListDistributionActivity;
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

public class ClueLowerOrderFragment extends BaseFragment {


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
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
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

    private ClueTopAdapter clueTopAdapter;
    private List<String> stringList;
    /**
     * Priority-level filter sent with every list request: empty for position 0, "0" for position
     * 1, "1" for position 2, and left unchanged for any other position.
     */
    private String buyTypes = "";
    private RvClueAdapter rvClueAdapter;
    /**
     * Passed to rvClueAdapter when it is created; fetches clear or append to this same list in
     * place and then notify the adapter, and row clicks index into it by position.
     */
    private List<ClueList> clueLists;
    private ApiService apiService;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Scratch buffer for the comma-joined ids of checked clues in transfer mode; it is emptied
     * after each launch of ListDistributionActivity.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    /**
     * Toggled by the select-all button, and copied onto every clue in the adapter's list.
     */
    private boolean isAllChecked;
    private List<Integer> typeList;
    private String roleType = "";
    private String orgId = "";
    private String saleConsultantId = "";
    /**
     * When false, requests send empty strings in place of roleType, orgId and saleConsultantId,
     * whatever those fields hold.
     */
    private boolean isSelectId;
    /**
     * Next page for load-more. It starts at 2 because getClueList always loads page 1 and resets
     * it to 2 on success, and getMoreClueList increments it only when the requested page existed.
     */
    private int page = 2;

    public static ClueLowerOrderFragment newFragment() {
        return new ClueLowerOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.clue_all_fragment;
    }

    @Override
    protected void init() {

        // Registers for the default bus so onMessageEvent receives MessageEvents, including the
        // one agreeClue posts.
        EventBus.getDefault().register(this);

        apiService = RetrofitUtils.Api();
        // The transfer button is made visible only when the stored token's role type is 5; for
        // other roles it keeps the visibility the layout gives it.
        if (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 5) {
            tvTransferCustome.setVisibility(View.VISIBLE);
        }
        stringList = new ArrayList<>();
        gvTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Highlighting runs only for positions below stringList's size: each grid child up
                // to that size is deselected first, then the tapped child is selected, so one item
                // shows as selected.
                if (position < stringList.size()) {
                    for (int i = 0; i < stringList.size(); i++) {
                        LinearLayout linearLayout = (LinearLayout) gvTop.getChildAt(i);
                        LinearLayout linearLayout1 = linearLayout.findViewById(R.id.ll_clue_top);
                        linearLayout1.setSelected(false);
                        TextView tv = linearLayout.findViewById(R.id.tv_clue_top);
                        tv.setSelected(false);
                    }
                    LinearLayout linearLayout = (LinearLayout) gvTop.getChildAt(position);
                    LinearLayout linearLayout1 = linearLayout.findViewById(R.id.ll_clue_top);
                    linearLayout1.setSelected(true);
                    TextView tv = linearLayout.findViewById(R.id.tv_clue_top);
                    tv.setSelected(true);
                }

                int size = stringList.size();
                // Example: tapping position 2 sets buyTypes to "1", and the reload below sends
                // priorityLevel "1".
                switch (position) {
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

                // Reloads from page 1 with the new filter. The fixed arguments are clue type 3, an
                // empty name, member type 2 and 20 per page, the same as in every other fetch
                // here.
                getClueList(3, "", 2, buyTypes, 20);

            }
        });

        clueLists = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        rvClueAdapter = new RvClueAdapter(getActivity(), clueLists);
        recyclerview.setAdapter(rvClueAdapter);
        rvClueAdapter.setOnItemClickListener(new RvClueAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Transfers the tapped clue to the logged-in user, taking the clue id at that
                // position in clueLists.
                agreeClue(clueLists.get(i).getClueId() + "",
                        SharedPreferencesUtils.getInstance().getToken(getActivity()).getUserId());
            }
        });

        // Pull-to-refresh reloads page 1, which also resets paging and clears the no-more-data
        // footer.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getClueList(3, "", 2, buyTypes, 20);
            }
        });

        // Load-more requests the page number held in page.
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreClueList(3, "", 2, buyTypes, 20);

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads page 1 each time the fragment starts, using the last chosen tab filter.
        getClueList(3, "", 2, buyTypes, 20);
    }

    @SuppressLint("CheckResult")
    private void getClueList(int clueType, String clueName, int memberType, String priorityLevel, int pageSize) {
        // Always asks for page 1; the three trailing filters are sent only while isSelectId is
        // true.
        apiService.getClueList(clueType, clueName, memberType, priorityLevel, pageSize, 1, isSelectId ? roleType : "", isSelectId ? orgId : "", isSelectId ? saleConsultantId : "")
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<ClueListBean>>() {
                    @Override
                    public void accept(BaseBean<ClueListBean> clueListBeanBaseBean) throws Exception {

                        // finishRefresh is called on both success and error so the refresh
                        // indicator is closed either way.
                        smartrefresh.finishRefresh();

                        // Resets paging so the next load-more asks for page 2, and re-enables
                        // load-more in case an earlier one reached the end.
                        page = 2;
                        classicsfooter.setNoMoreData(false);

                        tvNum.setText(clueListBeanBaseBean.getData().getTotal() + "");
                        // Replaces rather than appends, so after a refresh, tab change or event
                        // the list holds only page 1.
                        clueLists.clear();
                        clueLists.addAll(clueListBeanBaseBean.getData().getList());
                        rvClueAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                        smartrefresh.finishRefresh();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getMoreClueList(int clueType, String clueName, int memberType, String priorityLevel, int pageSize) {
        // Requests page number page; for example, after one refresh and one successful load-more,
        // page is 3.
        apiService.getClueList(clueType, clueName, memberType, priorityLevel, pageSize, page, isSelectId ? roleType : "", isSelectId ? orgId : "", isSelectId ? saleConsultantId : "")
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<ClueListBean>>() {
                    @Override
                    public void accept(BaseBean<ClueListBean> clueListBeanBaseBean) throws Exception {
                        smartrefresh.finishLoadMore();
                        // When the requested page is past the server's page count, nothing is
                        // appended and load-more is turned off; for example, pages = 2 and page =
                        // 3 ends loading without advancing page.
                        if (page > clueListBeanBaseBean.getData().getPages()) {
                            classicsfooter.setNoMoreData(true);
                        } else {
                            // Advanced only after a page that exists, so page keeps naming the
                            // next page to request.
                            page++;
                            clueLists.addAll(clueListBeanBaseBean.getData().getList());
                            tvNum.setText(clueListBeanBaseBean.getData().getTotal() + "");
                            rvClueAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error also marks no more data, so load-more stays off until a refresh
                        // resets the footer.
                        showToast(throwable.getMessage());
                        smartrefresh.finishLoadMore();
                        classicsfooter.setNoMoreData(true);
                    }
                });
    }

    //线索转交
    @SuppressLint("CheckResult")
    private void agreeClue(String clueIds, String saleId) {
        // The request body carries one clue id and the target sales consultant id under these two
        // keys.
        Map<String, String> map = new HashMap<>();
        map.put("clueId", clueIds);
        map.put("saleConsultantId", saleId);
        apiService.transferClue(map)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> baseNoBeanBaseBean) throws Exception {
                        showToast(baseNoBeanBaseBean.getMsg());

                        // Posts a MessageEvent on the default bus after a successful transfer;
                        // this fragment is itself a subscriber, and onMessageEvent acts on it by
                        // the event's id.
                        EventBus.getDefault().post(new MessageEvent("Hello EventBus!"));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any non-empty id other than HOMEIDSELECT just reloads page 1 with the current filters;
        // an empty id does nothing.
        if (!messageEvent.getId().equals("") && !messageEvent.getId().equals(EventID.HOMEIDSELECT)) {
            getClueList(3, "", 2, buyTypes, 20);
        } else if (messageEvent.getId().equals(EventID.HOMEIDSELECT)) {
            // A HOMEIDSELECT message carries a NodeInfo as JSON; its type becomes roleType and its
            // select flag decides whether the filters are sent.
            Gson gson = new Gson();
            NodeInfo nodeInfo = gson.fromJson(messageEvent.getMessage(), new TypeToken<NodeInfo>() {
            }.getType());
            roleType = nodeInfo.getType();
            isSelectId = nodeInfo.isSelect();
            // Type "6" puts the node id in saleConsultantId and clears orgId, and any other type
            // does the reverse, so at most one of the two is non-empty.
            if (roleType.equals("6")) {
                saleConsultantId = nodeInfo.getId();
                orgId = "";
            } else {
                saleConsultantId = "";
                orgId = nodeInfo.getId();
            }

            getClueList(3, "", 2, buyTypes, 20);
        }

    }

    @OnClick({R.id.tv_send_message, R.id.ll_choice, R.id.tv_transfer_custome, R.id.cancel_tv, R.id.selected_tv, R.id.transter_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Enters transfer mode: rows become editable, pull-to-refresh is turned off while
            // clues are checked, and the transfer action bar is shown.
            case R.id.tv_transfer_custome:
                if (rvClueAdapter != null) {
                    rvClueAdapter.setEditable(true);
                    rvClueAdapter.notifyDataSetChanged();
                }
                smartrefresh.setEnableRefresh(false);
                transferLl.setVisibility(View.VISIBLE);
                break;
            // Leaves transfer mode by reversing each step of the case above.
            case R.id.cancel_tv:
                if (rvClueAdapter != null) {
                    rvClueAdapter.setEditable(false);
                    rvClueAdapter.notifyDataSetChanged();
                }
                smartrefresh.setEnableRefresh(true);
                transferLl.setVisibility(View.GONE);
                break;
            case R.id.selected_tv:
                // Flips the select-all state, swaps the button label, and applies the new state to
                // every clue in the adapter's list; a first press checks all rows and a second
                // unchecks them.
                isAllChecked = !isAllChecked;
                if (isAllChecked) {
                    selectedTv.setText("取消全选");
                } else {
                    selectedTv.setText("全选");
                }

                if (rvClueAdapter != null) {
                    List<ClueList> clueLists = rvClueAdapter.getClueLists();
                    for (ClueList cluesBean : clueLists) {
                        cluesBean.setChecked(isAllChecked);
                    }
                }
                rvClueAdapter.notifyDataSetChanged();
                break;
            case R.id.transter_tv:
                // Collects checked ids as "id," pieces; for example, checked ids 7 and 9 build
                // "7,9,", and the substring below drops the trailing comma to give "7,9".
                List<ClueList> clueListss = rvClueAdapter.getClueLists();
                int checkedCnt = 0;
                for (ClueList cluesBean : clueListss) {
                    if (cluesBean.isChecked()) {
                        checkedCnt++;
                        stringBuffer.append(cluesBean.getClueId() + ",");
                    }
                }
                // With nothing checked, the user is prompted to choose a clue and no activity
                // starts; the buffer is still empty in that case.
                if (checkedCnt == 0) {
                    showToast("请选择线索");
                    return;
                }
                Intent intent = new Intent(getContext(), ListDistributionActivity.class);
                intent.putExtra("clueIds", stringBuffer.substring(0, stringBuffer.length() - 1));
                // Starts the distribution screen with the joined ids and gjtype 4, asking for a
                // result under request code 888.
                intent.putExtra("gjtype", 4);
                startActivityForResult(intent, 888);
                // Clears the buffer so the next transfer starts empty instead of appending to the
                // previous ids.
                stringBuffer.setLength(0);
                break;
        }
    }
}
