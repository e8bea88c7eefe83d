/*
 * Hosts the clue screen: a six-page ViewPager of clue lists with a matching tab strip, a header
 * title that starts as the user's role name, and a banner with the count of overdue clues. init
 * registers for EventBus messages, builds the pages, highlights tab 0, requests the overdue count
 * and builds the tree popup. Page swipes and tab clicks both go through the pager, so
 * bottomListSelect keeps the highlighted tab matched to the visible page. EventBus messages either
 * refresh the overdue count or replace the title with a name decoded from JSON. The popup's tree
 * adapter shares mDatas and mDatasc with the network callbacks, which turn area and center lists
 * into Node objects and pass them to the adapter.
 */
package com.example.newenergy.clue.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.clue.activity.ClueAdvancedFilterActivity;
import com.example.newenergy.clue.activity.ClueSearchActivity;
import com.example.newenergy.clue.activity.CreateClueActivity;
import com.example.newenergy.clue.activity.OverdueActivity;
import com.example.newenergy.event.EventID;
import com.example.newenergy.event.MessageEvent;
import com.example.newenergy.home.bean.CoreBean;
import com.example.newenergy.home.bean.NodeInfo;
import com.example.newenergy.home.bean.WarZoneBean;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.FragmentAdapter;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.example.newenergy.utils.tree.Node;
import com.example.newenergy.utils.tree.SimpleTreeAdapter;
import com.example.newenergy.utils.tree.TreeListViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClueFragment extends BaseFragment {
    Unbinder unbinder;
    Unbinder unbinder1;
    @BindView(R.id.tv_lift)
    TextView tvLift;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.v_all)
    View vAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_no_shop)
    TextView tvNoShop;
    @BindView(R.id.v_no_shop)
    View vNoShop;
    @BindView(R.id.ll_no_shop)
    LinearLayout llNoShop;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.v_shop)
    View vShop;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.tv_lower_order)
    TextView tvLowerOrder;
    @BindView(R.id.v_lower_order)
    View vLowerOrder;
    @BindView(R.id.ll_lower_order)
    LinearLayout llLowerOrder;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.v_deal)
    View vDeal;
    @BindView(R.id.ll_deal)
    LinearLayout llDeal;
    @BindView(R.id.tv_defeat)
    TextView tvDefeat;
    @BindView(R.id.v_defeat)
    View vDefeat;
    @BindView(R.id.ll_defeat)
    LinearLayout llDefeat;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_overdue)
    RelativeLayout rlOverdue;
    @BindView(R.id.tv_overdue_num)
    TextView tvOverdueNum;
    @BindView(R.id.ll_overdue)
    LinearLayout llOverdue;
    private FragmentAdapter mAdapter;
    //Fragment集合
    private List<Fragment> mFragmentList;
    /**
     * Page instances, created on the first initListViewPager call and reused after that because
     * each is created only while still null.
     */
    private ClueAllFragment clueAllFragment;
    private ClueShopFragment clueShopFragment;
    private ClueNoShopFragment clueNoShopFragment;
    private ClueLowerOrderFragment clueLowerOrderFragment;
    private ClueDealFragment clueDealFragment;
    private ClueDefeatFragment clueDefeatFragment;
    private ClueDefeat2Fragment clueDefeat2Fragment;

    private ListView mTree;
    private LinearLayout ll_ok;
    /**
     * Created in the popup's initEvent over mDatas; the network callbacks later pass new nodes to
     * it through addData.
     */
    private TreeListViewAdapter treeListViewAdapter;
    /**
     * Area-level tree nodes; getAreaList clears and refills this list, and it is also the list the
     * tree adapter is built over.
     */
    protected List<Node> mDatas = new ArrayList<Node>();
    /**
     * Center-level tree nodes; each getZoneLis response appends to it and nothing in this class
     * clears it, so addData always receives everything gathered so far.
     */
    protected List<Node> mDatasc=new ArrayList<Node>();
    private CommonPopupWindow window1;
    public static ClueFragment newFragment() {
        return new ClueFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.clue_fragment;
    }
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // The initial title comes from the stored token's role name; a HOMEIDSELECT event in
        // onMessageEvent can later replace it.
        tvTitle.setText(SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleName());
        tvLift.setVisibility(View.VISIBLE);
        // Role type 8 hides iv_right2, the icon that opens CreateClueActivity, so that role cannot
        // reach clue creation from this screen.
        if(SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType()==8){
            ivRight2.setVisibility(View.GONE);
        }
        initListViewPager();
        // The page listener is attached only after setCurrentItem(0) has run, so the first tab
        // highlight must be set here by hand.
        bottomListSelect(0);
        getExpireClueCount();
        initPopupWindow();
    }
    /**
     * Builds the tree popup, which has a full-width, content-height layout; nothing here shows it.
     */
    private void initPopupWindow() {
        window1=new CommonPopupWindow(getActivity(),R.layout.pop_tree_list,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT){
            @Override
            protected void initView() {
                View view=getContentView();
                mTree = (ListView) view.findViewById(R.id.lv_tree);
                ll_ok=(LinearLayout) view.findViewById(R.id.ll_ok);
            }

            // Relies on mTree, which initView assigns, so the popup must call initView before
            // initEvent.
            @Override
            protected void initEvent() {
                treeListViewAdapter = new SimpleTreeAdapter<Node>(mTree, ClueFragment.this.getContext(), mDatas, 0, R.mipmap.down_more, R.mipmap.r_more);
                mTree.setAdapter(treeListViewAdapter);
                mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A tap toggles the node open or closed, then uses the id of the node at
                        // that position as the key for loading the centers under it.
                        treeListViewAdapter.expandOrCollapse(position);
                        String staffId=((Node) treeListViewAdapter.getAllNodes().get(position)).getId().toString();
                        getZoneLis(staffId);
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // When the popup closes, this puts the host window back to full opacity and
                // removes the dim flag, undoing any dimming applied while it was shown.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp=ClueFragment.this.getActivity().getWindow().getAttributes();
                        lp.alpha=1.0f;
                        ClueFragment.this.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        ClueFragment.this.getActivity().getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Loads the area list and rebuilds mDatas from it, with one node per area: the area's deptId
     * is the node id, parentId is the parent and name is the label. The error consumer is empty,
     * so a failed request leaves the tree as it was.
     */
    private void getAreaList() {
        RetrofitUtils.Api().getAreaList().compose(this.<BaseBean<List<WarZoneBean>>>transformHttp())
                .subscribe(new Consumer<BaseBean<List<WarZoneBean>>>() {
                    @Override
                    public void accept(BaseBean<List<WarZoneBean>> obj) throws Exception {
                        // Clearing first makes a repeated call replace the area nodes instead of
                        // adding a second copy.
                        mDatas.clear();
                        for (int i=0;i<obj.getData().size();i++){
                            Node node=new Node(obj.getData().get(i).getArea().getDeptId(),obj.getData().get(i).getArea().getParentId(),obj.getData().get(i).getArea().getName());
                            mDatas.add(node);
                        }
                        treeListViewAdapter.addData(mDatas);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
    /**
     * Loads the centers under the given id and adds them to the tree through mDatasc; errors are
     * dropped by the empty consumer.
     */
    private void getZoneLis(String id) {
        RetrofitUtils.Api().getZoneLis(id).compose(this.<BaseBean<List<CoreBean>>>transformHttp(true))
                .subscribe(new Consumer<BaseBean<List<CoreBean>>>() {
                    @Override
                    public void accept(BaseBean<List<CoreBean>> obj) throws Exception {
                        for (int i=0;i<obj.getData().size();i++){
                            // The center's name serves as both the node id and its label, and its
                            // parentId links it under the matching node.
                            Node node=new Node(obj.getData().get(i).getCenter().getName(),obj.getData().get(i).getCenter().getParentId(),obj.getData().get(i).getCenter().getName());
                            mDatasc.add(node);
                        }
                        treeListViewAdapter.addData(mDatasc);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
    private void initDatas() {
        getAreaList();
    }
    /**
     * The order of mFragmentList sets the page indices used everywhere else: 0 all, 1 no-shop, 2
     * shop, 3 lower-order, 4 deal, 5 defeat. For example, tapping ll_deal calls setCurrentItem(4),
     * and onPageSelected(4) then highlights tvDeal.
     */
    private void initListViewPager(){
        mFragmentList = new ArrayList<>();
        if(clueAllFragment == null){
            clueAllFragment = ClueAllFragment.newFragment();
        }
        if(clueNoShopFragment == null){
            clueNoShopFragment = ClueNoShopFragment.newFragment();
        }
        if(clueShopFragment == null){
            clueShopFragment = ClueShopFragment.newFragment();
        }
        if(clueLowerOrderFragment == null){
            clueLowerOrderFragment = ClueLowerOrderFragment.newFragment();
        }
        if(clueDealFragment == null){
            clueDealFragment = ClueDealFragment.newFragment();
        }
        if(clueDefeatFragment == null){
            clueDefeatFragment = ClueDefeatFragment.newFragment();
        }
        if(clueDefeat2Fragment == null){
            clueDefeat2Fragment = new ClueDefeat2Fragment();
        }
        mFragmentList.add(clueAllFragment);
        mFragmentList.add(clueNoShopFragment);
        mFragmentList.add(clueShopFragment);
        mFragmentList.add(clueLowerOrderFragment);
        mFragmentList.add(clueDealFragment);
        mFragmentList.add(clueDefeatFragment);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapter = new FragmentAdapter(getChildFragmentManager(),mFragmentList);

        //设置默认加载界面
        viewpager.setOffscreenPageLimit(5);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(0);
        // Only onPageSelected acts; it moves the tab highlight along with the swipe.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                bottomListSelect(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * ViewPager页面切换时底部导航选中变化
     * @param position
     */
    private void bottomListSelect(int position) {
        tvAll.setSelected(false);
        tvNoShop.setSelected(false);
        tvShop.setSelected(false);
        tvLowerOrder.setSelected(false);
        tvDeal.setSelected(false);
        tvDefeat.setSelected(false);
        vAll.setSelected(false);
        vNoShop.setSelected(false);
        vShop.setSelected(false);
        vLowerOrder.setSelected(false);
        vDeal.setSelected(false);
        vDefeat.setSelected(false);
        switch (position){
            case 0:
                tvAll.setSelected(true);
                vAll.setSelected(true);
                break;
            case 1:
                tvNoShop.setSelected(true);
                vNoShop.setSelected(true);
                break;
            case 2:
                tvShop.setSelected(true);
                vShop.setSelected(true);
                break;
            case 3:
                tvLowerOrder.setSelected(true);
                vLowerOrder.setSelected(true);
                break;
            case 4:
                tvDeal.setSelected(true);
                vDeal.setSelected(true);
                break;
            case 5:
                tvDefeat.setSelected(true);
                vDefeat.setSelected(true);
                break;
            default:break;
        }
    }

    /**
     * The server returns the overdue count as a string. Only the exact text "0" hides the banner;
     * any other value shows it with that text inserted into the message.
     */
    private void getExpireClueCount(){
        RetrofitUtils.Api().getExpireClueCount().compose(this.<BaseBean<String>>transformHttp())
                .subscribe(new Consumer<BaseBean<String>>() {
                    @Override
                    public void accept(BaseBean<String> obj) throws Exception {
                        if (!obj.getData().equals("0")){
                            llOverdue.setVisibility(View.VISIBLE);
                            tvOverdueNum.setText("有"+obj.getData()+"条线索逾期未跟进，请尽快跟进");
                        }else {
                            llOverdue.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Runs on the main thread because it changes views. Any non-empty id other than HOMEIDSELECT
     * triggers a new overdue-count request. HOMEIDSELECT carries a JSON-encoded NodeInfo whose
     * name becomes the title. A null or empty id matches neither branch and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getId()!=null&&!event.getId().equals("")&&!EventID.HOMEIDSELECT.equals(event.getId())){
            getExpireClueCount();
        }else if(EventID.HOMEIDSELECT.equals(event.getId())){//修改title
            Gson gson=new Gson();
            Type type=new TypeToken<NodeInfo>(){}.getType();
            NodeInfo nodeInfo=gson.fromJson(event.getMessage(),type);
            tvTitle.setText(nodeInfo.getName());
        }
    }
    @OnClick({R.id.tv_lift, R.id.ll_all, R.id.ll_no_shop, R.id.ll_shop,
            R.id.ll_lower_order, R.id.ll_deal, R.id.ll_defeat,R.id.iv_right1,
            R.id.iv_right2,R.id.ll_overdue,R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lift:
                ClueAdvancedFilterActivity.start(getContext());
                break;
            case R.id.iv_right1:
                startActivity(new Intent(getActivity(), ClueSearchActivity.class));
                break;
            case R.id.iv_right2:
                startActivity(new Intent(getActivity(), CreateClueActivity.class));
                break;
            case R.id.ll_all:
                viewpager.setCurrentItem(0,false);
                break;
            case R.id.ll_no_shop:
                viewpager.setCurrentItem(1,false);
                break;
            case R.id.ll_shop:
                viewpager.setCurrentItem(2,false);
                break;
            case R.id.ll_lower_order:
                viewpager.setCurrentItem(3,false);
                break;
            case R.id.ll_deal:
                viewpager.setCurrentItem(4,false);
                break;
            case R.id.ll_defeat:
                viewpager.setCurrentItem(5,false);
                break;
            case R.id.ll_overdue:
                startActivity(new Intent(getActivity(),OverdueActivity.class));
                break;
        }
    }
}
