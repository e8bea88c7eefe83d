/*
 * Drives the home screen of a role-based sales app, reading the stored login token to decide which
 * panels, pending-work tiles and tool-grid entries each role sees. init() wires the adapters and
 * then fires requests through ApiService (RxJava) and HttpUtils for statistics, the task pager,
 * unread messages and two badge counts, whose callbacks rewrite the shared lists mapList and
 * toolList before notifying their adapters. The fields roleType, orgId, saleConsultantId,
 * isSelectId and queryType form the filter for getStatistics; the today/month toggle and the
 * HOMEIDSELECT EventBus event change it. Tool-grid taps show one of two CommonPopupWindows or a
 * choice dialog, so initPopupWindow and initDialog must have run before any tap; the dimming they
 * add is undone by one shared dismiss listener.
 */
package com.example.newenergy.home.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.newenergy.MainActivity;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.clue.activity.OverdueActivity;
import com.example.newenergy.event.EventID;
import com.example.newenergy.event.MessageEvent;
import com.example.newenergy.home.activity.CallBackMessageActivity;
import com.example.newenergy.home.activity.DistributionActivity;
import com.example.newenergy.home.activity.IdentifyIdSelectActivity;
import com.example.newenergy.home.activity.MessageListActivity;
import com.example.newenergy.home.activity.MyApprovalActivity;
import com.example.newenergy.home.activity.WebViewActivity;
import com.example.newenergy.home.activity.X5WebViewActivity;
import com.example.newenergy.home.adapter.AgencyAdapter;
import com.example.newenergy.home.adapter.MatterAdapter;
import com.example.newenergy.home.adapter.MyPagerAdapter;
import com.example.newenergy.home.adapter.StatisticsAdapter;
import com.example.newenergy.home.bean.MessageNewInfo;
import com.example.newenergy.home.bean.NodeInfo;
import com.example.newenergy.home.bean.QRimage;
import com.example.newenergy.home.bean.StatisticsBean;
import com.example.newenergy.home.bean.TaskInfo;
import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;
import com.example.newenergy.order.bean.ShopBean;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.AndroidUtils;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.FragmentAdapter;
import com.example.newenergy.utils.HttpUtils;
import com.example.newenergy.utils.JSONUtils;
import com.example.newenergy.utils.MD5;
import com.example.newenergy.utils.MyGridView;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.example.newenergy.utils.ViewPagerForScrollView;
import com.example.newenergy.utils.ZXingUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseFragment, or its ancestors, for getLayoutId/init hooks and for transformHttp and
 * showToast, which are called here without being defined.
 */
public class HomeFragment extends BaseFragment
{

