/*
 * Shows a pageable list of clues filtered by level (all, H, A, B, C). A row tap claims that clue
 * for the current user. In an edit mode the user checks several clues and hands their ids to
 * ListDistributionActivity. The level grid, pull-to-refresh, load-more, onStart and EventBus
 * messages all end in getClueList (first page, replaces the list) or getMoreClueList (next page,
 * appends), and both read the shared filter state type, isSelectId, roleType, orgId and
 * saleConsultantId. init registers the fragment with EventBus before anything else, so
 * onMessageEvent can update the org filter and reload.
 */
package com.example.newenergy.clue.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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

/**
 * 线索超市
 */
public class ClueShopFragment extends BaseFragment {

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
    private List<String> stringList;
    /**
     * Index into stringList of the selected level; 0 means no level filter, and every reload
     * derives the level name sent to the server from this index.
     */
    private int type=0;
    private List<Integer> typeList;
    private ClueTopAdapter clueTopAdapter;
    private CommonPopupWindow window2;

    private RecyclerView.LayoutManager layoutManager;
    private RvClueAdapter rvClueAdapter;
    private List<ClueList> clueLists;
    private ApiService apiService;
    private boolean isSelectId;
    /**
     * Toggled by the select-all button; the button text shows what the next tap will do.
     */
    private boolean isAllChecked;
    /**
     * Collects comma-terminated clue ids for a transfer; it is emptied after each launch so ids do
     * not carry over to the next one.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    /**
     * Org-tree filter set from a HOMEIDSELECT event; these three values are sent only while
     * isSelectId is true, otherwise empty strings go to the server.
     */
    private String roleType="";
    private String orgId="";
    private String saleConsultantId="";
    /**
     * Next page number getMoreClueList will request; getClueList always fetches page 1 and resets
     * this to 2.
     */
    private int page=2;
    public static ClueShopFragment newFragment() {
        return new ClueShopFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.clue_all_fragment;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        initPopupWindow();
        apiService = RetrofitUtils.Api();
        // Only users whose stored token has role type 5 see the button that enters multi-select
        // transfer mode.
        if(SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType()==5){
            tvTransferCustome.setVisibility(View.VISIBLE);
        }
        stringList = new ArrayList<>();
        stringList.add("全部");
        stringList.add("H级");
        stringList.add("A级");
        stringList.add("B级");
        stringList.add("C级");
        gvTop.setNumColumns(4);
        clueTopAdapter = new ClueTopAdapter(getActivity(), stringList);
        gvTop.setAdapter(clueTopAdapter);
        gvTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Highlights the tapped cell: clears the selected state on the cell views attached
                // to the grid, then sets it on cell i.
                if(i<stringList.size()) {
                    for (int j = 0; j < stringList.size(); j++) {
                        LinearLayout gridView = (LinearLayout) gvTop.getChildAt(j);
                        LinearLayout linearLayout = gridView.findViewById(R.id.ll_clue_top);
                        TextView textView = gridView.findViewById(R.id.tv_clue_top);
                        linearLayout.setSelected(false);
                        textView.setSelected(false);
                    }
                    LinearLayout gridView = (LinearLayout) gvTop.getChildAt(i);
                    LinearLayout linearLayout = gridView.findViewById(R.id.ll_clue_top);
                    TextView textView = gridView.findViewById(R.id.tv_clue_top);
                    linearLayout.setSelected(true);
                    textView.setSelected(true);
                }
                // A tap at the position equal to the label count opens the explanation popup below
                // the app bar and dims the activity window to 0.3 alpha instead of changing the
                // filter; the popup's dismiss listener restores it.
                if(i==stringList.size()){
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    window2.showBashOfAnchor(appBar, new CommonPopupWindow.LayoutGravity(2), 0, appBar.getHeight());
                    lp.alpha=0.3f;
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getActivity().getWindow().setAttributes(lp);
                }else{
                    if(i==0){
                        getClueList(2, "", 2, 20);
                    }else{
                        // Drops the trailing 级 character to get the level name, e.g. "H级" becomes
                        // "H"; index 0 ("全部") sends an empty name instead.
                        getClueList(2, stringList.get(i).substring(0,stringList.get(i).length()-1), 2, 20);
                    }
                    // Set only for filter taps, so refresh, load-more, onStart and events reuse
                    // the same level.
                    type=i;
                }
            }
        });
        clueLists = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        rvClueAdapter = new RvClueAdapter(getActivity(),clueLists);
        recyclerview.setAdapter(rvClueAdapter);
        rvClueAdapter.setOnItemClickListener(new RvClueAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Claims the tapped clue for the logged-in user by passing the user's own id as
                // saleConsultantId.
                agreeClue(clueLists.get(position).getClueId()+"",SharedPreferencesUtils.getInstance().getToken(getActivity()).getUserId());
            }
        });
        getClueList(2, "", 2, 20);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the first-page query for the current level.
                if(type==0){
                    getClueList(2, "", 2, 20);
                }else{
                    getClueList(2,  stringList.get(type).substring(0,stringList.get(type).length()-1), 2, 20);
                }
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the page held in page with the same level filter.
                if(type==0){
                    getMoreClueList(2, "", 2, 20);
                }else{
                    getMoreClueList(2,  stringList.get(type).substring(0,stringList.get(type).length()-1), 2, 20);
                }

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the first page with the current filter each time the fragment starts, so the
        // list is fetched again when this screen comes back from another activity.
        if(type==0){
            getClueList(2, "", 2, 20);
        }else{
            getClueList(2,  stringList.get(type).substring(0,stringList.get(type).length()-1), 2, 20);
        }
    }

    /**
     * popupWindow初始化
     */
    private void initPopupWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenHeight = dm.heightPixels;
        // Full-width, wrap-height popup showing a fixed explanation image; closing it resets
        // window alpha to 1.0 and clears FLAG_DIM_BEHIND, undoing what the grid click set.
        window2 = new CommonPopupWindow(getActivity(), R.layout.pop_explain, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                ImageView imageView = getContentView().findViewById(R.id.iv_explain);
                imageView.setImageResource(R.mipmap.explain3);
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha=1.0f;
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);

                    }
                });

            }

            @Override
            protected void initEvent() {

            }

        };
    }
    /**
     * 已获取线索信息列表
     */
    private void getClueList(int clueType,String clueLevelName,int status,int pageSize){
        // Fixed query values: clue type 2, status 2, an empty fourth argument and page 1; the org
        // arguments fall back to empty strings unless a node is selected.
        apiService.getClueList(clueType,clueLevelName,status,"",pageSize,1,isSelectId ? roleType : "",isSelectId ? orgId : "",isSelectId ? saleConsultantId : "")
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<ClueListBean>>() {
                    @Override
                    public void accept(BaseBean<ClueListBean> clueListBeanBaseBean) throws Exception {
                        // On success ends the refresh animation, re-enables load-more, resets page
                        // to 2, and replaces the list with the first page; tvNum shows the server
                        // total.
                        smartrefresh.finishRefresh(true);
                        classicsfooter.setNoMoreData(false);
                        page=2;
                        tvNum.setText(clueListBeanBaseBean.getData().getTotal()+"");
                        clueLists.clear();
                        clueLists.addAll(clueListBeanBaseBean.getData().getList());
                        rvClueAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed refresh ends the animation as failed and shows the error text;
                        // the current list stays as it was.
                        smartrefresh.finishRefresh(false);
                        showToast(throwable.getMessage());
                    }
                });
    }
    /**
     * 已获取线索信息更多
     */
    private void getMoreClueList(int clueType,String clueLevelName,int status,int pageSize){
        apiService.getClueList(clueType,clueLevelName,status,"",pageSize,page,isSelectId?roleType:"",isSelectId?orgId:"",isSelectId?saleConsultantId:"")
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<ClueListBean>>() {
                    @Override
                    public void accept(BaseBean<ClueListBean> clueListBeanBaseBean) throws Exception {
                        smartrefresh.finishLoadMore(1000);
                        // Paging stops once page exceeds the server's page count. With pages=3:
                        // after a refresh page is 2; load-more requests 2, appends, page becomes
                        // 3; requests 3, appends, page becomes 4; the next request for page 4
                        // finds 4>3, marks no more data and appends nothing.
                        if(page>clueListBeanBaseBean.getData().getPages()){
                            classicsfooter.setNoMoreData(true);
                        }else{
                            page++;
                            clueLists.addAll(clueListBeanBaseBean.getData().getList());
                            tvNum.setText(clueListBeanBaseBean.getData().getTotal()+"");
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
     * 分配
     */
    private void agreeClue(String clueId, String saleConsultantId){
        // Request body for transferClue, keyed clueId and saleConsultantId.
        Map<String,String> map=new HashMap<>();
        map.put("clueId",clueId);
        map.put("saleConsultantId",saleConsultantId);
        apiService.transferClue(map)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> baseBeanBaseBean) throws Exception {
                        showToast(baseBeanBaseBean.getMsg());
                        // After a successful claim, posts a MessageEvent on EventBus; this
                        // fragment, registered in init, receives it in onMessageEvent on the main
                        // thread.
                        EventBus.getDefault().post(new MessageEvent("Hello EventBus!"));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }
    //此方法在UI线程中执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(event.getId().equals("")&&event.getId()!=null) {
            if (type == 0) {
                getClueList(2, "", 2, 20);
            } else {
                getClueList(2, stringList.get(type).substring(0, stringList.get(type).length() - 1), 2, 20);
            }
        }else if(event.getId().equals(EventID.HOMEIDSELECT)){
            Gson gson=new Gson();
            NodeInfo nodeInfo=gson.fromJson(event.getMessage(),new TypeToken<NodeInfo>(){}.getType());
            roleType=nodeInfo.getType();
            isSelectId=nodeInfo.isSelect();
            if(roleType.equals("6")){
                saleConsultantId=nodeInfo.getId();
                orgId="";
            }else{
                saleConsultantId="";
                orgId= nodeInfo.getId();
            }
            if (type == 0) {
                getClueList(2, "", 2, 20);
            } else {
                getClueList(2, stringList.get(type).substring(0, stringList.get(type).length() - 1), 2, 20);
            }
        }
    }

    @OnClick({R.id.tv_send_message, R.id.ll_choice, R.id.tv_transfer_custome, R.id.cancel_tv, R.id.selected_tv, R.id.transter_tv})
    public void onViewClicked(View view) {
            // tv_send_message and ll_choice are bound to this handler but have no case, so their
            // clicks reach no branch.
            switch (view.getId()) {
                // Leaves multi-select mode: setEditable(false) on the adapter, pull-to-refresh
                // back on, transfer bar hidden.
                case R.id.cancel_tv:
                    if(rvClueAdapter!=null){
                        rvClueAdapter.setEditable(false);
                        rvClueAdapter.notifyDataSetChanged();
                    }
                    smartrefresh.setEnableRefresh(true);
                    transferLl.setVisibility(View.GONE);
                    break;
                case R.id.selected_tv:
                    //每次点击先取反
                    isAllChecked = !isAllChecked;

                    if (isAllChecked) {
                        selectedTv.setText("取消全选");
                        //全选状态
                    } else {
                        selectedTv.setText("全选");
                        //全不选状态
                    }
                    //更改每一项的选择状态
                    if(rvClueAdapter!=null){
                        // Sets the checked flag on each item the adapter returns; the transfer
                        // case reads those flags back.
                        List<ClueList> clueLists=rvClueAdapter.getClueLists();
                        for (ClueList clueList : clueLists) {
                            clueList.setChecked(isAllChecked);
                        }
                    }
                    rvClueAdapter.notifyDataSetChanged();
                    break;
                case R.id.transter_tv:
                    // Counts checked items and appends each id plus a comma. With ids 11 and 15
                    // checked the buffer holds "11,15," and the substring below drops the last
                    // comma to send "11,15".
                    int size=0;
                    for (ClueList clueList : rvClueAdapter.getClueLists()) {
                        if(clueList.isChecked()){
                            stringBuffer.append(clueList.getClueId()+",");
                            size++;
                        }
                    }
                    if(size==0){
                        showToast("请选择线索");
                    }else{
                        Intent intent1=new Intent(getContext(), ListDistributionActivity.class);
                        intent1.putExtra("clueIds",stringBuffer.substring(0,stringBuffer.length()-1));
                        intent1.putExtra("gjtype",4);
                        // Launches ListDistributionActivity with request code 888 and gjtype 4;
                        // the buffer is reset afterwards so the next transfer starts empty.
                        startActivityForResult(intent1,888);
                        stringBuffer.setLength(0);
                    }
                    break;
                case R.id.tv_transfer_custome:
                    if(rvClueAdapter!=null) {
                        rvClueAdapter.setEditable(true);
                        rvClueAdapter.notifyDataSetChanged();
                    }
                    // Pull-to-refresh is turned off while selecting, because a refresh clears and
                    // refills the list the checks are set on.
                    smartrefresh.setEnableRefresh(false);
                    transferLl.setVisibility(View.VISIBLE);

                    break;
            }

    }


}
