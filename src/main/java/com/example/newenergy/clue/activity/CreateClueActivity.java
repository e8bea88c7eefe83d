/*
 * Collects a new sales lead (customer details, car interest and a first follow-up record) on one
 * form and posts it to the server. init binds the form, builds the follow-up panels, the two
 * choice grids and four popups, then loads the province/city/area tree from assets. Row taps go
 * through onViewClicked, which opens pickers, popups or other activities; their callbacks write
 * into the visible TextViews and into fields such as source2, source3, carCode, province, city,
 * area, followway, cluegrade and stringBuffer. Tapping the confirm row validates the form in a
 * fixed order and then calls addClue. addClue reads every view and field into a CreateClueBean and
 * posts it, finishing the screen on success.
 */
package com.example.newenergy.clue.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.bigkoo.pickerview.TimePickerView;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.clue.adapter.GvCustomLableAdapter;
import com.example.newenergy.clue.adapter.GvYjBtnAdapter;
import com.example.newenergy.clue.adapter.ListTextAdapter;
import com.example.newenergy.clue.bean.CarModel;
import com.example.newenergy.clue.bean.CarStyleBean;
import com.example.newenergy.clue.bean.CreateClueBean;
import com.example.newenergy.clue.bean.CustomlabelBean;
import com.example.newenergy.clue.bean.ProvinceInfo;
import com.example.newenergy.clue.bean.RecordModel;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.CameraActivity;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.DataUitils;
import com.example.newenergy.utils.MyGridView;
import com.example.newenergy.utils.RetrofitUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xuexiang.citypicker.CityPicker;
import com.xuexiang.citypicker.adapter.OnLocationListener;
import com.xuexiang.citypicker.adapter.OnPickListener;
import com.xuexiang.citypicker.model.City;

