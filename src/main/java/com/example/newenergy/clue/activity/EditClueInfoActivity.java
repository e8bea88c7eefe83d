/*
 * Lets the user edit an existing clue and save it. init fills the form from the ClueInfo passed in
 * the intent. Popups and pickers let the user change the source, budget, labels, comparison
 * vehicle, address and dates, and confirming sends the whole form through apiService.addClue with
 * the clue's own id. Label choices are kept in stringBuffer, each followed by a comma, and in
 * ArrayString; confirming the label popup rebuilds both. Province, city and area come from the
 * bundled province.json, which is parsed once into three nested lists for the address picker. The
 * chosen vehicle and the scanned ID-card text come back through onActivityResult, and a successful
 * save sets result 999 and finishes.
 */
package com.example.newenergy.clue.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.example.newenergy.clue.adapter.ListTextAdapter;
import com.example.newenergy.clue.bean.CarModel;
import com.example.newenergy.clue.bean.CarStyleBean;
import com.example.newenergy.clue.bean.ClueInfo;
import com.example.newenergy.clue.bean.CreateClueBean;
import com.example.newenergy.clue.bean.CustomlabelBean;
import com.example.newenergy.clue.bean.ProvinceInfo;
import com.example.newenergy.clue.bean.RecordModel;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.CameraActivity;
import com.example.newenergy.utils.CommonPopupWindow;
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

/**
 * Most form values are read straight from the bound views when saving. Only the label buffer, the
 * three address parts, the two lower source levels and carCode are held in fields, because their
 * popups and pickers write them there.
 */
