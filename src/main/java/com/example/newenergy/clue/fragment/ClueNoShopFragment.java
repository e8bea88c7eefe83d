/*
 * Shows a paged list of clues filtered by grade, and lets the user hand clues over for
 * reassignment. A grid of grade labels sets the type index. Every full load (grade click, pull to
 * refresh, onStart, incoming events) turns that index into a level string and calls getClueList,
 * which restarts paging at page 1. Load-more calls getMoreClueList, which uses the shared page
 * counter. EventBus events either reload the list or, for a node selection, store roleType, orgId
 * and saleConsultantId, which every request sends only while isSelectId is true. A selection mode
 * lets the user check clues and open ListDistributionActivity with their joined ids.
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

public class ClueNoShopFragment extends BaseFragment {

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
    private ClueTopAdapter clueTopAdapter;
    Unbinder unbinder;
    /**
     * Grade labels: index 0 means all grades, and the other entries end in the 级 character, which
     * the loaders strip to get the level, so "H级" gives "H".
     */
    private List<String> stringList;
    private CommonPopupWindow window3;
    /**
     * Index into stringList of the grade last picked from the grid; 0 is the default and requests
     * an empty level, and every load path reads it to rebuild the level.
     */
    private int type = 0;
    private ApiService apiService;
    private List<ClueList> clueLists;
    private RecyclerView.LayoutManager layoutManager;
    private RvClueAdapter rvClueAdapter;
    /**
     * Toggled by the select-all button; cancelling selection mode does not reset it.
     */
    private boolean isAllChecked;
    /**
     * Filled with "id," pairs by the transfer click and emptied right after the intent starts, so
     * it is empty between transfers.
     */
    private StringBuffer stringBuffer = new StringBuffer();//存放选中的线索id
    private List<Integer> typeList;
    /**
     * Set from the node-selection event; while false, the role, org and consultant filters are
     * sent as empty strings.
     */
    private boolean isSelectId;
    private String roleType = "" ;//所选节点的类型
    /**
     * After a node event exactly one of orgId and saleConsultantId holds the node id, depending on
     * whether roleType is "6".
     */
    private String orgId ="";
    private String saleConsultantId = "";

    /**
     * Next page for load-more. Page 1 always comes from getClueList, which resets this to 2, so
     * load-more continues from the second page.
     */
    private int page = 2;

    public static ClueNoShopFragment newFragment() {
        ClueNoShopFragment fragment = new ClueNoShopFragment();

        return fragment;
    }

    @Override
    protected void init() {
        // Registers for events, builds the popup, then wires the grade grid, the clue list and the
        // refresh layout to the loaders.
        EventBus.getDefault().register(this);
        apiService = RetrofitUtils.Api();

        initPopupWindow();
        // Only users whose stored token reports role type 5 see the button that enters selection
        // mode.
        if (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 5){
            tvTransferCustome.setVisibility(View.VISIBLE);
        }
        stringList = new ArrayList<>();//分级名称的集合
        stringList.add("全部");
        stringList.add("H级");
        stringList.add("A级");
        stringList.add("B级");
        stringList.add("C级");
        stringList.add("N级");
        gvTop.setNumColumns(4);//4列显示
        clueTopAdapter = new ClueTopAdapter(getActivity(), stringList);
        gvTop.setAdapter(clueTopAdapter);
        gvTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clears the selected state of every grade cell, then marks only the tapped one,
                // reaching the cells through the grid's current child views by position.
                if (position < stringList.size()){

                    for (int i = 0 ; i <stringList.size() ; i++) {

                        LinearLayout linearLayout = (LinearLayout)gvTop.getChildAt(i);
                        LinearLayout llClueTop = (LinearLayout) linearLayout.findViewById(R.id.ll_clue_top);
                        llClueTop.setSelected(false);
                        TextView tvClueTop = (TextView)linearLayout.findViewById(R.id.tv_clue_top);
                        tvClueTop.setSelected(false);
                    }


                LinearLayout linearLayout = (LinearLayout)gvTop.getChildAt(position);
                LinearLayout llClueTop = (LinearLayout) linearLayout.findViewById(R.id.ll_clue_top);
                llClueTop.setSelected(true);
                TextView tvClueTop = (TextView)linearLayout.findViewById(R.id.tv_clue_top);
                tvClueTop.setSelected(true);

            }

                // A position equal to the label count (6) is not a grade: it opens the explanation
                // popup under the app bar, dims the window, and leaves type unchanged.
                if (position == stringList.size()){
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    window3.showBashOfAnchor(appBar, new CommonPopupWindow.LayoutGravity(2),
                            0, appBar.getHeight());
                    lp.alpha=0.3f; //设置灰色背景
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//flag，对应FLAG_DIM_BEHIND，由android.view.WindowManager.LayoutParams类提供的常量
                    getActivity(). getWindow().setAttributes(lp);
                }else{
                    // Position 0 loads all grades with an empty level. Other positions drop the
                    // last character, so position 1, "H级", requests level "H". type changes only
                    // here, so refresh and load-more reuse the same grade.
                    if (position == 0){
                        getClueList(1,"",2,20);
                    }else {
                        getClueList(1,stringList.get(position).substring(0,stringList.get(position).length()-1),2,20);
                    }

                    type = position;
                }




            }
        });
        clueLists = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        rvClueAdapter = new RvClueAdapter(getActivity(), clueLists);
        recyclerview.setAdapter(rvClueAdapter);
        // Tapping a row transfers that single clue to the user id held in the stored token.
        rvClueAdapter.setOnItemClickListener(new RvClueAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {//转线索
                agreeClue(""+clueLists.get(position).getClueId(),SharedPreferencesUtils.getInstance().getToken(getActivity()).getUserId());

            }
        });


        // Pull to refresh reloads page 1 for the grade held in type.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (type == 0){
                    getClueList(1,"",2,20);
                }else {
                    getClueList(1,stringList.get(type).substring(0,stringList.get(type).length()-1),2,20);
                }


            }
        });
        // Load-more asks getMoreClueList for the page held in page, with the same grade.
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                if (type == 0){
                    getMoreClueList(1,"",2,20);
                }else {
                    getMoreClueList(1,stringList.get(type).substring(0,stringList.get(type).length()-1),2,20);
                }
            }
        });

    }

    @Override
    public void onStart() {
        // Reloads page 1 each time the fragment starts, so the count and list are fetched again
        // after returning from another screen.
        super.onStart();
        //获取线索数字和列表
        if (type == 0){
            getClueList(1,"",2,20);
        }else {
            getClueList(1,stringList.get(type).substring(0,stringList.get(type).length()-1),2,20);

        }



    }

    /**
     * Builds the explanation popup, which shows a fixed image. Its dismiss listener undoes the
     * dimming that the grid applies when it opens the popup, setting alpha back to 1 and clearing
     * FLAG_DIM_BEHIND.
     */
    private void initPopupWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        window3 = new CommonPopupWindow(getActivity(), R.layout.pop_explain, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                ImageView imageView = (ImageView) getContentView().findViewById(R.id.iv_explain);
                imageView.setImageResource(R.mipmap.explain2);
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow popupWindow = getPopupWindow();
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1f;
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//clear一个已经添加的flag
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
            }

            @Override
            protected void initEvent() {

            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.clue_all_fragment;
    }


