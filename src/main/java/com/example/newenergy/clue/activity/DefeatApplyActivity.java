/*
 * Lets the user file a defeat request for a sales lead: the lead id arrives as the "clueId" intent
 * extra, a three-column grid offers five fixed reasons, and the confirm button posts the chosen
 * reason to the server. Tapping a grid item updates the shared fields applyfail, applyType and
 * type, which onViewClicked reads later; the last reason also shows a free-text panel. A
 * successful response returns result code 777 with the chosen reason label and closes the screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.clue.adapter.GvYjBtnAdapter;
import com.example.newenergy.utils.MyGridView;
import com.example.newenergy.utils.RetrofitUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefeatApplyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.gv_reason)
    MyGridView gvReason;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    private View view1, view2;
    /**
     * These defaults match the first grid entry, so confirming without tapping any reason sends
     * applyType "1" with reason "无购车意向".
     */
    private String applyfail = "无购车意向";
    private List<String> stringList;
    private GvYjBtnAdapter gvYjBtnAdapter;
    private Intent intent;
    private EditText et_describe;
    private LinearLayout ll_describe;
    /**
     * Sent to the server as applyType; "1" to "5" follow grid positions 0 to 4.
     */
    private String applyType = "1";
    private String clueId;
    /**
     * True for the four fixed reasons; false for "其他", where the typed text becomes the reason and
     * must not be empty.
     */
    private boolean type = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_defeat_apply;
    }

    @Override
    protected void init() {
        tvTitle.setText("战败申请");
        clueId = getIntent().getStringExtra("clueId");
        // Reused for setResult; its "applyfail" extra is replaced with the chosen label only after
        // a successful request.
        intent = new Intent();
        intent.putExtra("applyfail", "");
        view1 = View.inflate(this, R.layout.view_jpcx, null);

        // Built once and attached to llAdd only when "其他" is chosen, so et_describe exists even
        // while hidden and keeps its text when the reason changes.
        view2 = View.inflate(this, R.layout.view_other_defeat, null);
        et_describe = view2.findViewById(R.id.et_describe);
        ll_describe = view2.findViewById(R.id.ll_describe);
        // Tapping anywhere in the panel focuses the field, puts the cursor after its text and
        // toggles the soft keyboard.
        ll_describe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_describe.requestFocus();
                //将光标移动至最后
                et_describe.setSelection(et_describe.getText().length());

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager
                        .HIDE_NOT_ALWAYS);
            }
        });

        stringList = new ArrayList<>();
        stringList.add("无购车意向");
        stringList.add("拒绝回访");
        stringList.add("在其他店购买");
        stringList.add("已购竞品");
        stringList.add("其他");

        gvReason.setNumColumns(3);
        gvYjBtnAdapter = new GvYjBtnAdapter(this, stringList);
        gvReason.setAdapter(gvYjBtnAdapter);
        gvReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LinearLayout ll_clue_top;
                TextView tv_clue_top;
                // Clears every item's selected state before marking the tapped one, so only one
                // item looks selected; this assumes each of the five items has a child view in the
                // grid.
                for (int i = 0; i < stringList.size(); i++) {
                    LinearLayout gv_item_layout = (LinearLayout) gvReason.getChildAt(i);
                    ll_clue_top = gv_item_layout.findViewById(R.id.ll_clue_top);
                    ll_clue_top.setSelected(false);
                    tv_clue_top = gv_item_layout.findViewById(R.id.tv_clue_top);
                    tv_clue_top.setSelected(false);

                }

                LinearLayout gv_item_layout = (LinearLayout) gvReason.getChildAt(position);
                ll_clue_top = gv_item_layout.findViewById(R.id.ll_clue_top);
                ll_clue_top.setSelected(true);
                tv_clue_top = gv_item_layout.findViewById(R.id.tv_clue_top);
                tv_clue_top.setSelected(true);

                // Each case removes the free-text panel and sets the label and code; only position
                // 4 adds the panel back and sets type to false. For example, tapping position 2
                // gives applyfail "在其他店购买" and applyType "3".
                switch (position) {
                    case 0:
                        type = true;
                        llAdd.removeAllViews();
                        applyfail = "无购车意向";
                        applyType = "1";
                        break;
                    case 1:
                        type = true;
                        llAdd.removeAllViews();
                        applyfail = "拒绝回访";
                        applyType = "2";
                        break;
                    case 2:
                        type = true;
                        llAdd.removeAllViews();
                        applyfail = "在其他店购买";
                        applyType = "3";
                        break;
                    case 3:
                        type = true;
                        llAdd.removeAllViews();
                        applyfail = "已购竞品";
                        applyType = "4";
                        break;
                    case 4:
                        type = false;
                        llAdd.removeAllViews();
                        llAdd.addView(view2);
                        applyfail = "其他";
                        applyType = "5";
                        break;
                }
            }
        });
    }

    /**
     * Sends the five fields as a map through the base activity's transformHttp. On success it sets
     * result 777 with the reason label and finishes; on failure it only shows the error message,
     * so the form stays open for another try.
     */
    private void applyFail(String clueId, String applyType, String remark, String failReason, String compareCar) {
        Map<String, String> map = new HashMap<>();
        map.put("clueId", clueId);
        map.put("applyType", applyType);
        map.put("remark", remark);
        map.put("failReason", failReason);
        map.put("compareCar", compareCar);
        RetrofitUtils.Api().applyFail(map)
                .compose(this.<BaseBean<BaseNoBean>>transformHttp())
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> longStringBaseBean) throws Exception {
                        intent.putExtra("applyfail", applyfail);
                        setResult(777, intent);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.ll_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving through the back icon sets no result, so the caller gets the default
                // cancelled result.
                finish();
                break;
            case R.id.ll_ok:
                if (type) {
                    // For a fixed reason the remark is whatever et_describe holds, which can be
                    // text left from an earlier "其他" choice; the label is sent as failReason.
                    applyFail(clueId, applyType, et_describe.getText().toString(), applyfail, "");
                } else {
                    // For "其他" the typed text is sent as both remark and failReason; empty input
                    // shows a prompt and sends nothing.
                    if (!et_describe.getText().toString().equals("")) {
                        applyFail(clueId, applyType, et_describe.getText().toString(), et_describe.getText().toString(), "");
                    } else {
                        showToast("请填写内容");
                    }
                }
                break;
        }
    }
}
