/*
 * Runs a form screen for creating a vehicle order from a sales lead or editing an existing one,
 * with the mode taken from the "type" intent extra (1 means edit). In create mode the car and
 * customer fields come from intent extras; in edit mode getOrderInfo loads the order by id and
 * fills the form, possibly locking it. Radio groups switch between the personal and company
 * sections and show or hide the reservation details, and pickers fill the certificate type, pickup
 * date and registration city. The submit handler validates the visible fields, stores the choices
 * in shared fields, and hands everything to addInsert, which posts an OrderModel and closes the
 * screen on status "0". A voucher photo goes from a permission check to the camera or gallery
 * chooser, then to UCrop and an upload, and the uploaded URL is sent with the order.
 */
package com.example.newenergy.clue.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.clue.bean.CarInfoBean;
import com.example.newenergy.clue.bean.OrderModel;
import com.example.newenergy.clue.bean.ProvinceInfo;
import com.example.newenergy.event.RefreshMessageEvent;
import com.example.newenergy.order.activity.OrderDetailsActivity;
import com.example.newenergy.order.bean.OrderInfoBean;
import com.example.newenergy.order.bean.PCityBean;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.CameraActivity;
import com.example.newenergy.utils.CameraUtils;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.HttpUtils;
import com.example.newenergy.utils.NetUtil;
import com.example.newenergy.utils.RetrofitUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are bound by ButterKnife from their ids, so they stay null until binding
 * has run and are only read from init and later callbacks.
 */