//获取线索数字和列表
    private void getClueList(int consultClueParam,String level ,int param,int pageSize) {
        // Always requests page 1 with the given page size. On success it replaces clueLists, shows
        // the server total, resets page to 2 and clears the footer's no-more flag so load-more
        // works again. On failure it ends the refresh as failed and toasts the message.
        apiService.getClueList(consultClueParam,level,param,"",pageSize,1,isSelectId?roleType:"",isSelectId?orgId : "",isSelectId?saleConsultantId : "")
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<ClueListBean>>() {
                    @Override
                    public void accept(BaseBean<ClueListBean> clueListBeanBaseBean) throws Exception {
                        smartrefresh.finishRefresh(true);//是否做列表展示成功或者失败的动画
                        classicsfooter.setNoMoreData(false);
                        page = 2;
                        tvNum.setText(""+clueListBeanBaseBean.getData().getTotal());

                        // Clearing before adding makes a reload replace the rows instead of
                        // appending to them.
                        clueLists.clear();
                        clueLists.addAll(clueListBeanBaseBean.getData().getList());
                        rvClueAdapter.notifyDataSetChanged();


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartrefresh.finishRefresh(false);
                        showToast(throwable.getMessage());
                    }
                });
    }
    private void getMoreClueList(int consultClueParam,String level ,int param,int pageSize) {
        // Requests the page held in page. If that number exceeds the server's page count, the rows
        // are not added and the footer shows no more data; otherwise the rows are appended and
        // page advances. With 3 pages, pages 2 and 3 are appended and page becomes 4, and the next
        // load-more sets no more data.
        apiService.getClueList(consultClueParam,level,param,"",pageSize,page,isSelectId?roleType:"",isSelectId?orgId : "",isSelectId?saleConsultantId : "")
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<ClueListBean>>() {
                    @Override
                    public void accept(BaseBean<ClueListBean> clueListBeanBaseBean) throws Exception {
                        // The 1000 ms delay keeps the load-more animation visible briefly before
                        // it closes.
                        smartrefresh.finishLoadMore(1000);
                        if (page > clueListBeanBaseBean.getData().getPages()){//如果加载的页面是大于总的页数 就显示加载全部
                            classicsfooter.setNoMoreData(true);
                        }else {
                            page++;
                            clueLists.addAll(clueListBeanBaseBean.getData().getList());
                            tvNum.setText(""+clueListBeanBaseBean.getData().getTotal());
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

    //转线索
    private void agreeClue(String clueId, String saleConsultantId) {
        // Sends clueId and saleConsultantId as a map to transferClue. On success it toasts the
        // server message and posts a MessageEvent, which this registered fragment also receives in
        // onMessageEvent.
        Map<String ,String> map = new HashMap<>();
        map.put("clueId",clueId);
        map.put("saleConsultantId",saleConsultantId);
        apiService.transferClue(map)
                .compose(ClueNoShopFragment.this.
                        <BaseBean<BaseNoBean>>transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> booleanBaseBean) throws Exception {
                        showToast(booleanBaseBean.getMsg());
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
     * Runs on the main thread. Events with a non-empty id other than HOMEIDSELECT only reload page
     * 1 for the current grade. A HOMEIDSELECT event carries NodeInfo JSON that sets the filters
     * before the same reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (!event.getId().equals("") && !event.getId().equals(EventID.HOMEIDSELECT)){
            if (type == 0){
                getClueList(1,"",2,20);
            }else {
                getClueList(1,stringList.get(type).substring(0,stringList.get(type).length()-1),2,20);
            }
        }else if (event.getId().equals(EventID.HOMEIDSELECT)){
            NodeInfo nodeInfo = new Gson().fromJson(event.getMessage(),new TypeToken<NodeInfo>(){}.getType());
            roleType = nodeInfo.getType();
            isSelectId = nodeInfo.isSelect();
            // Node ids of type "6" go to saleConsultantId and all others go to orgId. The other
            // field is blanked so that only one of them is sent.
            if (roleType.equals("6")){
                saleConsultantId = nodeInfo.getId();
                orgId = "";
            }else {
                saleConsultantId = "";
                orgId = nodeInfo.getId();
            }

            if (type == 0){
                getClueList(1,"",2,20);
            }else {
                getClueList(1,stringList.get(type).substring(0,stringList.get(type).length()-1),2,20);
            }
        }



    }


    /**
     * ll_choice does nothing, and tv_send_message matches no case, so clicks on either have no
     * effect.
     */
    @OnClick({R.id.tv_send_message, R.id.ll_choice, R.id.tv_transfer_custome,  R.id.selected_tv, R.id.transter_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choice:
                break;
            case R.id.cancel_tv://取消转出客户
                if (rvClueAdapter != null){
                    rvClueAdapter.setEditable(false);
                    rvClueAdapter.notifyDataSetChanged();
                }
                smartrefresh.setEnableRefresh(true);
                transferLl.setVisibility(View.GONE);
                break;
            case R.id.selected_tv://全选
            isAllChecked = !isAllChecked;
            if (isAllChecked) {
                selectedTv.setText("取消全选");
            } else {
                selectedTv.setText("全选");
            }
            if (rvClueAdapter != null){
                // Sets every row in the adapter's list to the new state, so select-all covers
                // every loaded page and not just the visible rows.
                for (ClueList clueList :rvClueAdapter.getClueLists() ){
                    clueList.setChecked(isAllChecked);
                }

            }
            rvClueAdapter.notifyDataSetChanged();
            break;
            case R.id.tv_transfer_custome://转出客户
                if (rvClueAdapter != null){
                    rvClueAdapter.setEditable(true);
                    rvClueAdapter.notifyDataSetChanged();
                }
                // Pull to refresh is off while selecting, so pulling cannot reload the rows being
                // checked; cancel turns it back on.
                smartrefresh.setEnableRefresh(false);
                transferLl.setVisibility(View.VISIBLE);
                break;

            case R.id.transter_tv://转线索
                // Counts the checked rows and appends each id with a trailing comma. The last
                // comma is cut off when the extra is built, so ids 5 and 9 give "5,9".
                int count = 0;
                for (ClueList clueList :rvClueAdapter.getClueLists() ){
                    if (clueList.isChecked()){
                        count++;
                        stringBuffer.append(clueList.getClueId()+",");
                    }

                }
                if (count == 0){
                    showToast("请选择线索");
                }else {
                    Intent intent = new Intent(getContext(), ListDistributionActivity.class);//跳转到分配页面
                    intent.putExtra("clueIds" , stringBuffer.substring(0 , stringBuffer.length()-1));
                    intent.putExtra("gjtype",4);

                    startActivityForResult(intent, 888);
                    // Emptying the buffer after starting the activity keeps the next transfer from
                    // repeating these ids.
                    stringBuffer.setLength(0);
                }

                break;

        }
    }
}