    /**
     * ButterKnife injects these views from home_fragment. init() dereferences them without null
     * checks, so binding must already have happened by the time init runs.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    /**
     * Shows the StatisticsBean counts; gvAgency shows the pending-work tiles built into mapList,
     * and gvMatter the tool grid built from toolList.
     */
    @BindView(R.id.gv_statistics)
    MyGridView gvStatistics;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.gv_agency)
    MyGridView gvAgency;
    /**
     * Pages of the task list; llSlip below holds one indicator dot per page, created in
     * showViewPager.
     */
    @BindView(R.id.classify_viewpager)
    ViewPager classifyViewpager;
    @BindView(R.id.gv_matter)
    MyGridView gvMatter;
    @BindView(R.id.ll_slip)
    LinearLayout llSlip;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.rank_ll)
    LinearLayout rankLl;
    @BindView(R.id.tomonth_ll)
    LinearLayout tomonthLl;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.task_ll)
    LinearLayout task_ll;
    @BindView(R.id.my_renwu_ll)
    LinearLayout myRenwuLl;
    @BindView(R.id.renwu_vp)
    LinearLayout renwuVp;
    /**
     * Unread-message dot, shown or hidden by getMessageHint on every resume.
     */
    @BindView(R.id.new_msg_tv)
    ImageView newMsgTv;
    @BindView(R.id.ll_clue)
    LinearLayout llClue;
    @BindView(R.id.tv_clue)
    TextView tvClue;
    @BindView(R.id.v_clue)
    View vClue;
    @BindView(R.id.ll_deal)
    LinearLayout llDeal;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.v_deal)
    View vDeal;
    /**
     * Pager holding the clue-count and deal-count child fragments; it is made visible and given an
     * adapter only for role types 5 and 6.
     */
    @BindView(R.id.vp_deal)
    ViewPagerForScrollView vpDeal;

    private ApiService apiService;
    private StatisticsAdapter statisticsAdapter;
    private AgencyAdapter agencyAdapter;
    private MatterAdapter matterAdapter;
    /**
     * Tile maps keyed "title" and "num". The same list object is handed to agencyAdapter, so
     * getStatistics clears and refills it in place and then notifies the adapter; tile order per
     * role decides what a tap at each position does.
     */
    private List<Map<String, String>> mapList;
    /**
     * One instance shared with StatisticsAdapter; getStatistics copies response fields into it
     * instead of replacing the reference.
     */
    private StatisticsBean statisticsBean;
    Unbinder unbinder;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Both child fragments are created only in initListViewPager (roles 5 and 6), so elsewhere
     * they stay null; the refresh listener tests clueNumberFragment before touching either one.
     */
    private ClueNumberFragment clueNumberFragment;
    private DealNumberFragment dealNumberFragment;
    private FragmentAdapter mAdapter;
    private List<Fragment> mFragmentList;

    /**
     * Factory used in place of calling the constructor directly; it takes no arguments and sets no
     * Bundle.
     */
    public static HomeFragment newFragment()
    {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.home_fragment;
    }

    /**
     * Parallel arrays toolText, toolIcon, toolType and toolItem share an index, and init builds
     * toolList entry i from index i of each; all four hold 18 values, so menuCount must never
     * exceed 18.
     */
    private String[] toolText =
            new String[]{"预订邀约码", "X7争霸赛", "营销工具", "线索管理", "销售订单", "报表",
                    "车型资料", "我要反馈", "客户管理", "拼多多核销", "交车红包", "X-House码","卡券核销","拉新排行榜","预约管理","救援处理","事故估价","保险咨询"};
    private
    int[] toolIcon = new int[]{
            R.mipmap.tjm, R.mipmap.x7z, R.mipmap.tool,
            R.mipmap.tool3, R.mipmap.tool4, R.mipmap.tool5,R.mipmap.tool6
            , R.mipmap.tool8, R.mipmap.tool9, R.mipmap.pddhx,R.mipmap.jchb,R.mipmap.xhousem,R.mipmap.kqhx, R.mipmap.ic_laxin,R.mipmap.ic_yuyue,R.mipmap.ic_save,R.mipmap.ic_gujia,R.mipmap.ic_baoxian
    };
    /**
     * Badge numbers per tool, all starting at 0; toolList index 2 gets its count from
     * getZongIntegral and the entry with toolItem 13 from getVerifyCountNumber.
     */
    private
    int[] toolType = new int[]{0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,0,0,0,0,0,0
    };
    /**
     * Action codes read by the tool-grid click switch. They differ from positions because entries
     * are removed after building, e.g. array index 1 carries code 2 and index 11 carries code 19;
     * codes 14 to 18 fall into the default branch.
     */
    private
    int[] toolItem = new int[]{0, 2, 4, 5, 6, 7,
            8, 10, 11, 12,13,19,20,14,15,16,17,18
    };
    private List<Map<String, Object>> toolList;
    /**
     * Number of leading array entries put into toolList: 18 for role types up to 3, otherwise 13,
     * which ends at array index 12.
     */
    private int menuCount;

    /**
     * Reads the token, configures the title, builds both grids and their click handlers, then
     * starts the network loads. Order matters: apiService, the adapters and myPagerAdapter must
     * exist before the requests whose callbacks use them.
     */
    @Override
    protected void init()
    {
        // Seeds the statistics filter from the logged-in user; getStatistics only sends these
        // values while isSelectId is true, otherwise it sends empty strings.
        roleType = SharedPreferencesUtils.getInstance().getToken(getContext()).getRoleType() + "";
        orgId = SharedPreferencesUtils.getInstance().getToken(getContext()).getOrgId();
        // Role types below 6 can pick another node: the title becomes tappable and gets a down
        // arrow, and the picked node comes back through the HOMEIDSELECT event handled in onEvent.
        if (SharedPreferencesUtils.getInstance().getToken(getContext()).getRoleType() < 6)
        {
            tvTitle.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(getActivity(), IdentifyIdSelectActivity.class);
                    intent.putExtra("eventId", EventID.HOMEIDSELECT);
                    startActivity(intent);
                }
            });
            // setCompoundDrawables draws a drawable only within the bounds already set on it, so
            // they are set to its minimum size first; without this the arrow would not appear.
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_arrow_bottom_black);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, drawable, null);
        }

        // Title reads "roleName-userName" until a HOMEIDSELECT event replaces it with a node name.
        tvTitle.setText(SharedPreferencesUtils.getInstance().getToken(getContext()).getRoleName()+"-"+SharedPreferencesUtils.getInstance().getToken(getContext()).getUserName());
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Records the tap through getUserActive before opening the message list.
                getUserActive("通知");
                Intent intent = new Intent(getActivity(), MessageListActivity.class);
                startActivity(intent);
            }
        });
        apiService = RetrofitUtils.Api();
        // Highlights the "today" tab to match the initial queryType of 1.
        bottomSelect(0);
        mapList = new ArrayList<>();
        statisticsBean = new StatisticsBean();
        statisticsAdapter = new StatisticsAdapter(getActivity(), statisticsBean);
        gvStatistics.setAdapter(statisticsAdapter);
        agencyAdapter = new AgencyAdapter(getActivity(), mapList);
        gvAgency.setAdapter(agencyAdapter);
        // Tap handler for the pending-work tiles; what a position means depends on the tile order
        // that getStatistics builds for the logged-in role.
        gvAgency.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // While isSelectId is true (set from a HOMEIDSELECT node), tile taps return here,
                // before getUserActive is called, so nothing at all happens.
                if(isSelectId)
                {
                    return;
                }
                // mapList is read at the tapped position, so this relies on the list and the grid
                // being in step after the last notifyDataSetChanged.
                getUserActive(mapList.get(position).get("title"));
                // Position 0 is the first tile: for roles 1 to 5 that is 待分配, for role 6 待首次跟进 and
                // for role 8 待配车, hence the three outcomes below.
                switch (position)
                {
                    case 0:
                        // Role types 1 through 5 each open DistributionActivity for the 待分配 tile;
                        // role 6 switches MainActivity to clues and role 8 to orders.
                        if (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 1)
                        {
                            Intent intent = new Intent(getActivity(), DistributionActivity.class);
                            startActivity(intent);
                        } else if (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 2)
                        {
                            Intent intent = new Intent(getActivity(), DistributionActivity.class);
                            startActivity(intent);
                        } else if (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 3)
                        {
                            Intent intent = new Intent(getActivity(), DistributionActivity.class);
                            startActivity(intent);
                        } else if (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 4)
                        {
                            Intent intent = new Intent(getActivity(), DistributionActivity.class);
                            startActivity(intent);
                        } else if (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 5)
                        {
                            Intent intent = new Intent(getActivity(), DistributionActivity.class);
                            startActivity(intent);
                        } else if (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 6)
                        {
                            ((MainActivity) getActivity()).getClue();
                        }else if(SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 8){
                        ((MainActivity) getActivity()).getOrder();

                        }
                        break;
                    // Position 1 is 待出库 for role 8 (orders tab), 待今日跟进 for role 6 (OverdueActivity
                    // with today=1), and 待首次跟进 for roles 1 to 5 (clues tab).
                    case 1:
                        if (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 8)
                        {
                            ((MainActivity) getActivity()).getOrder();
                        } else if (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 6)
                        {
                            Intent intent = new Intent(getActivity(), OverdueActivity.class);
                            intent.putExtra("today", 1);
                            startActivity(intent);
                        }else
                        {
                            ((MainActivity) getActivity()).getClue();
                        }
                        break;
                    // Position 2 is 待审批, which only roles 1 to 5 have, since roles 6 and 8 get
                    // just two tiles.
                    case 2:
                        Intent intent = new Intent(getActivity(), MyApprovalActivity.class);
                        startActivity(intent);
                        break;
                    // Position 3 is 待今日跟进 for roles 1 to 5, opening the same OverdueActivity with
                    // today=1 that role 6 reaches at position 1.
                    case 3:
                        Intent intent1 = new Intent(getActivity(), OverdueActivity.class);
                        intent1.putExtra("today", 1);
                        startActivity(intent1);
                        break;
                    // Only role 5 has a fifth tile (待配车), so the order tab opens only for that
                    // role.
                    case 4:
                        if (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 5)
                        {
                            ((MainActivity) getActivity()).getOrder();

                        }
                        break;
                }
            }
        });

        // Builds the tool grid and then trims it by role and org id; the click handler later
        // relies on each entry's toolItem code, not its position.
        toolList = new ArrayList<>();
        // Example: role type 2 gives menuCount 18 (all tools), role type 8 gives 13 (array indices
        // 0 to 12).
        if (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType()<=3) {
            menuCount = 18;
        }else {
            menuCount = 13;
        }

            // Each map carries keys toolText, toolIcon, toolType and toolItem; the click switch
            // casts toolItem to int, and the badge updaters write toolType.
            for (int i = 0; i < menuCount; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("toolText", toolText[i]);
                map.put("toolIcon", toolIcon[i]);
                map.put("toolType", toolType[i]);
                map.put("toolItem", toolItem[i]);
                toolList.add(map);
            }
        // Each remove shifts later entries left, so repeating remove at one index deletes
        // consecutive entries. Roles 4 to 6 start with 13; unless orgId equals the literal below,
        // remove(11) twice drops X-House码 and 卡券核销, leaving 11.
        if (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 4 || SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 5 || SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 6) {
            if (!String.valueOf(SharedPreferencesUtils.getInstance().getToken(getActivity()).getOrgId()).equals("4019051532973607")) {
                toolList.remove(11);
                toolList.remove(11);
            }
        }else {
            // Other roles first lose 交车红包 at index 10. Unless orgId matches, two more remove(10)
            // calls drop X-House码 and 卡券核销: role 2 goes from 18 to 15 entries, role 8 from 13 to
            // 10.
            toolList.remove(10);
            if (!String.valueOf(SharedPreferencesUtils.getInstance().getToken(getActivity()).getOrgId()).equals("4019051532973607")) {
                toolList.remove(10);
                toolList.remove(10);
            }
        }

        // The adapter holds toolList itself, so later in-place updates show after
        // notifyDataSetChanged.
        matterAdapter = new MatterAdapter(getActivity(), toolList);
        gvMatter.setAdapter(matterAdapter);
        gvMatter.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Every tap derives all request tokens up front, even though each case uses at
                // most one: token wraps the phone in fixed text and passes it through MD5.md5; t
                // and token11 Base64-encode the org id or phone, wrap it in fixed text and pass it
                // through MD5.getMessageDigest.
                String mobile = SharedPreferencesUtils.getInstance().getToken(getActivity()).getPhone();
                String token = MD5.md5("MOBILE_SALT_PREFIX_PLACEHOLDER" + SharedPreferencesUtils.getInstance().getToken(getActivity()).getPhone() + "MOBILE_SALT_SUFFIX_PLACEHOLDER");
                // This local orgId shadows the field of the same name, so within this handler
                // orgId means the wrapped string, not the statistics filter.
                String orgId = "TOKEN_SALT_PLACEHOLDER" + Base64.encodeToString((SharedPreferencesUtils.getInstance().getToken(getActivity()).getOrgId() + "").getBytes(), Base64.NO_WRAP) + "TOKEN_SALT_PLACEHOLDER";
                String t = MD5.getMessageDigest(orgId.getBytes());
                String token1 = "TOKEN_SALT_PLACEHOLDER" + Base64.encodeToString((SharedPreferencesUtils.getInstance().getToken(getActivity()).getPhone() + "").getBytes(), Base64.NO_WRAP) + "TOKEN_SALT_PLACEHOLDER";
                String BASE64 = Base64.encodeToString((SharedPreferencesUtils.getInstance().getToken(getActivity()).getPhone() + "").getBytes(), Base64.NO_WRAP);
                System.out.println("BASE64:" + BASE64);
                String token11 = MD5.getMessageDigest(token1.getBytes());
                SharedPreferencesUtils.getInstance().getToken(getActivity()).getUserName();
                System.out.println("tttt+phone:" + mobile);
                // Records the tool's label through getUserActive before acting on it.
                getUserActive(toolList.get(position).get("toolText").toString());
                // Switches on the stored toolItem code, because removals in init make positions
                // differ between roles.
                switch ((int) toolList.get(position).get("toolItem")) {

                    // Code 0 shows the full-screen choice dialog built by initDialog.
                    case 0:
                            showCheckImgDialog();
                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", "x7预定榜");

                        intent.putExtra("url", "http://activity.example/os/activity/x7_pre_sale/index.html?mobile=" + mobile + "&token=" + token);
                        startActivity(intent);
                        break;
                    // Web page that receives token11 together with the raw phone number.
                    case 2:
                        Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                        intent2.putExtra("title", "x7争霸赛");

                        intent2.putExtra("url", "https://activity.example/os/activity/jika/index.html?token=" + token11 + "&mobile=" + mobile);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getActivity(), WebViewActivity.class);
                        intent3.putExtra("title", "科赛销冠榜");

                        intent3.putExtra("url", "https://api.example/h5/rankList.html?dealerId=" + SharedPreferencesUtils.getInstance().getToken(getActivity()).getOrgId() + "&token=" + t);
                        startActivity(intent3);
                        break;
                    // Code 4 is the tool at index 2, whose badge getZongIntegral keeps updated.
                    case 4:
                        Intent intent4 = new Intent(getActivity(), MarketingToolActivity.class);
                        startActivity(intent4);
                        break;
                    // Both tab switches cast the host to MainActivity, so this fragment must be
                    // hosted there.
                    case 5:
                        ((MainActivity) getActivity()).getClue();
                        break;
                    case 6:
                        ((MainActivity) getActivity()).getOrder();
                        break;
                    // Role types 1 to 3 get the report page with phone and role type as query
                    // parameters.
                    case 7:
                        if (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 1 || SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 2 || SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 3) {
                            Intent intent5 = new Intent(getActivity(), X5WebViewActivity.class);
                            intent5.putExtra("title", "报表");

                            intent5.putExtra("url", "https://api.example/h5/report/index.html?mobile=" + SharedPreferencesUtils.getInstance().getToken(getActivity()).getPhone()+ "&type=" +SharedPreferencesUtils
                                    .getInstance()
                                    .getToken(getActivity()).getRoleType());
                            startActivity(intent5);
                            break;
                        }
                        // other roles fall through to the pop_wkf popup
                    case 8:
                    // Shows the pop_wkf popup centred over the grid and dims the activity by
                    // setting window alpha to 0.3 with FLAG_DIM_BEHIND; mOnDismissListener sets
                    // alpha back to 1 and clears the flag when it closes.
                    case 9:
                    case 11:
                        WindowManager.LayoutParams lp = getActivity().getWindow()
                                .getAttributes();
                        window.getPopupWindow().setAnimationStyle(R.style.animScale);
                        window.showAtLocation(gvMatter, Gravity.CENTER, 0, 0);
                        lp.alpha = 0.3f;
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);
                        break;
                    // Code 10 is 我要反馈 and opens CallBackMessageActivity.
                    case 10:
                        Intent intent6 = new Intent(getActivity(), CallBackMessageActivity.class);
                        startActivity(intent6);
                        break;
                    // The dealer name is appended to the query string without encoding.
                    case 12:
                        Intent intent8 = new Intent(getActivity(), WebViewActivity.class);
                        intent8.putExtra("title", "拼多多核销");
                        intent8.putExtra("url","http://admin.example/pdd/hx?shop_name=" + SharedPreferencesUtils
                                .getInstance()
                                .getToken(getActivity()).getDealerName());
                        startActivity(intent8);
                        break;
                    // User id plus a fresh random UUID are appended, so every tap builds a
                    // different URL.
                    case 13:
                        Intent intent9 = new Intent(getActivity(), X5WebViewActivity.class);
                        intent9.putExtra("title", "交车红包");
                        intent9.putExtra("url", "http://203.0.113.6:8080/OSRed/#/my?employeeId=" + SharedPreferencesUtils
                                .getInstance()
                                .getToken(getActivity()).getUserId() + "&isNewApp=Y&isIos=N&" + UUID.randomUUID());
                        startActivity(intent9);
                        break;
                    // Shows the QR popup first, then getShop fills it when the response arrives;
                    // until then it shows whatever iv_qr, tv_id, iv_top and tv_content last held.
                    case 19:
                        WindowManager.LayoutParams lp6 = getActivity().getWindow()
                                .getAttributes();
                        window2.getPopupWindow().setAnimationStyle(R.style.animScale);
                        window2.showAtLocation(gvMatter, Gravity.CENTER, 0, 0);
                        lp6.alpha = 0.3f;
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp6);
                        getShop();
                        break;
                    // Passes an empty orderNo extra together with a fixed page URL.
                    case 20:
                        Intent intent10 = new Intent(getActivity(), WebViewActivity.class);
                        intent10.putExtra("title", "卡券核销");
                        intent10.putExtra("orderNo","");
                        intent10.putExtra("url","http://coupon.example/wxweb/coupon/serveCard.html?fromSource=serviceAPP");
                        startActivity(intent10);
                        break;
                        // Reached by codes 14 to 18, so those tools only trigger the getUserActive
                        // call above.
                        default:
                        break;
                }

            }
        });

        // showViewPager must run before initTaskData, because the task callback calls setTaskInfos
        // on the myPagerAdapter created there.
        showViewPager();
        initTaskData();
        // Only role types 5 and 6 see the ranking, month and clue/deal panels, and only they get
        // the child fragments.
        if (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 5 || SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType() == 6)
        {
            vpDeal.setVisibility(View.VISIBLE);
            rankLl.setVisibility(View.VISIBLE);
            tomonthLl.setVisibility(View.VISIBLE);
            initListViewPager();
        }
        // Highlights the clue tab to match vpDeal's initial page 0.
        bottomListSelect(0);
        getStatistics(queryType, roleType, orgId, saleConsultantId);
        // Pull-to-refresh reloads statistics (whose callbacks end the spinner), the visible child
        // fragment, and both tool badges.
        smartrefresh.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                getStatistics(queryType, roleType, orgId, saleConsultantId);

                    // Non-null only when initListViewPager ran; dealNumberFragment is created in
                    // the same call, so the else branch is safe. onHiddenChanged(false) is called
                    // on whichever page vpDeal shows.
                    if (clueNumberFragment!= null) {
                        if (vpDeal.getCurrentItem() == 0) {
                            clueNumberFragment.onHiddenChanged(false);
                        } else {
                            dealNumberFragment.onHiddenChanged(false);
                        }
                    }

                getZongIntegral();

                getVerifyCountNumber();
            }
        });

        // Builds both popups and the dialog that the grid handlers show, then fetches the two
        // badge counts into the toolList built above.
        initPopupWindow();
        initDialog();
        getZongIntegral();
        getVerifyCountNumber();
    }
    /**
     * Fills the task pager; task_ll becomes visible only when the list has at least one item, and
     * an empty or null list leaves it as the layout set it.
     */
    @SuppressLint("CheckResult")
    private void initTaskData()
    {
        apiService.getTaskInfoList().compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<List<TaskInfo>>>() {
                    @Override
                    public void accept(BaseBean<List<TaskInfo>> response) throws Exception {
                        List<TaskInfo> taskList = response.getData();
                        if (taskList != null && taskList.size() > 0){
                            task_ll.setVisibility(View.VISIBLE);
                            myPagerAdapter.setTaskInfos(taskList);
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Re-checks unread messages on each resume, so the dot updates after returning from the
     * message list.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMessageHint();
    }

    /**
     * Walks the messages in order: the first with isRead "0" shows the dot and stops the walk,
     * while each read one before it hides the dot. All read gives a hidden dot; a null list leaves
     * it unchanged.
     */
    @SuppressLint("CheckResult")
    private void getMessageHint()
    {
        apiService.getMessageNew().compose(transformHttp())
                .subscribe(new Consumer<BaseBean<List<MessageNewInfo>>>()
                {
                    @Override
                    public void accept(BaseBean<List<MessageNewInfo>> response) throws Exception
                    {
                        List<MessageNewInfo> messageList = response.getData();
                        if (messageList != null){
                            for (MessageNewInfo messageNewInfo : messageList){
                                if (messageNewInfo.getIsRead().equals("0")){
                                    newMsgTv.setVisibility(View.VISIBLE);
                                    return;
                                }else {
                                    newMsgTv.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        showToast(throwable.getMessage());
                    }
                });
    }
    /**
     * Marks the dot at position as selected; position must be below llSlip's child count (3), or
     * getChildAt returns null.
     */
    private void SelectItem(int position) {
        for (int i = 0; i < 1; i++) {
            llSlip.getChildAt(i).setBackgroundResource(
                    R.mipmap.home_lunbodian_nor);
        }
        llSlip.getChildAt(position).setBackgroundResource(
                R.mipmap.home_lunbodian_sel);
    }
    /**
     * Rebuilds the indicator row with three dots, each after the first given a 20-pixel left
     * margin, then selects dot 0 and attaches the task adapter.
     */
    private void showViewPager()
    {
        llSlip.removeAllViews();
        for (int i = 0; i < 3; i++)
        {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0)
            {
                layoutParams.setMargins(20, 0, 0, 0);
            }
            imageView.setLayoutParams(layoutParams);
            llSlip.addView(imageView, i);
        }
        SelectItem(0);
        myPagerAdapter = new MyPagerAdapter(getContext(),1);
        classifyViewpager.setAdapter(myPagerAdapter);
        // Keeps the selected dot in step with the visible task page.
        classifyViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                SelectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }
        });
    }


    /**
     * Reuses existing child fragments if present, so calling this twice does not create new ones;
     * they are hosted through the child FragmentManager.
     */
    private void initListViewPager()
    {
        mFragmentList = new ArrayList<Fragment>();
        if (null == clueNumberFragment)
            clueNumberFragment = ClueNumberFragment.newFragment();
        if (null == dealNumberFragment)
            dealNumberFragment = DealNumberFragment.newFragment();
        mFragmentList.add(clueNumberFragment);
        mFragmentList.add(dealNumberFragment);
        mAdapter = new FragmentAdapter(getChildFragmentManager(), mFragmentList);
        // A limit of 3 exceeds the two pages, so both child fragments stay created while the user
        // swipes.
        vpDeal.setOffscreenPageLimit(3);
        vpDeal.setAdapter(mAdapter);
        vpDeal.setCurrentItem(0);

        // Syncs the clue/deal tab highlight when the user swipes rather than taps.
        vpDeal.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float v, int i1)
            {
            }

            @Override
            public void onPageSelected(int position)
            {

                bottomListSelect(position);

            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });
    }
    /**
     * Clears both tabs and then selects one, so exactly one is highlighted for 0 or 1; any other
     * value leaves both unselected.
     */
    private void bottomListSelect(int position)
    {
        tvClue.setSelected(false);
        tvDeal.setSelected(false);
        llClue.setSelected(false);
        llDeal.setSelected(false);
        switch (position)
        {
            case 0:
                tvClue.setSelected(true);
                llClue.setSelected(true);
                break;
            case 1:
                tvDeal.setSelected(true);
                llDeal.setSelected(true);
                break;
        }
    }

    /**
     * Same pattern for the today/month tabs: 0 highlights today, 1 highlights month.
     */
    private void bottomSelect(int position)
    {
        llToday.setSelected(false);
        llMonth.setSelected(false);
        tvToday.setSelected(false);
        tvMonth.setSelected(false);
        switch (position)
        {
            case 0:
                llToday.setSelected(true);
                tvToday.setSelected(true);
                break;
            case 1:
                llMonth.setSelected(true);
                tvMonth.setSelected(true);
                break;
        }
    }
    /**
     * Parameters shadow the fields of the same names. The three filter values are sent only while
     * isSelectId is true; otherwise each goes as an empty string.
     */
    @SuppressLint("CheckResult")
    private void getStatistics(int queryType, String roleType, String orgId, String saleConsultantId)
    {
        apiService.getStatistics(queryType,isSelectId?roleType:"",isSelectId?orgId:"",isSelectId?saleConsultantId:"").compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<StatisticsBean>>()
                {
                    @Override
                    public void accept(BaseBean<StatisticsBean> statisticsBeanBaseBean) throws Exception
                    {
                        // Clears the tiles before rebuilding so repeated loads do not pile up
                        // entries; on failure the old tiles remain.
                        mapList.clear();
                        // Ends the pull-to-refresh spinner; this also runs for loads not started
                        // by a pull.
                        smartrefresh.finishRefresh(true);
                        // Copies each count into the shared bean so StatisticsAdapter, which holds
                        // that instance, sees the new values after refreshData.
                        statisticsBean.setClueCount(statisticsBeanBaseBean.getData().getClueCount());
                        statisticsBean.setDfpCount(statisticsBeanBaseBean.getData().getDfpCount());
                        statisticsBean.setFailCount(statisticsBeanBaseBean.getData().getFailCount());
                        statisticsBean.setFirstFollowCount(statisticsBeanBaseBean.getData().getFirstFollowCount());
                        statisticsBean.setHaveFollowCount(statisticsBeanBaseBean.getData().getHaveFollowCount());
                        statisticsBean.setInviteCount(statisticsBeanBaseBean.getData().getInviteCount());
                        statisticsBean.setNatureCount(statisticsBeanBaseBean.getData().getNatureCount());
                        statisticsBean.setTodayFollowCount(statisticsBeanBaseBean.getData().getTodayFollowCount());
                        statisticsBean.setWaitApprCount(statisticsBeanBaseBean.getData().getWaitApprCount());
                        statisticsBean.setAppointCount(statisticsBeanBaseBean.getData().getAppointCount());
                        statisticsBean.setMemberCount(statisticsBeanBaseBean.getData().getMemberCount());
                        statisticsBean.setCarinCount(statisticsBeanBaseBean.getData().getCarinCount());
                        statisticsBean.setDealCount(statisticsBeanBaseBean.getData().getDealCount());
                        statisticsAdapter.refreshData(statisticsBean);
                        statisticsAdapter.notifyDataSetChanged();
                        // The tile set follows the logged-in user's role from the token, not the
                        // roleType picked through HOMEIDSELECT. Example: a role 3 user who picks a
                        // role 6 node still gets the four role 1-4 tiles.
                        switch (SharedPreferencesUtils.getInstance().getToken(getActivity()).getRoleType())
                        {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                // The loop with index checks appends the tiles in a fixed order:
                                // 待分配, 待首次跟进, 待审批, 待今日跟进; the agency click switch depends on this
                                // order.
                                for (int i = 0; i < 4; i++)
                                {
                                    if (i == 0)
                                    {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("title", "待分配");
                                        map.put("num", "" + statisticsBeanBaseBean.getData().getDfpCount());
                                        mapList.add(map);
                                    }
                                    if (i == 1)
                                    {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("title", "待首次跟进");
                                        map.put("num", "" + statisticsBeanBaseBean.getData().getFirstFollowCount());
                                        mapList.add(map);
                                    }
                                    if (i == 2)
                                    {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("title", "待审批");
                                        map.put("num", "" + statisticsBeanBaseBean.getData().getWaitApprCount());
                                        mapList.add(map);
                                    }
                                    if (i == 3)
                                    {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("title", "待今日跟进");
                                        map.put("num", "" + statisticsBeanBaseBean.getData().getTodayFollowCount());
                                        mapList.add(map);
                                    }
                                }
                                agencyAdapter.notifyDataSetChanged();
                                break;
                            case 5:
                                // Role 5 gets the same four plus 待配车 at position 4, which the
                                // click handler sends to the order tab.
                                for (int i = 0; i < 5; i++)
                                {
                                    if (i == 0)
                                    {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("title", "待分配");
                                        map.put("num", "" + statisticsBeanBaseBean.getData().getDfpCount());
                                        mapList.add(map);
                                    }
                                    if (i == 1)
                                    {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("title", "待首次跟进");
                                        map.put("num", "" + statisticsBeanBaseBean.getData().getFirstFollowCount());
                                        mapList.add(map);
                                    }
                                    if (i == 2)
                                    {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("title", "待审批");
                                        map.put("num", "" + statisticsBeanBaseBean.getData().getWaitApprCount());
                                        mapList.add(map);
                                    }
                                    if (i == 3)
                                    {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("title", "待今日跟进");
                                        map.put("num", "" + statisticsBeanBaseBean.getData().getTodayFollowCount());
                                        mapList.add(map);
                                    }
                                    if (i == 4)
                                    {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("title", "待配车");
                                        map.put("num", "" + statisticsBeanBaseBean.getData().getWaitSupplyCar());
                                        mapList.add(map);
                                    }
                                }
                                agencyAdapter.notifyDataSetChanged();
                                break;
                            case 6:
                                // Role 6 gets only 待首次跟进 and 待今日跟进, at positions 0 and 1.
                                for (int i = 0; i < 2; i++)
                                {
                                    if (i == 0)
                                    {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("title", "待首次跟进");
                                        map.put("num", "" + statisticsBeanBaseBean.getData().getFirstFollowCount());
                                        mapList.add(map);
                                    }
                                    if (i == 1)
                                    {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("title", "待今日跟进");
                                        map.put("num", "" + statisticsBeanBaseBean.getData().getTodayFollowCount());
                                        mapList.add(map);
                                    }
                                }
                                agencyAdapter.notifyDataSetChanged();
                                break;

                            // Role 8 gets 待配车 and 待出库; any role without a case here ends with an
                            // empty mapList.
                            case 8:
                                for (int i = 0; i < 2; i++) {
                                    if (i == 0) {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("title", "待配车");
                                        map.put("num", "" + statisticsBeanBaseBean.getData().getWaitSupplyCar());
                                        mapList.add(map);
                                    }
                                    if (i == 1) {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("title", "待出库");
                                        map.put("num", "" + statisticsBeanBaseBean.getData().getWaitDelivery());
                                        mapList.add(map);
                                    }
                                }
                                agencyAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        // Stops the spinner as failed and shows the error message; the bean and
                        // the tiles keep their previous values.
                        smartrefresh.finishRefresh(false);
                        showToast(throwable.getMessage());
                    }
                });
    }
    /**
     * Shared by both popups: restores full window alpha and clears FLAG_DIM_BEHIND, undoing the
     * dimming each caller applies when showing a popup.
     */
    private PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp6 = getActivity().getWindow()
                    .getAttributes();
            lp6.alpha = 1f;
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp6);
        }
    };
    /**
     * window shows pop_wkf and window2 shows pop_qr_image; both are created in initPopupWindow,
     * which must run before either is shown.
     */
    private CommonPopupWindow window,window2;
    private LinearLayout ll_ok;
    /**
     * Cached QR response. getQR and getKsQR issue the same request, and the response carries both
     * URLs, so once either fills it both dialog buttons render from the cache without another
     * call.
     */
    private QRimage mqRimage;
    /**
     * Views inside window2, assigned in its initView; getQR, getKsQR, getShop and the dialog
     * buttons all write them, so the most recent writer decides what the popup shows.
     */
    private ImageView iv_qr;
    private ImageView iv_top;
    private TextView tv_id;
    private TextView tv_content;

    /**
     * Requests on the io scheduler and handles the result on the main thread. Code 0 caches the
     * response and renders getUrl as a 2000x2000 QR bitmap with the invite id, note text and
     * header image; any other code shows a toast.
     */
    private void getQR() {
        apiService.getQR(SharedPreferencesUtils.getInstance().getToken(getActivity()).getPhone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QRimage>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QRimage qRimage) {
                        if (qRimage.getCode() == 0) {
                            mqRimage = qRimage;
                            iv_qr.setImageBitmap(ZXingUtils.createQRImage(qRimage.getUrl(),
                                    2000, 2000));

                            tv_id.setText("专属邀约码：" + qRimage.getId());



                            tv_content.setText("注：客户在预订欧尚X7时，请让客户扫描二维码或将你的邀约码填写到预订页面中，以便后台识别这个客户为你的专属邀约客户。");

                            iv_top.setImageResource(R.mipmap.osx7);
                        } else {
                            showToast("二维码生成失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Same request as getQR, but renders getKsUrl with its own note text and header image; either
     * method fills mqRimage for both buttons.
     */
    private void getKsQR() {
        apiService.getQR(SharedPreferencesUtils.getInstance().getToken(getActivity()).getPhone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QRimage>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QRimage qRimage) {
                        if (qRimage.getCode() == 0) {
                            mqRimage = qRimage;
                                iv_qr.setImageBitmap(ZXingUtils.createQRImage(qRimage.getKsUrl(),
                                    2000, 2000));

                            tv_id.setText("专属邀约码：" + qRimage.getId());



                            tv_content.setText("注：客户在预订欧尚科赛时，请让客户扫描二维码或将你的邀约码填写到预订页面中，以便后台识别这个客户为你的专属邀约客户。");

                            iv_top.setImageResource(R.mipmap.osks);
                        } else {
                            showToast("二维码生成失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Fills window2 with a QR code for the dealer's location page; if the coordinate string has
     * fewer than two comma-separated parts, nothing is written.
     */
    @SuppressLint("CheckResult")
    private void getShop(){
        apiService.getShop()
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<ShopBean>>() {
                    @Override
                    public void accept(BaseBean<ShopBean> shopBean) throws Exception {
                        String lngLatGaode = shopBean.getData().getLngLatGaode();
                        // Example: "12.5,34.5" gives jinwei "12.5", sent as dealerLng, and weidu
                        // "34.5", sent as dealerLat.
                        String[] split = lngLatGaode.split(",");
                        if (split.length>1){
                            String jinwei = split[0];
                            String weidu = split[1];
                            // The user name is passed through AndroidUtils.encodeURI while the org
                            // id goes in raw; the QR image is 2000x2000.
                            iv_qr.setImageBitmap(ZXingUtils.createQRImage("https://house.example/h5/dist/#/user/xHouse?dealerLng=" + jinwei + "&dealerLat=" + weidu + "&dealerId=" + SharedPreferencesUtils
                                    .getInstance()
                                    .getToken(getActivity()).getOrgId()
                                    + "&consultant=" + AndroidUtils.encodeURI(SharedPreferencesUtils
                                    .getInstance()
                                    .getToken(getActivity()).getUserName()) + "&notVerificationToken=true",
                                    2000, 2000));

                            tv_id.setText(SharedPreferencesUtils
                                    .getInstance()
                                    .getToken(getActivity()).getRoleName() + "：" + SharedPreferencesUtils
                                    .getInstance()
                                    .getToken(getActivity()).getUserName());



                            // Shows dealer name, the unsplit coordinate string and the address on
                            // separate lines.
                            tv_content.setText("经销商：" + SharedPreferencesUtils
                                    .getInstance()
                                    .getToken(getActivity()).getDealerName()
                                    + "\n经纬度：" + shopBean.getData().getLngLatGaode()
                                    + "\n地\t\t址："
                                    + shopBean.getData().getAddress());


                            iv_top.setImageResource(R.mipmap.house);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }
    /**
     * Builds token11 the same way as the tool-grid handler and asks for a count that becomes the
     * badge of toolList index 2; a failure is ignored, so the badge keeps its value.
     */
    private void getZongIntegral() {

        String mobile = SharedPreferencesUtils.getInstance().getToken(getActivity()).getPhone();
        String token1 = "TOKEN_SALT_PLACEHOLDER" + Base64.encodeToString((SharedPreferencesUtils.getInstance().getToken(getActivity()).getPhone() + "").getBytes(), Base64.NO_WRAP) + "TOKEN_SALT_PLACEHOLDER";
        String BASE64 = Base64.encodeToString((SharedPreferencesUtils.getInstance().getToken(getActivity()).getPhone() + "").getBytes(), Base64.NO_WRAP);
        System.out.println("BASE64:" + BASE64);
        String token11 = MD5.getMessageDigest(token1.getBytes());

        HttpUtils.getInit().get("https://activity.example/os2/index.php/activity191001/getNewCardNum?mobile=" + mobile + "&token=" + token11, new HttpUtils.getResponse() {
            @Override
            public void Fail(IOException e) {
            }

            @Override
            public void Success(String json) {
                // Skips the update when the fragment is no longer attached, and moves to the UI
                // thread with runOnUiThread before touching toolList and the adapter.
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only well-formed JSON is parsed; it must contain result and msg, and
                            // data when result is true, or a JSONException is thrown and caught
                            // below.
                            if (JSONUtils.isGoodJson(json)) {

                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    boolean success = jsonObject.getBoolean("result");
                                    String msg = jsonObject.getString("msg");

                                    if (success) {
                                        int data = 0;

                                        data = jsonObject.getInt("data");

                                        // Replaces index 2 with a fresh map copied from array
                                        // index 2 plus the new count. This relies on index 2 never
                                        // being removed, which holds because init's removals start
                                        // at index 10.
                                        Map<String, Object> map;
                                        map = new HashMap<>();
                                        map.put("toolText", toolText[2]);
                                        map.put("toolIcon", toolIcon[2]);
                                        map.put("toolItem", toolItem[2]);
                                        map.put("toolType", data);
                                        toolList.set(2, map);


                                        matterAdapter.notifyDataSetChanged();
                                    } else {
                                        showToast(msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
            }
        });
    }
    /**
     * Registers for EventBus before any event can arrive; onEvent receives HOMEIDSELECT and the
     * two tab-link events.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
    /**
     * Dismisses the choice dialog so it does not outlive the fragment.
     */
    @Override
    public void onDestroy()
    {
        if (dialog != null)
            dialog.dismiss();
        super.onDestroy();
    }
    /**
     * Has no thread mode set, so with EventBus's default it runs on the posting thread, and it
     * touches views directly.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        switch (event.getId()) {
            case EventID.HOMEIDSELECT:
                // A null or empty message is ignored. Otherwise the message is parsed as NodeInfo;
                // its name becomes the title, and its type and select flag replace roleType and
                // isSelectId.
                if (event.getMessage() != null && !event.getMessage().equals("")) {
                         Gson gson = new Gson();

                         NodeInfo nodeInfo1 = gson.fromJson(event.getMessage(), new TypeToken<NodeInfo>() {
                         }.getType());
                        tvTitle.setText(nodeInfo1.getName());
                        roleType = nodeInfo1.getType();
                        isSelectId = nodeInfo1.isSelect();
                        // Type "6" treats the node id as a sales consultant and clears orgId; any
                        // other type treats it as an org and clears saleConsultantId. Statistics
                        // then reload with the current queryType.
                        if (roleType.equals("6")) {
                            saleConsultantId = nodeInfo1.getId();
                            orgId = "";
                        } else {
                            saleConsultantId = "";
                            orgId = nodeInfo1.getId();
                        }
                         getStatistics(queryType, roleType, orgId, saleConsultantId);
                    }
                  break;
            // Lets other screens switch MainActivity to the order or clue tab through this
            // fragment.
            case EventID.LINKTOORDER:
                ((MainActivity) getActivity()).getOrder();
                break;
            case EventID.LINKTOCLUB:
                ((MainActivity) getActivity()).getClue();
                 break;
        }
    }
    /**
     * Fetches a count for the tool with code 13. In RxJava 2 an exception thrown in the success
     * consumer, such as unboxing a missing "count", goes to the empty error consumer, so the badge
     * just keeps its old value.
     */
    @SuppressLint("CheckResult")
    private void getVerifyCountNumber() {
        apiService.getVerifyCountNumber()
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<Map<String, Integer>>>() {
                    @Override
                    public void accept(BaseBean<Map<String, Integer>> countBean) throws Exception {
                        int i = countBean.getData().get("count");


                        // Searches by toolItem because the entry's position varies by role; where
                        // init removed it, no entry matches and nothing changes.
                        for (int k = 0; k < toolList.size(); k++) {
                            if ((int) toolList.get(k).get("toolItem") == 13) {
                                toolList.get(k).put("toolType", i);
                                matterAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
    /**
     * Fire-and-forget activity record: the label is appended to the path as is, without encoding,
     * and both callbacks ignore the outcome.
     */
    private void getUserActive(String e) {

        HttpUtils
                .getInit()
                .get("https://api.example/jiaoche/app/active/add/" + e, new HttpUtils.getResponse() {
                    @Override
                    public void Fail(IOException e) {
                    }

                    @Override
                    public void Success(String json) {
                    }
                });
    }
    /**
     * Statistics filter state. It is seeded from the token in init and changed by onEvent;
     * queryType is 1 for today and 2 for month, set in onViewClicked.
     */
    private String roleType = "";
    private String orgId = "";
    private String saleConsultantId = "";
    private boolean isSelectId;
    private int queryType = 1;
    /**
     * Creates both popups. window2's initView stores its four content views in fields for the QR
     * writers; window's OK button only dismisses it. Both attach mOnDismissListener so the dimming
     * is undone however they close.
     */
    private void initPopupWindow() {
        window2 = new CommonPopupWindow(getActivity(), R.layout.pop_qr_image, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

            @Override
            protected void initView() {
                View view = getContentView();
                iv_qr = (ImageView) view.findViewById(R.id.iv_qr);
                tv_id = (TextView) view.findViewById(R.id.tv_id);
                iv_top = (ImageView) view.findViewById(R.id.iv_top);
                tv_content = (TextView) view.findViewById(R.id.tv_content);
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(mOnDismissListener);
            }

            @Override
            protected void initEvent() {
            }


        };
        window = new CommonPopupWindow(getActivity(), R.layout.pop_wkf, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

            @Override
            protected void initView() {
                View view = getContentView();
                ll_ok = (LinearLayout) view.findViewById(R.id.ll_ok);
            }

            @Override
            protected void initEvent() {
                ll_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(mOnDismissListener);
            }


        };
    }

    /**
     * One reusable full-screen dialog, created in initDialog and hidden rather than dismissed
     * between uses.
     */
    private Dialog dialog;

    /**
     * hide keeps the dialog for reuse by showCheckImgDialog; onDestroy dismisses it for good.
     */
    public void hideDialog()
    {
        if (dialog != null)
            dialog.hide();
    }

/**
 * 显示dialog
 */
    private void showCheckImgDialog()
    {
        // Requires initDialog to have run, since dialog is null until then.
        dialog.show();
    }


    /**
     * Builds the two-choice dialog: each choice hides it, shows window2 dimmed and fills it from
     * mqRimage or fetches it; the cancel button and any touch on rl_content hide it.
     */
    private void initDialog()
    {
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(getContext(), R.layout.check_img_dialog, null);
        // Returning true consumes the touch, so a touch anywhere on rl_content closes the dialog.
        view.findViewById(R.id.rl_content).setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                hideDialog();
                return true;
            }
        });
        TextView tvFromCamera = (TextView) view.findViewById(R.id.tv_from_camera);
        tvFromCamera.setText("欧尚X7");

        tvFromCamera.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideDialog();
                WindowManager.LayoutParams lp6 = getActivity().getWindow()
                        .getAttributes();
                window2.getPopupWindow().setAnimationStyle(R.style.animScale);
                window2.showAtLocation(gvMatter, Gravity.CENTER, 0, 0);
                lp6.alpha = 0.3f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp6);

                // The first choice with no cache starts the matching request, which writes the
                // popup when it returns; later taps render straight from the cached response.
                if (mqRimage == null) {
                    getQR();
                } else {
                    iv_qr.setImageBitmap(ZXingUtils.createQRImage(mqRimage.getUrl(),
                            2000, 2000));

                    tv_id.setText("专属邀约码：" + mqRimage.getId());


                    tv_content.setText("注：客户在预订欧尚X7时，请让客户扫描二维码或将你的邀约码填写到预订页面中，以便后台识别这个客户为你的专属邀约客户。");

                    iv_top.setImageResource(R.mipmap.osx7);
                }
            }
        });
        TextView tvFromGallery = (TextView) view.findViewById(R.id.tv_from_gallery);
        tvFromGallery.setText("欧尚科赛");
        tvFromGallery.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideDialog();
                WindowManager.LayoutParams lp6 = getActivity().getWindow()
                        .getAttributes();
                window2.getPopupWindow().setAnimationStyle(R.style.animScale);
                window2.showAtLocation(gvMatter, Gravity.CENTER, 0, 0);
                lp6.alpha = 0.3f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp6);

                if (mqRimage == null) {
                    getKsQR();
                } else {
                    iv_qr.setImageBitmap(ZXingUtils.createQRImage(mqRimage.getKsUrl(),
                            2000, 2000));

                    tv_id.setText("专属邀约码：" + mqRimage.getId());


                    tv_content.setText("注：客户在预订欧尚科赛时，请让客户扫描二维码或将你的邀约码填写到预订页面中，以便后台识别这个客户为你的专属邀约客户。");

                    iv_top.setImageResource(R.mipmap.osks);
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideDialog();
            }
        });
        dialog.setContentView(view);
        // Stretches the dialog window to full screen so the translucent background covers the
        // whole activity.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Handles the views whose ids match a case below; an id in the list with no matching case does
     * nothing.
     */
    @OnClick({2131231183, 2131231195, 2131231354, 2131231317, 2131231963, 2131231262, 2131231270})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // Switching today/month updates the highlight and queryType, then reloads statistics
            // with the current filter.
            case R.id.ll_today:
                bottomSelect(0);
                queryType = 1;
                getStatistics(queryType, roleType, orgId, saleConsultantId);
                break;
            case R.id.ll_month:
                bottomSelect(1);
                queryType = 2;
                getStatistics(queryType, roleType, orgId, saleConsultantId);
                break;
            // Changing vpDeal's page fires its page listener, which updates the tab highlight
            // through bottomListSelect; the tap is also recorded through getUserActive.
            case R.id.ll_clue:
                vpDeal.setCurrentItem(0);
                getUserActive("线索量");
                break;
            case R.id.ll_deal:
                vpDeal.setCurrentItem(1);
                getUserActive("成交量");
                break;
        }
    }
}
