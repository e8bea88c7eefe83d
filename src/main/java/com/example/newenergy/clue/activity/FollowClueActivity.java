/*
 * Shows one sales lead ("clue") with four swipeable detail pages, and offers actions on it: call,
 * copy a contact ID, follow up, place an order, edit, apply for a delay, and approve or refuse a
 * defeat request. init reads the intent extras and the stored login role, builds the pager and
 * popups, and decides which bottom bars and status label are visible. onStart then loads the lead
 * details, fills the header, and stores them in clueInfo. Most click handlers do nothing until
 * clueInfo is set. Server actions use the shared ApiService. Each successful action posts EventBus
 * refresh events and finishes, so the calling screen can reload.
 */
package com.example.newenergy.clue.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.clue.bean.ClueDefeatModel;
import com.example.newenergy.clue.bean.ClueInfo;
import com.example.newenergy.clue.bean.RefreshEvent;
import com.example.newenergy.clue.fragment.LifeCycleFragment;
import com.example.newenergy.clue.fragment.NewestFollowFragment;
import com.example.newenergy.clue.fragment.OrderInfoFragment;
import com.example.newenergy.clue.fragment.ShareFragment;
import com.example.newenergy.event.RefreshMessageEvent;
import com.example.newenergy.home.activity.ListDistributionActivity;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.FragmentAdapter;
import com.example.newenergy.utils.JSONUtils;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.example.newenergy.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FollowClueActivity extends BaseActivity {


    /**
     * Raw value of the "defeat" intent extra. When it is non-empty, the screen switches to
     * read-only status mode and hides both bottom bars.
     */
    private String defeatType;
    private ApiService apiService;
    /**
     * Role read once from the stored login token in init. Roles 5 and 6 get the action bars and
     * the edit icon, and they also get their own wording on the status label.
     */
    private int roleType;
    private NewestFollowFragment newestFollowFragment;
    private List<Fragment> mFragmentList;
    private FragmentAdapter mAdapter;
    private OrderInfoFragment orderInfoFragment;
    private ShareFragment shareFragment;
    private LifeCycleFragment lifeCycleFragment;
    /**
     * Lead id from the intent. It is passed to every page fragment and every request, so it must
     * be present before initListViewPager runs.
     */
    private String clueId;
    private CommonPopupWindow window;
    private TextView tv_wx_no;
    private TextView tv_info, tv_title, tv_left, tv_right;
    private CommonPopupWindow window1;
    private CommonPopupWindow window2;
    private LinearLayout ll_ok;
    private LinearLayout ll_cancel;
    private LinearLayout ll_open;
    private CommonPopupWindow window3;
    private LinearLayout ll_ok2;
    private LinearLayout ll_cancel2;
    /**
     * Latest details from getClueDetailById. It stays null until the first response arrives, which
     * is why most click cases return early while it is null.
     */
    private ClueInfo clueInfo;
    /**
     * Value of the "type" intent extra, 0 when absent. Values 1 and 2 hide the main bottom bar,
     * and 2 with no defeat extra shows the approval bar instead.
     */
    private int type;
    /**
     * Builder of the dial-confirmation dialog. showTel replaces it on every call.
     */
    private AlertDialog.Builder builder;


    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_defeat_state)
    TextView tvDefeatState;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remark)
    TextView tvremark;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_intention)
    TextView tvIntention;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_jp)
    TextView tvJp;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.v_follow)
    View vFollow;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.v_order)
    View vOrder;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.v_share)
    View vShare;
    @BindView(R.id.tv_life)
    TextView tvLife;
    @BindView(R.id.ll_life)
    LinearLayout llLife;
    @BindView(R.id.v_life)
    View vLife;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_refuse)
    LinearLayout llRefuse;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_xd)
    LinearLayout llXd;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_dx)
    LinearLayout llDx;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_go)
    LinearLayout llGo;
    @BindView(R.id.ll_bottom_bg)
    LinearLayout llBottomBg;
    @BindView(R.id.ll_bottom2)
    LinearLayout llBottom2;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_text_butime)
    TextView tvTextButime;
    @BindView(R.id.tv_cj_time)
    TextView tvCjTime;
    @BindView(R.id.btn_apply_delay)
    Button btnApplyDelay;
    @BindView(R.id.iv_dgj)
    ImageView ivDgj;

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_clue;
    }

    @Override
    protected void init() {
        // All intent extras and the role are read before any visibility decision below, because
        // each branch depends on them.
        defeatType = getIntent().getStringExtra("defeat");
        roleType = SharedPreferencesUtils.getInstance().
                getToken(this).getRoleType();
        clueId = getIntent().getStringExtra("clueId");
        type = getIntent().getIntExtra("type", 0);
        apiService = RetrofitUtils.Api();
        // The pager is built before bottomListSelect(0). The pager already starts on page 0, so
        // setting it to 0 again fires no page-change callback, and the first tab is highlighted
        // explicitly instead.
        initListViewPager();
        bottomListSelect(0);
        tvTitle.setText("跟进");
        // The popups must exist before any click, because the click cases call show on window,
        // window1 and window2 without null checks.
        initPopupWindow();
        if (type == 1) {
            llBottom.setVisibility(View.GONE);
        }
        if (type == 2) {
            llBottom.setVisibility(View.GONE);
        }
        // The role is re-read from the token here rather than taken from roleType. It hides both
        // bars and the edit icon for every role except 5 and 6. The branches below can show
        // llBottom again, but only for those two roles.
        if (SharedPreferencesUtils.getInstance().
                getToken(this).getRoleType() != 6 &&
                SharedPreferencesUtils.getInstance().
                        getToken(this).getRoleType() != 5) {
            llBottom.setVisibility(View.GONE);
            llBottomBg.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
        }

        // When a defeat status is passed, it takes priority over type. Both bars are hidden, and
        // the label shows the raw status until the switch replaces it with a coloured,
        // role-specific text. An unknown code such as "4" leaves the raw code shown in default
        // colours.
        if (!TextUtils.isEmpty(defeatType)) {
            llBottomBg.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            tvDefeatState.setVisibility(View.VISIBLE);
            tvDefeatState.setText(defeatType);
            switch (defeatType) {
                case "2"://已拒绝
                    tvDefeatState.setTextColor(getResources().getColor(R.color.green));
                    if (roleType == 6) {
                        tvDefeatState.setText("战败状态：拒绝战败");
                    } else {
                        tvDefeatState.setText("战败状态：已拒绝");
                    }
                    break;
                case "3"://已转派
                    tvDefeatState.setTextColor(getResources().getColor(R.color.black));
                    tvDefeatState.setText("战败状态：已转派");
                    break;
                case "6"://申请中
                    tvDefeatState.setTextColor(getResources().getColor(R.color.blue));
                    if (roleType == 6) {
                        tvDefeatState.setText("战败状态：申请中");
                        // In status 6, role 6 gets a delay-request button and role 5 gets the
                        // approve/refuse bar. Any other role sees only the label.
                        btnApplyDelay.setVisibility(View.VISIBLE);
                    } else if (roleType == 5) {
                        tvDefeatState.setText("战败状态：申请中");
                        llBottom2.setVisibility(View.VISIBLE);
                    } else {
                        tvDefeatState.setText("战败状态：审批中");
                    }
                    break;
                case "9"://已同意
                    tvDefeatState.setTextColor(getResources().getColor(R.color.red));
                    if (roleType == 6) {
                        tvDefeatState.setText("战败状态：同意战败");
                    } else {
                        tvDefeatState.setText("战败状态：已同意");
                    }
                    break;
                default:
                    break;
            }

        } else if (type == 2) {
            tvDefeatState.setText("战败状态：申请中");
            llBottom2.setVisibility(View.VISIBLE);
        } else {
            tvDefeatState.setVisibility(View.GONE);
            // Example: type 0 and role 5 make the main action bar visible again. Type 1, or a role
            // such as 3, leaves it hidden by the earlier checks.
            if (type != 1 && (roleType == 5 || roleType == 6)) {
                llBottom.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Details are fetched on every start, not just once. The header therefore reloads whenever the
     * activity comes back into view, including after returning from the edit or follow-up screens.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getClueDetailById();
    }

    /**
     * The pages are added in a fixed order: follow-up, order, share, life cycle. Pager positions 0
     * to 3 in bottomListSelect and in the tab click cases rely on this order.
     */
    private void initListViewPager() {
        mFragmentList = new ArrayList<>();

        if (newestFollowFragment == null) {
            newestFollowFragment = NewestFollowFragment.newFragment(clueId);
        }

        if (orderInfoFragment == null) {
            orderInfoFragment = OrderInfoFragment.newFragment(clueId);
        }

        if (shareFragment == null) {
            // At this point the share page only gets the intention tag. The series code is pushed in
            // later through setmCarCode once the details arrive.
            shareFragment = ShareFragment.newFragment((String) tvIntention.getTag());
        }

        if (lifeCycleFragment == null) {
            lifeCycleFragment = LifeCycleFragment.newFragment();
        }

        mFragmentList.add(newestFollowFragment);
        mFragmentList.add(orderInfoFragment);
        mFragmentList.add(shareFragment);
        mFragmentList.add(lifeCycleFragment);

        mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);

        // There are four pages and the limit is 4, so every page stays within the offscreen range.
        // None is destroyed while swiping, and shareFragment remains the live instance that later
        // receives the series code.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Tab highlighting follows the pager, so swipes and tab clicks both update it
                // through this single callback.
                bottomListSelect(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    /**
     * Clears all four label/underline pairs, then selects the pair for the given page. A position
     * outside 0 to 3 leaves no tab selected.
     */
    private void bottomListSelect(int position) {
        tvFollow.setSelected(false);
        tvOrder.setSelected(false);
        tvShare.setSelected(false);
        tvLife.setSelected(false);
        vFollow.setSelected(false);
        vOrder.setSelected(false);
        vShare.setSelected(false);
        vLife.setSelected(false);
        switch (position) {
            case 0:
                tvFollow.setSelected(true);
                vFollow.setSelected(true);
                break;
            case 1:
                tvOrder.setSelected(true);
                vOrder.setSelected(true);
                break;
            case 2:
                tvShare.setSelected(true);
                vShare.setSelected(true);
                break;
            case 3:
                tvLife.setSelected(true);
                vLife.setSelected(true);
                break;
        }
    }

    @OnClick({R.id.ll_phone, R.id.ll_follow, R.id.ll_order, R.id.ll_xd,
            R.id.ll_share, R.id.tv_remark, R.id.ll_life, R.id.ll_dx, R.id.ll_go, R.id.ll_wx,
            R.id.ll_refuse, R.id.ll_agree, R.id.btn_apply_delay, R.id.iv_edit, R.id.iv_back})
    public void onViewClicked(View view) {
        // These window attributes are fetched up front. Only the ll_dx case uses them directly;
        // the other popup cases fetch them again.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Intent intent;
        switch (view.getId()) {
            // Confirming the dialog sends the delay request. Cancelling only closes it, because no
            // cancel callback is given.
            case R.id.btn_apply_delay:
                showAskDialog(
                        new AskBean("申请延期", "当前延期期限为7天，是否确认"),
                        done -> applyDelay());
                break;

            case R.id.iv_edit:
                if (clueInfo == null) {
                    return;
                }
                // Editing is allowed only when the logged-in phone equals the lead's consultant
                // phone as a string. Appending "" turns a non-string phone value into its text
                // form before the comparison.
                if (!SharedPreferencesUtils.getInstance().
                        getToken(this).getPhone().equals(clueInfo.getSaleConsultantPhone() + "")) {
                    showToast("不能编辑他人的线索");
                    return;
                }
                if (SharedPreferencesUtils.getInstance().
                        getToken(this).getRoleType() == 5 ||
                        SharedPreferencesUtils.getInstance().
                                getToken(this).getRoleType() == 6) {
                    intent = new Intent(this, EditClueInfoActivity.class);
                    intent.putExtra("clueInfo", clueInfo);
                    // The edit screen is started with request code 999. onActivityResult reloads
                    // the details when the returned result code is 999.
                    startActivityForResult(intent, 999);
                } else {
                    showToast("无权限操作");
                    return;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_refuse:
                // A two-step flow that reuses one dialog. Confirming the first question dismisses
                // it, then this callback refills the same dialog with the transfer question and
                // new listeners.
                showAskDialog(
                        new AskBean("战败审批", "是否拒绝战败？"),
                        done -> {
                            // 拒绝战败
                            SpannableStringBuilder builder = new SpannableStringBuilder("是否转派该线索？\n");
                            SpannableString hintText = new SpannableString("（若不转派线索则当前线索仍归属发起销售员）");
                            hintText.setSpan(
                                    new ForegroundColorSpan(getResources().getColor(R.color.red)),
                                    0,
                                    hintText.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(hintText);
                            // In the second dialog, confirm opens the transfer list with result
                            // handling. Cancel sends the refusal directly with status "2".
                            showAskDialog(
                                    new AskBean("转派", builder.toString()) ,
                                    done1 -> {
                                        Intent transferIntent = new Intent(FollowClueActivity.this,
                                                ListDistributionActivity.class);
                                        transferIntent.putExtra("clueIds", clueId);
                                        transferIntent.putExtra("gjtype",1);
                                        startActivityForResult(transferIntent, 888);
                                    },
                                    done1 -> {
                                        agreeClue(clueId, "2", "");
                                    });
                            // AskBean holds plain text, so the red colour span is lost in
                            // builder.toString(). Setting the SpannableStringBuilder on the
                            // message view after the dialog is filled restores the coloured hint.
                            askTvMessage.setText(builder);
                        });
                break;
            case R.id.ll_agree:
                showAskDialog(
                        new AskBean("战败审批", "是否同意战败？"),
                        done -> agreeClue(clueId,"1",""));
                break;

            case R.id.ll_go:
                if (clueInfo == null) {
                    return;
                }
                // The follow-up screen uses request code 888 and receives the current grade. A
                // result code of 888 makes this screen post a refresh and close.
                intent = new Intent(this, FollowInfoActivity.class);
                intent.putExtra("clueId", clueId);
                intent.putExtra("cluegrade", clueInfo.getClueGrade());
                startActivityForResult(intent, 888);
                break;
            case R.id.tv_remark:
                if (clueInfo == null) {
                    return;
                }
                // Shows the full remark in a centred popup. The window is dimmed to 0.3 alpha, and
                // window2's dismiss listener restores it to 1.
                tv_info.setText(clueInfo.getRemark());
                lp = getWindow().getAttributes();
                window2.getPopupWindow().setAnimationStyle(R.style.animScale);
                window2.showAtLocation(viewpager, Gravity.CENTER, 0, 0);
                lp.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                break;

            case R.id.ll_phone:
                if (clueInfo == null) {
                    return;
                }
                showTel(clueInfo.getUserPhone());
                break;
            case R.id.ll_dx:
                // This popup needs no lead data, so it has no clueInfo guard.
                window.getPopupWindow().setAnimationStyle(R.style.animScale);
                window.showAtLocation(llPhone, Gravity.CENTER, 0, 0);
                lp.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                break;

            case R.id.ll_wx:
                if (clueInfo == null) {
                    return;
                }
                // The copied value falls back to the customer phone when the stored WeChat number
                // is null or empty. The popup text below uses the same fallback, so it always
                // matches the clipboard.
                if (clueInfo.getWechatNum() == null || clueInfo.getWechatNum().equals("")) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("text", clueInfo.getUserPhone());
                    cm.setPrimaryClip(mClipData);
                } else {
                    ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData1 = ClipData.newPlainText("text", clueInfo.getWechatNum());
                    cm1.setPrimaryClip(mClipData1);
                }
                if (clueInfo.getWechatNum() == null || clueInfo.getWechatNum().equals("")) {
                    tv_wx_no.setText("已复制微信号:" + clueInfo.getUserPhone());
                } else {
                    tv_wx_no.setText("已复制微信号:" + clueInfo.getWechatNum());
                }

                lp = getWindow().getAttributes();
                window1.getPopupWindow().setAnimationStyle(R.style.animTranslate);
                window1.showAtLocation(viewpager, Gravity.BOTTOM, 0, 0);
                lp.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                break;

            case R.id.ll_xd:
                if (clueInfo != null) {
                    // A lead already at grade "O" cannot be ordered again. For other grades, the
                    // vehicle selection screen gets the customer name, phone, spare phone and id
                    // as a string.
                    if (clueInfo.getClueGrade().equals("O")) {
                        showToast("已经下单，无法再次下单");
                        return;
                    }
                    intent = new Intent(this, VehicleSelectionActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("userName", clueInfo.getUserName());
                    intent.putExtra("userPhone", clueInfo.getUserPhone());
                    intent.putExtra("byphone", clueInfo.getSparePhone());
                    intent.putExtra("clueId", clueInfo.getId() + "");
                    startActivity(intent);
                }
                break;

            case R.id.ll_follow:
                // Jumps without animation. The page-change listener then updates the tab
                // highlight.
                viewpager.setCurrentItem(0, false);
                break;
            case R.id.ll_order:
                viewpager.setCurrentItem(1, false);
                break;
            case R.id.ll_share:
                viewpager.setCurrentItem(2, false);
                break;
            case R.id.ll_life:
                viewpager.setCurrentItem(3, false);
                break;
            default:
                break;
        }
    }


    @SuppressLint("CheckResult")
    private void getClueDetailById() {
        apiService.getClueDetailById(clueId)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<ClueInfo>>() {
                    @Override
                    public void accept(BaseBean<ClueInfo> clueInfoBaseBean) throws Exception {
                        System.out.println("返回" + JSONUtils.Object2Json(clueInfoBaseBean));
                        // clueInfo is assigned before the views are filled, so the click handlers
                        // can use the data as soon as this callback runs.
                        clueInfo = clueInfoBaseBean.getData();

                        tvLevel.setText(clueInfoBaseBean.getData().getClueGrade());
                        // Picks the grade badge background. "O", "D", "F0" and "F" each have their
                        // own image. Any other grade, for example "H", uses the default badge.
                        if (clueInfoBaseBean.getData().getClueGrade().equals("O")) {
                            llLevel.setBackgroundResource(R.mipmap.o);
                        } else if (clueInfoBaseBean.getData().getClueGrade().equals("D")) {
                            llLevel.setBackgroundResource(R.mipmap.d);
                        } else if (clueInfoBaseBean.getData().getClueGrade().equals("F0")) {
                            llLevel.setBackgroundResource(R.mipmap.f0);
                        } else if (clueInfoBaseBean.getData().getClueGrade().equals("F")) {
                            llLevel.setBackgroundResource(R.mipmap.f);
                        } else {
                            llLevel.setBackgroundResource(R.mipmap.yjjx);
                        }
                        tvName.setText(clueInfoBaseBean.getData().getUserName());
                        tvPhone.setText(clueInfoBaseBean.getData().getUserPhone());
                        // The three source levels are joined with slashes. For example, "A", "B"
                        // and "C" display as "A/B/C".
                        tvSource.setText(clueInfoBaseBean.getData().getClueSourceOne() + "/" +
                                clueInfoBaseBean.getData().getClueSourceTwo() + "/" +
                                clueInfoBaseBean.getData().getClueSourceThree());
                        tvCreateTime.setText(clueInfoBaseBean.getData().getCreateTime());
                        ClueInfo.CarModelBean carModelBean = clueInfoBaseBean.getData().getCarModel();
                        // Intention, budget, purchase time and compared car are filled only when a
                        // car model is present. Without one, these views keep their previous text.
                        if (carModelBean != null) {
                            tvIntention.setText(carModelBean.getIntentionCarName());
                            // Forwards the series code to the share page that was created before the
                            // details loaded.
                            if (shareFragment != null) {
                                shareFragment.setmCarCode(carModelBean.getIntentionCarCode());
                            }
                            tvBudget.setText(carModelBean.getCustomerBudget());
                            tvBuyTime.setText(carModelBean.getPlanTime());
                            tvJp.setText(carModelBean.getCompareCar());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure, only a toast is shown. Any earlier clueInfo and header
                        // values stay in place.
                        showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code. 999 reloads the details. 888 tells
        // listeners to refresh and closes this screen, for example after a transfer or a follow-up
        // entry.
        if (resultCode == 999) {
            getClueDetailById();
        }
        if (resultCode == 888) {
            EventBus.getDefault().post(new RefreshEvent());
            finish();
        }
    }

    /**
     * Asks for confirmation before dialling. ACTION_DIAL only opens the dialer with the number
     * filled in, so no call is placed without the user pressing call there.
     */
    private void showTel(final String phoneNum) {
        builder = new AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher).setTitle("拨打电话").setMessage("是否要拨打此电话").setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();


    }


    /**
     * Builds the four popups. The view fields used by the click handlers and dialogs are captured
     * in their initView overrides. Each window's dismiss listener undoes the 0.3 alpha and dim
     * flag that the click handlers set when showing it. Without those listeners, the screen would
     * stay dimmed after a popup closes.
     */
    private void initPopupWindow() {

        window1 = new CommonPopupWindow(this, R.layout.pop_poen_wx, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                tv_wx_no = view.findViewById(R.id.tv_wx_no);
                ll_cancel = view.findViewById(R.id.ll_cancel);
                ll_open = view.findViewById(R.id.ll_open);
            }

            @Override
            protected void initEvent() {
                ll_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window1.getPopupWindow().dismiss();
                    }
                });
                // The open button tries to launch the external app, then closes the popup even if
                // the launch did nothing.
                ll_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getWechatApi();
                        window1.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };

        window2 = new CommonPopupWindow(this, R.layout.pop_info, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                tv_info = view.findViewById(R.id.tv_info);
            }

            @Override
            protected void initEvent() {

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };


        window = new CommonPopupWindow(this, R.layout.pop_wkf, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                ll_ok = view.findViewById(R.id.ll_ok);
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
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };


        // Choice popup for after a refusal. The cancel area starts the transfer list with request
        // code 888, and the ok area sends the refusal with status "2". Both close the popup first.
        window3 = new CommonPopupWindow(this, R.layout.pop_qd, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                tv_title = view.findViewById(R.id.tv_title);
                tv_left = view.findViewById(R.id.tv_left);
                tv_right = view.findViewById(R.id.tv_right);
                ll_ok2 = view.findViewById(R.id.ll_ok);
                ll_cancel2 = view.findViewById(R.id.ll_cancel);
                tv_title.setText("请选择需要的操作");
                tv_left.setText("转派");
                tv_right.setText("继续跟进");
            }

            @Override
            protected void initEvent() {
                ll_cancel2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window3.getPopupWindow().dismiss();
                        Intent intent = new Intent(FollowClueActivity.this, ListDistributionActivity.class);
                        intent.putExtra("clueIds", clueId);
                        intent.putExtra("gjtype",1);
                        startActivityForResult(intent, 888);
                    }
                });
                ll_ok2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window3.getPopupWindow().dismiss();
                        agreeClue(clueId,"2","");
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };


    }

    /**
     * Launches the launcher activity of the package named in the ComponentName as a new task. If
     * that app is not installed, ActivityNotFoundException is caught and nothing happens.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }

    }


    //同意战败或拒绝战败
    @SuppressLint("CheckResult")
    private void agreeClue(String clueid, String status, String userid) {
        // The request body has three string fields: the lead id, the defeat status, and the
        // consultant id, which is empty from every call here.
        Map<String, String> map = new HashMap<>();
        map.put("clueId", clueid);
        map.put("failStatus", status);
        map.put("saleConsultantId", userid);
        apiService.agreeClue(map)
                .compose(FollowClueActivity.this.transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> baseNoBeanBaseBean) throws Exception {
                        // On success, the server message is shown, both refresh events are posted
                        // so other screens reload, and this screen closes. On error, only a toast
                        // is shown and the screen stays open.
                        showToast(baseNoBeanBaseBean.getMsg());
                        EventBus.getDefault().post(new RefreshMessageEvent("Hello EventBus!"));
                        EventBus.getDefault().post(new RefreshEvent());
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void applyDelay() {
        // The progress indicator is hidden in both the success and error handlers, so it cannot
        // stay on screen after the request ends.
        showProgress();
        // The body nests the lead id under "postpone", giving {"postpone": {"clueId": id}}.
        Map<String, Object> params = new HashMap<>();

        Map<String, String> params2 = new HashMap<>();
        params2.put("clueId", clueId);
        params.put("postpone", params2);

        // Unlike the other requests, this call sets its IO and main-thread schedulers directly
        // rather than through transformHttp.
        RetrofitUtils.Api()
                .applyClueDelay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    ToastUtils.showToast(getContext(), bean.getMsg());
                    hideProgress();
                    // Only status "0" counts as success and closes the screen. Any other status
                    // shows the server message and stays.
                    if (bean.getStatus().equals("0")) {
                        EventBus.getDefault().post(new RefreshEvent());
                        finish();
                    }
                }, e -> {
                    ToastUtils.showToast(getContext(), e.getMessage());
                    hideProgress();
                });
    }

    /**
     * One dialog instance is created lazily and reused by every showAskDialog call, including
     * nested ones. The four text views below are bound once, when it is first built.
     */
    private Dialog askDialog;
    TextView askTvTitle;
    TextView askTvMessage;
    TextView askTvCancel;
    TextView askTvConfirm;

    /**
     * Shorthand for a dialog whose cancel button only dismisses it.
     */
    public void showAskDialog(AskBean askBean, ClueDefeatModel.FinishListener confirmFinish) {
        showAskDialog(askBean, confirmFinish, null);
    }

    public void showAskDialog(
            AskBean askBean,
            ClueDefeatModel.FinishListener confirmFinish,
            ClueDefeatModel.FinishListener cancelFinish) {

        // Built on first use. Its width is 80% of the screen, so a 1080-pixel-wide screen gives a
        // dialog 864 pixels wide.
        if (askDialog == null) {
            askDialog = new Dialog(getContext());
            View dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ask_clue, null);
            askDialog.setContentView(dialog_view);
            askTvTitle = dialog_view.findViewById(R.id.tv_title);
            askTvMessage = dialog_view.findViewById(R.id.tv_message);
            askTvCancel = dialog_view.findViewById(R.id.tv_cancel);
            askTvConfirm = dialog_view.findViewById(R.id.tv_confirm);
            WindowManager.LayoutParams attrs = askDialog.getWindow().getAttributes();
            attrs.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8);
            askDialog.getWindow().setAttributes(attrs);
        }

        askTvTitle.setText(askBean.title);
        askTvMessage.setText(askBean.message);
        askTvCancel.setText(askBean.cancelButton);
        askTvConfirm.setText(askBean.confirmButton);
        // Listeners are replaced on every call, so only the callbacks from the latest call fire.
        // Both buttons dismiss before running their callback, which lets a callback reopen the
        // same dialog with new content.
        askTvCancel.setOnClickListener(v -> {
            askDialog.dismiss();
            if (cancelFinish != null) {
                cancelFinish.finish(false);
            }
        });
        askTvConfirm.setOnClickListener(v -> {
            askDialog.dismiss();
            // confirmFinish must not be null, because it is called without a check. The cancel
            // callback is optional.
            confirmFinish.finish(false);
        });

        askDialog.show();
    }

    /**
     * Text for one showAskDialog call. Callers set the title and message, and the button labels
     * keep their defaults unless changed through the package-private fields.
     */
    public static class AskBean {

        String title;
        String message;
        String cancelButton = "取消";
        String confirmButton = "确认";

        public AskBean(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }
}
