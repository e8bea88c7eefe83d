/*
 * Shows one vehicle order, loaded by the id in the launching Intent, and lets staff act on it
 * according to the order status and the user's role type. init attaches the four financing
 * TextWatchers, builds the popups and starts the city-list, order, red-packet URL, option-list and
 * coupon requests. The getOrderInfo callback stores orderInfoBean, sets which status-dependent
 * blocks are visible, then chains queryByOrderNo and getWaitPacketInfo. Click handlers in
 * onViewClicked read orderInfoBean and the fields the callbacks fill (hexiao, imageUrl, url, xsz,
 * qs), so most actions assume the order has loaded. Each popup show dims the window to alpha 0.3
 * and each popup's dismiss listener restores alpha 1; selected screen results and
 * RefreshMessageEvent reload the order.
 */
package com.example.newenergy.order.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.clue.activity.PlaceOrderActivity;
import com.example.newenergy.event.RefreshMessageEvent;
import com.example.newenergy.home.activity.X5WebViewActivity;
import com.example.newenergy.order.adapter.TextItemAdapter;
import com.example.newenergy.order.bean.CouponBean;
import com.example.newenergy.order.bean.DrivingInfoBean;
import com.example.newenergy.order.bean.InfoQueryBean;
import com.example.newenergy.order.bean.ItemBean;
import com.example.newenergy.order.bean.OrderInfoBean;
import com.example.newenergy.order.bean.PCityBean;
import com.example.newenergy.order.bean.WaitPacketInfoBean;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.CustomDialog;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the order screen's view bindings, popups and loaded state. orderInfoBean stays null until
 * the first getOrderInfo response arrives, and many click paths dereference it without a check, so
 * they rely on the response having come back before the user taps.
 */