public class EditClueInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_db_car)
    TextView tvDbCar;
    @BindView(R.id.rl_id_card)
    RelativeLayout rlIdCard;
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_sjh)
    RelativeLayout rlSjh;
    @BindView(R.id.et_by_phone)
    EditText etByPhone;
    @BindView(R.id.rl_bysjh)
    RelativeLayout rlBysjh;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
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
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_buy_time)
    RelativeLayout rlBuyTime;
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.rl_source)
    RelativeLayout rlSource;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_intention)
    TextView tvIntention;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rg_substitution)
    RadioGroup rgSubstitution;
    @BindView(R.id.rl_intention)
    RelativeLayout rlIntention;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    @BindView(R.id.rl_budget)
    RelativeLayout rlBudget;
    @BindView(R.id.rl_contrast)
    RelativeLayout rlContrast;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.iv_distinguish)
    ImageView ivDistinguish;
    @BindView(R.id.rl_label)
    RelativeLayout rlLabel;

    /**
     * window1 picks the clue source, window2 the budget, window3 the car series for comparison and
     * window4 the customer labels. All four are built once in initPopupWindow and reused each time
     * they are shown.
     */
    private CommonPopupWindow window1;
    private CommonPopupWindow window2;
    private CommonPopupWindow window3;
    private CommonPopupWindow window4;

    /**
     * Grid inside window4. It is assigned when window4's view is set up, and getCustomLabel sets
     * its adapter.
     */
    private MyGridView my_gridview;
    private LinearLayout ll_cancle, ll_ok;

    /**
     * List inside window3. listTextAdapter wraps carStyleBeans itself, so refilling that list and
     * calling notifyDataSetChanged is enough to refresh it.
     */
    private ListView lv_list;
    private ListTextAdapter listTextAdapter;


    /**
     * Rows and labels of window1's five source choices. A tapped row copies its label text into
     * tvSource and source3.
     */
    private LinearLayout ll_source1, ll_source2, ll_source3, ll_source4, ll_source5;
    private TextView tv_source1, tv_source2, tv_source3, tv_source4, tv_source5;

    /**
     * Second and third source levels, set only by window1's row clicks. addClue sends them only
     * when tvSource is not empty.
     */
    private String source2 = "";
    private String source3 = "";

    /**
     * Rows and texts of window2's four budget choices. tv_title here is window3's own header, not
     * the screen title tvTitle.
     */
    private LinearLayout ll_5m, ll_10m, ll_15m, ll_qt;
    private TextView tv_5m, tv_10m, tv_15m, tv_qt, tv_title;

    /**
     * The two time pickers are rebuilt on each use, so each one writes to whichever TextView it
     * was last built for.
     */
    private TimePickerView pvTime, pvTime2;

    private ApiService apiService;

    private GvCustomLableAdapter gvCustomLableAdapter;
    /**
     * Labels fetched from the server, in grid order. The label confirm loop matches grid child i
     * to entry i of this list.
     */
    private List<CustomlabelBean> customlabelBeanList;

    /**
     * Car series for the brand last picked in the CityPicker. It is shared by listTextAdapter and
     * window3's item click.
     */
    private List<CarStyleBean> carStyleBeans;

    /**
     * Current label selection split on commas, handed to GvCustomLableAdapter whenever the grid
     * adapter is recreated. With no labels, "".split(",") yields a one-element array holding an
     * empty string.
     */
    private String[] ArrayString;

    /*省市区*/
    private List<String> optionsItems = new ArrayList<>();
    /**
     * The three picker levels run parallel by index. options2Items.get(p) holds the cities of
     * province p, and options3Items.get(p).get(c) holds the areas of city c in that province.
     */
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Chosen label values, each followed by a comma, for example "A,B,". Readers strip the last
     * character to get "A,B".
     */
    private StringBuffer stringBuffer = new StringBuffer();

    /**
     * Clue being edited, from the intent extra "clueInfo". Its id, turned into a string, is sent
     * back as the id of the saved clue.
     */
    private ClueInfo clueInfo;
    private String clueId;

    @Override
    protected void init() {
        // Fills every form field from clueInfo first, then loads the address data, builds the
        // popups and fetches labels. getCustomLabel comes last because its success handler sets
        // the adapter on my_gridview, which window4's view setup assigns.
        tvTitle.setText("编辑");
        apiService = RetrofitUtils.Api();
        clueInfo = (ClueInfo) getIntent().getSerializableExtra("clueInfo");
        clueId = clueInfo.getId() + "";
        customlabelBeanList = new ArrayList<>();
        mAllCities = new ArrayList<>();
        carStyleBeans = new ArrayList<>();
        listTextAdapter = new ListTextAdapter(this, carStyleBeans);
        etName.setText(clueInfo.getUserName());
        etPhone.setText(clueInfo.getUserPhone());
        etByPhone.setText(clueInfo.getSparePhone());
        etWx.setText(clueInfo.getWechatNum());
        etRemarks.setText(clueInfo.getRemark());
        tvBirthday.setText(clueInfo.getBirthday());
        // Shows the address as province-city-area, and seeds the province, city and area fields. A
        // save without reopening the address picker therefore sends the stored address unchanged.
        tvAddress.setText(clueInfo.getProvince() + "-" + clueInfo.getCity() + "-" + clueInfo.getArea());
        province = clueInfo.getProvince();
        city = clueInfo.getCity();
        area = clueInfo.getArea();
        tvLabel.setText(clueInfo.getUserLabel());
        // Seeds the buffer in its comma-terminated form, so that addClue's trailing-character
        // strip returns the stored label string. For example, "A,B" becomes "A,B," and is sent
        // back as "A,B".
        stringBuffer.append(clueInfo.getUserLabel()+",");
        ArrayString = clueInfo.getUserLabel().split(",");
        // Maps the stored education string to a radio index from 0 to 3. A value matching none of
        // the four cases leaves xl at -1, and then the second switch checks no button.
        int xl = -1;
        switch (clueInfo.getEducation()) {
            case "大专":
                xl = 0;
                break;
            case "本科":
                xl = 1;
                break;
            case "硕士及以上":
                xl = 2;
                break;
            case "保密":
                xl = 3;
                break;
        }
        switch (xl) {
            case 0:
                rbDz.setChecked(true);
                rbBk.setChecked(false);
                rbSs.setChecked(false);
                rbBm.setChecked(false);
                break;
            case 1:
                rbDz.setChecked(false);
                rbBk.setChecked(true);
                rbSs.setChecked(false);
                rbBm.setChecked(false);
                break;
            case 2:
                rbDz.setChecked(false);
                rbBk.setChecked(false);
                rbSs.setChecked(true);
                rbBm.setChecked(false);
                break;
            case 3:
                rbDz.setChecked(false);
                rbBk.setChecked(false);
                rbSs.setChecked(false);
                rbBm.setChecked(true);
                break;
        }
        etJob.setText(clueInfo.getJob());
        etIdCard.setText(clueInfo.getIdCard());
        //意向模块
        if (clueInfo.getCarModel() != null) {
            tvBuyTime.setText(clueInfo.getCarModel().getPlanTime());
            tvIntention.setText(clueInfo.getCarModel().getIntentionCarName());
            tvYs.setText(clueInfo.getCarModel().getCustomerBudget());
            tvDbCar.setText(clueInfo.getCarModel().getCompareCar());
            // Replacement 1 checks yes, and any other value checks no. addClue later writes yes as
            // 1 and no as 2.
            if (clueInfo.getCarModel().getReplacement() == 1) {
                rbYes.setChecked(true);
                rbNo.setChecked(false);
            } else {
                rbNo.setChecked(true);
                rbYes.setChecked(false);
            }
        }
        //性别
        if (clueInfo.getGender() == 1) {
            rbMan.setChecked(true);
            rbWoman.setChecked(false);
        } else {
            rbMan.setChecked(false);
            rbWoman.setChecked(true);
        }
        loadData();
        initPopupWindow();
        getCustomLabel();
    }

    @SuppressLint("CheckResult")
    private void addClue() {
        // Builds the save request from the current view state. setId carries the existing clue id,
        // so the same addClue endpoint receives an edit of that clue.
        CreateClueBean addClueBean=new CreateClueBean();
        addClueBean.setId(clueId);
        addClueBean.setUserName(etName.getText().toString());
        addClueBean.setUserPhone(etPhone.getText().toString());
        //性别
        if (rbMan.isChecked()) {
            addClueBean.setGender(1);
        }

        if (rbWoman.isChecked()) {
            addClueBean.setGender(2);
        }
        addClueBean.setSparePhone(etByPhone.getText().toString()); //备用手机号
        addClueBean.setWechatNum(etWx.getText().toString()); //微信号
        addClueBean.setBirthday(tvBirthday.getText().toString()); //生日

        addClueBean.setProvince(province); //省
        addClueBean.setCity(city); //市
        addClueBean.setArea(area); //区
        //学历
        if (rbDz.isChecked()) {
            addClueBean.setEducation("大专");
        }
        if (rbBk.isChecked()) {
            addClueBean.setEducation("本科");
        }
        if (rbSs.isChecked()) {
            addClueBean.setEducation("硕士及以上");
        }
        if (rbBm.isChecked()) {
            addClueBean.setEducation("保密");
        }
        addClueBean.setJob(etJob.getText().toString());
        addClueBean.setIdCard(etIdCard.getText().toString());
        // Strips the trailing comma from the buffer. For example, "A,B," is sent as "A,B", and an
        // empty buffer is sent as "".
        if (stringBuffer.length() > 0) {
            addClueBean.setUserLabel(stringBuffer.substring(0, stringBuffer.length() - 1));
        } else {
            // 没有标签时传空值
            addClueBean.setUserLabel("");
        }
        addClueBean.setRemark(etRemarks.getText().toString());
        // tvSource is filled only by a window1 choice, because init leaves it blank. If no source
        // was picked in this session, all three source levels are sent as null; otherwise the
        // first level is fixed and the lower two come from the chosen row.
        if (tvSource.getText().toString().equals("")){
            addClueBean.setClueSourceOne(null);
            addClueBean.setClueSourceTwo(null);
            addClueBean.setClueSourceThree(null);
        }else {
            addClueBean.setClueSourceOne("经销商线");
            addClueBean.setClueSourceTwo(source2);
            addClueBean.setClueSourceThree(source3);
        }
        CarModel carModel=new CarModel();
        carModel.setCustomerBudget(tvYs.getText().toString());
        carModel.setIntentionCarName(tvIntention.getText().toString());
        // carCode is set only by a vehicle pick returning result code 888; otherwise it stays
        // null.
        carModel.setIntentionCarCode(carCode);
        carModel.setPlanTime(tvBuyTime.getText().toString());
        carModel.setCompareCar(tvDbCar.getText().toString());
        //客户标签
        if (stringBuffer.length() > 0) {
            carModel.setCustomerTags(stringBuffer.substring(0, stringBuffer.length() - 1));
        } else {
            // 没有标签时传空值
            carModel.setCustomerTags("");
        }
        if (rbYes.isChecked()) {
            carModel.setReplacement(1);
        }
        if (rbNo.isChecked()) {
            carModel.setReplacement(2);
        }
        addClueBean.setCarModel(carModel);
        addClueBean.setRecordModel(new RecordModel());
        // On success, shows the server message, returns result 999 to the caller and closes. On
        // failure, it only shows the error message and stays on the form.
        apiService.addClue(addClueBean)
                .compose(this.<BaseBean<BaseNoBean>>transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {

                    @Override
                    public void accept(BaseBean<BaseNoBean> baseBeanBaseBean) throws Exception {
                        showToast(baseBeanBaseBean.getMsg());
                        setResult(999);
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
     * Builds pvTime with year, month, day, hour and minute wheels, bound to the given TextView.
     * getTime formats the pick as yyyy-MM-dd, so hours and minutes never reach the text.
     */
    private void initTimePicker(final TextView textView) {
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(getTime(date));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDecorView(null)
                .build();
    }

    /**
     * Same as initTimePicker but with only year, month and day wheels. The birthday and
     * purchase-time rows both use this picker, rebuilt for their own TextView each time.
     */
    private void initTimePicker2(final TextView textView) {
        //时间选择器
        pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(getTime(date));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDecorView(null)
                .build();
    }

    /**
     * Formats a date as yyyy-MM-dd. A new SimpleDateFormat is made per call, so no formatter is
     * shared.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Returns today's date shifted by the given number of days, formatted as yyyy-MM-dd. For
     * example, 7 moves it a week ahead and a negative value moves it back.
     */
    private String getAddTime(int day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, day);
        return format.format(calendar.getTime());
    }


    /**
     * 解析省市区的Json数据
     */
    private void loadData() {

        // Reads province.json from the assets line by line into one string. Line breaks are
        // dropped, which JSON parsing does not need.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream inputStream = getResources().getAssets().open("province.json");
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    inputStream));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String json = stringBuilder.toString();

        Log.d("json", json);

        List<ProvinceInfo> provinceInfoList = new Gson().fromJson(json,
                new TypeToken<List<ProvinceInfo>>() {
                }.getType());
        // For each province, adds its name to level 1, its city names to level 2 and one area list
        // per city to level 3, so the indexes stay parallel. For example, a province with two
        // cities, the first with three areas and the second with none, adds [a1,a2,a3] and [""] at
        // level 3.
        for (ProvinceInfo provinceInfo : provinceInfoList) {
            List<String> mOptionsCities = new ArrayList<>();
            List<List<String>> mCounties = new ArrayList<>();
            for (ProvinceInfo.City city1 : provinceInfo.getCityList()) {
                mOptionsCities.add(city1.getName());
                List<String> mCounty = new ArrayList<>();
                // A city with a null or empty area list gets a single "" entry. This keeps the
                // third wheel non-empty, so options3Items.get(p).get(c).get(0) always exists.
                if (city1.getArea() == null || city1.getArea().size() == 0) {
                    mCounty.add("");
                } else {
                    mCounty.addAll(city1.getArea());
                }
                mCounties.add(mCounty);
            }

            optionsItems.add(provinceInfo.getName());
            options2Items.add(mOptionsCities);
            options3Items.add(mCounties);
        }
    }

    @SuppressLint("CheckResult")
    private void getCustomLabel() {
        // Replaces the label list with the server's list and recreates the grid adapter with the
        // current ArrayString. The clear plus the new adapter means a repeat call does not
        // duplicate grid entries.
        apiService.getCustomLabel()
                .compose(this.<BaseBean<List<CustomlabelBean>>>transformHttp())
                .subscribe(new Consumer<BaseBean<List<CustomlabelBean>>>() {

                    @Override
                    public void accept(BaseBean<List<CustomlabelBean>> listBaseBean) throws Exception {
                        customlabelBeanList.clear();
                        customlabelBeanList.addAll(listBaseBean.getData());
                        gvCustomLableAdapter = new GvCustomLableAdapter(EditClueInfoActivity.this, customlabelBeanList,ArrayString);
                        my_gridview.setAdapter(gvCustomLableAdapter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    //初始化PopupWindow
    private void initPopupWindow() {
        // Source popup at full width, sized to its content. Every row sets tvSource and source3
        // from its own label, sets source2 and dismisses the popup. ll_source4 stores a different
        // source2 value from the other four rows.
        window1 = new CommonPopupWindow(this, R.layout.pop_source, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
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
                ll_source1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvSource.setText(tv_source1.getText());
                        source2 = "经销商线下线索";
                        source3 = tv_source1.getText().toString();
                        window1.getPopupWindow().dismiss();
                    }
                });

                ll_source2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvSource.setText(tv_source2.getText());
                        source2 = "经销商线下线索";
                        source3 = tv_source2.getText().toString();
                        window1.getPopupWindow().dismiss();
                    }
                });

                ll_source3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvSource.setText(tv_source3.getText());
                        source3=tv_source3.getText().toString();
                        source2 = "经销商线下线索";
                        window1.getPopupWindow().dismiss();
                    }
                });

                ll_source4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvSource.setText(tv_source4.getText());
                        source3 = tv_source4.getText().toString();
                        source2 = "经销商线上线索";
                        window1.getPopupWindow().dismiss();
                    }
                });

                ll_source5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvSource.setText(tv_source5.getText());
                        source3=tv_source5.getText().toString();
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

                // The openers add FLAG_DIM_BEHIND and lower the window alpha. Dismissing restores
                // alpha 1.0 and clears the flag, however the popup was closed.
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


        // Budget popup. Each of the four rows copies its label into tvYs and closes the popup, so
        // the budget is always one of these four texts or the value loaded in init.
        window2 = new CommonPopupWindow(this, R.layout.pop_money, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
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
                    public void onClick(View view) {
                        tvYs.setText(tv_5m.getText().toString());
                        window2.getPopupWindow().dismiss();
                    }
                });
                ll_10m.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvYs.setText(tv_10m.getText().toString());
                        window2.getPopupWindow().dismiss();
                    }
                });
                ll_15m.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvYs.setText(tv_15m.getText().toString());
                        window2.getPopupWindow().dismiss();
                    }
                });
                ll_qt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvYs.setText(tv_qt.getText().toString());
                        window2.getPopupWindow().dismiss();
                    }
                });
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
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };

        // Car series popup shown from queryByAutohomeBrandId. Its tv_title is set to the name of
        // the entry picked in the CityPicker.
        window3 = new CommonPopupWindow(this, R.layout.pop_right_list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_list = view.findViewById(R.id.lv_list);
                tv_title = view.findViewById(R.id.tv_title);
            }

            @Override
            protected void initEvent() {
                lv_list.setAdapter(listTextAdapter);
                lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Posts the string "dismiss" on the default EventBus, then writes the
                        // chosen series name into tvDbCar and closes this popup. position indexes
                        // carStyleBeans directly, because the adapter wraps that list.
                        EventBus.getDefault().post("dismiss");
                        tvDbCar.setText(carStyleBeans.get(position).getSeriesName());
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

        // Label popup. Tapping grid items only toggles their selected state, and the buffer and
        // tvLabel change only when the popup is confirmed.
        window4 = new CommonPopupWindow(this, R.layout.pop_label_list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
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
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Uses the selected state of the item's ll_clue_top view as the record of
                        // whether a label is chosen; tv_clue_top is toggled with it to match.
                        // getChildAt takes the tapped position as the child index.
                        LinearLayout ll= (LinearLayout) my_gridview.getChildAt(position);
                        LinearLayout ll1=ll.findViewById(R.id.ll_clue_top);
                        TextView tv1=ll.findViewById(R.id.tv_clue_top);
                        if (!ll1.isSelected()){
                            ll1.setSelected(true);
                            tv1.setSelected(true);
                        }else {
                            ll1.setSelected(false);
                            tv1.setSelected(false);
                        }

                    }
                });
                ll_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel only dismisses the popup. The toggled states stay on the grid's
                        // views until the adapter is next replaced.
                        window4.getPopupWindow().dismiss();
                    }
                });
                ll_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rebuilds the buffer from scratch. Grid child i is matched to
                        // customlabelBeanList entry i, and each selected entry's value is added
                        // with a trailing comma, for example "A,C," when items 0 and 2 are
                        // selected.
                        stringBuffer.setLength(0);
                        for (int i=0;i<customlabelBeanList.size();i++){
                            LinearLayout linearLayout= (LinearLayout) my_gridview.getChildAt(i);
                            LinearLayout linearLayout1=linearLayout.findViewById(R.id.ll_clue_top);
                            if (linearLayout1.isSelected()){
                                stringBuffer.append(customlabelBeanList.get(i).getValue()+",");
                            }
                        }
                        if (stringBuffer.length() > 0) {
                            tvLabel.setText(stringBuffer.substring(0, stringBuffer.length() - 1));
                        } else {
                            tvLabel.setText("");
                        }
                        // ArrayString is re-derived from the shown label text, and a fresh adapter
                        // is set. The grid is then rebuilt from the confirmed selection rather
                        // than from leftover view states.
                        ArrayString=tvLabel.getText().toString().split(",");
                        gvCustomLableAdapter = new GvCustomLableAdapter(EditClueInfoActivity.this, customlabelBeanList,ArrayString);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both results are read from data without a null check. Result 999 compares the "idCard"
        // extra with "" before showing it.
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code. 888 is read as a vehicle pick
        // carrying "carName" and "carCode"; 999 as an ID-card scan carrying "idCard".
        if (resultCode == 888) {
            tvIntention.setText(data.getStringExtra("carName"));
            carCode = data.getStringExtra("carCode");
        }
        if (resultCode == 999) {
            if (!data.getStringExtra("idCard").equals("")) {
                etIdCard.setText(data.getStringExtra("idCard"));
            } else {
                showToast("识别失败，请重新识别");
            }
        }
    }


    /**
     * One of the two request codes handled in onRequestPermissionsResult. clickCamera2 makes its
     * own request with code 2.
     */
    public static final int RESULT_CODE_STARTCAMERA = 100;

    //调用相机拍照
    public void clickCamera2() {
        //判断权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(EditClueInfoActivity.this, CameraActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 999);

        } else {
            //申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Both request codes show the same toast when a result is not granted. Code 2 checks every
        // result, because its first permission is READ_EXTERNAL_STORAGE, not CAMERA.
        switch (requestCode) {
            case RESULT_CODE_STARTCAMERA:
                if (!(grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    showToast("请开启应用拍照权限");
                }
                break;
            case 2:
                boolean res = true;
                for (int result : grantResults) {
                    res &= result == PackageManager.PERMISSION_GRANTED;
                }
                if (!res) {
                    showToast("请开启应用拍照权限");
                }
                break;
        }

        // The toasts are the only reaction here. The superclass call runs after them for every
        // request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Entries shown by the CityPicker for choosing a comparison brand, refilled on each
     * CarqueryList success.
     */
    private List<City> mAllCities;

    @SuppressLint("CheckResult")
    private void CarqueryList() {
        // Fetches the brand entries and opens a CityPicker over them through setCar. Picking one
        // loads its car series into window3 and shows that entry's name as window3's title;
        // cancelling clears tvDbCar.
        apiService.CarqueryList()
                .compose(this.<BaseBean<List<City>>>transformHttp(true))
                .subscribe(new Consumer<BaseBean<List<City>>>() {

                    @Override
                    public void accept(BaseBean<List<City>> listBaseBean) throws Exception {
                        mAllCities.clear();
                        mAllCities.addAll(listBaseBean.getData());
                        CityPicker.from(EditClueInfoActivity.this)
                                .setCar(mAllCities)
                                .setOnPickListener(new OnPickListener() {
                                    @Override
                                    public void onPick(int position, City data, View v) {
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
                                })
                                .show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void queryByAutohomeBrandId(String autohomeBrandId, View v) {
        // Sends the picked entry's id under the key "id". On success it refills carStyleBeans in
        // place and shows window3 at the right edge, anchored to the picker's view v.
        Map<String, String> map = new HashMap<>();
        map.put("id", autohomeBrandId);
        apiService.queryByAutohomeBrandId(map)
                .compose(this.<BaseBean<List<CarStyleBean>>>transformHttp(true))
                .subscribe(new Consumer<BaseBean<List<CarStyleBean>>>() {

                    @Override
                    public void accept(BaseBean<List<CarStyleBean>> listBaseBean) throws Exception {
                        carStyleBeans.clear();
                        carStyleBeans.addAll(listBaseBean.getData());
                        listTextAdapter.notifyDataSetChanged();
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        window3.getPopupWindow();
                        window3.getPopupWindow().getContentView().bringToFront();
                        window3.showAtLocation(v, Gravity.RIGHT, 0, 0);
                        // Keeps alpha at 1.0 while adding the dim flag. window3's dismiss listener
                        // clears that flag again.
                        lp.alpha = 1.0f;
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
     * Address parts sent by addClue. They are seeded from clueInfo in init and replaced only by a
     * completed address pick.
     */
    private String province = "";
    private String carCode;
    private String city = "";
    private String area = "";

    @OnClick({R.id.iv_back, R.id.ll_ok, R.id.rl_birthday, R.id.rl_address, R.id.rl_bysjh, R.id.rl_wx,
            R.id.rl_label, R.id.rl_buy_time, R.id.rl_contrast, R.id.rl_source, R.id.rl_budget, R.id.rl_intention,
            R.id.rl_more, R.id.ll_remarks, R.id.rl_sjh, R.id.iv_distinguish, R.id.rl_id_card, R.id.rl_job})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_ok:
                // Checks in order: the name must be non-empty, the phone must be non-empty, and
                // the ID card must be empty or exactly 18 characters. For example, a 17-character
                // ID card shows the 18-digit toast, and only the first failing check is reported.
                if (etName.getText().toString().equals("")) {
                    showToast("请输入姓名");
                } else if (etPhone.getText().toString().equals("")) {
                    showToast("请输入手机号");
                } else if (!etIdCard.getText().toString().equals("") && etIdCard.getText().toString().length() != 18) {
                    showToast("请输入18位身份证号");
                }else {
                    addClue();
                }
                break;
            case R.id.rl_sjh:
                // Tapping a row focuses its EditText, moves the caret to the end and toggles the
                // soft keyboard. The same steps repeat below for the other text rows.
                etPhone.requestFocus();
                etPhone.setSelection(etPhone.getText().length());
                InputMethodManager imm2 = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.rl_bysjh:
                etByPhone.requestFocus();
                etByPhone.setSelection(etByPhone.getText().length());
                InputMethodManager imm1 = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.rl_wx:
                etWx.requestFocus();
                etWx.setSelection(etWx.getText().length());
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.rl_id_card:
                etIdCard.requestFocus();
                etIdCard.setSelection(etIdCard.getText().length());
                InputMethodManager imm4 = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm4.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.rl_job:
                etJob.requestFocus();
                etJob.setSelection(etJob.getText().length());
                InputMethodManager imm5 = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm5.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.rl_label:
                // Dims the screen to alpha 0.5 and shows the label popup anchored to rlBudget. It
                // refetches the labels only if none have arrived yet, for example after a failed
                // first request in init.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                window4.getPopupWindow().setAnimationStyle(R.style.animAlpha);
                window4.showBashOfAnchor(rlBudget, new CommonPopupWindow.LayoutGravity(2), 0, 0);
                lp.alpha = 0.5f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                if (customlabelBeanList.size() == 0) {
                    getCustomLabel();
                }
                break;
            case R.id.ll_remarks:
                etRemarks.requestFocus();
                etRemarks.setSelection(etRemarks.getText().length());
                InputMethodManager imm3 = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm3.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.rl_address:
                // A new picker is built on each tap over the three parallel lists. The selected
                // indexes read the same nested positions, so the text becomes, for example,
                // province-city-area, or ends in a bare dash for a city whose area entry is "".
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String tx = optionsItems.get(options1) + "-"
                                + options2Items.get(options1).get(options2) + "-"
                                + options3Items.get(options1).get(options2)
                                .get(options3);
                        province = optionsItems.get(options1);
                        city = options2Items.get(options1).get(options2);
                        area = options3Items.get(options1).get(options2)
                                .get(options3);
                        tvAddress.setText(tx);
                    }
                }).setTitleText("城市选择").build();
                pvOptions.setPicker(optionsItems, options2Items, options3Items);
                pvOptions.show();
                break;
            case R.id.iv_distinguish:
                clickCamera2();
                break;
            case R.id.rl_birthday:
                // Rebuilds pvTime2 for the birthday view before showing it, so the pick lands in
                // tvBirthday and not in a field from an earlier use.
                initTimePicker2(tvBirthday);
                pvTime2.show();
                break;
            case R.id.rl_buy_time:
                initTimePicker2(tvBuyTime);
                pvTime2.show();
                break;
            case R.id.rl_budget:
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                window2.getPopupWindow().setAnimationStyle(R.style.animAlpha);
                // Budget popup dims less than the source popup, at alpha 0.8 against 0.5. Both are
                // restored to 1.0 by their dismiss listeners.
                window2.showBashOfAnchor(rlBudget, new CommonPopupWindow.LayoutGravity(2), 0, 0);
                lp1.alpha = 0.8f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp1);
                break;
            case R.id.rl_source:
                WindowManager.LayoutParams lp2 = getWindow().getAttributes();
                window1.getPopupWindow().setAnimationStyle(R.style.animTranslate);
                // The source popup slides up from the bottom over rlSource with the translate
                // animation, unlike the label and budget popups, which use the alpha animation.
                window1.showAtLocation(rlSource, Gravity.BOTTOM, 0, 0);
                lp2.alpha = 0.5f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp2);
                break;
            case R.id.rl_intention:
                // Opens vehicle selection with type 1 under request code 888. The returned carName
                // and carCode are applied in onActivityResult.
                Intent i = new Intent(EditClueInfoActivity.this, VehicleSelectionActivity.class);
                i.putExtra("type", 1);
                startActivityForResult(i, 888);
                break;
            case R.id.rl_contrast:
                CarqueryList();
                break;
            case R.id.rl_more:
                // Toggles the extra section and swaps the arrow icon to match, using isShown to
                // read the current state.
                if (llMore.isShown()) {
                    llMore.setVisibility(View.GONE);
                    ivMore.setImageResource(R.mipmap.r_more);
                } else {
                    llMore.setVisibility(View.VISIBLE);
                    ivMore.setImageResource(R.mipmap.down_more);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_clue_info;
    }
}