public class PlaceOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.et_tc_name)
    EditText etTcName;
    @BindView(R.id.rl_certificates)
    RelativeLayout rlCertificates;
    @BindView(R.id.tv_certificates)
    TextView tvCertificates;
    @BindView(R.id.rl_certificates_num)
    RelativeLayout rlCertificatesNum;
    @BindView(R.id.et_certificates_num)
    EditText etCertificatesNum;
    @BindView(R.id.iv_voucher)
    ImageView ivVoucher;
    @BindView(R.id.et_tc_phone)
    EditText etTcPhone;
    @BindView(R.id.et_by_phone)
    EditText etByPhone;
    @BindView(R.id.rb_xc_mode)
    RadioButton rbXcMode;
    @BindView(R.id.rb_yy_mode)
    RadioButton rbYyMode;
    @BindView(R.id.et_earnest_money)
    EditText etEarnestMoney;
    @BindView(R.id.rb_offline_payment)
    RadioButton rbOfflinePayment;
    @BindView(R.id.rb_zfb_payment)
    RadioButton rbZfbPayment;
    @BindView(R.id.rb_wx_payment)
    RadioButton rbWxPayment;
    @BindView(R.id.tv_tv_time)
    TextView tvTvTime;
    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_qy_name)
    EditText etQyName;
    @BindView(R.id.et_qy_code)
    EditText etQyCode;
    @BindView(R.id.et_qy_phone)
    EditText etQyPhone;
    @BindView(R.id.et_qyby_phone)
    EditText etQybyPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_car_title)
    TextView tvCarTitle;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.rl_qy_name)
    RelativeLayout rlQyName;
    @BindView(R.id.rl_qy_code)
    RelativeLayout rlQyCode;
    @BindView(R.id.rl_qy_phone)
    RelativeLayout rlQyPhone;
    @BindView(R.id.rl_qyby_phone)
    RelativeLayout rlQybyPhone;
    @BindView(R.id.rl_by_phone)
    RelativeLayout rlByPhone;
    @BindView(R.id.rl_tc_name)
    RelativeLayout rlTcName;
    @BindView(R.id.rl_tc_phone)
    RelativeLayout rlTcPhone;
    @BindView(R.id.rl_earnest_money)
    RelativeLayout rlEarnestMoney;
    @BindView(R.id.rl_tc_time)
    RelativeLayout rlTcTime;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Holds the personal/company choice: rb_yes shows the company block llQy and rb_no shows the
     * personal block llGr.
     */
    @BindView(R.id.rg_substitution)
    RadioGroup rgSubstitution;
    @BindView(R.id.rg_mode)
    RadioGroup rgMode;
    @BindView(R.id.rg_offline_payment)
    RadioGroup rgOfflinePayment;
    @BindView(R.id.ll_gr)
    LinearLayout llGr;
    @BindView(R.id.ll_qy)
    LinearLayout llQy;
    @BindView(R.id.ll_tc)
    LinearLayout llTc;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Holds the local path of the cropped voucher image; onActivityResult clears it and adds one
     * path before each upload, and updateHeadthumb passes it to the uploader.
     */
    private List<String> stringList;
    //提车方式、下单类型（个人/企业）
    private long type, types;
    //提车人证件类型
    private long typezj;
    //支付方式
    private int payType = 0;
    //图片路径
    private String imageUrl = "123";
    //定金
    private String dj = "";
    /**
     * Receives the default registration city from queryCity; the city sent with an order is read
     * from tvCity at submit time.
     */
    private String address = "";
    /**
     * Pickup date as yyyy-MM-dd, taken from the date picker for a reservation or set to today's
     * date for an immediate pickup.
     */
    private String tcTime = "";
    //线索ID
    private String clueId = "";
    /**
     * Order id in edit mode and an empty string for a new order; addInsert copies it into the
     * OrderModel, so one request path serves both create and save.
     */
    private String id = "";

    //修改订单时加载的订单信息
    private OrderInfoBean orderInfoBean;
    /**
     * Set only in create mode from the carInfo extra; create-mode submission takes its vehicle
     * code from here.
     */
    private CarInfoBean carInfoBean;
    /**
     * phone and byphone are filled at submit time from the personal or the company fields,
     * depending on which radio button is checked.
     */
    private String phone;
    private String byphone;

    //拍照凭证权限请求码
    public static final int RESULT_CODE_STARTCAMERA = 100;

    private ApiService apiService;

    //选择证件类型
    private CommonPopupWindow window1;
    /**
     * Rows of the certificate popup, assigned in the popup's initView and given click handlers in
     * its initEvent.
     */
    private LinearLayout ll_sfz, ll_hz, ll_got;

    //提车时间
    private TimePickerView pvTime;

    /**
     * Photo-source chooser built by initDialog; clickCamera shows it, so it must exist before the
     * voucher image can be tapped.
     */
    private Dialog dialog;
    /**
     * Set to 1 for edit mode and otherwise create mode; it chooses the title, where the form data
     * comes from, and what happens after a successful save.
     */
    private int contentType;

    /**
     * Order matters here: apiService must be assigned before getOrderInfo and queryCity use it,
     * and the popup is built before any click can open it.
     */
    @Override
    protected void init() {
        tvTitle.setText("下单");
        initPopupWindow();
        apiService = RetrofitUtils.Api();
        stringList = new ArrayList<>();
        rgSubstitution.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_yes:
                        llGr.setVisibility(View.GONE);
                        llQy.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_no:
                        llGr.setVisibility(View.VISIBLE);
                        llQy.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // rb_xc_mode (immediate pickup) hides llTc, which holds the deposit, payment and
        // pickup-date fields; rb_yy_mode (reservation) shows it.
        rgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_xc_mode:
                        llTc.setVisibility(View.GONE);
                        break;
                    case R.id.rb_yy_mode:
                        llTc.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // A missing extra defaults to 0, which means create mode.
        contentType = getIntent().getIntExtra("type", 0);
        if (contentType == 1) {
            tvTitle.setText("订单详情");
            id = getIntent().getStringExtra("id");
            getOrderInfo(id);
            tvOk.setText("保存");
        } else {
            // Create mode requires the carInfo extra, because its fields are read straight away to
            // build the car summary.
            carInfoBean = (CarInfoBean) getIntent().getSerializableExtra("carInfo");
            // The summary joins model year, product name, transmission class and configuration
            // name, separated by tabs.
            tvCarTitle.setText(carInfoBean.getAnnualMdl() + "\t" + carInfoBean.getProdNm() + "\t"
                    + carInfoBean.getTransClsf() + "\t" + carInfoBean.getCfgtnNm());
            tvCarColor.setText(carInfoBean.getVclClrNm());
            tvCarNo.setText(carInfoBean.getVclCd());
            etPhone.setText(getIntent().getStringExtra("userPhone"));
            etTcName.setText(getIntent().getStringExtra("userName"));
            // The user's phone fills both the account phone and the pickup phone, and byphone
            // fills both the personal and the company backup field, so the value survives a switch
            // between order types.
            etTcPhone.setText(getIntent().getStringExtra("userPhone"));
            etByPhone.setText(getIntent().getStringExtra("byphone"));
            etQybyPhone.setText(getIntent().getStringExtra("byphone"));
            clueId = getIntent().getStringExtra("clueId");
        }
        // The dialog is built synchronously, while the city list and default city load
        // asynchronously and fill their targets when they arrive.
        initDialog();
        loadData();
        queryCity();
    }


    /**
     * Fetches a default registration city and puts it into tvCity only in create mode, so in edit
     * mode the order's own city set by getOrderInfo is not overwritten; errors are ignored and
     * tvCity stays empty, so submit then asks the user to pick a city.
     */
    @SuppressLint("CheckResult")
    private void queryCity() {
        apiService.queryCity()
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<String>>() {
                    @Override
                    public void accept(BaseBean<String> bean) throws Exception {
                        if (bean.getData() != null) {
                            address = bean.getData();
                            if (contentType != 1) {
                                tvCity.setText(bean.getData());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                    }
                });
    }

    /**
     * Loads the order by id and copies it into the form; the order is kept in orderInfoBean, which
     * submit and tv_modify need and which stays null until this reply arrives.
     */
    @SuppressLint("CheckResult")
    private void getOrderInfo(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        apiService.getOrderInfo(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<OrderInfoBean>>() {
                    @Override
                    public void accept(BaseBean<OrderInfoBean> bean) throws Exception {
                        orderInfoBean = bean.getData();
                        tvCarTitle.setText(bean.getData().getAnnualMdl() + "\t" + bean.getData().getProdNm()
                                + "\t" + bean.getData().getTransClsf() + "\t" + bean.getData().getCfgtnNm());
                        tvCarColor.setText(bean.getData().getVclClrNm());
                        tvCarNo.setText(bean.getData().getVclCd());
                        etPhone.setText(bean.getData().getMobile());

                        //长安欧尚X7 且交易类型为 1 或 2 的订单不可修改
                        boolean isFla = false;
                        // An order whose trade type is 1 or 2 and whose product name equals this
                        // fixed name gets locked: isFla makes the radio buttons unclickable and
                        // the text fields unfocusable in every branch below.
                        if ((orderInfoBean.getTradeType() == 1 || orderInfoBean.getTradeType() == 2)
                                && orderInfoBean.getProdNm().equals("长安欧尚X7")) {
                            isFla = true;
                        }

                        if (isFla) {
                            rlCertificates.setClickable(false);
                        }

                        // Order type 0 means a personal order and any other value means a company
                        // order, the same values that submit writes into types.
                        if (bean.getData().getType() == 0) {
                            rbNo.setChecked(true);
                            rbYes.setChecked(false);

                            if (isFla) {
                                rbNo.setClickable(false);
                                rbYes.setClickable(false);
                            }

                            llGr.setVisibility(View.VISIBLE);
                            llQy.setVisibility(View.GONE);
                            etTcName.setText(bean.getData().getExtractName());
                            etTcPhone.setText(bean.getData().getExtractMobile());
                            etByPhone.setText(bean.getData().getReserveMobile());

                            if (isFla) {
                                etTcName.setFocusable(false);
                                etTcPhone.setFocusable(false);
                                etByPhone.setFocusable(false);
                            }

                            // Certificate codes 0, 1 and 2 map to the same labels as the popup
                            // rows; any other code leaves typezj at its current value and the
                            // label unchanged.
                            if (bean.getData().getCertificateType() == 0) {
                                typezj = 0;
                                tvCertificates.setText("身份证");
                            } else if (bean.getData().getCertificateType() == 1) {
                                typezj = 1;
                                tvCertificates.setText("护照");
                            } else if (bean.getData().getCertificateType() == 2) {
                                typezj = 2;
                                tvCertificates.setText("港澳台通行证");
                            }

                            etCertificatesNum.setText(bean.getData().getCertificateCode());

                            if (isFla) {
                                etCertificatesNum.setFocusable(false);
                            }
                        } else {

                            rbNo.setChecked(false);
                            rbYes.setChecked(true);

                            if (isFla) {
                                rbNo.setClickable(false);
                                rbYes.setClickable(false);
                            }

                            llGr.setVisibility(View.GONE);
                            llQy.setVisibility(View.VISIBLE);
                            etQyName.setText(bean.getData().getCompanyName());

                            if (isFla) {
                                etQyName.setFocusable(false);
                            }

                            // A company order reuses the extract and reserve mobile fields of a
                            // personal order, only showing them in the company inputs.
                            etQyPhone.setText(bean.getData().getExtractMobile());
                            etQybyPhone.setText(bean.getData().getReserveMobile());
                            etQyCode.setText(bean.getData().getCreditCode());

                            if (isFla) {
                                etQyCode.setFocusable(false);
                                etQyPhone.setFocusable(false);
                                etQybyPhone.setFocusable(false);
                            }
                        }

                        // Pickup way 0 is immediate pickup and hides the reservation block; any
                        // other value restores the deposit, payment method and pickup date.
                        if (bean.getData().getExtractWay() == 0) {
                            rbXcMode.setChecked(true);
                            rbYyMode.setChecked(false);
                            llTc.setVisibility(View.GONE);
                        } else {
                            rbXcMode.setChecked(false);
                            rbYyMode.setChecked(true);
                            llTc.setVisibility(View.VISIBLE);
                            // Appending an empty string turns the numeric down payment into text
                            // for the EditText.
                            etEarnestMoney.setText(bean.getData().getDownPayment() + "");

                            if (isFla) {
                                etEarnestMoney.setFocusable(false);
                            }

                            // Pay type 0 checks offline payment, 1 checks the second option, and
                            // any other value falls through to the third, matching the 0/1/2 that
                            // submit derives.
                            if (bean.getData().getPayType() == 0) {
                                rbOfflinePayment.setChecked(true);
                                rbZfbPayment.setChecked(false);
                                rbWxPayment.setChecked(false);
                            } else if (bean.getData().getPayType() == 1) {
                                rbOfflinePayment.setChecked(false);
                                rbZfbPayment.setChecked(true);
                                rbWxPayment.setChecked(false);
                            } else {
                                rbOfflinePayment.setChecked(false);
                                rbZfbPayment.setChecked(false);
                                rbWxPayment.setChecked(true);
                            }
                            tvTvTime.setText(bean.getData().getExtractTime());
                        }

                        if (isFla) {
                            rbXcMode.setClickable(false);
                            rbYyMode.setClickable(false);
                        }


                        // The city comes from the order itself; queryCity does not touch tvCity in
                        // this mode.
                        tvCity.setText(bean.getData().getCarlicenseLocation());
                        etRemark.setText(bean.getData().getRemark());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * The parameter named type carries the personal/company choice and the parameter named mode
     * carries the pickup way; submit passes its types field as type and its type field as mode, so
     * the two are swapped in name only.
     */
    @SuppressLint("CheckResult")
    private void addInsert(String mobile, long type, String name, String cardMobile, String contactMobile,
                           long cardType, String cardNo, String companyName, String creditNo, long mode, String downPayment,
                           long payType, String payOrder, String tcTime, String address, String remark, String vclCd) {

        OrderModel orderModel = new OrderModel();
        // An empty id is sent for a new order and the loaded order's id when editing.
        orderModel.setId(id);
        orderModel.setClueId(clueId);
        orderModel.setMobile(mobile);
        orderModel.setType(type);
        orderModel.setExtractName(name);
        orderModel.setExtractMobile(cardMobile);
        orderModel.setReserveMobile(contactMobile);
        orderModel.setCertificateType(cardType);
        orderModel.setCertificateCode(cardNo);
        orderModel.setCompanyName(companyName);
        orderModel.setCreditCode(creditNo);
        orderModel.setExtractWay(mode);
        orderModel.setDownPayment(downPayment);
        orderModel.setPayType(payType);
        // The pay order field carries imageUrl, the URL of the uploaded voucher image.
        orderModel.setPayOrder(payOrder);
        orderModel.setExtractTime(tcTime);
        orderModel.setCarlicenseLocation(address);
        orderModel.setRemark(remark);
        orderModel.setVclCd(vclCd);
        apiService.addInsert(orderModel)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<String>>() {
                    @Override
                    public void accept(BaseBean<String> bean) throws Exception {
                        showToast(bean.getMsg());
                        // Only status "0" counts as success; any other status just shows the
                        // server message and leaves the form open for correction.
                        if (bean.getStatus().equals("0")) {
                            if (contentType == 1) {
                                // In edit mode the caller gets result code 788 and listeners get a
                                // refresh event before this screen closes.
                                setResult(788);
                                EventBus.getDefault().post(new RefreshMessageEvent("Hello EventBus!"));
                                finish();
                            } else {
                                // In create mode the reply data is the new order's id, which opens
                                // the order details screen in type 1 before this screen closes.
                                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("id", bean.getData());
                                startActivity(intent);
                                EventBus.getDefault().post(new RefreshMessageEvent("Hello EventBus!"));
                                setResult(788);
                                finish();
                            }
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
     * 加载省市数据
     */
    @SuppressLint("CheckResult")
    private void loadData() {
        // Builds two parallel lists for the city picker: optionsItems holds province names and
        // options2Items holds each province's city names at the same index, which the two-level
        // picker needs to link its columns; on failure both stay empty and the address click does
        // nothing.
        RetrofitUtils.Api().getPCList()
                .compose(transformHttp())
                .subscribe(list -> {
                    // For example, a first province with cities X and Y gives optionsItems[0] as
                    // its name and options2Items[0] as [X, Y]; calling this twice would append
                    // each province again.
                    for (PCityBean pCityBean : list.getData()) {
                        List<String> strings = new ArrayList<>();
                        for (PCityBean.CityListBean cityListBean : pCityBean.getCityList()) {
                            strings.add(cityListBean.getName());
                        }
                        optionsItems.add(pCityBean.getName());
                        options2Items.add(strings);
                    }
                }, throwable -> {
                });
    }


    /**
     * Builds the certificate-type popup once; each row sets typezj to 0, 1 or 2, shows the
     * matching label and dismisses the popup, and the dismiss listener undoes the dimming that the
     * rl_certificates click applies.
     */
    private void initPopupWindow() {
        window1 = new CommonPopupWindow(this, R.layout.pop_certificates, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                ll_sfz = view.findViewById(R.id.ll_sfz);
                ll_hz = view.findViewById(R.id.ll_hz);
                ll_got = view.findViewById(R.id.ll_got);
            }

            @Override
            protected void initEvent() {
                ll_sfz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typezj = 0;
                        tvCertificates.setText("身份证");
                        window1.getPopupWindow().dismiss();
                    }
                });

                ll_hz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typezj = 1;
                        tvCertificates.setText("护照");
                        window1.getPopupWindow().dismiss();
                    }
                });

                ll_got.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typezj = 2;
                        tvCertificates.setText("港澳台通行证");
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
                        // Restores full opacity and clears the dim flag, reversing the alpha of
                        // 0.3 and FLAG_DIM_BEHIND set when the popup is shown.
                        WindowManager.LayoutParams lp = PlaceOrderActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        PlaceOrderActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        PlaceOrderActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }


    /**
     * A new picker is built on every rl_tc_time click; it shows only year, month and day columns
     * and writes the chosen date, formatted by getTime, into the given TextView.
     */
    private void initTimePicker(TextView mTime) {
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTime.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDecorView(null)
                .build();
    }

    /**
     * Formats in the device's default time zone, so for example noon on 5 March 2024 becomes
     * 2024-03-05.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick({R.id.iv_back, R.id.iv_voucher, R.id.ll_ok, R.id.rl_address, R.id.rl_certificates, R.id.rl_tc_time, R.id.iv_distinguish, R.id.tv_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_voucher://订单凭证
                clickCamera();
                break;
            case R.id.iv_distinguish://识别身份证
                clickCamera2();
                break;
            // Fields are checked in screen order and the first empty one stops the submit with a
            // toast; for a personal order the checks are name, phone, certificate type,
            // certificate number, and for the ID card label a length of exactly 18 characters (a
            // 15-character number is rejected).
            case R.id.ll_ok:
                if (rbNo.isChecked()) {
                    types = 0;
                    if (etTcName.getText().toString().equals("")) {
                        showToast("请填写提车人姓名");
                        return;
                    }
                    if (etTcPhone.getText().toString().equals("")) {
                        showToast("请填写提人电话");
                        return;
                    }
                    if (tvCertificates.getText().toString().equals("")) {
                        showToast("请选择证件类型");
                        return;
                    }
                    if (etCertificatesNum.getText().toString().equals("")) {
                        showToast("请填写证件号");
                        return;
                    }
                    if (tvCertificates.getText().toString().equals("身份证")) {
                        if (etCertificatesNum.getText().toString().length() != 18) {
                            showToast("请填写18位身份证号");
                            return;
                        }
                    }

                    phone = etTcPhone.getText().toString();
                    byphone = etByPhone.getText().toString();
                } else {
                    // A company order needs a name, a contact phone and a credit code; the backup
                    // phone is optional and may be sent empty.
                    types = 1;
                    if (etQyName.getText().toString().equals("")) {
                        showToast("请填写企业名称");
                        return;
                    }
                    if (etQyPhone.getText().toString().equals("")) {
                        showToast("请填联系电话");
                        return;
                    }
                    if (etQyCode.getText().toString().equals("")) {
                        showToast("请填信用代码");
                        return;
                    }

                    phone = etQyPhone.getText().toString();
                    byphone = etQybyPhone.getText().toString();
                }

                // A reservation needs a deposit and a pickup date, and its payment radio buttons
                // map to payType 0, 1 or 2; an immediate pickup sends today's date and an empty
                // deposit.
                if (rbYyMode.isChecked()) {
                    type = 1;
                    if (etEarnestMoney.getText().toString().equals("")) {
                        showToast("请填写定金");
                        return;
                    }

                    if (rbOfflinePayment.isChecked()) {
                        payType = 0;
                    } else if (rbZfbPayment.isChecked()) {
                        payType = 1;
                    } else {
                        payType = 2;
                    }

                    dj = etEarnestMoney.getText().toString();
                    if (tvTvTime.getText().toString().equals("")) {
                        showToast("请选择提车时间");
                        return;
                    }
                    tcTime = tvTvTime.getText().toString();
                } else {
                    tcTime = getTime(new Date(System.currentTimeMillis()));
                    dj = "";
                    type = 0;
                }
                if (tvCity.getText().toString().equals("")) {
                    showToast("请选择上牌地区");
                    return;
                }

                // Both the personal and the company input values are sent whatever the order type;
                // types tells the server which set applies.
                if (contentType == 1) {
                    // Returns silently when the order has not loaded yet, because the vehicle code
                    // comes from the loaded order.
                    if (orderInfoBean == null) {
                        return;
                    }
                    addInsert(etPhone.getText().toString(), types, etTcName.getText().toString(), phone, byphone, typezj,
                            etCertificatesNum.getText().toString(), etQyName.getText().toString(), etQyCode.getText().toString(),
                            type, dj, payType, imageUrl, tcTime, tvCity.getText().toString(), etRemark.getText().toString(),
                            orderInfoBean.getVclCd());
                } else {
                    addInsert(etPhone.getText().toString(), types, etTcName.getText().toString(), phone, byphone, typezj,
                            etCertificatesNum.getText().toString(), etQyName.getText().toString(), etQyCode.getText().toString(),
                            type, dj, payType, imageUrl, tcTime, tvCity.getText().toString(), etRemark.getText().toString(),
                            carInfoBean.getVclCd());
                }
                break;
            case R.id.rl_address:

                // An empty list means the city data has not loaded or failed to load, so the
                // picker is not opened.
                if (options2Items.size() == 0) {
                    return;
                }

                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Only the city name is kept; for example, options (0, 1) in the
                                // earlier example writes Y into tvCity.
                                String tx = options2Items.get(options1).get(options2);
                                tvCity.setText(tx);
                            }
                        })
                        .setTitleText("城市选择")
                        .build();
                pvOptions.setPicker(optionsItems, options2Items);
                pvOptions.show();

                break;
            case R.id.rl_certificates:
                // Shows the popup at the bottom and dims the activity window to alpha 0.3; the
                // popup's dismiss listener restores it.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                window1.getPopupWindow().setAnimationStyle(R.style.animTranslate);
                window1.showAtLocation(rlCertificates, Gravity.BOTTOM, 0, 0);
                lp.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                break;
            case R.id.rl_tc_time:
                initTimePicker(tvTvTime);
                pvTime.show();
                break;
            case R.id.tv_modify:
                // In edit mode this reopens car selection, passing the loaded car's attributes and
                // the order id as a string, and closes this screen; it needs orderInfoBean, so it
                // does nothing until the order has loaded.
                if (contentType == 1) {
                    if (orderInfoBean == null) {
                        return;
                    }
                    Intent intent = new Intent(this, CarChoiceActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("prodNm", orderInfoBean.getProdNm());//车款名称
                    intent.putExtra("annualMdl", orderInfoBean.getAnnualMdl());//年款
                    intent.putExtra("disMt", orderInfoBean.getDisMt());//排量
                    intent.putExtra("transForm", orderInfoBean.getTransForm());//变速箱
                    intent.putExtra("transClsf", orderInfoBean.getTransClsf());//变速箱分类
                    intent.putExtra("cfgtnNm", orderInfoBean.getCfgtnNm());//配置名称
                    intent.putExtra("VclClrCd", orderInfoBean.getVclClrCd());//车辆颜色
                    intent.putExtra("seatForm", orderInfoBean.getSeatForm());//座位数
                    intent.putExtra("id", orderInfoBean.getId() + "");
                    intent.putExtra("interiorColorNm", orderInfoBean.getInteriorColorNm());
                    intent.putExtra("ImageUrl", orderInfoBean.getModlStNm());
                    intent.putExtra("seriesCode", orderInfoBean.getProdCD());
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }

                break;

        }
    }

    //上传图片
    private void updateHeadthumb() {
        // Uploads the single path in stringList with no extra form fields; both callbacks post to
        // the UI thread before touching imageUrl or showing toasts, because Android views may only
        // be used from that thread.
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.getInit().uploadImg("https://upload.example/jiaoche/app/uploadHeadPic.do", map, new HttpUtils.getResponse() {
            @Override
            public void Success(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            int status = jsonObject.getInt("status");
                            String message = jsonObject.getString("msg");
                            // data is read only when status is 0, so a failure reply without a
                            // data object still shows its message.
                            if (status == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // The returned URL replaces imageUrl and is sent as the pay order
                                // on the next submit; a reply that cannot be parsed is only logged
                                // and leaves imageUrl as it was.
                                imageUrl = data.getString("url");
                                showToast(message);
                            } else {
                                showToast(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void Fail(IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传失败");
                    }
                });

            }
        }, stringList);
    }


    /**
     * These lists are created when the activity is constructed, before init runs, so loadData's
     * callback can add to them.
     */
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    /**
     * optionsItems and options2Items must stay the same length, index for index, for the picker
     * and the selection lookup to match.
     */
    private List<String> optionsItems = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_place_order;
    }


    /**
     * Does nothing if initDialog has not yet created the dialog.
     */
    public void hideDialog() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    /**
     * Relies on init having called initDialog, otherwise dialog is null.
     */
    private void showCheckImgDialog() {
        dialog.show();
    }

    /**
     * Builds a full-screen translucent chooser: touching the background area hides it, the camera
     * choice starts request 26, the gallery choice starts request 27, and onActivityResult handles
     * both.
     */
    private void initDialog() {
        dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = View.inflate(this, R.layout.check_img_dialog, null);
        dialogView.findViewById(R.id.rl_content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideDialog();
                return true;
            }
        });
        TextView tvCamera = dialogView.findViewById(R.id.tv_from_camera);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
                CameraUtils.startCameraForResult(PlaceOrderActivity.this, 26);
            }
        });
        TextView tvGallery = dialogView.findViewById(R.id.tv_from_gallery);
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
                CameraUtils.startGalleryForResult(PlaceOrderActivity.this, 27);
            }
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });
        dialog.setContentView(dialogView);
        // A value of -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
        dialog.getWindow().setLayout(-1, -1);
    }

    /**
     * Crops to a square (225:225 is 1:1) of at most 450 by 450 pixels, written as a full-quality
     * JPEG to the file CameraUtils.getHeadImgUrl returns; the result comes back to
     * onActivityResult with UCrop.REQUEST_CROP.
     */
    private void startCropActivity(@NonNull Uri uri) {
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(CameraUtils.getHeadImgUrl()));
        uCrop = uCrop.withAspectRatio(225, 225);
        uCrop = uCrop.withMaxResultSize(450, 450);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setToolbarColor(Color.BLACK);
        options.setStatusBarColor(Color.BLACK);
        // Zero rows and columns hide the crop grid lines.
        options.setCropGridColumnCount(0);
        options.setCropGridRowCount(0);
        options.setToolbarTitle("选取");
        // One gesture setting per crop tab: scaling on the first and third and none (0) on the
        // second.
        options.setAllowedGestures(UCropActivity.SCALE, 0, UCropActivity.SCALE);
        options.setHideBottomControls(true);
        uCrop = uCrop.withOptions(options);
        uCrop.start(this);
    }

    /**
     * 识别身份证
     */
    public void clickCamera2() {
        // Only the camera permission decides the path, though storage permissions are requested
        // with it; request code 2 lets onRequestPermissionsResult retry this method once the
        // permission is granted, and the scanner is started with type 1 and request code 999.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 999);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 2);
        }
    }

    /**
     * 拍照凭证
     */
    public void clickCamera() {
        // With the camera permission granted the source chooser opens; otherwise permission is
        // requested with RESULT_CODE_STARTCAMERA, and after a grant the user must tap the voucher
        // again, because that result only shows a toast on denial.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            showCheckImgDialog();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, RESULT_CODE_STARTCAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each branch checks the current camera permission again instead of reading grantResults,
        // so the decision matches what the system holds after the prompt.
        switch (requestCode) {
            case 2:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    clickCamera2();
                } else {
                    showToast("请开启应用拍照权限");
                }
                break;
            case RESULT_CODE_STARTCAMERA:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    showToast("请开启应用拍照权限");
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The camera wrote its photo to the file CameraUtils.getImgUrl returns; a FileProvider
        // content URI for it is passed to the cropper.
        if (requestCode == 26 && resultCode == RESULT_OK) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.example.oushangapp.fileProvider", CameraUtils.getImgUrl());
            if (contentUri != null) {
                startCropActivity(contentUri);
            }
        } else if (requestCode == 27 && resultCode == RESULT_OK) {
            // The gallery returns the chosen image's URI in the result data; a cancelled pick has
            // no data and nothing happens.
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    startCropActivity(uri);
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                // Without a network the crop result is dropped before the preview and the upload,
                // and the user has to redo the photo.
                if (!NetUtil.hasNetwork(this)) {
                    return;
                }
                Uri resultUri = UCrop.getOutput(intent);
                if (resultUri != null) {
                    // Shows the cropped image at once, then replaces stringList's contents with
                    // the one file path and starts the upload.
                    ivVoucher.setImageURI(resultUri);
                    String url = resultUri.getPath();
                    System.out.println("上传" + url + "==url" + resultUri);
                    stringList.clear();
                    stringList.add(url);
                    updateHeadthumb();
                }
            } else if (intent != null) {
                // A cancelled or failed crop that carries data shows UCrop's error; one without
                // data is ignored.
                showToast(UCrop.getError(intent).toString());
            }
        } else if (resultCode == 999) {
            if (!intent.getStringExtra("idCard").equals("")) {
                etCertificatesNum.setText(intent.getStringExtra("idCard"));
            } else {
                showToast("识别失败，请重新识别");
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the chooser dialog so that its window is not left attached to the destroyed
        // activity.
        dialog.dismiss();
    }
}
