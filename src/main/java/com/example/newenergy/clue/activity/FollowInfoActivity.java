/*
 * Records one follow-up on a sales lead. init reads the lead id and grade from the launching
 * Intent. It inflates three optional sub-forms (arrival and leave times, call time, free-text
 * "other" way) and wires two grids: one picks the follow-up method, the other the customer grade.
 * Picking a method swaps which sub-form sits in llAdd and clears the others' fields; picking a
 * grade sets cluegrade and presets the next follow-up date. The submit click checks the inputs,
 * then addFollowRecord posts them as a string map and closes the screen on success.
 */
package com.example.newenergy.clue.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.clue.adapter.GvYjBtnAdapter;
import com.example.newenergy.event.MessageEvent;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.DataUitils;
import com.example.newenergy.utils.MyGridView;
import com.example.newenergy.utils.RetrofitUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Bound views are filled by FollowInfoActivity_ViewBinding; the sub-form views are inflated and
 * looked up by hand in init.
 */
public class FollowInfoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;//返回键
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_describe)
    EditText etDescribe;//描述
    @BindView(R.id.gv_gt)
    MyGridView gvGt;//选择跟踪方式
    /**
     * Holds the method-grid adapter first and is then reassigned to the grade-grid adapter, so
     * after init it refers only to the grade grid.
     */
    private GvYjBtnAdapter gvYjBtnAdapter;
    /**
     * Follow-up method labels; a grid position plus one becomes followway, e.g. "电话" at index 1
     * gives 2.
     */
    private List<String> stringList;
    /**
     * Grade labels; the grade listener maps their positions to the codes H, A, B, C and F0.
     */
    private List<String> stringList1;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;//动态添加布局
    private View view1,view2,view3,view4;//到店view,电话view,未使用,其他view
    private TextView tv_dd_time;//到店输入时间
    private TextView tv_ld_time;//离店输入时间
    private RelativeLayout rl_dd;//到店布局
    private RelativeLayout rl_ld;//离店布局
    private RelativeLayout rl_dh;//电话布局
    private TextView tv_call_time;//电话输入框
    private EditText et_describe;//其他方式输入框
    private LinearLayout ll_describe;//其他方式点击布局
    @BindView(R.id.gv_khjb)
    MyGridView gvKhjb;//客户级别
    @BindView(R.id.et_next)
    EditText etNext;//下次跟进内容
    @BindView(R.id.ll_next)
    LinearLayout llNext;//下次跟进点击布局
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;//下次跟进时间
    @BindView(R.id.ll_ok)
    LinearLayout llOk;//提交
    /**
     * Minute-precision picker, rebuilt on every initTimePicker call and bound to the TextView
     * passed in that call.
     */
    private TimePickerView pvTime;
    /**
     * Date-only picker for the next follow-up date, rebuilt alongside pvTime.
     */
    private TimePickerView pvTime2;

    @BindView(R.id.ll_jb)
    LinearLayout llJb;//客户等级布局

    @BindView(R.id.ll_describe)
    LinearLayout llDescribe;//跟踪描述点击事件布局
    @BindView(R.id.rl_next_time)
    RelativeLayout rlNextTime;//下次跟进时间点击事件

    private ApiService apiService;
    /**
     * Sent to the server as a string; it ranges from 1 to 5, matching the followWay codes listed
     * in addFollowRecord.
     */
    private int followway=1;//跟踪方式默认1到店
    /**
     * Besides the grid codes this can be "O", set in init when the Intent carries grade "O".
     */
    private String cluegrade="H";//客户级别 默认H级
    /**
     * Not reassigned anywhere in this class, so it is always submitted as an empty string.
     */
    private String applyfail="";
    /**
     * Every method click resets this to "0", and only a click on the first item sets it to "1".
     * Until then it keeps its initial "0".
     */
    private String arrivalWay ="0";//0其他 1到店
    private String clueId;//线索id

    @Override
    protected void init() {
        // The launching Intent must carry "cluegrade", because equals is called directly on the
        // extra.
        clueId=getIntent().getStringExtra("clueId");
        // For grade "O" the grade row and grid are hidden, so cluegrade stays "O" unless the user
        // picks a grade.
        if (getIntent().getStringExtra("cluegrade").equals("O")){
            llJb.setVisibility(View.GONE);
            cluegrade="O";
            gvKhjb.setVisibility(View.GONE);
        }

        tvTitle.setText("跟进详情");
        apiService = RetrofitUtils.Api();
         // The sub-forms are inflated without a parent, so they stay detached until added to
         // llAdd. view3 is never inflated.
         view1=View.inflate(this,R.layout.view_dd,null);
        view2=View.inflate(this,R.layout.view_dh,null);
        view4=View.inflate(this,R.layout.view_other,null);
        tv_dd_time=view1.findViewById(R.id.tv_dd_time);
        tv_ld_time=view1.findViewById(R.id.tv_ld_time);
        rl_dd=view1.findViewById(R.id.rl_dd);
        rl_ld=view1.findViewById(R.id.rl_ld);
        // Each time-row click rebuilds both pickers bound to that row's TextView, then shows the
        // minute picker. The picked value is formatted as "yyyy-MM-dd HH:mm".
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
        tv_call_time=view2.findViewById(R.id.tv_call_time);
        rl_dh=view2.findViewById(R.id.rl_dh);
        rl_dh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTimePicker(tv_call_time);
                pvTime.show();
            }
        });

        et_describe=view4.findViewById(R.id.et_describe);
        ll_describe=view4.findViewById(R.id.ll_describe);
        // Focuses the "other" text box, puts the cursor at the end and toggles the soft keyboard.
        ll_describe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_describe.requestFocus(); // 请求焦点
                et_describe.setSelection(et_describe.getText().length()); // 将光标移至尾端（输入的内容能显示）
                InputMethodManager imm =(InputMethodManager) getSystemService(  Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        // The arrival form is shown first, matching the default followway of 1.
        llAdd.addView(view1);
        stringList=new ArrayList<>();
        stringList.add("到店");
        stringList.add("电话");
        stringList.add("微信");
        stringList.add("短信");
        stringList.add("其他");
        gvGt.setNumColumns(4);//设置列
        gvYjBtnAdapter = new GvYjBtnAdapter(this, stringList);
        gvGt.setAdapter(gvYjBtnAdapter);
        // Clears the selected state on every grid child, then selects the tapped one. The loop
        // assumes the grid has a child view for each label index.
        gvGt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < stringList.size(); i++) {
                    LinearLayout gridChild = (LinearLayout) gvGt.getChildAt(i);
                    LinearLayout mLinearLayout = (LinearLayout) gridChild.findViewById(R.id.ll_clue_top);
                    mLinearLayout.setSelected(false);
                    TextView mTextView = (TextView) gridChild.findViewById(R.id.tv_clue_top);
                    mTextView.setSelected(false);
                }
                LinearLayout gridChild = (LinearLayout) gvGt.getChildAt(position);
                LinearLayout mLinearLayout = (LinearLayout) gridChild.findViewById(R.id.ll_clue_top);
                mLinearLayout.setSelected(true);
                TextView mTextView = (TextView) gridChild.findViewById(R.id.tv_clue_top);
                mTextView.setSelected(true);


                // Reset before the switch so that only the arrival choice leaves it at "1".
                arrivalWay="0";
                // Each branch shows at most one sub-form and blanks the fields of the others. For
                // example, position 1 shows view2 and clears both store times and the other text,
                // giving followway 2. Positions 2 and 3 show no sub-form.
                switch (position){
                    case 0:
                        llAdd.removeAllViews();
                        llAdd.addView(view1);
                        tv_call_time.setText("");
                        et_describe.setText("");
                        arrivalWay="1";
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
                        tv_call_time.setText("");
                        tv_dd_time.setText("");
                        tv_ld_time.setText("");
                        et_describe.setText("");
                        break;
                    case 3:
                        llAdd.removeAllViews();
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
                followway=position+1;
            }
        });
        stringList1=new ArrayList<>();
        stringList1.add("H级");
        stringList1.add("A级");
        stringList1.add("B级");
        stringList1.add("C级");
        stringList1.add("战败");
        gvKhjb.setNumColumns(4);//设置列
        // The default next date is today plus 2 days, matching the default grade H.
        tvNextTime.setText(getAddTime(2));
        gvYjBtnAdapter = new GvYjBtnAdapter(this, stringList1);
        gvKhjb.setAdapter(gvYjBtnAdapter);
        // Changing the grade moves the next follow-up date: H adds 2 days, A adds 4, B adds 7 and
        // C adds 15.
        gvKhjb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < stringList1.size(); i++) {
                    LinearLayout gridChild = (LinearLayout) gvKhjb.getChildAt(i);
                    LinearLayout mLinearLayout = (LinearLayout) gridChild.findViewById(R.id.ll_clue_top);
                    mLinearLayout.setSelected(false);
                    TextView mTextView = (TextView) gridChild.findViewById(R.id.tv_clue_top);
                    mTextView.setSelected(false);

                }
                LinearLayout gridChild = (LinearLayout) gvKhjb.getChildAt(position);
                LinearLayout mLinearLayout = (LinearLayout) gridChild.findViewById(R.id.ll_clue_top);
                mLinearLayout.setSelected(true);
                TextView mTextView = (TextView) gridChild.findViewById(R.id.tv_clue_top);
                mTextView.setSelected(true);

                switch (position){
                    case 0:
                        cluegrade="H";
                        tvNextTime.setText(getAddTime(2));
                        break;
                    case 1:
                        cluegrade="A";
                        tvNextTime.setText(getAddTime(4));
                        break;
                    case 2:
                        cluegrade="B";
                        tvNextTime.setText(getAddTime(7));
                        break;
                    case 3:
                        cluegrade="C";
                        tvNextTime.setText(getAddTime(15));
                        break;
                    // Defeat does not submit here. It opens DefeatApplyActivity with the lead id,
                    // sets result 888 for this screen's caller, then finishes straight away.
                    case 4://战败
                        cluegrade="F0";
                        Intent intent=new Intent(FollowInfoActivity.this,DefeatApplyActivity.class);
                        intent.putExtra("clueId",clueId);
                        setResult(888);
                        startActivityForResult(intent,777);
                        finish();
                        break;
                }

            }
        });


    }

    /**
     * Every argument goes into the request map as given. clueId comes from the field, not a
     * parameter.
     */
    private void addFollowRecord(String content, String followWay, String clueGrade,
                                 String nextFollowTask, String followTime, String arrivalWay,
                                 String arrivalTime, String leaveTime, String otherWay,
                                 String attachmentUrl, String applyFail, String phoneTime) {
        Map<String ,String >map=new HashMap();
        map.put("content",content);//跟进内容
        map.put("followWay",followWay);//跟进方式（1:跟进到店;2:电话沟通;3:微信沟通;4:短信联系;5:其他 ）
        map.put("clueGrade",clueGrade);//客户等级
        map.put("nextFollowTask",nextFollowTask);//下次跟进内容描述
        map.put("followTime",followTime);//下次跟进时间
        map.put("arrivalWay",arrivalWay);//到店沟通-到店方式（1:到店;0:其他）
        map.put("arrivalTime",arrivalTime);//到店沟通-到店时间
        map.put("leaveTime",leaveTime);//到店沟通-离店时间
        map.put("otherWay",otherWay);//其他沟通-内容
        map.put("attachmentUrl",attachmentUrl);//附件url
        map.put("applyFail",applyFail);
        map.put("clueId",clueId);//线索id
        map.put("phoneTime",phoneTime);//电话沟通时间
        // On success it shows the server message, posts a MessageEvent so EventBus subscribers can
        // react, and closes. On failure it only shows the error message, so the screen stays open
        // for another try.
        apiService.addFollowRecord(map)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> t) throws Exception {
                        showToast(t.getMsg());
                        EventBus.getDefault().post(new MessageEvent("Hello EventBus!"));
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_info;
    }

    /**
     * Receives the five clicks wired in FollowInfoActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.ll_describe, R.id.ll_next, R.id.ll_ok,R.id.rl_next_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_describe:
                etDescribe.requestFocus(); // 请求焦点
                etDescribe.setSelection(etDescribe.getText().length()); // 将光标移至尾端（输入的内容能显示）
                InputMethodManager imm =(InputMethodManager) getSystemService(  Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.ll_next:
                etNext.requestFocus(); // 请求焦点
                etNext.setSelection(etNext.getText().length()); // 将光标移至尾端（输入的内容能显示）
                InputMethodManager imm1 =(InputMethodManager) getSystemService(  Context.INPUT_METHOD_SERVICE);
                imm1.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.ll_ok:
                // The checks run in order and stop at the first failure. The description and next
                // task must be non-empty, then only the fields of whichever sub-form is currently
                // shown are required.
                if (etDescribe.getText().toString().equals("")){
                    showToast("请输入描述内容");
                    return;
                }else if (etNext.getText().toString().equals("")){
                    showToast("请输入下次跟进内容");
                    return;
                }else if (view1.isShown()&&(tv_dd_time.getText().toString().equals("")||tv_ld_time.getText().toString().equals(""))){
                    showToast("请填写时间");
                    return;
                }else if (view2.isShown()&&tv_call_time.getText().toString().equals("")){
                    showToast("请填写时间");
                    return;
                }else if (view4.isShown()&&et_describe.getText().toString().equals("")){
                    showToast("请填写内容");
                    return;
                }

                // A result of 1 from timeCompare for the arrival and leave texts blocks submission
                // with the leave-must-be-later message. This check runs whatever method is chosen.
                if (DataUitils.timeCompare(tv_dd_time.getText().toString(),
                        tv_ld_time.getText().toString(), "yyyy-MM-dd HH:mm")==1){
                    showToast("离店时间必须大于到店时间");
                    return;
                }

                // The next date and today are compared at day precision. A result of 2 blocks
                // submission, so today itself is accepted.
                if (DataUitils.timeCompare(tvNextTime.getText().toString(),
                        DataUitils.stampToDate(System.currentTimeMillis()),
                        "yyyy-MM-dd")==2){
                    showToast("下次更进时间必须大于等于当前时间");
                    return;
                }

                // The fields of hidden sub-forms are sent as they stand, normally empty because
                // switching method cleared them. The attachment URL is always empty.
                addFollowRecord(etDescribe.getText().toString(),
                        followway+"",
                        cluegrade,
                        etNext.getText().toString(),
                        tvNextTime.getText().toString(),
                        arrivalWay,
                        tv_dd_time.getText().toString(),
                        tv_ld_time.getText().toString(),
                        et_describe.getText().toString()+"",
                        "",
                        applyfail,
                        tv_call_time.getText().toString());
                break;
            // Rebuilds the pickers bound to tvNextTime, then shows only the date picker, so the
            // value is "yyyy-MM-dd".
            case R.id.rl_next_time:
                initTimePicker(tvNextTime);
                pvTime2.show();
                break;
        }
    }
    /**
     * Both pickers capture the same textView, so whichever is shown writes into the view from the
     * latest call. The setType flags enable the year, month, day, hour, minute and second columns
     * in that order.
     */
    private void initTimePicker(TextView textView) {//Dialog 时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDecorView(null)
                .build();

        pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(getTime2(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDecorView(null)
                .build();
    }

    /**
     * This format is also the pattern passed to timeCompare for the arrival and leave check.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);

    }
    /**
     * Matches the format of getAddTime, so preset and picked next dates compare the same way.
     */
    private String getTime2(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }
    /**
     * Calendar carries overflow into the month and year. For example, adding 15 days near the end
     * of a month yields a date in the next month.
     */
    private String getAddTime(int j){//将当前日期加j天
        SimpleDateFormat df  =   new  SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar  =   Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH,+j);
        return df.format(calendar.getTime());
    }

    /**
     * A result code of 777 from a started screen also closes this one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==777){
            finish();
        }
    }
}