public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_car_title)
    TextView tvCarTitle;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_car_vin)
    TextView tvCarVin;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_tc_phone)
    TextView tvTcPhone;
    @BindView(R.id.tv_by_phone)
    TextView tvByPhone;
    @BindView(R.id.ll_jchb)
    LinearLayout llJchb;
    @BindView(R.id.et_ysdj)
    EditText etYsdj;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.ll_scfj)
    LinearLayout llScfj;
    @BindView(R.id.rl_order_scfj)
    RelativeLayout rlOrderScfj;
    @BindView(R.id.tv_scfj)
    TextView tvScfj;
    @BindView(R.id.tv_dc_type)
    TextView tvDcType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zj_type)
    TextView tvZjType;
    @BindView(R.id.tv_zj_name)
    TextView tvZjName;
    @BindView(R.id.tv_zj_num)
    TextView tvZjNum;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_tc_type)
    TextView tvTcType;
    @BindView(R.id.tv_tc_time)
    TextView tvTcTime;
    @BindView(R.id.tv_dj)
    TextView tvDj;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_dk)
    LinearLayout llDk;
    @BindView(R.id.ll_yhq)
    LinearLayout llYhq;
    @BindView(R.id.rl_yhq)
    RelativeLayout rlYhq;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_sfbl)
    RelativeLayout rlSfbl;
    @BindView(R.id.rl_yhxx)
    RelativeLayout rlYhxx;
    @BindView(R.id.ll_yhxx)
    LinearLayout llYhxx;
    @BindView(R.id.rg_buy_type)
    RadioGroup rgBuyType;
    @BindView(R.id.rb_qk)
    RadioButton rbQk;
    @BindView(R.id.rb_dk)
    RadioButton rbDk;
    @BindView(R.id.rl_ze)
    RelativeLayout rlZe;
    @BindView(R.id.tv_jrfa)
    TextView tvJrfa;
    @BindView(R.id.rl_jrfa)
    RelativeLayout rlJrfa;
    @BindView(R.id.tv_ajfs)
    TextView tvAjfs;
    @BindView(R.id.rl_ajfs)
    RelativeLayout rlAjfs;
    @BindView(R.id.tv_ajqs)
    TextView tvAjqs;
    @BindView(R.id.rl_ajqs)
    RelativeLayout rlAjqs;
    @BindView(R.id.tv_yh_money)
    TextView tvYhMoney;
    @BindView(R.id.tv_yh_info)
    TextView tvYhInfo;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_sdj)
    TextView tvSdj;
    @BindView(R.id.ll_qt)
    LinearLayout llQt;
    @BindView(R.id.ll_bottom_pc)
    LinearLayout llBottomPc;
    @BindView(R.id.tv_bottom_pc)
    TextView tvBottomPc;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.tv_jchb)
    TextView tvJchb;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_wkpc)
    TextView tvWkpc;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.tv_jywc)
    TextView tvJywc;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.v_3)
    View v3;
    @BindView(R.id.ll_bottom1)
    LinearLayout llBottom1;
    @BindView(R.id.ll_update_order)
    LinearLayout llUpdateOrder;
    @BindView(R.id.ll_tztc)
    LinearLayout llTztc;
    @BindView(R.id.ll_xsz)
    LinearLayout llXsz;
    @BindView(R.id.rl_order_xsz)
    RelativeLayout rlOrderXsz;
    @BindView(R.id.tv_xsz)
    TextView tvXsz;
    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.ll_fs)
    LinearLayout llFs;
    @BindView(R.id.rl_other)
    RelativeLayout rlOther;
    @BindView(R.id.tv_x1)
    TextView tvX1;
    @BindView(R.id.tv_x2)
    TextView tvX2;
    @BindView(R.id.tv_x3)
    TextView tvX3;
    @BindView(R.id.tv_x4)
    TextView tvX4;
    @BindView(R.id.tv_x5)
    TextView tvX5;
    @BindView(R.id.tv_x6)
    TextView tvX6;
    @BindView(R.id.tv_x7)
    TextView tvX7;
    @BindView(R.id.tv_x8)
    TextView tvX8;
    @BindView(R.id.tv_x9)
    TextView tvX9;
    @BindView(R.id.ll_qt_down)
    LinearLayout llQtDown;
    @BindView(R.id.ll_refuse)
    LinearLayout llRefuse;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.ll_bottom_sp)
    LinearLayout llBottomSp;
    @BindView(R.id.ll_refuse_jh)
    LinearLayout llRefuseJh;
    @BindView(R.id.ll_agree_jh)
    LinearLayout llAgreeJh;
    @BindView(R.id.ll_bottom_jh)
    LinearLayout llBottomJh;
    @BindView(R.id.ll_yy)
    LinearLayout llYy;
    @BindView(R.id.ll_yy_jh)
    LinearLayout llYyJh;
    @BindView(R.id.rl_order_czjl)
    RelativeLayout rlOrderCzjl;
    /**
     * One adapter per option list: adapter N shows itemBeanListN inside the ListView lv_itemN of
     * its popup, and queryList calls notifyDataSetChanged on it after replacing the list contents.
     */
    private TextItemAdapter textItemAdapter1;
    private TextItemAdapter textItemAdapter2;
    private TextItemAdapter textItemAdapter3;
    private TextItemAdapter textItemAdapter4;

    /**
     * Popups built once in initPopupWindow and reused: window picks the financing plan, window2
     * the mortgage method, window3 the mortgage term, window4 shows the payment image, window5 is
     * the coupon reminder, window6 takes a free-text plan, window7 asks for the promise letter,
     * window8 and window9 confirm refusing or approving activation, and window10 confirms the
     * pick-up notice.
     */
    private CommonPopupWindow window, window1, window2, window3, window4, window5, window6, window7, window8, window9, window10, window11;
    /**
     * Backing lists for the four option popups; they are replaced in place by queryList, so the
     * adapters keep the same list objects and only need a notify.
     */
    private List<ItemBean> itemBeanList1, itemBeanList2, itemBeanList3, itemBeanList4;
    private ListView lv_item1, lv_item2, lv_item3, lv_item4;
    private TextView tv_title, tv_left, tv_right, tv_title2, tv_left2, tv_right2, tv_title3, tv_left3, tv_right3, tv_title4, tv_left4, tv_right4, tv_content, tv_content1;
    private ImageView iv_image;
    private LinearLayout ll_left, ll_right, ll_left1, ll_right1, ll_ok, ll_left2, ll_right2, ll_left3, ll_right3, ll_left4, ll_right4, ll_ok1;
    private EditText et_context;
    /**
     * Red-packet page address returned by creareOSRed; it stays empty until that call succeeds,
     * and the ll_jchb click refuses to open the page while it is empty.
     */
    private String url = "";
    private String id;//订单id
    /**
     * Set by getCard: true when the coupon list comes back empty, false when it has at least one
     * entry. While false, the request-allocation click shows the window5 reminder instead of
     * submitting payment info.
     */
    private boolean hexiao = false;
    private BaseBean<DrivingInfoBean> drivingInfoBeanBaseBeans;
    /**
     * Last order returned by getOrderInfo, replaced on each reload; null before the first
     * response.
     */
    private OrderInfoBean orderInfoBean;
    private int styte = 0;
    /**
     * Promise-letter image address from getPromiseThumb, or empty when none is uploaded. The
     * allocation click treats empty as not yet uploaded, and the value is passed to
     * UpdataEnclosureActivity.
     */
    private String imageUrl = "";
    /**
     * Payment image address from getPayOrder, loaded into the window4 image when tv_ck is tapped.
     */
    private String ImageUrl;
    /**
     * Driving-licence state from getDriverLicenseInfo: 0 when the request fails, 1, 2 or 3 for
     * plate status "1", "2" and "0"; it is handed to UpdateDrivingActivity as the "xsz" extra.
     */
    private int xsz = 0;
    private String qs = "";

    /**
     * Entry point that wires the screen. id must be read before the network calls below, because
     * each request sends it. The TextWatchers are attached before any data arrives, so the server
     * values later written by queryByOrderNo also run through the recalculation logic.
     */
    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        EventBus.getDefault().register(this);
        tvTitle.setText("订单详情");
        tvRight.setText("关闭订单");
        // The down-payment field is filled from the server and is never focusable here, so the
        // user cannot type into it.
        etYsdj.setFocusable(false);
        etZe.addTextChangedListener(watcher1);
        etSfbl.addTextChangedListener(watcher2);
        etSfje.addTextChangedListener(watcher3);
        etAjje.addTextChangedListener(watcher4);
        // Fills the province and city lists used by the rl_address picker; until it succeeds the
        // picker does not open.
        loadData();
        initPopupWindow();
        // lv_item1 to lv_item4 are assigned only inside the initView callbacks of the popups built
        // by initPopupWindow, so the adapters are attached after that call.
        itemBeanList1 = new ArrayList<>();
        itemBeanList2 = new ArrayList<>();
        itemBeanList3 = new ArrayList<>();
        itemBeanList4 = new ArrayList<>();
        textItemAdapter1 = new TextItemAdapter(this, itemBeanList1);
        lv_item1.setAdapter(textItemAdapter1);
        textItemAdapter2 = new TextItemAdapter(this, itemBeanList2);
        lv_item2.setAdapter(textItemAdapter2);
        textItemAdapter3 = new TextItemAdapter(this, itemBeanList3);
        lv_item3.setAdapter(textItemAdapter3);
        textItemAdapter4 = new TextItemAdapter(this, itemBeanList4);
        lv_item4.setAdapter(textItemAdapter4);
        // Only the loan option shows the loan block llDk; choosing full payment hides it again.
        // Which button is checked also decides the payType sent by addPaymentInfo.
        rgBuyType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_qk:
                        llDk.setVisibility(View.GONE);

                        break;
                    case R.id.rb_dk:
                        llDk.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // These requests run in parallel and their callbacks can arrive in any order. Each one
        // writes only its own field or list: orderInfoBean, url, the four option lists or hexiao.
        getOrderInfo(id);
        creareOSRed(id);
        queryList("1");
        queryList("2");
        queryList("3");
        queryList("4");
        getCard();
    }

    /**
     * Creates every popup. Each popup's dismiss listener resets the window alpha to 1 and clears
     * FLAG_DIM_BEHIND, undoing the 0.3 dim applied at each show site, so a new popup must install
     * the same listener or the screen stays dimmed.
     */
    private void initPopupWindow() {
        //金融方案
        window = new CommonPopupWindow(this, R.layout.pop_list_bottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Financing-plan list; picking an entry writes it into tvJrfa.
            @Override
            protected void initView() {
                View view = getContentView();
                lv_item1 = (ListView) view.findViewById(R.id.lv_item);
            }

            @Override
            protected void initEvent() {
                lv_item1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The list popup is dismissed first, so its dismiss listener restores full
                        // brightness, and the free-text popup then dims the window again.
                        window.getPopupWindow().dismiss();
                        // The entry named "其他金融" does not fill tvJrfa directly; it opens window6
                        // so the user can type the plan name, and that text becomes the plan.
                        if (itemBeanList1.get(position).getName().equals("其他金融")) {
                            WindowManager.LayoutParams params = getWindow().getAttributes();
                            window6.getPopupWindow().setAnimationStyle(R.style.animScale);
                            window6.showAtLocation(tvCk, Gravity.CENTER, 0, 0);
                            params.alpha = 0.3f;
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(params);

                        } else {
                            tvJrfa.setText(itemBeanList1.get(position).getName());
                        }
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // 监听窗口的关闭事件
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 窗口关闭后调用这个方法
                        //设置屏幕透明度
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };//按揭比例
        // Down-payment-ratio list. No click in this class shows it, but picking an entry writes
        // the ratio into etSfbl, which fires watcher2 and recomputes the down-payment and mortgage
        // amounts.
        window1 = new CommonPopupWindow(this, R.layout.pop_list_bottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_item2 = (ListView) view.findViewById(R.id.lv_item);
            }

            @Override
            protected void initEvent() {
                lv_item2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        etSfbl.setText(itemBeanList2.get(position).getName());
                        window1.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // 监听窗口的关闭事件
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 窗口关闭后调用这个方法
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };//按揭方式
        // Mortgage-method list; the picked name goes straight into tvAjfs, which addPaymentInfo
        // sends as "mortgage".
        window2 = new CommonPopupWindow(this, R.layout.pop_list_bottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_item3 = (ListView) view.findViewById(R.id.lv_item);
            }

            @Override
            protected void initEvent() {
                lv_item3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvAjfs.setText(itemBeanList3.get(position).getName());
                        window2.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // 监听窗口的关闭事件
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 窗口关闭后调用这个方法
                        //设置屏幕透明度
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };//按揭期数
        // Mortgage-term list; see the comment in its click handler for how the shown text and qs
        // differ.
        window3 = new CommonPopupWindow(this, R.layout.pop_list_bottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_item4 = (ListView) view.findViewById(R.id.lv_item);
            }

            @Override
            protected void initEvent() {
                lv_item4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The screen shows the picked name with a month suffix, while qs keeps the
                        // bare name. qs (this pick or the loaded term) is what addPaymentInfo
                        // sends as mortgagePeriodCcording.
                        tvAjqs.setText(itemBeanList4.get(position).getName() + "个月");
                        qs = itemBeanList4.get(position).getName();
                        window3.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // 监听窗口的关闭事件
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 窗口关闭后调用这个方法
                        //设置屏幕透明度
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };//查看图片
        // Image viewer with no click handling of its own; the tv_ck click loads ImageUrl into
        // iv_image with Glide each time it is shown.
        window4 = new CommonPopupWindow(this, R.layout.pop_image, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                iv_image = (ImageView) view.findViewById(R.id.iv_image);
            }

            @Override
            protected void initEvent() {

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // 监听窗口的关闭事件
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 窗口关闭后调用这个方法
                        //设置屏幕透明度
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };//核销优惠权益提醒
        window5 = new CommonPopupWindow(this, R.layout.pop_qd, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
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
                // Reminder shown when coupons are still unused (hexiao false): the left button
                // submits anyway and the right button opens the coupon screen.
                tv_title.setText("请记得先核销用户的优惠权益哦~");
                tv_left.setText("直接申请配车");
                tv_right.setText("前往核销");
                ll_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window5.getPopupWindow().dismiss();
                        // Submits with the same payType choice as the main allocation path: "1"
                        // for full payment, "2" for loan, "0" when neither button is checked.
                        if (rbQk.isChecked()) {
                            addPaymentInfo("1");
                        }
                        if (rbDk.isChecked()) {
                            addPaymentInfo("2");
                        }
                        if (!rbQk.isChecked() && !rbDk.isChecked()) {
                            addPaymentInfo("0");
                        }
                    }
                });
                ll_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the coupon screen with this order's id and order number; only
                        // startActivity is used, so no result reloads this screen.
                        Intent intent = new Intent(OrderDetailsActivity.this, CardTicketActivity.class);
                        intent.putExtra("id", orderInfoBean.getId() + "");
                        intent.putExtra("orderNo", orderInfoBean.getOrderNo());
                        startActivity(intent);
                        window5.getPopupWindow().dismiss();
                    }
                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // 监听窗口的关闭事件
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 窗口关闭后调用这个方法
                        //设置屏幕透明度
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };//其他金融方案
        // Free-text financing plan. Cancel leaves tvJrfa unchanged, and confirm copies whatever
        // was typed, even an empty string.
        window6 = new CommonPopupWindow(this, R.layout.pop_fill_in, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                et_context = (EditText) view.findViewById(R.id.et_context);
                ll_left1 = (LinearLayout) view.findViewById(R.id.ll_cancel);
                ll_right1 = (LinearLayout) view.findViewById(R.id.ll_ok);
            }

            @Override
            protected void initEvent() {
                ll_left1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window6.getPopupWindow().dismiss();
                    }
                });
                ll_right1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvJrfa.setText(et_context.getText().toString());
                        window6.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // 监听窗口的关闭事件
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 窗口关闭后调用这个方法
                        //设置屏幕透明度
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };//请先上传客户承诺函
        // Blocking notice shown when the order requires a promise letter and imageUrl is empty;
        // its single button only closes it.
        window7 = new CommonPopupWindow(this, R.layout.pop_wkf, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                ll_ok = (LinearLayout) view.findViewById(R.id.ll_ok);
                tv_content = (TextView) view.findViewById(R.id.tv_content);
                tv_content.setText("请先上传客户承诺函");

            }

            @Override
            protected void initEvent() {
                ll_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window7.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // 监听窗口的关闭事件
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 窗口关闭后调用这个方法
                        //设置屏幕透明度
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };//确认拒绝激活此订单吗？
        // Confirms refusal of an activation request; confirming sends auditActiveOrder("false")
        // and then reloads the order.
        window8 = new CommonPopupWindow(getContext(), R.layout.pop_qd, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                tv_title2 = (TextView) view.findViewById(R.id.tv_title);
                tv_left2 = (TextView) view.findViewById(R.id.tv_left);
                tv_right2 = (TextView) view.findViewById(R.id.tv_right);
                ll_left2 = (LinearLayout) view.findViewById(R.id.ll_cancel);
                ll_right2 = (LinearLayout) view.findViewById(R.id.ll_ok);

            }

            @Override
            protected void initEvent() {
                tv_title2.setText("确认拒绝激活此订单吗?");
                tv_left2.setTextColor(getResources().getColor(R.color.app_text_assist));
                tv_left2.setText("再想想");
                tv_right2.setText("确认");
                ll_left2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window8.getPopupWindow().dismiss();
                    }
                });
                ll_right2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window8.getPopupWindow().dismiss();
                        // An empty id means no order to audit, so the request is skipped after the
                        // popup closes.
                        if(id.equals("")){
                            return;
                        }
                        auditActiveOrder("false");
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // 监听窗口的关闭事件
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 窗口关闭后调用这个方法
                        //设置屏幕透明度
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };//是否同意激活此订单
        // Confirms approval of an activation request; confirming sends auditActiveOrder("true").
        window9 = new CommonPopupWindow(getContext(), R.layout.pop_qd, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                tv_title3 = (TextView) view.findViewById(R.id.tv_title);
                tv_left3 = (TextView) view.findViewById(R.id.tv_left);
                tv_right3 = (TextView) view.findViewById(R.id.tv_right);
                ll_left3 = (LinearLayout) view.findViewById(R.id.ll_cancel);
                ll_right3 = (LinearLayout) view.findViewById(R.id.ll_ok);

            }

            @Override
            protected void initEvent() {
                tv_title3.setText("确认激活此订单吗?");
                tv_left3.setTextColor(getResources().getColor(R.color.app_text_assist));
                tv_left3.setText("再想想");
                tv_right3.setText("确认");
                ll_left3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window9.getPopupWindow().dismiss();

                    }
                });
                ll_right3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window9.getPopupWindow().dismiss();
                        if(id.equals("")){
                            return;
                        }
                        auditActiveOrder("true");
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // 监听窗口的关闭事件
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 窗口关闭后调用这个方法
                        //设置屏幕透明度
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };//通知提车
        // Confirms sending the pick-up notice; it is shown from ll_tztc after the ownership check
        // passes.
        window10 = new CommonPopupWindow(getContext(), R.layout.pop_qd, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                tv_title4 = (TextView) view.findViewById(R.id.tv_title);
                tv_left4 = (TextView) view.findViewById(R.id.tv_left);
                tv_right4 = (TextView) view.findViewById(R.id.tv_right);
                ll_left4 = (LinearLayout) view.findViewById(R.id.ll_cancel);
                ll_right4 = (LinearLayout) view.findViewById(R.id.ll_ok);

            }

            @Override
            protected void initEvent() {
                tv_title4.setText("是否通知用户提车?通知提车后，将停止为用户计算等车红包");
                tv_left4.setText("取消");
                tv_left4.setTextColor(getResources().getColor(R.color.app_text_assist));
                tv_right4.setText("确认通知");
                ll_left4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window10.getPopupWindow().dismiss();

                    }
                });
                ll_right4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window10.getPopupWindow().dismiss();
                        // The notice is keyed by order number, so nothing is sent before the order
                        // has loaded or when its number is empty.
                        if(orderInfoBean==null||orderInfoBean.getOrderNo().equals("")){
                            return;
                        }
                        sendMsgNotice(orderInfoBean.getOrderNo());
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // 监听窗口的关闭事件
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 窗口关闭后调用这个方法
                        //设置屏幕透明度
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };
        //已提交激活订单申请，请等待销售经理审批
        window11 = new CommonPopupWindow(this, R.layout.pop_wkf, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Information popup that only shows a fixed message and closes from its single button.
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
                // 监听窗口的关闭事件
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 窗口关闭后调用这个方法
                        //设置屏幕透明度
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };
    }

    /**
     * Picker data from loadData: optionsItems holds province names and options2Items holds each
     * province's city names at the same index.
     */
    private List<String> optionsItems = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * Requests the province and city tree once; the picker lists are appended to and never cleared
     * here.
     */
    @SuppressLint("CheckResult")
    private void loadData() {
        RetrofitUtils.Api().getPCList()
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<List<PCityBean>>>() {
                    @Override
                    public void accept(BaseBean<List<PCityBean>> listBaseBean) throws Exception {
                        // Builds parallel lists: if the first province has cities A and B,
                        // optionsItems.get(0) is that province and options2Items.get(0) is [A, B],
                        // which lets the picker map a pair of indexes back to one city name.
                        for (PCityBean item : listBaseBean.getData()) {
                            List<String> options2Items_01 = new ArrayList<>();
                            for (PCityBean.CityListBean options2Items_02 : item.getCityList()) {
                                options2Items_01.add(options2Items_02.getName());
                            }
                            optionsItems.add(item.getName());
                            options2Items.add(options2Items_01);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are ignored, so options2Items stays empty and the rl_address click
                    // returns without opening the picker.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    //车辆可用红包查询
    @SuppressLint("CheckResult")
    private void creareOSRed(String id) {
        // Fetches the red-packet page address for this order and stores it in url; init, the 788
        // result and RefreshMessageEvent each call it again.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RetrofitUtils.Api().creareOSRed(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<String>>() {
                    @Override
                    public void accept(BaseBean<String> stringBaseBean) throws Exception {
                        url = stringBaseBean.getData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    //查询
    @SuppressLint("CheckResult")
    private void queryList(String type) {//1.金融方案，2按揭比例，3按揭方式，4按揭期数
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        RetrofitUtils.Api().queryList(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<List<ItemBean>>>() {
                    @Override
                    public void accept(BaseBean<List<ItemBean>> listBaseBean) throws Exception {
                        // The type string passed in selects which list and adapter to refresh, so
                        // the four calls from init can finish in any order without interfering.
                        switch (type) {
                            case "1":
                                // The list is cleared and refilled rather than replaced, because
                                // the adapter holds a reference to this same list object.
                                itemBeanList1.clear();
                                itemBeanList1.addAll(listBaseBean.getData());
                                textItemAdapter1.notifyDataSetChanged();
                                break;
                            case "2":
                                itemBeanList2.clear();
                                itemBeanList2.addAll(listBaseBean.getData());
                                textItemAdapter2.notifyDataSetChanged();
                                break;
                            case "3":
                                itemBeanList3.clear();
                                itemBeanList3.addAll(listBaseBean.getData());
                                textItemAdapter3.notifyDataSetChanged();
                                break;
                            case "4":
                                itemBeanList4.clear();
                                itemBeanList4.addAll(listBaseBean.getData());
                                textItemAdapter4.notifyDataSetChanged();
                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    //获取订单详情
    @SuppressLint("CheckResult")
    private void getOrderInfo(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RetrofitUtils.Api().getOrderInfo(map)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<OrderInfoBean>>() {
                    @Override
                    public void accept(BaseBean<OrderInfoBean> orderInfoBeanBaseBean) throws Exception {
                        // Stored first so later steps, the chained requests and the click handlers
                        // can read the loaded order.
                        orderInfoBean = orderInfoBeanBaseBean.getData();
                        // Joins four vehicle fields with tab characters into one heading line.
                        tvCarTitle.setText(orderInfoBeanBaseBean.getData().getAnnualMdl() + "\t" + orderInfoBeanBaseBean.getData().getProdNm() + "\t" +
                                orderInfoBeanBaseBean.getData().getTransClsf() + "\t" + orderInfoBeanBaseBean.getData().getCfgtnNm());
                        tvCarColor.setText(orderInfoBeanBaseBean.getData().getVclClrNm());
                        tvCarNo.setText(orderInfoBeanBaseBean.getData().getVclCd());
                        tvPhone.setText(orderInfoBeanBaseBean.getData().getMobile());
                        tvTcPhone.setText(orderInfoBeanBaseBean.getData().getExtractMobile());
                        tvByPhone.setText(orderInfoBeanBaseBean.getData().getReserveMobile());
                        // The down payment from the order; queryByOrderNo later overwrites it with
                        // the value from the financing record when that call runs.
                        etYsdj.setText(orderInfoBeanBaseBean.getData().getDownPayment() + "");
                        ImageUrl = orderInfoBeanBaseBean.getData().getPayOrder();
                        // A missing or empty promise thumbnail leaves imageUrl empty, which the
                        // allocation click treats as a letter still to upload.
                        if (orderInfoBeanBaseBean.getData().getPromiseThumb() == null || orderInfoBeanBaseBean.getData().getPromiseThumb().equals("")) {
                            //  需要上传客户承诺函
                            imageUrl = "";
                        } else {
                            //已上传客户承诺函
                            tvScfj.setText("已上传附件");
                            imageUrl = orderInfoBeanBaseBean.getData().getPromiseThumb();
                        }
                        // The VIN row is shown only when the order carries a non-empty VIN.
                        if (orderInfoBeanBaseBean.getData().getVin() == null || orderInfoBeanBaseBean.getData().getVin().equals("")) {
                            tvCarVin.setVisibility(View.GONE);
                        } else {
                            tvCarVin.setVisibility(View.VISIBLE);
                            tvCarVin.setText("VIN码：" + orderInfoBeanBaseBean.getData().getVin());
                        }
                        // Type 0 shows the personal buyer and certificate details; any other type
                        // shows the company name and credit code in the same rows.
                        if (orderInfoBeanBaseBean.getData().getType() == 0) {
                            tvName.setText(orderInfoBeanBaseBean.getData().getExtractName());
                            tvDcType.setText("个人");
                            tvZjType.setText("证件类型：");
                            // Certificate types 0, 1 and 2 map to three labels; any other value
                            // leaves tvZjName with its previous text.
                            if (orderInfoBeanBaseBean.getData().getCertificateType() == 0) {
                                tvZjName.setText("身份证");
                            } else if (orderInfoBeanBaseBean.getData().getCertificateType() == 1) {
                                tvZjName.setText("护照");
                            } else if (orderInfoBeanBaseBean.getData().getCertificateType() == 2) {
                                tvZjName.setText("港澳台通行证");
                            }
                            tvZjNum.setText("证件号码：");
                            tvCardNum.setText(orderInfoBeanBaseBean.getData().getCertificateCode());

                        } else {
                            tvName.setText(orderInfoBeanBaseBean.getData().getCompanyName());
                            tvDcType.setText("企业");
                            tvZjType.setText("企业名称：");
                            tvZjName.setText(orderInfoBeanBaseBean.getData().getCompanyName());
                            tvZjNum.setText("信用代码：");
                            tvCardNum.setText(orderInfoBeanBaseBean.getData().getCreditCode());
                        }
                        // Pick-up way 0 hides llFs; any other value shows it.
                        if (orderInfoBeanBaseBean.getData().getExtractWay() == 0) {
                            tvTcType.setText("现场提车");
                            llFs.setVisibility(View.GONE);
                        } else {
                            tvTcType.setText("预约提车");
                            llFs.setVisibility(View.VISIBLE);
                        }
                        tvTcTime.setText(orderInfoBeanBaseBean.getData().getExtractTime());
                        tvDj.setText(orderInfoBeanBaseBean.getData().getDownPayment() + "");
                        // Pay types 0, 1 and 2 set a label; other values leave the previous text.
                        if (orderInfoBeanBaseBean.getData().getPayType() == 0) {
                            tvPayType.setText("线下支付");
                        } else if (orderInfoBeanBaseBean.getData().getPayType() == 1) {
                            tvPayType.setText("支付宝支付");
                        } else if (orderInfoBeanBaseBean.getData().getPayType() == 2) {
                            tvPayType.setText("微信支付");
                        }
                        tvAddress.setText(orderInfoBeanBaseBean.getData().getCarlicenseLocation());
                        // Drives the four-step progress bar and the bottom actions from the order
                        // status. Each later step colours the earlier markers blue too: status 2
                        // colours steps one and two, status 3 adds the third, and statuses 4 and
                        // 11 colour all four.
                        switch (orderInfoBeanBaseBean.getData().getOrderStatus()) {
                            // Status 1 shows llBottom1 and the warning text and hides the other
                            // bottom bars.
                            case 1://待销售确认
                                tvSdj.setTextColor(getResources().getColor(R.color.appTextBlue));
                                iv1.setImageResource(R.mipmap.yuan2);
                                v1.setBackgroundResource(R.color.appTextBlue);
                                llYhq.setVisibility(View.GONE);
                                llQt.setVisibility(View.GONE);
                                llBottom1.setVisibility(View.VISIBLE);
                                llBottomPc.setVisibility(View.GONE);
                                llBottomSp.setVisibility(View.GONE);
                                llScfj.setVisibility(View.GONE);
                                llXsz.setVisibility(View.GONE);
                                tvWarn.setVisibility(View.VISIBLE);
                                break;
                            case 2://待配车（已激活）
                                tvSdj.setTextColor(getResources().getColor(R.color.appTextBlue));
                                iv1.setImageResource(R.mipmap.yuan2);
                                v1.setBackgroundResource(R.color.appTextBlue);
                                tvJchb.setTextColor(getResources().getColor(R.color.appTextBlue));
                                iv2.setImageResource(R.mipmap.yuan2);
                                v2.setBackgroundResource(R.color.appTextBlue);
                                llQt.setVisibility(View.VISIBLE);
                                llBottom1.setVisibility(View.GONE);
                                llBottomPc.setVisibility(View.VISIBLE);
                                llBottomSp.setVisibility(View.GONE);
                                llXsz.setVisibility(View.GONE);
                                tvWarn.setVisibility(View.GONE);
                                //判断是不是金融人员
                                if (SharedPreferencesUtils.getInstance().getToken(OrderDetailsActivity.this).getRoleType() == 8) {
                                    llYhq.setVisibility(View.GONE);
                                    llScfj.setVisibility(View.GONE);
                                    tvBottomPc.setText("配车");
                                    tvRight.setVisibility(View.GONE);
                                    llQtDown.setVisibility(View.VISIBLE);
                                    ivMore.setImageResource(R.mipmap.down_more);
                                    tvX1.setVisibility(View.VISIBLE);
                                    tvX2.setVisibility(View.VISIBLE);
                                    tvX3.setVisibility(View.VISIBLE);
                                    tvX4.setVisibility(View.VISIBLE);
                                    tvX5.setVisibility(View.VISIBLE);
                                    tvX6.setVisibility(View.VISIBLE);
                                    tvX7.setVisibility(View.VISIBLE);
                                    tvX8.setVisibility(View.VISIBLE);
                                    tvX9.setVisibility(View.VISIBLE);
                                    break;
                                }
                                //如果不是金融方填充车辆就显示上传客户承诺函
                                if (!orderInfoBean.getSupplyCar()) {
                                    tvBottomPc.setText("申请配车");
                                    llScfj.setVisibility(View.VISIBLE);
                                    llYhq.setVisibility(View.VISIBLE);
                                    break;
                                }
                                //判断角色是不是店的销售经理
                                if (SharedPreferencesUtils.getInstance().getToken(OrderDetailsActivity.this).getRoleType() == 5) {
                                    llYhq.setVisibility(View.GONE);
                                    llScfj.setVisibility(View.GONE);
                                    tvBottomPc.setText("配车");
                                    llQtDown.setVisibility(View.VISIBLE);
                                    ivMore.setImageResource(R.mipmap.down_more);
                                    tvX1.setVisibility(View.VISIBLE);
                                    tvX2.setVisibility(View.VISIBLE);
                                    tvX3.setVisibility(View.VISIBLE);
                                    tvX4.setVisibility(View.VISIBLE);
                                    tvX5.setVisibility(View.VISIBLE);
                                    tvX6.setVisibility(View.VISIBLE);
                                    tvX7.setVisibility(View.VISIBLE);
                                    tvX8.setVisibility(View.VISIBLE);
                                    tvX9.setVisibility(View.VISIBLE);
                                } else {
                                    //显示配车中
                                    tvBottomPc.setText("配车中");
                                    llScfj.setVisibility(View.GONE);
                                    llYhq.setVisibility(View.GONE);
                                }
                                break;
                            // Status 3 is read-only: the close action is hidden and the address
                            // row stops responding.
                            case 3://待出库
                                tvSdj.setTextColor(getResources().getColor(R.color.appTextBlue));
                                iv1.setImageResource(R.mipmap.yuan2);
                                v1.setBackgroundResource(R.color.appTextBlue);
                                tvJchb.setTextColor(getResources().getColor(R.color.appTextBlue));
                                iv2.setImageResource(R.mipmap.yuan2);
                                v2.setBackgroundResource(R.color.appTextBlue);
                                tvWkpc.setTextColor(getResources().getColor(R.color.appTextBlue));
                                iv3.setImageResource(R.mipmap.yuan2);
                                v3.setBackgroundResource(R.color.appTextBlue);
                                llYhq.setVisibility(View.GONE);
                                llScfj.setVisibility(View.GONE);
                                llQt.setVisibility(View.VISIBLE);
                                llBottom1.setVisibility(View.GONE);
                                llBottomPc.setVisibility(View.VISIBLE);
                                llBottomSp.setVisibility(View.GONE);
                                tvBottomPc.setText("请等待出库");
                                tvRight.setVisibility(View.GONE);
                                llXsz.setVisibility(View.GONE);
                                tvWarn.setVisibility(View.GONE);
                                rlAddress.setClickable(false);
                                break;
                            case 4://待上传行驶证完成（完成）
                                tvSdj.setTextColor(getResources().getColor(R.color.appTextBlue));
                                iv1.setImageResource(R.mipmap.yuan2);
                                v1.setBackgroundResource(R.color.appTextBlue);
                                tvJchb.setTextColor(getResources().getColor(R.color.appTextBlue));
                                iv2.setImageResource(R.mipmap.yuan2);
                                v2.setBackgroundResource(R.color.appTextBlue);
                                tvWkpc.setTextColor(getResources().getColor(R.color.appTextBlue));
                                iv3.setImageResource(R.mipmap.yuan2);
                                v3.setBackgroundResource(R.color.appTextBlue);
                                tvJywc.setTextColor(getResources().getColor(R.color.appTextBlue));
                                iv4.setImageResource(R.mipmap.yuan2);

                                llYhq.setVisibility(View.GONE);
                                llScfj.setVisibility(View.VISIBLE);
                                llQt.setVisibility(View.VISIBLE);
                                llBottom1.setVisibility(View.GONE);
                                llBottomPc.setVisibility(View.VISIBLE);
                                llBottomSp.setVisibility(View.GONE);
                                tvBottomPc.setText("已完成");
                                tvRight.setVisibility(View.GONE);
                                // The driving-licence row is shown only when the product name
                                // equals one fixed model string; other products hide it.
                                if (orderInfoBean.getProdNm().equals("长安欧尚X7")) {
                                    llXsz.setVisibility(View.VISIBLE);
                                } else {
                                    llXsz.setVisibility(View.GONE);
                                }
                                // Refreshes the licence state so the tvXsz label and xsz match the
                                // server whenever the order reloads in this status.
                                getDriverLicenseInfo(orderInfoBean.getVin());
                                tvWarn.setVisibility(View.GONE);
                                rlAddress.setClickable(false);
                                break;
                            case 5://审核中
                                llYhq.setVisibility(View.GONE);
                                llScfj.setVisibility(View.GONE);
                                llQt.setVisibility(View.VISIBLE);
                                llBottom1.setVisibility(View.GONE);
                                tvRight.setVisibility(View.GONE);
                                llXsz.setVisibility(View.GONE);
                                tvWarn.setVisibility(View.GONE);
                                //判断是不是销售经理
                                if (SharedPreferencesUtils.getInstance().getToken(OrderDetailsActivity.this).getRoleType() == 5) {
                                    llBottomPc.setVisibility(View.GONE);
                                    llBottomSp.setVisibility(View.VISIBLE);
                                    tvBottomPc.setText("关闭审核中");
                                } else {
                                    llBottomPc.setVisibility(View.VISIBLE);
                                    llBottomSp.setVisibility(View.GONE);
                                    tvBottomPc.setText("关闭审核中");
                                }
                                rlAddress.setClickable(false);
                                break;
                            case 6://已关闭
                                llYhq.setVisibility(View.GONE);
                                llScfj.setVisibility(View.GONE);
                                llQt.setVisibility(View.VISIBLE);
                                llBottom1.setVisibility(View.GONE);
                                llBottomPc.setVisibility(View.VISIBLE);
                                llBottomSp.setVisibility(View.GONE);
                                tvBottomPc.setText("已关闭");
                                tvRight.setVisibility(View.GONE);
                                llXsz.setVisibility(View.GONE);
                                tvWarn.setVisibility(View.GONE);
                                rlAddress.setClickable(false);
                                llBottomJh.setVisibility(View.GONE);
                                llYyJh.setVisibility(View.GONE);
                                // When activeStatus is "2" and the user has role type 5, the plain
                                // bar is swapped for the activation approve and refuse bar
                                // (llBottomJh).
                                if (orderInfoBean.getActiveStatus().equals("2") && SharedPreferencesUtils.getInstance().getToken(getContext()).getRoleType() == 5) {
                                    llBottomPc.setVisibility(View.GONE);
                                    llBottomJh.setVisibility(View.VISIBLE);
                                    llYyJh.setVisibility(View.GONE);
                                }
                                break;
                            // Statuses 7, 9 and 10 only stop the address row from responding;
                            // every other view keeps the state left by the layout or by an earlier
                            // load.
                            case 7:
                                rlAddress.setClickable(false);
                                break;
                            // Same activation-bar rule as status 6, without the other visibility
                            // changes.
                            case 8:
                                rlAddress.setClickable(false);
                                llBottomJh.setVisibility(View.GONE);
                                if (orderInfoBean.getActiveStatus().equals("2") && SharedPreferencesUtils.getInstance().getToken(getContext()).getRoleType() == 5) {
                                    llBottomPc.setVisibility(View.GONE);
                                    llBottomJh.setVisibility(View.VISIBLE);
                                    llYyJh.setVisibility(View.GONE);
                                }
                                break;
                            case 9:
                                rlAddress.setClickable(false);
                                break;
                            case 10:
                                rlAddress.setClickable(false);
                                break;
                            case 11://待上传行驶证
                                tvSdj.setTextColor(getResources().getColor(R.color.appTextBlue));
                                iv1.setImageResource(R.mipmap.yuan2);
                                v1.setBackgroundResource(R.color.appTextBlue);
                                tvJchb.setTextColor(getResources().getColor(R.color.appTextBlue));
                                iv2.setImageResource(R.mipmap.yuan2);
                                v2.setBackgroundResource(R.color.appTextBlue);
                                tvWkpc.setTextColor(getResources().getColor(R.color.appTextBlue));
                                iv3.setImageResource(R.mipmap.yuan2);
                                v3.setBackgroundResource(R.color.appTextBlue);
                                tvJywc.setTextColor(getResources().getColor(R.color.appTextBlue));
                                iv4.setImageResource(R.mipmap.yuan2);

                                llYhq.setVisibility(View.GONE);
                                llScfj.setVisibility(View.VISIBLE);
                                llQt.setVisibility(View.VISIBLE);
                                llBottom1.setVisibility(View.GONE);
                                llBottomPc.setVisibility(View.VISIBLE);
                                llBottomSp.setVisibility(View.GONE);
                                tvBottomPc.setText("已出库待上传行驶证");
                                tvRight.setVisibility(View.GONE);
                                if (orderInfoBean.getProdNm().equals("长安欧尚X7")) {
                                    llXsz.setVisibility(View.VISIBLE);
                                } else {
                                    llXsz.setVisibility(View.GONE);
                                }
                                getDriverLicenseInfo(orderInfoBean.getVin());
                                tvWarn.setVisibility(View.GONE);
                                rlAddress.setClickable(false);
                                break;
                        }
                        // Status 1 skips the financing lookup; any other status loads it only when
                        // supplyCar is true, so orders without it keep their financing fields
                        // empty.
                        if (orderInfoBeanBaseBean.getData().getOrderStatus() == 1) {
                        } else {
                            if (orderInfoBean.getSupplyCar()) {
                                queryByOrderNo(orderInfoBeanBaseBean.getData().getOrderNo());
                            }
                        }
                        // The packet summary is requested on every load, whatever the status.
                        getWaitPacketInfo(orderInfoBean.getOrderNo());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    //核验金融方案信息
    @SuppressLint("CheckResult")
    private void queryByOrderNo(String orderNo) {
        // Copies the stored financing record into the form. Each setText below fires the attached
        // TextWatchers, so the total is written first (watcher1 clears ratio, down payment and
        // mortgage) and the dependent fields after it.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        RetrofitUtils.Api().queryByOrderNo(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<InfoQueryBean>>() {
                    @Override
                    public void accept(BaseBean<InfoQueryBean> infoQueryBeanBaseBean) throws Exception {
                        // A null total becomes an empty field, which stops the ratio and amount
                        // watchers from recalculating, because they act only when the total is
                        // non-empty.
                        if (infoQueryBeanBaseBean.getData().getTotalPrice() != null) {
                            etZe.setText(infoQueryBeanBaseBean.getData().getTotalPrice());
                        } else {
                            etZe.setText("");
                        }
                        etYsdj.setText(infoQueryBeanBaseBean.getData().getDownPayment() + "");
                        // payType 1 checks full payment; payType 2 checks loan and fills the loan
                        // fields; other values leave both buttons as they were.
                        if (infoQueryBeanBaseBean.getData().getPayType() == 1) {
                            rbQk.setChecked(true);
                            rbDk.setChecked(false);
                        } else if (infoQueryBeanBaseBean.getData().getPayType() == 2) {
                            rbDk.setChecked(true);
                            rbQk.setChecked(false);
                            tvJrfa.setText(infoQueryBeanBaseBean.getData().getFinancialCompanyName());
                            tvAjfs.setText(infoQueryBeanBaseBean.getData().getMortgage());
                            // Unlike a pick from the term popup, this writes the stored term
                            // without a month suffix, and qs takes the same raw value.
                            tvAjqs.setText(infoQueryBeanBaseBean.getData().getMortgagePeriodCcording());
                            qs = infoQueryBeanBaseBean.getData().getMortgagePeriodCcording();
                            // Written in the order mortgage, ratio, down payment: each write
                            // recomputes the other two from the total, so the down-payment amount
                            // written last decides the final ratio and mortgage.
                            if (infoQueryBeanBaseBean.getData().getMortgageAmount() != null) {
                                etAjje.setText(infoQueryBeanBaseBean.getData().getMortgageAmount() + "");
                            } else {
                                etAjje.setText("");
                            }
                            if (infoQueryBeanBaseBean.getData().getDimsAsDouble() != null) {
                                etSfbl.setText(infoQueryBeanBaseBean.getData().getDimsAsDouble());
                            } else {
                                etSfbl.setText("");
                            }
                            if (infoQueryBeanBaseBean.getData().getDimsAsPrice() != null) {
                                etSfje.setText(infoQueryBeanBaseBean.getData().getDimsAsPrice() + "");
                            } else {
                                etSfje.setText("");
                            }
                        }
                        // Past status 2 the financing form becomes read-only; these settings are
                        // made only inside this callback.
                        if (orderInfoBean.getOrderStatus() > 2) {
                            etZe.setFocusable(false);
                            rbDk.setClickable(false);
                            rbQk.setClickable(false);
                            rlJrfa.setClickable(false);
                            rlAjfs.setClickable(false);
                            rlAjqs.setClickable(false);
                            etAjje.setFocusable(false);
                            etSfje.setFocusable(false);
                            etSfbl.setFocusable(false);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void updateLocation(String carlicenseLocation) {
        // Sends the order id and the picked city name; on success the order reloads so tvAddress
        // shows the saved value.
        Map map = new HashMap();
        map.put("id", orderInfoBean.getId() + "");
        map.put("carlicenseLocation", carlicenseLocation);
        RetrofitUtils.Api().updateLocation(map)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> baseNoBeanBaseBean) throws Exception {
                        showToast(baseNoBeanBaseBean.getMsg());
                        getOrderInfo(id);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void addPaymentInfo(String payType) {
        // payType "2" sends all ten loan fields, including qs as the term; "1" sends the type,
        // order number, total and down payment; any other value sends only the order number and
        // down payment, with no payType key.
        Map<String, String> map = new HashMap<>();
        if (payType.equals("2")) {
            map.put("payType", payType);
            map.put("orderNo", orderInfoBean.getOrderNo());
            map.put("downPayment", etYsdj.getText().toString());
            map.put("financialCompanyName", tvJrfa.getText().toString());
            map.put("dimsAsDouble", etSfbl.getText().toString());
            map.put("dimsAsPrice", etSfje.getText().toString());
            map.put("mortgageAmount", etAjje.getText().toString());
            map.put("mortgage", tvAjfs.getText().toString());
            map.put("mortgagePeriodCcording", qs);
            map.put("totalPrice", etZe.getText().toString());
        } else if (payType.equals("1")) {
            map.put("payType", payType);
            map.put("orderNo", orderInfoBean.getOrderNo());
            map.put("totalPrice", etZe.getText().toString());
            map.put("downPayment", etYsdj.getText().toString());
        } else {
            map.put("orderNo", orderInfoBean.getOrderNo());
            map.put("downPayment", etYsdj.getText().toString());
        }
        RetrofitUtils.Api().addPaymentInfo(map)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> baseNoBeanBaseBean) throws Exception {
                        // The order reload runs before any navigation, so this screen shows the
                        // new status when the user comes back.
                        getOrderInfo(id);
                        showToast(baseNoBeanBaseBean.getMsg());
                        //金融来 走寻车列表
                        if (SharedPreferencesUtils.getInstance().getToken(OrderDetailsActivity.this).getRoleType() == 8) {
                            Intent intent = new Intent(OrderDetailsActivity.this, CarMatchingActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("id", id);
                            startActivityForResult(intent, 777);
                            return;
                        }
                        //销售经理申请来(或者页面上传客户承诺函) 走寻车列表
                        if (orderInfoBean.getSupplyCar() && SharedPreferencesUtils.getInstance().getToken(OrderDetailsActivity.this).getRoleType() == 5) {
                            Intent intent = new Intent(OrderDetailsActivity.this, CarMatchingActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("id", id);
                            startActivityForResult(intent, 777);
                            return;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void auditCancelOrder(String status) {
        // Sends the order id with the status chosen by the caller ("7" from ll_refuse, "6" from
        // ll_agree) and closes the screen on success.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("orderStatus", status);
        RetrofitUtils.Api().auditCancelOrder(map)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> listBaseBean) throws Exception {
                        showToast(listBaseBean.getMsg());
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
    private void getCard() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RetrofitUtils.Api().getCard(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<List<CouponBean>>>() {
                    @Override
                    public void accept(BaseBean<List<CouponBean>> couponBeanBaseBean) throws Exception {
                        // A non-empty coupon list marks unused coupons (hexiao false); an empty
                        // list allows submitting without the reminder.
                        if (couponBeanBaseBean.getData().size() > 0) {
                            hexiao = false;
                        } else {
                            hexiao = true;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    //查看车辆信息
    @SuppressLint("CheckResult")
    private void getDriverLicenseInfo(String vin) {
        RetrofitUtils.Api().getDriverLicenseInfo(vin)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<DrivingInfoBean>>() {
                    @Override
                    public void accept(BaseBean<DrivingInfoBean> baseBeanBaseBean) throws Exception {
                        // Plate status "1", "2" and "0" set the label, colour and xsz; any other
                        // status leaves them unchanged.
                        if (baseBeanBaseBean.getData().getPlateStatus().equals("1")) {
                            tvXsz.setText("上传成功/点击查看");
                            tvXsz.setTextColor(getResources().getColor(R.color.appTextBlue));
                            xsz = 1;
                        } else if (baseBeanBaseBean.getData().getPlateStatus().equals("2")) {
                            tvXsz.setText("审核中");
                            tvXsz.setTextColor(getResources().getColor(R.color.yellowBotton));
                            xsz = 2;
                        } else if (baseBeanBaseBean.getData().getPlateStatus().equals("0")) {
                            tvXsz.setText("审核失败");
                            tvXsz.setTextColor(getResources().getColor(R.color.redNewMsg));
                            xsz = 3;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Any request failure, not only a missing record, is shown as a licence still
                    // to upload with xsz reset to 0.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        tvXsz.setText("待上传行驶证");
                        tvXsz.setTextColor(getResources().getColor(R.color.appTextBlue));
                        xsz = 0;
                    }
                });
    }

    //销售经理审批激活订单
    @SuppressLint("CheckResult")
    private void auditActiveOrder(String status) {
        // Sends the order id and "true" or "false" from window9 or window8, then reloads the order
        // so the bottom bars match the new state.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        RetrofitUtils.Api().auditActiveOrder(map)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> listBaseBean) throws Exception {
                        showToast(listBaseBean.getMsg());
                        getOrderInfo(id);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    //查询已核销的优惠券信息
    @SuppressLint("CheckResult")
    private void getWaitPacketInfo(String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        RetrofitUtils.Api().getWaitPacketInfo(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<WaitPacketInfoBean>>() {
                    @Override
                    public void accept(BaseBean<WaitPacketInfoBean> waitPacketInfoBeanBaseBean) throws Exception {
                        // A null or empty total hides the packet block; otherwise the amount gets
                        // a yuan suffix and the remark fills the detail line.
                        if (waitPacketInfoBeanBaseBean.getData().getTotalMoney() == null || waitPacketInfoBeanBaseBean.getData().getTotalMoney().equals("")) {
                            llYhxx.setVisibility(View.GONE);
                        } else {
                            llYhxx.setVisibility(View.VISIBLE);
                            tvYhMoney.setText(waitPacketInfoBeanBaseBean.getData().getTotalMoney() + "元");
                            tvYhInfo.setText(waitPacketInfoBeanBaseBean.getData().getRemark());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request also hides the block, so stale values from an earlier
                        // load are not shown.
                        llYhxx.setVisibility(View.GONE);
                    }
                });
    }

    //通知提车
    @SuppressLint("CheckResult")
    private void sendMsgNotice(String orderNo) {
        // The progress dialog is dismissed in both the success and error callbacks, so each
        // outcome closes it.
        CustomDialog customDialog = new CustomDialog(getContext(), "正在通知中，请勿离开~~");
        customDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        RetrofitUtils.Api().sendMsgNotice(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> listBaseBean) throws Exception {
                        customDialog.dismiss();
                        showToast("通知成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        customDialog.dismiss();
                        showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @BindView(R.id.et_sfbl)
    EditText etSfbl;
    @BindView(R.id.et_sfje)
    EditText etSfje;
    @BindView(R.id.et_ajje)
    EditText etAjje;
    @BindView(R.id.et_ze)
    EditText etZe;

    //总额
    private TextWatcher watcher1 = new TextWatcher() {
        // Total amount watcher: any change clears ratio, down payment and mortgage, so they must
        // be re-entered or recalculated against the new total.
        @Override
        public void afterTextChanged(Editable editable) {
            etSfbl.setText("");
            etSfje.setText("");
            etAjje.setText("");
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        }

        // The leading-dot check only returns early; this method changes no state either way.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.d("TAG", "[TextWatcher][onTextChanged]" + charSequence);
            String data = etZe.getText().toString();
            if (data.startsWith(".")) {
                return;
            }
        }
    };
    //首付比例
    private TextWatcher watcher2 = new TextWatcher() {
        // Re-attaches the watchers removed in beforeTextChanged once this edit has been processed.
        @Override
        public void afterTextChanged(Editable editable) {
            etSfje.addTextChangedListener(watcher3);
            etAjje.addTextChangedListener(watcher4);
        }

        // Detaches the down-payment and mortgage watchers before this field's value is used to
        // rewrite them; otherwise writing those fields would fire their watchers and write back
        // into this field.
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            etSfje.removeTextChangedListener(watcher3);
            etAjje.removeTextChangedListener(watcher4);

        }

        // Ratio watcher: with a non-empty total and ratio it derives down payment = total × ratio
        // / 100 and mortgage = total − down payment, each formatted to two decimals. An empty
        // ratio clears both amounts, and an empty total leaves them untouched.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.d("TAG", "[TextWatcher][onTextChanged]" + charSequence);
            String data = etSfbl.getText().toString();
            // A value starting with "." would fail Double.valueOf, so it is skipped until more
            // digits are typed.
            if (data.startsWith(".")) {
                return;
            }
            if (!etZe.getText().toString().equals("")) {
                if (!etSfbl.getText().toString().equals("")) {
                    // A ratio over 100 shows a toast but does not return, so the calculation below
                    // still runs.
                    if(Double.valueOf(etSfbl.getText().toString())>100){
                        showToast("比例不能大于100");
                    }
                    // Example: total 100000 and ratio 30 give down payment 100000 × 30 / 100 =
                    // 30000.00, and the next line gives mortgage 100000 − 30000 = 70000.00.
                    etSfje.setText(String.format("%.2f",Double.valueOf(etZe.getText().toString()) * Double.valueOf(etSfbl.getText().toString()) / 100));
                    etAjje.setText(String.format("%.2f",Double.valueOf(etZe.getText().toString()) - Double.valueOf(etSfje.getText().toString())));
                } else {
                    etSfje.setText("");
                    etAjje.setText("");
                }
            }

        }
    };
    //首付金额
    private TextWatcher watcher3 = new TextWatcher() {
        // Re-attaches the ratio and mortgage watchers after this edit finishes.
        @Override
        public void afterTextChanged(Editable editable) {
            etSfbl.addTextChangedListener(watcher2);
            etAjje.addTextChangedListener(watcher4);
        }

        // Detaches the watchers on the two fields this watcher rewrites, so its writes do not
        // trigger their recalculation.
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            etSfbl.removeTextChangedListener(watcher2);
            etAjje.removeTextChangedListener(watcher4);


        }

        // Down-payment watcher: derives ratio = down payment / total × 100 and mortgage = total −
        // down payment. An empty down payment clears both, and an empty total leaves them
        // untouched.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.d("TAG", "[TextWatcher][onTextChanged]" + charSequence);
            String data = etSfje.getText().toString();
            if (data.startsWith(".")) {
                return;
            }
            if (!etZe.getText().toString().equals("")) {
                if (!etSfje.getText().toString().equals("")) {
                    // The toast for a down payment above the total does not stop the calculation.
                    if(Double.valueOf(etSfje.getText().toString())>Double.valueOf(etZe.getText().toString())){
                        showToast("首付金额不能大于总额");
                    }
                    // Example: total 100000 and down payment 25000 give ratio 25000 / 100000 × 100
                    // = 25.00, and the next line gives mortgage 75000.00.
                    etSfbl.setText(String.format("%.2f",Double.valueOf(etSfje.getText().toString()) / Double.valueOf(etZe.getText().toString()) * 100));
                    etAjje.setText(String.format("%.2f",Double.valueOf(etZe.getText().toString()) - Double.valueOf(etSfje.getText().toString())));
                } else {
                    etSfbl.setText("");
                    etAjje.setText("");
                }
            }
        }
    };
    //按揭金额
    private TextWatcher watcher4 = new TextWatcher() {
        // Re-attaches the down-payment and ratio watchers after this edit finishes.
        @Override
        public void afterTextChanged(Editable editable) {
            etSfje.addTextChangedListener(watcher3);
            etSfbl.addTextChangedListener(watcher2);
        }

        // Detaches the watchers on the fields this watcher rewrites, so those writes do not feed
        // back into the mortgage field.
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            etSfje.removeTextChangedListener(watcher3);
            etSfbl.removeTextChangedListener(watcher2);


        }

        // Mortgage watcher: derives down payment = total − mortgage, then ratio from that new down
        // payment. An empty mortgage clears both, and an empty total leaves them untouched.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.d("TAG", "[TextWatcher][onTextChanged]" + charSequence);
            String data = etAjje.getText().toString();
            if (data.startsWith(".")) {
                return;
            }
            if (!etZe.getText().toString().equals("")) {
                if (!etAjje.getText().toString().equals("")) {
                    if(Double.valueOf(etAjje.getText().toString())>Double.valueOf(etZe.getText().toString())){
                        showToast("按揭金额不能大于总额");
                    }
                    // Example: total 100000 and mortgage 60000 give down payment 40000.00, and the
                    // next line reads it back to get ratio 40000 / 100000 × 100 = 40.00.
                    etSfje.setText(String.format("%.2f",Double.valueOf(etZe.getText().toString()) - Double.valueOf(etAjje.getText().toString())));
                    etSfbl.setText(String.format("%.2f",Double.valueOf(etSfje.getText().toString()) / Double.valueOf(etZe.getText().toString()) * 100));
                } else {
                    etSfje.setText("");
                    etSfbl.setText("");
                }
            }
        }
    };

    /**
     * Reloads after child screens return. 777, 788 and 888 are matched against the result code the
     * child returns; 788 also refreshes the red-packet address. 999 is matched against the request
     * code used for UpdateDrivingActivity, so any return from that screen reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 777) {
            getOrderInfo(id);
        }
        if (resultCode == 788) {
            getOrderInfo(id);
            creareOSRed(id);
        }
        if (resultCode == 888) {
            getOrderInfo(id);
        }
        if (requestCode == 999) {
            getOrderInfo(id);
            // orderInfoBean here is still the previous load, because getOrderInfo runs
            // asynchronously, so the licence query uses the VIN from before the reload.
            if (orderInfoBean != null) {
                getDriverLicenseInfo(orderInfoBean.getVin());
            }
        }
    }

    /**
     * Any RefreshMessageEvent posted while this activity is registered reloads the order and the
     * red-packet address on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMessageEvent messageEvent) {
        getOrderInfo(id);
        creareOSRed(id);
    }


    @OnClick({R.id.iv_back, R.id.rl_yhq, R.id.tv_ck, R.id.rl_jrfa,
            R.id.rl_ajfs, R.id.rl_ajqs, R.id.ll_bottom_pc, R.id.rl_order_scfj, R.id.rl_address,
            R.id.rl_other, R.id.tv_right, R.id.rl_order_xsz, R.id.ll_update_order, R.id.ll_tztc, R.id.ll_refuse, R.id.ll_agree, R.id.ll_jchb,
            R.id.ll_refuse_jh, R.id.ll_agree_jh,R.id.ll_yy,R.id.ll_yy_jh,R.id.rl_order_czjl})
    public void onViewClicked(View view) {
        // Each popup case takes the window attributes, shows the popup, then applies alpha 0.3
        // with FLAG_DIM_BEHIND; the popup's dismiss listener undoes the dim.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The plan popup is anchored at the mortgage-method row and shown at the bottom of the
            // screen.
            case R.id.rl_jrfa:
                WindowManager.LayoutParams params = getWindow().getAttributes();
                window.getPopupWindow().setAnimationStyle(R.style.animTranslate);
                window.showAtLocation(rlAjfs, Gravity.BOTTOM, 0, 0);
                params.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
                break;
            case R.id.rl_ajfs:
                WindowManager.LayoutParams params2 = getWindow().getAttributes();
                window2.getPopupWindow().setAnimationStyle(R.style.animTranslate);
                window2.showAtLocation(rlAjfs, Gravity.BOTTOM, 0, 0);
                params2.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params2);
                break;
            case R.id.rl_ajqs:
                WindowManager.LayoutParams params3 = getWindow().getAttributes();
                window3.getPopupWindow().setAnimationStyle(R.style.animTranslate);
                window3.showAtLocation(rlAjfs, Gravity.BOTTOM, 0, 0);
                params3.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params3);
                break;
            case R.id.ll_bottom_pc:
                // Allocation applies only to status 2; in other statuses the bottom bar shows a
                // label, and taps do nothing.
                if (orderInfoBean.getOrderStatus() != 2) {
                    break;
                }
                //判断是不是金融人员
                if (SharedPreferencesUtils.getInstance().getToken(OrderDetailsActivity.this).getRoleType() == 8) {
                    if (rbQk.isChecked() == false && rbDk.isChecked() == false) {
                        showToast("请先完善客户购车信息~");
                    }
                    //购车金额没填
                    if (etZe.getText().toString().equals("")) {
                        showToast("请先完善客户购车信息~");
                        return;
                    }
                    // A total that is not a number makes Double.valueOf throw here; for example
                    // 29999 is refused and 30000 passes.
                    if (Double.valueOf(etZe.getText().toString()) < 30000) {
                        showToast("请填写正确的购车金额~");
                        return;
                    }
                    if (rbQk.isChecked()) {
                        addPaymentInfo("1");
                    }
                    if (rbDk.isChecked()) {
                        if (etZe.getText().toString().equals("") || etYsdj.getText().toString().equals("") || etAjje.getText().toString().equals("") ||
                                etSfbl.getText().toString().equals("") || etSfje.getText().toString().equals("") ||
                                tvJrfa.getText().toString().equals("") || tvAjfs.getText().toString().equals("") || tvAjqs.getText().toString().equals("")) {
                            showToast("请先完善客户购车信息~");
                            return;
                        }
                        addPaymentInfo("2");
                    }
                    break;
                }
                //来的不是金融方（不填写车辆）
                if (!orderInfoBean.getSupplyCar()) {
                    if (orderInfoBean.getIsUpload().equals("1") && imageUrl.equals("")) {//需要上传客户承诺函 //orderInfoBean.getIsUpload=1是需要上传客户承诺函 imageUrl是否为空是否有上传
                        //判断有没有上传附件
                        WindowManager.LayoutParams params6 = getWindow().getAttributes();
                        window7.getPopupWindow().setAnimationStyle(R.style.animScale);
                        window7.showAtLocation(llBottomPc, Gravity.CENTER, 0, 0);
                        params6.alpha = 0.3f;
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params6);
                        break;
                    }
                    if (!hexiao) {//还有未核销的优惠权益
                        WindowManager.LayoutParams params8 = getWindow().getAttributes();
                        window5.getPopupWindow().setAnimationStyle(R.style.animScale);
                        window5.showAtLocation(llBottomPc, Gravity.CENTER, 0, 0);
                        params8.alpha = 0.3f;
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params8);
                        break;
                    }
                    // Full payment sends "1", loan sends "2" without checking the loan fields, and
                    // neither checked sends "0", which carries only the order number and down
                    // payment.
                    if (rbQk.isChecked()) {
                        addPaymentInfo("1");
                    }
                    if (rbDk.isChecked()) {
                        addPaymentInfo("2");
                    }
                    if (!rbQk.isChecked() && !rbDk.isChecked()) {
                        addPaymentInfo("0");
                    }
                    break;
                }
                //判断角色是不是店的销售经理
                if (SharedPreferencesUtils.getInstance().getToken(OrderDetailsActivity.this).getRoleType() == 5) {
                    if (rbQk.isChecked() == false && rbDk.isChecked() == false) {
                        showToast("请先完善客户购车信息~");
                    }
                    //购车金额没填
                    if (etZe.getText().toString().equals("")) {
                        showToast("请先完善客户购车信息~");
                        return;
                    }
                    if (Double.valueOf(etZe.getText().toString()) < 30000) {
                        showToast("请填写正确的购车金额~");
                        return;
                    }
                    if (rbQk.isChecked()) {
                        addPaymentInfo("1");
                    }
                    if (rbDk.isChecked()) {
                        if (etZe.getText().toString().equals("") || etYsdj.getText().toString().equals("") || etAjje.getText().toString().equals("") ||
                                etSfbl.getText().toString().equals("") || etSfje.getText().toString().equals("") ||
                                tvJrfa.getText().toString().equals("") || tvAjfs.getText().toString().equals("") || tvAjqs.getText().toString().equals("")) {
                            showToast("请先完善客户购车信息~");
                            return;
                        }
                        addPaymentInfo("2");
                    }

                    break;
                }
                break;
            case R.id.tv_ck:
                WindowManager.LayoutParams params5 = getWindow().getAttributes();
                window4.getPopupWindow().setAnimationStyle(R.style.animScale);
                window4.showAtLocation(tvCk, Gravity.CENTER, 0, 0);
                params5.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params5);
                // The image loads only after the popup is visible; ImageUrl holds the payment
                // image address from the last order load.
                Glide.with(this).load(ImageUrl).fitCenter().into(iv_image);
                break;
            case R.id.rl_order_xsz:
                Intent intent2 = new Intent(this, UpdateDrivingActivity.class);
                intent2.putExtra("id", orderInfoBean.getId() + "");
                intent2.putExtra("xsz", xsz);
                intent2.putExtra("vin", orderInfoBean.getVin());
                // Request code 999 reloads the order and licence state when this screen returns,
                // whatever its result code.
                startActivityForResult(intent2, 999);
                break;
            // Users without role type 5 may edit only their own order; role type 5 may also edit
            // when roleUserId is 0. The owner test compares the stored user id with roleUserId as
            // a string, so 42 must match "42".
            case R.id.ll_update_order:
                //查看角色是否是销售经理
                if (SharedPreferencesUtils.getInstance().getToken(OrderDetailsActivity.this).getRoleType() != 5) {
                    //判断是否是本人
                    if (!SharedPreferencesUtils.getInstance().getToken(OrderDetailsActivity.this).getUserId().equals(orderInfoBean.getRoleUserId() + "")) {
                        showToast("不能修改他人的订单");
                        return;
                    }
                } else {
                    if (!SharedPreferencesUtils.getInstance().getToken(OrderDetailsActivity.this).getUserId().equals(orderInfoBean.getRoleUserId() + "")&&orderInfoBean.getRoleUserId()!=0) {
                        showToast("不能修改他人的订单");
                        return;
                    }
                }
                Intent intent1 = new Intent(this, PlaceOrderActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("id", id);
                // Returning with result code 788 reloads both the order and the red-packet
                // address.
                startActivityForResult(intent1, 788);
                break;
            // The picker opens only once loadData has filled the city lists.
            case R.id.rl_address:
                if (options2Items.size() == 0) {
                    return;
                }
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The two picker indexes map back through the parallel lists to a city
                        // name, and only that city name is sent; the province is not.
                        String data = options2Items.get(options1).get(options2);
                        updateLocation(data);
                    }
                }).setTitleText("城市选择").build();
                pvOptions.setPicker(optionsItems, options2Items);
                pvOptions.show();
                break;
            case R.id.tv_right:
                //关闭订单
                Intent intent = new Intent(this, CloseOrderActivity.class);
                // Result code 777 from the close screen reloads this order.
                intent.putExtra("type", 1);
                intent.putExtra("id", id);
                startActivityForResult(intent, 777);
                break;
            case R.id.rl_order_scfj:
                //上传附件
                Intent intent3 = new Intent(this, UpdataEnclosureActivity.class);
                intent3.putExtra("id", orderInfoBean.getId() + "");
                // The current imageUrl is passed so that screen can show an existing letter;
                // result code 888 reloads the order.
                intent3.putExtra("imageUrl", imageUrl);
                startActivityForResult(intent3, 888);
                break;
            case R.id.rl_other:
                // Toggles the extra section and swaps the arrow icon to match its visibility.
                if (llQtDown.isShown()) {
                    llQtDown.setVisibility(View.GONE);
                    ivMore.setImageResource(R.mipmap.r_more);
                } else {
                    ivMore.setImageResource(R.mipmap.down_more);
                    llQtDown.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_yhq:
                //优惠券
                Intent intent7 = new Intent(this, CardTicketActivity.class);
                // This path passes getClueOrderNo as "orderNo", while the window5 reminder passes
                // getOrderNo under the same key.
                intent7.putExtra("orderNo", orderInfoBean.getClueOrderNo());
                intent7.putExtra("id", orderInfoBean.getId() + "");
                startActivity(intent7);
                break;
            // Same ownership rule as editing the order; the notice popup is shown only when the
            // check passes.
            case R.id.ll_tztc:
                //查看角色是否是销售经理
                if (SharedPreferencesUtils.getInstance().getToken(OrderDetailsActivity.this).getRoleType() != 5) {
                    //判断是否是本人
                    if (!SharedPreferencesUtils.getInstance().getToken(OrderDetailsActivity.this).getUserId().equals(orderInfoBean.getRoleUserId() + "")) {
                        showToast("非本人订单不能操作");
                        return;
                    }
                } else {
                    if (!SharedPreferencesUtils.getInstance().getToken(OrderDetailsActivity.this).getUserId().equals(orderInfoBean.getRoleUserId() + "")&&orderInfoBean.getRoleUserId()!=0) {
                        showToast("非本人订单不能操作");
                        return;
                    }
                }
                WindowManager.LayoutParams params7 = getWindow().getAttributes();
                window10.getPopupWindow().setAnimationStyle(R.style.animScale);
                window10.showAtLocation(llBottomJh, Gravity.CENTER, 0, 0);
                params7.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params7);
                break;
            case R.id.ll_refuse:
                // Refusal sends status "7" and approval sends "6"; both close this screen on
                // success.
                auditCancelOrder("7");
                break;
            case R.id.ll_agree:
                auditCancelOrder("6");
                break;

            case R.id.ll_jchb:
                // Without the address from creareOSRed there is nothing to open, so a toast is
                // shown instead.
                if (url.equals("")) {
                    showToast("url没获取到");
                    return;
                }
                Intent intent4 = new Intent(this, X5WebViewActivity.class);
                intent4.putExtra("title", "交车红包");
                // Appends a fixed flag and a fresh random UUID, so each open uses a different
                // address; url must already end in a query string for the leading "&" to join
                // correctly.
                intent4.putExtra("url", url + "&isIos=N&" + UUID.randomUUID());
                startActivityForResult(intent4, 777);
                break;
            // Refuse and approve each open a confirmation popup first; the audit request is sent
            // only from that popup's confirm button.
            case R.id.ll_refuse_jh:
                WindowManager.LayoutParams params10 = getWindow().getAttributes();
                window8.getPopupWindow().setAnimationStyle(R.style.animScale);
                window8.showAtLocation(llBottomJh, Gravity.CENTER, 0, 0);
                params10.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params10);
                break;
            case R.id.ll_agree_jh:
                WindowManager.LayoutParams params11 = getWindow().getAttributes();
                window9.getPopupWindow().setAnimationStyle(R.style.animScale);
                window9.showAtLocation(llBottomJh, Gravity.CENTER, 0, 0);
                params11.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params11);
                break;
            // Both reason rows open the same close-reason screen with the order number, one from
            // the plain bar and one from the activation bar.
            case R.id.ll_yy:
                Intent intent5 = new Intent(this,CloseOrderReasonActivity.class);
                intent5.putExtra("orderNo",orderInfoBean.getOrderNo());
                startActivity(intent5);
                break;
            case R.id.ll_yy_jh:
                Intent intent6 = new Intent(this,CloseOrderReasonActivity.class);
                intent6.putExtra("orderNo",orderInfoBean.getOrderNo());
                startActivity(intent6);
                break;
            case R.id.rl_order_czjl:
                // The record screen is keyed by order number, so it opens only after the order has
                // loaded with a non-null number.
                if(orderInfoBean==null){
                    return;
                }
                if(orderInfoBean.getOrderNo()==null){
                    return;
                }
                Intent intent8 = new Intent(this, OperationRecordActivity.class);
                intent8.putExtra("orderNo",orderInfoBean.getOrderNo());
                startActivity(intent8);
                break;
        }
    }
}
