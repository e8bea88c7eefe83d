/*
 * Shows one follow-up record read-only. The record arrives as a serializable intent extra, and
 * init copies its text fields into disabled editors and labels. The follow-up way chooses which
 * panel, if any, goes into ll_add: way 1 shows arrival and leave times, way 2 shows the call time,
 * ways 3 and 4 show no panel, and way 5 shows a free-text description. The back arrow closes the
 * screen.
 */
package com.example.newenergy.clue.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.clue.bean.Record;

public class ClueFollowInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.ll_describe)
    LinearLayout llDescribe;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.et_next)
    EditText etNext;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    @BindView(R.id.tv_jb)
    TextView tvJb;
    @BindView(R.id.tv_gtfs)
    TextView tvGtfs;
    private View view1, view2, view3, view4;
    private TextView tv_dd_time,tv_ld_time, tv_call_time,tv_x1,tv_x2;
    private EditText et_describe;
    private ImageView iv_j1,iv_j2,iv_j3;//图片

    @Override
    public int getLayoutId() {
        return R.layout.activity_clue_follow_info;
    }

    @Override
    protected void init() {
        // Keeps the soft keyboard hidden when the screen opens; every editor this screen fills in
        // is disabled.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        tvTitle.setText("跟进详情");
        // Requires the launching intent to carry a Record under the key "Record"; the lines that
        // follow dereference it directly.
        record = (Record) getIntent().getSerializableExtra("Record");
        etDescribe.setEnabled(false);
        etDescribe.setText(record.getContent());
        etNext.setEnabled(false);
        etNext.setText(record.getNextFollowTask());
        tvJb.setText(record.getClueGrade());
        tvNextTime.setText(record.getFollowTime());//跟进时间

        // Each panel is inflated with no parent, so it appears on screen only if the switch below
        // adds it to llAdd.
        view1 = View.inflate(this, R.layout.view_dd, null);
        view2 = View.inflate(this, R.layout.view_dh, null);
        view3 = View.inflate(this, R.layout.view_update_photo, null);
        view4 = View.inflate(this, R.layout.view_other, null);

        tv_dd_time = view1.findViewById(R.id.tv_dd_time);
        tv_ld_time = view1.findViewById(R.id.tv_ld_time);
        tv_call_time = view2.findViewById(R.id.tv_call_time);
        // This et_describe is the editor inside view4 and is separate from the bound etDescribe,
        // even though both use the id et_describe.
        et_describe = view4.findViewById(R.id.et_describe);

        tv_x1 = view1.findViewById(R.id.tv_x1);
        tv_x2 = view1.findViewById(R.id.tv_x2);
        iv_j1= view1.findViewById(R.id.iv_j1);
        iv_j2= view1.findViewById(R.id.iv_j2);
        iv_j3 = view2.findViewById(R.id.iv_j3);

        // These views inside the first two panels are hidden whichever panel ends up shown.
        tv_x1.setVisibility(View.GONE);
        tv_x2.setVisibility(View.GONE);
        iv_j1.setVisibility(View.GONE);
        iv_j2.setVisibility(View.GONE);
        iv_j3.setVisibility(View.GONE);

        // Each case calls removeAllViews so that llAdd holds only the chosen panel. A follow way
        // outside 1 to 5 matches no case, leaving tvGtfs and llAdd as the layout defined them.
        switch (record.getFollowWay()) {
            case 1://到店
                tvGtfs.setText("到店");
                llAdd.removeAllViews();
                llAdd.addView(view1);
                tv_dd_time.setText(record.getArrivalTime());
                tv_ld_time.setText(record.getLeaveTime());
                break;
            case 2://电话
                tvGtfs.setText("电话");
                llAdd.removeAllViews();
                llAdd.addView(view2);
                tv_call_time.setText(record.getPhoneTime());
                break;
            case 3://微信
                tvGtfs.setText("微信");
                llAdd.removeAllViews();
                break;
            case 4://短信
                tvGtfs.setText("短信");
                llAdd.removeAllViews();
                break;
            case 5://其他
                tvGtfs.setText("其他");
                llAdd.removeAllViews();
                llAdd.addView(view4);
                et_describe.setEnabled(false);
                et_describe.setText(record.getOtherWay());
                break;
        }
    }

    /**
     * Assigned once in init from the intent and read only there.
     */
    private Record record;

    /**
     * The back arrow closes this screen. The method takes no parameter, matching the binding's
     * parameterless call.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
