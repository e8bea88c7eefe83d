/*
 * Collects the fields of a new marketing event (name, type, region, detail address, start and end
 * day) through a form, pickers and dialogs, then posts them to the server. The region picker reads
 * its three-level province, city and area lists once from a bundled JSON asset in init, and every
 * later opening of the picker reuses those lists. The create button only opens a confirmation
 * dialog. createEvent runs from that dialog's positive button, validates the form, and on success
 * sets result 458 and finishes. Date fields are written and read through the one shared format
 * field, so display and comparison use the same pattern.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.clue.bean.ProvinceInfo;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.noober.background.view.BLTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form screen whose views are filled in by its view binding class; clicks on the four form rows
 * and the two buttons all arrive in onViewClicked.
 */
public class CreateEventActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ed_event_name)
    EditText edEventName;
    @BindView(R.id.tv_event_name_count)
    TextView tvEventNameCount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ed_address_detail)
    EditText edAddressDetail;
    @BindView(R.id.ll_address_detail)
    LinearLayout llAddressDetail;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_reset)
    BLTextView tvReset;
    @BindView(R.id.tv_create)
    BLTextView tvCreate;
    /**
     * Rebuilt on each address tap, so every opening gets a fresh picker over the same lists.
     */
    private OptionsPickerView pvOptions;
    /**
     * Event type labels; a label's position in this list is the numeric type sent to the server,
     * so reordering it changes the values sent.
     */
    private List<String> listType;

    /**
     * Parallel lists: index i of each belongs to the same province, and
     * options2Items.get(i).get(j) lines up with options3Items.get(i).get(j) for city j; the picker
     * lookups depend on loadData keeping this alignment.
     */
    private List<String> optionsItems = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_event;
    }

    @Override
    protected void init() {
        // Fills the region lists before any click can open the address picker.
        loadData();
        listType = new ArrayList<>();
        listType.add("其他");
        listType.add("车展");
        listType.add("巡展");
        listType.add("商超定展");
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        edEventName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed length, so leading and trailing spaces don't count; for
                // example "  ab " shows 2/30. Nothing here stops input past 30.
                String trim = edEventName.getText().toString().trim();
                tvEventNameCount.setText(trim.length() + "/30");
            }
        });
    }

    @OnClick({R.id.ll_type, R.id.ll_address, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_reset, R.id.tv_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                // Single-choice type dialog: picking a row writes its label and closes; dismissing
                // without a pick keeps the previous type.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View inflate = LayoutInflater.from(CreateEventActivity.this).inflate(R.layout.dialog_event_type, null);
                ListView listView = inflate.findViewById(R.id.listview);
                ArrayAdapter arrayAdapter = new ArrayAdapter(CreateEventActivity.this, R.layout.item_event_type);
                arrayAdapter.addAll(listType);
                listView.setAdapter(arrayAdapter);
                builder.setView(inflate);
                AlertDialog alertDialog = builder.create();
                // position indexes listType directly because the adapter was filled from it in the
                // same order.
                listView.setOnItemClickListener((parent, view1, position, id) -> {
                    tvType.setText(listType.get(position));
                    alertDialog.dismiss();
                });
                alertDialog.show();
                break;
            case R.id.ll_address:
                showAddress();
                break;
            case R.id.ll_start_time:
                showTimer(tvStartTime);
                break;
            case R.id.ll_end_time:
                showTimer(tvEndTime);
                break;
            case R.id.tv_reset:
                // Clearing the name also fires the text watcher, so the counter goes back to 0/30.
                edEventName.setText("");
                edAddressDetail.setText("");
                tvType.setText("");
                tvAddress.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                break;
            case R.id.tv_create:
                // The request is sent only from the positive button; cancelling leaves the form as
                // it is.
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("创建后的活动不能修改，请谨慎填写！")
                        .setPositiveButton("确定", (dialog, which) -> createEvent())
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .create()
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Reads every value from the views, so what is sent is what the form shows at confirmation
     * time.
     */
    @SuppressLint("CheckResult")
    private void createEvent() {
        String trim = tvType.getText().toString().trim();
        // Turns the label back into its index; for example, the second label gives 1. An empty
        // label gives -1, but the type check below returns before anything is sent.
        int indexOf = listType.indexOf(trim);
        Map<String,Object> map = new HashMap<>();
        map.put("type",indexOf);
        map.put("startTime",tvStartTime.getText().toString());
        map.put("endTime",tvEndTime.getText().toString());
        // Region text and detail text are joined with no separator.
        map.put("address",tvAddress.getText().toString() + edAddressDetail.getText().toString());
        // Checks run in form order and stop at the first empty field with a single toast.
        if (TextUtils.isEmpty(edEventName.getText())) {
            showToast("请填写活动名称");
            return;
        }
        if (TextUtils.isEmpty(tvType.getText())) {
            showToast("请选择活动类型");
            return;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            showToast("请选择活动地址");
            return;
        }
        if (TextUtils.isEmpty(edAddressDetail.getText().toString())) {
            showToast("请选择详细地址");
            return;
        }
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            showToast("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            showToast("请选择结束时间");
            return;
        }
        String startTime = String.valueOf(tvStartTime.getText());
        String endTime = String.valueOf(tvEndTime.getText());
        try {
            // Only a start strictly later than the end is rejected; equal days pass because
            // compareTo returns 0.
            if (format.parse(startTime).compareTo(format.parse(endTime)) > 0 ) {
                showToast("结束时间必须大于开始时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        map.put("activityName",edEventName.getText().toString());
        // The creator id is the phone number from the stored login token.
        map.put("createId", SharedPreferencesUtils.getInstance().getToken(this).getPhone());
        // On success it toasts, returns result 458 to the caller and finishes; on failure it shows
        // the error message and keeps the form open for another try.
        RetrofitUtils.Api().createEvent(map)
                .compose(transformHttp())
                .subscribe(bean -> {
                    showToast("创建成功");
                    setResult(458);
                    finish();
                }, throwable -> showToast(throwable.getMessage()));
    }

    /**
     * Day-only pattern used both to write picker results and to parse them back in createEvent.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Opens a year-month-day picker and writes the chosen day into the given view, so one method
     * serves both the start and the end field.
     */
    private void showTimer(TextView tvTime) {
        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date1, View v) {
                tvTime.setText(getTime(date1));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        timePickerView.show();
    }

    /**
     * Formats with the shared pattern, dropping any time of day.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        return format.format(date);
    }

    /**
     * Builds a three-level region picker over the lists from loadData, starting on the first entry
     * of each level; the chosen names are joined with no separator into the address view.
     */
    private void showAddress() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = optionsItems.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);

                tvAddress.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setSelectOptions(0, 0, 0)
                .build();

        // Passing the three lists together lets the picker show the cities and areas of whichever
        // province and city is selected.
        pvOptions.setPicker(optionsItems, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Reads province.json line by line, parses it with Gson into ProvinceInfo objects, and
     * flattens them into the three parallel picker lists.
     */
    private void loadData() {
        StringBuilder json = new StringBuilder();
        try {
            // A read failure is only printed; parsing then runs on whatever text was read.
            InputStream is = getResources().getAssets().open("province.json");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String jsonLine;
            // readLine drops line breaks, which JSON tolerates since whitespace between tokens is
            // optional.
            while ((jsonLine = br.readLine()) != null) {
                json.append(jsonLine);
            }
            br.close();
            isr.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String jsonData = json.toString();
        Log.d("json", jsonData);
        List<ProvinceInfo> list = new Gson().fromJson(jsonData, new TypeToken<List<ProvinceInfo>>() {
        }.getType());
        //遍历省
        for (ProvinceInfo provinceInfo : list) {
            List<String> strings = new ArrayList<>();
            List<List<String>> strings2 = new ArrayList<>();
            //遍历市级
            for (ProvinceInfo.City city : provinceInfo.getCityList()) {
                //市级名称集合
                strings.add(city.getName());
                List<String> strings3 = new ArrayList<>();
                //没有区县时放一个空项
                if (city.getArea() == null || city.getArea().size() == 0) {
                    // A city without areas still gets one empty entry so the third column has an
                    // item to index; choosing it adds nothing to the joined address.
                    strings3.add("");
                } else {
                    strings3.addAll(city.getArea());
                }
                strings2.add(strings3);
            }
            //省级名称集合
            optionsItems.add(provinceInfo.getName());
            // Added in the same loop pass as the province name, keeping index i aligned across all
            // three lists.
            options2Items.add(strings);
            options3Items.add(strings2);
        }
    }
}