import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CreateClueActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_distinguish)
    ImageView ivDistinguish;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_by_phone)
    EditText etByPhone;
    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rb_dz)
    RadioButton rbDz;
    @BindView(R.id.rb_bk)
    RadioButton rbBk;
    @BindView(R.id.rb_ss)
    RadioButton rbSs;
    @BindView(R.id.rb_bm)
    RadioButton rbBm;
    @BindView(R.id.rg_education)
    RadioGroup rgEducation;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    @BindView(R.id.tv_intention)
    TextView tvIntention;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_db_car)
    TextView tvDbCar;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rg_substitution)
    RadioGroup rgSubstitution;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.gv_khjb)
    MyGridView gvKhjb;
    @BindView(R.id.et_next)
    EditText etNext;
    @BindView(R.id.gv_gt)
    MyGridView gvGt;
    @BindView(R.id.rl_source)
    RelativeLayout rlSource;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_id_card)
    RelativeLayout rlIdCard;
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;
    @BindView(R.id.rl_intention)
    RelativeLayout rlIntention;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.rl_sjh)
    RelativeLayout rlSjh;
    @BindView(R.id.rl_bysjh)
    RelativeLayout rlBysjh;
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.rl_buy_time)
    RelativeLayout rlBuyTime;
    @BindView(R.id.rl_budget)
    RelativeLayout rlBudget;
    @BindView(R.id.rl_contrast)
    RelativeLayout rlContrast;
    @BindView(R.id.rl_label)
    RelativeLayout rlLabel;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    private ApiService apiService;

    /**
     * window1 lists lead sources, window2 lists budget ranges, window3 lists car series for a
     * picked brand, and window4 is the customer-label grid. The view fields below are assigned
     * inside each window's initView override.
     */
    private CommonPopupWindow window1, window2, window3, window4;
    private LinearLayout ll_source1, ll_source2, ll_source3, ll_source4, ll_source5, ll_5m, ll_10m, ll_15m, ll_qt;
    private TextView tv_source1, tv_source2, tv_source3, tv_source4, tv_source5, tv_5m, tv_10m, tv_15m, tv_qt;
    private TextView tv_dd_time, tv_ld_time, tv_call_time, tv_title;
    private EditText et_describe;
    private LinearLayout ll_describe;
    private RelativeLayout rl_dd, rl_ld, rl_dh;

    /**
     * Follow-up way sent to the server, stored as the tapped gvGt position plus one (1 to 5). It
     * starts at 1 because init attaches the first panel by default.
     */
    private int followway = 1;
    /**
     * Lead grade letter. It starts at "H", which matches the two-day next-follow date that init
     * writes before any grade is tapped.
     */
    private String cluegrade = "H";
    private String applyfail = "";
    /**
     * Second- and third-level lead source, set only by the window1 item listeners. Both stay empty
     * until a source is picked, and the confirm check on tvSource blocks submission in that state.
     */
    private String source2 = "";
    private String source3 = "";
    /**
     * Adapter over carStyleBeans, the same list instance. queryByAutohomeBrandId refills that list
     * in place and then calls notifyDataSetChanged.
     */
    private ListTextAdapter listTextAdapter;
    /**
     * Rebuilt on every use by initTimePicker and initTimePicker2, so each picker instance writes
     * only into the TextView it was built for.
     */
    private TimePickerView pvTime, pvTime2;
    private List<City> mAllCities;
    private List<CarStyleBean> carStyleBeans;
    private List<String> stringList, stringList1;
    private GvYjBtnAdapter gvYjBtnAdapter;
    private GvCustomLableAdapter gvCustomLableAdapter;
    private MyGridView my_gridview;
    private LinearLayout ll_ok, ll_cancle;
    /**
     * Labels fetched from the server. Indexes in this list line up with child positions in
     * my_gridview, and both the OK handler and the adapter depend on that.
     */
    private List<CustomlabelBean> customlabelBeanList;
    private View view1, view2, view3, view4;
    private ListView lv_list;
    /**
     * 省份数据
     */
    private List<String> optionsItems = new ArrayList<String>();
    /**
     * 城市数据
     * 一维表示省份，二维表示城市
     *
     * 三级
     */
    private List<List<String>> options2Items = new ArrayList<>();
    /**
     * Third level of the address tree: options3Items.get(p).get(c) holds the areas of city c in
     * province p. All three lists share the same province and city indexes.
     */
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Label values confirmed in the last OK tap, split from tvLabel. It starts empty, and after an
     * OK with nothing selected it holds one empty string, because "".split(",") returns [""].
     */
    private String[] ArrayString = {};
    /**
     * Selected label values, each followed by a comma. For example, picks "a" and "b" give "a,b,",
     * and readers strip the last character to get "a,b".
     */
    private StringBuffer stringBuffer = new StringBuffer();

    /**
     * Code of the intended car series. It is filled only by a result with code 888 in
     * onActivityResult and is sent beside the series name.
     */
    private String carCode = "";
    //地址
    private String province="";
    private String city="";
    private String area="";

    /**
     * Runs once the base class has bound the layout, because it uses the bound views at once. It
     * wires the follow-up panels and grids and creates the popups before any tap can open them.
     */
    @Override
    protected void init() {
        tvTitle.setText("新建线索");
        apiService = RetrofitUtils.Api();
        mAllCities = new ArrayList<>();
        carStyleBeans = new ArrayList<>();
        customlabelBeanList = new ArrayList<>();
        listTextAdapter = new ListTextAdapter(this, carStyleBeans);
        // Four follow-up panels, of which only one sits in llAdd at a time: store visit with
        // arrival and leave times, phone call time, photo upload, and free text. Their inner views
        // keep their text while detached.
        view1 = View.inflate(this, R.layout.view_dd, null);
        view2 = View.inflate(this, R.layout.view_dh, null);
        view3 = View.inflate(this, R.layout.view_update_photo, null);
        view4 = View.inflate(this, R.layout.view_other, null);
        tv_dd_time = view1.findViewById(R.id.tv_dd_time);
        tv_ld_time = view1.findViewById(R.id.tv_ld_time);
        rl_dd = view1.findViewById(R.id.rl_dd);
        rl_ld = view1.findViewById(R.id.rl_ld);
        // Each time row builds a new picker aimed at its own TextView before showing it. The three
        // rows share pvTime, so the last built picker is the one shown.
        rl_dd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTimePicker(tv_dd_time);
                pvTime.show();
            }
        });
        rl_ld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTimePicker(tv_ld_time);
                pvTime.show();
            }
        });

        tv_call_time = view2.findViewById(R.id.tv_call_time);
        rl_dh = view2.findViewById(R.id.rl_dh);
        rl_dh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTimePicker(tv_call_time);
                pvTime.show();
            }
        });

        et_describe = view4.findViewById(R.id.et_describe);
        ll_describe = view4.findViewById(R.id.ll_describe);
        // Tapping anywhere on the row focuses the text box, puts the caret at the end and toggles
        // the soft keyboard. toggleSoftInput hides the keyboard if it is already open.
        ll_describe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_describe.requestFocus();
                et_describe.setSelection(et_describe.getText().length());
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        // Matches the default followway of 1.
        llAdd.addView(view1);
        stringList = new ArrayList<String>();
        stringList.add("到店");
        stringList.add("电话");
        stringList.add("微信");
        stringList.add("短信");
        stringList.add("其他");

        gvGt.setNumColumns(4);
        gvYjBtnAdapter = new GvYjBtnAdapter(this, stringList);
        gvGt.setAdapter(gvYjBtnAdapter);
        // Behaves like a single-choice bar: every cell is cleared, then only the tapped cell is
        // marked selected.
        gvGt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getChildAt works on laid-out child views, so this loop needs a child at every
                // position up to the list size.
                for (int j = 0; j < stringList.size(); j++) {
                    LinearLayout linearLayout = (LinearLayout) gvGt.getChildAt(j);
                    LinearLayout ll_clue_top = linearLayout.findViewById(R.id.ll_clue_top);
                    TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                    ll_clue_top.setSelected(false);
                    tv_clue_top.setSelected(false);
                }
                LinearLayout linearLayout = (LinearLayout) gvGt.getChildAt(i);
                LinearLayout ll_clue_top = linearLayout.findViewById(R.id.ll_clue_top);
                TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                ll_clue_top.setSelected(true);
                tv_clue_top.setSelected(true);
                // Each case swaps in its panel and clears the inputs of the other panels. addClue
                // reads every panel's fields whatever is shown, so leftover text from a detached
                // panel would otherwise be sent. Positions 2 and 3 share the photo panel.
                switch (i) {
                    case 0:
                        llAdd.removeAllViews();
                        llAdd.addView(view1);
                        tv_call_time.setText("");
                        et_describe.setText("");
                        break;
                    case 1:
                        llAdd.removeAllViews();
                        llAdd.addView(view2);
                        tv_dd_time.setText("");
                        tv_ld_time.setText("");
                        et_describe.setText("");
                        break;
                    case 2:
                        llAdd.removeAllViews();
                        llAdd.addView(view3);
                        tv_call_time.setText("");
                        tv_dd_time.setText("");
                        tv_ld_time.setText("");
                        et_describe.setText("");
                        break;
                    case 3:
                        llAdd.removeAllViews();
                        llAdd.addView(view3);
                        tv_call_time.setText("");
                        et_describe.setText("");
                        tv_dd_time.setText("");
                        tv_ld_time.setText("");
                        break;
                    case 4:
                        llAdd.removeAllViews();
                        llAdd.addView(view4);
                        tv_dd_time.setText("");
                        tv_ld_time.setText("");
                        tv_call_time.setText("");
                        break;
                }
                // For example, tapping the second cell (i = 1) gives followway 2.
                followway = i + 1;
            }
        });

        stringList1 = new ArrayList<String>();
        stringList1.add("H级");
        stringList1.add("A级");
        stringList1.add("B级");
        stringList1.add("C级");
        gvKhjb.setNumColumns(4);
        // The default next-follow date is two days ahead, matching the default grade H.
        tvNextTime.setText(getAddTime(2));
        gvYjBtnAdapter = new GvYjBtnAdapter(this, stringList1);
        gvKhjb.setAdapter(gvYjBtnAdapter);
        // The same single-choice marking as gvGt. The grade also sets the next-follow date: H adds
        // 2 days, A 4, B 7 and C 15.
        gvKhjb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j = 0; j < stringList1.size(); j++) {
                    LinearLayout linearLayout = (LinearLayout) gvKhjb.getChildAt(j);
                    LinearLayout ll_clue_top = linearLayout.findViewById(R.id.ll_clue_top);
                    TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                    ll_clue_top.setSelected(false);
                    tv_clue_top.setSelected(false);
                }
                LinearLayout linearLayout = (LinearLayout) gvKhjb.getChildAt(i);
                LinearLayout ll_clue_top = linearLayout.findViewById(R.id.ll_clue_top);
                TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                ll_clue_top.setSelected(true);
                tv_clue_top.setSelected(true);
                // Choosing a grade overwrites any next-follow date shown in tvNextTime with a
                // fresh offset from today.
                switch (i) {
                    case 0:
                        cluegrade = "H";
                        tvNextTime.setText(getAddTime(2));
                        break;
                    case 1:
                        cluegrade = "A";
                        tvNextTime.setText(getAddTime(4));
                        break;
                    case 2:
                        cluegrade = "B";
                        tvNextTime.setText(getAddTime(7));
                        break;
                    case 3:
                        cluegrade = "C";
                        tvNextTime.setText(getAddTime(15));
                        break;
                }
            }
        });
        // The popups must exist before the source, budget, contrast or label rows can be tapped.
        // loadData fills the address lists that the address picker reads.
        initPopupWindow();
        loadData();
    }

    /**
     * Copies the whole form into one request. On success it shows the server message and closes
     * the screen. On failure it shows only the error text, so the form stays filled in for another
     * try.
     */
    @SuppressLint("CheckResult")
    private void addClue() {
        CreateClueBean createClueBean = new CreateClueBean();
        createClueBean.setUserName(etName.getText().toString());
        createClueBean.setUserPhone(etPhone.getText().toString());
        // Gender is set only when a radio button is checked; with neither checked, the bean keeps
        // its own default.
        if (rbMan.isChecked()) {
            createClueBean.setGender(1);
        }
        if (rbWoman.isChecked()) {
            createClueBean.setGender(2);
        }
        createClueBean.setSparePhone(etByPhone.getText().toString());
        createClueBean.setWechatNum(etWx.getText().toString());
        createClueBean.setBirthday(tvBirthday.getText().toString());
        createClueBean.setProvince(province);
        createClueBean.setCity(city);
        createClueBean.setArea(area);
        if (rbDz.isChecked()) {
            createClueBean.setEducation("大专");
        }
        if (rbBk.isChecked()) {
            createClueBean.setEducation("本科");
        }
        if (rbSs.isChecked()) {
            createClueBean.setEducation("硕士及以上");
        }
        if (rbBm.isChecked()) {
            createClueBean.setEducation("保密");
        }
        createClueBean.setJob(etJob.getText().toString());
        // Strips the trailing comma. The same label string goes into both the user label and,
        // below, the car model's customer tags.
        if (stringBuffer.length() > 0) {
            createClueBean.setUserLabel(stringBuffer.substring(0, stringBuffer.length() - 1));
        } else {
            createClueBean.setUserLabel("");
        }
        createClueBean.setIdCard(etIdCard.getText().toString());
        createClueBean.setRemark(etRemarks.getText().toString());
        // The first-level source is fixed. The second and third levels come from the source popup.
        createClueBean.setClueSourceOne("经销商线");
        createClueBean.setClueSourceTwo(source2);
        createClueBean.setClueSourceThree(source3);

        // The car-interest part is read straight from the displayed text, plus carCode.
        // Replacement is 1 for yes and 2 for no, and it is left unset when neither is checked.
        CarModel carModel = new CarModel();
        carModel.setCustomerBudget(tvYs.getText().toString());
        carModel.setIntentionCarName(tvIntention.getText().toString());
        carModel.setPlanTime(tvBuyTime.getText().toString());
        carModel.setCompareCar(tvDbCar.getText().toString());
        carModel.setIntentionCarCode(carCode);
        if (stringBuffer.length() > 0) {
            carModel.setCustomerTags(stringBuffer.substring(0, stringBuffer.length() - 1));
        } else {
            carModel.setCustomerTags("");
        }
        if (rbYes.isChecked()) {
            carModel.setReplacement(1);
        }
        if (rbNo.isChecked()) {
            carModel.setReplacement(2);
        }

        createClueBean.setCarModel(carModel);

        // Both content and next-follow task take the etNext text. Arrival, leave, call time and
        // description come from the follow-up panels, and only the attached panel's fields are
        // non-empty after a way is chosen.
        RecordModel recordModel = new RecordModel();
        recordModel.setContent(etNext.getText().toString());
        // followway is sent as a string, for example 2 becomes "2".
        recordModel.setFollowWay(followway + "");
        recordModel.setClueGrade(cluegrade);
        recordModel.setNextFollowTask(etNext.getText().toString());
        recordModel.setFollowTime(tvNextTime.getText().toString());
        recordModel.setArrivalTime(tv_dd_time.getText().toString());
        recordModel.setLeaveTime(tv_ld_time.getText().toString());
        recordModel.setOtherWay(et_describe.getText().toString() + "");
        recordModel.setAttachmentUrl("");
        recordModel.setPhoneTime(tv_call_time.getText().toString());
        createClueBean.setRecordModel(recordModel);
        // transformHttp is defined in BaseActivity. The first consumer handles a successful
        // response and the second receives any error raised on the way.
        apiService.addClue(createClueBean).compose(transformHttp(true)).subscribe(new Consumer<BaseBean<BaseNoBean>>() {
            @Override
            public void accept(BaseBean<BaseNoBean> baseListBaseBean) throws Exception {
                showToast(baseListBaseBean.getMsg());
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });
    }

    /**
     * Builds a picker with year, month, day, hour and minute columns. The chosen date is written
     * to tvSelect in "yyyy-MM-dd HH:mm", the same pattern the confirm step passes to timeCompare.
     */
    private void initTimePicker(TextView tvSelect) {
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvSelect.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDecorView(null)
                .build();
    }

    /**
     * Date-only version, used for birthday and planned purchase time. It writes "yyyy-MM-dd".
     */
    private void initTimePicker2(TextView tvSelect) {
        //时间选择器
        pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvSelect.setText(getTime2(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDecorView(null)
                .build();
    }


    /**
     * 格式化日期
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    private String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Adds i days to the current date through Calendar, so month ends roll over. For example, day
     * 30 of a 31-day month plus 2 gives day 1 of the next month. The time of day is dropped by the
     * pattern.
     */
    private String getAddTime(int i) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, i);
        Date date = calendar.getTime();
        return format.format(date);
    }

    /**
     * Reads province.json from assets line by line into one string, with the line breaks dropped.
     * Gson parses it, and the tree is then flattened into three lists with matching indexes for
     * the three-column address picker.
     */
    private void loadData() {
        //解析data数据
        //获取assets资源管理器
        AssetManager assetManager = getResources().getAssets();
        //通过管理器打开文件并读取
        StringBuilder sb = new StringBuilder();
        try {
            InputStream is = assetManager.open("province.json");
            // The reader uses the platform default charset.
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader bufr = new BufferedReader(isr);
            String str = null;
            while ((str = bufr.readLine()) != null) {
                sb.append(str);
            }
            bufr.close();
            isr.close();
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        String data = sb.toString();
        Log.d("json", data);
        Gson gson = new Gson();
        // The TypeToken keeps the generic List<ProvinceInfo> type, which Gson needs because
        // erasure removes it at runtime.
        List<ProvinceInfo> list = gson.fromJson(data, new TypeToken<List<ProvinceInfo>>() {}.getType());
        for (ProvinceInfo info : list) {
            List<String> cityList = new ArrayList<>();
            List<List<String>> cityAreaList = new ArrayList<>();

            for (ProvinceInfo.City city : info.getCityList()) {
                cityList.add(city.getName());

                List<String> area = new ArrayList<>();


                // A city with a null or empty area list gets a single "" entry, so the third
                // picker column always has an index 0 and get(options3) cannot run out of range.
                if (city.getArea() == null || city.getArea().size() == 0) {
                    area.add("");
                } else {
                    area.addAll(city.getArea());
                }

                cityAreaList.add(area);
            }

            // All three lists are appended together for each province, which keeps their indexes
            // in line.
            optionsItems.add(info.getName());
            options2Items.add(cityList);
            options3Items.add(cityAreaList);
        }
    }

    /**
     * Creates the four popups. Each one sets a dismiss listener that sets the window alpha back to
     * 1.0 and clears FLAG_DIM_BEHIND, undoing the dimming applied when it was shown.
     */
    private void initPopupWindow() {
        window1 = new CommonPopupWindow(this, R.layout.pop_source, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                ll_source1 = view.findViewById(R.id.ll_source1);
                ll_source2 = view.findViewById(R.id.ll_source2);
                ll_source3 = view.findViewById(R.id.ll_source3);
                ll_source4 = view.findViewById(R.id.ll_source4);
                ll_source5 = view.findViewById(R.id.ll_source5);
                tv_source1 = view.findViewById(R.id.tv_source1);
                tv_source2 = view.findViewById(R.id.tv_source2);
                tv_source3 = view.findViewById(R.id.tv_source3);
                tv_source4 = view.findViewById(R.id.tv_source4);
                tv_source5 = view.findViewById(R.id.tv_source5);
                // Each source row copies its label into tvSource and source3. Rows 1, 2, 4 and 5
                // set the offline second-level source, and only row 3 sets the online one.
                ll_source1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSource.setText(tv_source1.getText());
                        source2 = "经销商线下线索";
                        source3 = tv_source1.getText().toString();
                        window1.getPopupWindow().dismiss();
                    }
                });
                ll_source2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSource.setText(tv_source2.getText());
                        source2 = "经销商线下线索";
                        source3 = tv_source2.getText().toString();
                        window1.getPopupWindow().dismiss();
                    }
                });
                ll_source3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSource.setText(tv_source3.getText());
                        source3 = tv_source3.getText().toString();
                        source2 = "经销商线上线索";
                        window1.getPopupWindow().dismiss();
                    }
                });
                ll_source4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSource.setText(tv_source4.getText());
                        source3 = tv_source4.getText().toString();
                        source2 = "经销商线下线索";
                        window1.getPopupWindow().dismiss();
                    }
                });
                ll_source5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSource.setText(tv_source5.getText());
                        source3 = tv_source5.getText().toString();
                        source2 = "经销商线下线索";
                        window1.getPopupWindow().dismiss();
                    }
                });

            }

            @Override
            protected void initEvent() {

            }

            @Override
            protected void initWindow() {
                super.initWindow();

                // The dim is undone on every dismiss, whether it comes from a row tap or any other
                // dismiss of the popup.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };

        // Budget choices: each row copies its label into tvYs and dismisses.
        window2 = new CommonPopupWindow(this, R.layout.pop_money, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                ll_5m = view.findViewById(R.id.ll_m5);
                ll_10m = view.findViewById(R.id.ll_m10);
                ll_15m = view.findViewById(R.id.ll_m15);
                ll_qt = view.findViewById(R.id.ll_qt);
                tv_5m = view.findViewById(R.id.tv_m5);
                tv_10m = view.findViewById(R.id.tv_m10);
                tv_15m = view.findViewById(R.id.tv_m15);
                tv_qt = view.findViewById(R.id.tv_qt);
                ll_5m.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvYs.setText(tv_5m.getText().toString());
                        window2.getPopupWindow().dismiss();
                    }
                });

                ll_10m.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvYs.setText(tv_10m.getText().toString());
                        window2.getPopupWindow().dismiss();
                    }
                });

                ll_15m.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvYs.setText(tv_15m.getText().toString());
                        window2.getPopupWindow().dismiss();
                    }
                });

                ll_qt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvYs.setText(tv_qt.getText().toString());
                        window2.getPopupWindow().dismiss();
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
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }

            @Override
            protected void initEvent() {

            }
        };

        // Series list for the brand picked in the city picker. Its title view is set from onPick,
        // and its rows come from carStyleBeans through listTextAdapter.
        window3 = new CommonPopupWindow(this, R.layout.pop_right_list, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_list = view.findViewById(R.id.lv_list);
                tv_title = view.findViewById(R.id.tv_title);
            }

            @Override
            protected void initEvent() {
                // Position i indexes carStyleBeans directly. That holds because the adapter is
                // backed by that same list.
                lv_list.setAdapter(listTextAdapter);
                lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Posts the plain string "dismiss" on the default EventBus before writing
                        // the chosen series name.
                        EventBus.getDefault().post("dismiss");
                        tvDbCar.setText(carStyleBeans.get(i).getSeriesName());
                        window3.getPopupWindow().dismiss();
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
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };

        // Multi-select label grid. Cell highlights act as the pending selection until OK reads
        // them back.
        window4 = new CommonPopupWindow(this, R.layout.pop_label_list, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                my_gridview = view.findViewById(R.id.my_gridview);
                ll_cancle = view.findViewById(R.id.ll_cancel);
                ll_ok = view.findViewById(R.id.ll_ok);
            }

            @Override
            protected void initEvent() {
                my_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Toggles the tapped cell only, so several labels can be selected at once.
                        LinearLayout linearLayout = (LinearLayout) my_gridview.getChildAt(i);
                        LinearLayout ll_clue_top = linearLayout.findViewById(R.id.ll_clue_top);
                        TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                        if (!ll_clue_top.isSelected()) {
                            ll_clue_top.setSelected(true);
                            tv_clue_top.setSelected(true);
                        } else {
                            ll_clue_top.setSelected(false);
                            tv_clue_top.setSelected(false);
                        }
                    }
                });

                // Cancel only dismisses. stringBuffer and tvLabel keep their last confirmed
                // values, while the cell highlights stay as toggled.
                ll_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window4.getPopupWindow().dismiss();
                    }
                });

                // Rebuilds stringBuffer from the highlighted cells in list order, shows it without
                // the trailing comma, then resets the adapter with the confirmed values.
                ll_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stringBuffer.setLength(0);
                        // Each position up to the list size needs a laid-out child in my_gridview,
                        // the same rule as the other grids.
                        for (int j = 0; j < customlabelBeanList.size(); j++) {
                            LinearLayout linearLayout = (LinearLayout) my_gridview.getChildAt(j);
                            LinearLayout ll_clue_top = linearLayout.findViewById(R.id.ll_clue_top);
                            if (ll_clue_top.isSelected()) {
                                stringBuffer.append(customlabelBeanList.get(j).getValue() + ",");
                            }
                        }
                        if (stringBuffer.length() > 0) {
                            tvLabel.setText(stringBuffer.substring(0, stringBuffer.length() - 1));
                        } else {
                            tvLabel.setText("");
                        }
                        // The new adapter gets the current selection as an array. For example,
                        // "a,b" becomes {"a","b"}.
                        ArrayString = tvLabel.getText().toString().split(",");
                        gvCustomLableAdapter = new GvCustomLableAdapter(CreateClueActivity.this,
                                customlabelBeanList, ArrayString);
                        my_gridview.setAdapter(gvCustomLableAdapter);


                        window4.getPopupWindow().dismiss();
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
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };

    }

    /**
     * Branches on resultCode, not requestCode. The started activities must therefore set 888 for a
     * vehicle pick and 999 for an ID-card scan.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stores both the shown series name and its code; addClue sends them together.
        if (resultCode == 888) {
            tvIntention.setText(data.getStringExtra("carName"));
            carCode = data.getStringExtra("carCode");
        }

        if (resultCode == 999) {

            // An empty idCard extra means the scan failed. The old ID text is then kept and a
            // retry toast is shown.
            if (!data.getStringExtra("idCard").equals("")) {
                etIdCard.setText(data.getStringExtra("idCard"));
            } else {
                showToast("识别失败，请重新识别");
            }
        }

    }

    /**
     * Loads the label list once (the label row calls it only when the list is empty). It replaces
     * the list contents and the grid adapter, passing the labels confirmed so far.
     */
    @SuppressLint("CheckResult")
    private void getCustomLabel() {
        apiService.getCustomLabel().compose(transformHttp()).subscribe(new Consumer<BaseBean<List<CustomlabelBean>>>() {
            @Override
            public void accept(BaseBean<List<CustomlabelBean>> baseBean) throws Exception {
                customlabelBeanList.clear();
                customlabelBeanList.addAll(baseBean.getData());
                gvCustomLableAdapter = new GvCustomLableAdapter(CreateClueActivity.this,
                        customlabelBeanList, ArrayString);
                my_gridview.setAdapter(gvCustomLableAdapter);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });

    }

    /**
     * Fetches the brand list, then opens the city picker with it as data. Picking a brand starts
     * the series query and sets window3's title, and cancelling clears the contrast car text.
     */
    @SuppressLint("CheckResult")
    private void CarqueryList() {
        apiService.CarqueryList().compose(transformHttp(true)).subscribe(new Consumer<BaseBean<List<City>>>() {
            @Override
            public void accept(BaseBean<List<City>> baseBean) throws Exception {
                mAllCities.clear();
                mAllCities.addAll(baseBean.getData());
                CityPicker.from(CreateClueActivity.this)
                        .setCar(mAllCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data, View v) {
                                // The tapped view v is passed on so window3 can be anchored to it
                                // once the series list arrives.
                                queryByAutohomeBrandId(data.getAutohomeBrandId(), v);
                                tv_title.setText(data.getName());
                            }

                            @Override
                            public void onCancel() {
                                tvDbCar.setText("");
                            }

                            @Override
                            public void onLocate(OnLocationListener locationListener) {
                            }
                        }).show();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });

    }

    /**
     * Sends the brand id as the "id" parameter. On success it refills carStyleBeans in place,
     * refreshes the list and shows window3 on the right edge, anchored to the picker's tapped
     * view.
     */
    @SuppressLint("CheckResult")
    private void queryByAutohomeBrandId(String id, View v) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        apiService.queryByAutohomeBrandId(map).compose(transformHttp(true)).subscribe(new Consumer<BaseBean<List<CarStyleBean>>>() {
            @Override
            public void accept(BaseBean<List<CarStyleBean>> baseBean) throws Exception {
                // Clearing and refilling in place keeps listTextAdapter bound to this same list.
                carStyleBeans.clear();
                carStyleBeans.addAll(baseBean.getData());
                listTextAdapter.notifyDataSetChanged();
                getWindow().getAttributes();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                window3.getPopupWindow();
                window3.getPopupWindow().getContentView().bringToFront();
                window3.showAtLocation(v, Gravity.RIGHT, 0, 0);
                // Alpha stays at 1.0 here, so the activity is not faded even though
                // FLAG_DIM_BEHIND is added; the dismiss listener clears the flag again.
                lp.alpha = 1.0f; //0.0-1.0
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });
    }

    /**
     * Checks only the CAMERA permission but requests three permissions under code 2. When
     * permission is missing, nothing is launched: after a grant the user taps the recognise icon
     * again. With permission, CameraActivity starts for request code 999.
     */
    public void clickCamera2() {
        if (ContextCompat.checkSelfPermission(CreateClueActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //申请CAMERA权限
            ActivityCompat.requestPermissions(CreateClueActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, 2);
        } else {
            //有权限，直接启动
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 999);
        }
    }

    /**
     * Request code matched by the first case in onRequestPermissionsResult; the request in
     * clickCamera2 uses code 2.
     */
    public static final int RESULT_CODE_STARTCAMERA = 100;

    /**
     * Only shows a toast when something is denied. It never starts the camera itself, and it still
     * passes the result on to the base class afterwards.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case RESULT_CODE_STARTCAMERA:
                // Here only grantResults[0] is read, which is the first permission in the request.
                // Code 2 checks every result, because its first permission is READ_EXTERNAL_STORAGE, not CAMERA.
                boolean res = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (!res) {
                    //提示权限
                    showToast("请开启应用拍照权限");

                }
                break;
            // Code 2 treats the request as granted only if every result is granted. For example,
            // camera granted but storage denied gives false.
            case 2:
                res = true;
                for (int result : grantResults) {
                    res &= result == PackageManager.PERMISSION_GRANTED;
                }
                if (!res) {
                    //提示权限
                    showToast("请开启应用拍照权限");
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * ButterKnife sends taps on each listed id to this one method, which dispatches on
     * view.getId().
     */
    @OnClick({R.id.iv_back, R.id.iv_distinguish, 2131231609, 2131231610, R.id.rl_birthday, R.id.rl_address, R.id.rl_budget,
            R.id.rl_intention, R.id.rl_buy_time, R.id.rl_contrast, R.id.rl_label, R.id.rl_more, R.id.ll_ok,
            R.id.ll_remarks, R.id.ll_next, R.id.rl_sjh, R.id.rl_bysjh, R.id.rl_wx, R.id.rl_id_card, R.id.rl_job})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_distinguish:
                clickCamera2();
                break;
            // Shows the source list sliding in at the bottom, and dims the activity to alpha 0.5
            // until the popup's dismiss listener sets it back.
            case R.id.rl_source:
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                window1.getPopupWindow().setAnimationStyle(R.style.animTranslate);
                window1.showAtLocation(rlSource, Gravity.BOTTOM, 0, 0);
                lp.alpha = 0.5f; //0.0-1.0
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                break;
            // Birthday uses the date-only picker.
            case R.id.rl_birthday:
                initTimePicker2(tvBirthday);
                pvTime2.show();
                break;
            // A new three-column picker is built on each tap over the lists from loadData. The
            // callback uses the same indexes on all three lists, so they must stay in line.
            case R.id.rl_address:
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // For example, province P, city C and area A give "P-C-A". A city
                                // without areas gives "P-C-", because its only area is "".
                                String tx = optionsItems.get(options1)
                                        + "-" + options2Items.get(options1).get(option2)
                                        + "-" + options3Items.get(options1).get(option2).get(options3);

                                province=optionsItems.get(options1);
                                city=options2Items.get(options1).get(option2);
                                area=options3Items.get(options1).get(option2).get(options3);

                                tvAddress.setText(tx);
                            }
                        })
                        .setTitleText("城市选择")
                        .build();
                // Passing all three levels makes the picker link the columns, so the second and
                // third columns follow the selected province and city.
                pvOptions.setPicker(optionsItems, options2Items, options3Items);
                pvOptions.show();
                break;
            // Shows the budget popup from rlBudget with the gravity value 2 and dims the activity
            // to alpha 0.8.
            case R.id.rl_budget:
                WindowManager.LayoutParams lp2 = getWindow().getAttributes();
                window2.getPopupWindow().setAnimationStyle(R.style.animAlpha);
                window2.showBashOfAnchor(rlBudget, new CommonPopupWindow.LayoutGravity(2), 0, 0);
                lp2.alpha = 0.8f; //0.0-1.0
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp2);
                break;
            // The vehicle selection screen is expected to return with result code 888, which
            // onActivityResult handles.
            case R.id.rl_intention:
                Intent intent = new Intent(this, VehicleSelectionActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 888);
                break;
            case R.id.rl_buy_time:
                initTimePicker2(tvBuyTime);
                pvTime2.show();
                break;
            // Starts the brand, then series, chain that ends in window3.
            case R.id.rl_contrast:
                CarqueryList();//选择车型
                break;
            // Shows the label popup at alpha 0.5, anchored to rlBudget with the same gravity as
            // the budget popup. Labels are fetched only the first time, while the list is still
            // empty.
            case R.id.rl_label:
                WindowManager.LayoutParams lp3 = getWindow().getAttributes();
                window4.getPopupWindow().setAnimationStyle(R.style.animAlpha);
                window4.showBashOfAnchor(rlBudget, new CommonPopupWindow.LayoutGravity(2), 0, 0);
                lp3.alpha = 0.5f; //0.0-1.0
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp3);
                if (customlabelBeanList.size() == 0) {
                    getCustomLabel();
                }
                break;
            // Toggles the extra-details block and swaps the arrow icon to match. isShown also
            // depends on the parent views being visible.
            case R.id.rl_more:
                if (llMore.isShown()) {
                    llMore.setVisibility(View.GONE);
                    ivMore.setImageResource(R.mipmap.r_more);
                } else {
                    llMore.setVisibility(View.VISIBLE);
                    ivMore.setImageResource(R.mipmap.down_more);
                }
                break;
            // Checks run in a fixed order and stop at the first failure with a toast. Only after
            // all of them pass does addClue run.
            case R.id.ll_ok:
                if (etName.getText().toString().equals("")) {
                    showToast("请输入姓名");
                    return;
                }
                if (etPhone.getText().toString().equals("")) {
                    showToast("请输入手机号");
                    return;
                }
                // Only lengths below 11 are rejected here.
                if (etPhone.getText().toString().length() < 11) {
                    showToast("请输入11位手机号");
                    return;
                }
                // The backup phone is optional: an empty field passes, while 1 to 10 characters
                // are rejected.
                if (etByPhone.getText().toString().length() > 0 && etByPhone.getText().toString().length() < 11) {
                    showToast("请输入11位备用手机号");
                    return;
                }
                if (tvSource.getText().toString().equals("")) {
                    showToast("请选择来源");
                    return;
                }

                // The ID number is optional: it must be empty or exactly 18 characters.
                if (!etIdCard.getText().toString().equals("") &&
                        etIdCard.getText().toString().length() != 18) {
                    showToast("请输入18位身份证号");
                    return;
                }


                if (tvIntention.getText().toString().equals("")) {
                    showToast("请选择意向车系");
                    return;
                }
                if (etNext.getText().toString().equals("")) {
                    showToast("请输入下次跟进内容");
                    return;
                }

                // isShown is true only for the panel currently attached to llAdd, so each time
                // check applies to the active follow-up way only.
                if (view1.isShown()) {
                    if (tv_dd_time.getText().toString().equals("") || tv_ld_time.getText().toString().equals("")) {
                        showToast("请填写时间");
                        return;
                    }
                }

                if (view2.isShown()) {
                    if (tv_call_time.getText().toString().equals("")) {
                        showToast("请填写时间");
                        return;
                    }
                }

                if (view4.isShown()) {
                    if (et_describe.getText().toString().equals("")) {
                        showToast("请填写内容");
                        return;
                    }
                }
                // Uses the same "yyyy-MM-dd HH:mm" pattern that initTimePicker writes. A result of
                // 1 is treated as leave time before arrival time and blocks submission.
                if (DataUitils.timeCompare(tv_dd_time.getText().toString(), tv_ld_time.getText().toString(), "yyyy-MM-dd HH:mm") == 1) {
                    showToast("离店时间必须大于到店时间");
                    return;
                }
                addClue();
                break;
            case R.id.rl_sjh:
                // Each field row focuses its EditText, moves the caret to the end and toggles the
                // keyboard, so tapping a row opens typing for that field.
                etPhone.requestFocus();
                etPhone.setSelection(etPhone.getText().length());
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.rl_bysjh:
                etByPhone.requestFocus();
                etByPhone.setSelection(etByPhone.getText().length());
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm2.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.rl_wx:
                etWx.requestFocus();
                etWx.setSelection(etWx.getText().length());
                InputMethodManager imm3 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm3.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.rl_id_card:
                etIdCard.requestFocus();
                etIdCard.setSelection(etIdCard.getText().length());
                InputMethodManager imm4 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm4.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.rl_job:
                etJob.requestFocus();
                etJob.setSelection(etJob.getText().length());
                InputMethodManager imm5 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm5.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.ll_remarks:
                etRemarks.requestFocus();
                etRemarks.setSelection(etRemarks.getText().length());
                InputMethodManager imm6 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm6.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.ll_next:
                etNext.requestFocus();
                etNext.setSelection(etNext.getText().length());
                InputMethodManager imm7 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm7.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

    /**
     * The base class uses this layout id to inflate the screen before the views are bound and init
     * runs.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_create_clue;
    }
}
