/*
 * Runs a clue search as the user types. Each text change calls `getClueList`, which queries the
 * API with the current text and, if the reply still matches the field, replaces the shared list
 * shown by `RvClueAdapter` and the count. For role type 5 the right-hand label offers an editable
 * mode with a bottom bar. There the user can check items or toggle select-all, and transfer joins
 * the checked clue ids and opens `ListDistributionActivity` for result 888. That result, or any
 * `MessageEvent`, re-runs the search for the current text.
 */
package com.example.newenergy.clue.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.clue.adapter.RvClueAdapter;
import com.example.newenergy.clue.bean.ClueList;
import com.example.newenergy.clue.bean.ClueListBean;
import com.example.newenergy.event.MessageEvent;
import com.example.newenergy.home.activity.ListDistributionActivity;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClueSearchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.selected_tv)
    TextView selectedTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.transter_tv)
    TextView transterTv;
    @BindView(R.id.transfer_ll)
    LinearLayout transferLl;

    /**
     * Select-all state, flipped on each tap of `selectedTv` and copied onto every item's checked
     * flag.
     */
    private boolean isAllChecked;
    /**
     * This same list instance is handed to the adapter, so clearing and refilling it and then
     * notifying the adapter updates the display. Replacing the reference would detach it from the
     * adapter.
     */
    private List<ClueList> clueLists;
    private RecyclerView.LayoutManager layoutManager;
    private RvClueAdapter rvClueAdapter;

    /**
     * Collects checked ids during a transfer tap. It is emptied after the intent is built, so ids
     * do not carry over to the next transfer.
     */
    private StringBuffer stringBuffer = new StringBuffer();

    @Override
    protected void init() {
        tvTitle.setText("搜索");
        // Registers the activity so `onMessageEvent` receives posted events.
        EventBus.getDefault().register(this);
        etSearch.addTextChangedListener(watcher);

        clueLists = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        rvClueAdapter = new RvClueAdapter(this, clueLists);
        recyclerview.setAdapter(rvClueAdapter);

        // Only role type 5 gets the transfer label and blue colour. For other roles `tvRight`
        // keeps its layout text, but a click on it still runs the edit-mode branch.
        if(SharedPreferencesUtils.getInstance().getToken(this).getRoleType()==5){
            tvRight.setText("转派");
            tvRight.setTextColor(getResources().getColor(R.color.appTextBlue));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clue_search;
    }

    /**
     * Only `onTextChanged` acts, sending one request per edit. Typing "abc" one key at a time
     * sends three searches.
     */
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d("TAG", "[TextWatcher][onTextChanged]" + s);
            getClueList(etSearch.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * `tag` is final so the success callback can compare it with the field text when the reply
     * arrives.
     */
    @SuppressLint("CheckResult")
    private void getClueList(final String tag) {
        // Only the search text varies between calls. A response for the current text replaces the
        // list and the count rather than appending.
        RetrofitUtils.Api().SearchClueList(0, "", 2, "", 20, 1, tag)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<ClueListBean>>() {
                    @Override
                    public void accept(BaseBean<ClueListBean> clueListBeanBaseBean) throws Exception {
                        // Discards stale replies. If a slow reply for "ab" arrives after the field
                        // already reads "abc", it is ignored, so only the latest text's results
                        // are shown.
                        if (!tag.equals(etSearch.getText().toString())) {
                            return;
                        }
                        // Shows the total reported by the response, not the number of rows in the
                        // list.
                        tvNum.setText(clueListBeanBaseBean.getData().getTotal() + "");
                        clueLists.clear();
                        clueLists.addAll(clueListBeanBaseBean.getData().getList());
                        rvClueAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request failure is only shown as a toast, and the current list stays
                        // as it was.
                        showToast(throwable.getMessage());
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 888 is also the request code used when starting the transfer screen. Only the result
        // code is checked, so any returning screen that sets 888 triggers a refresh of the current
        // search.
        if (resultCode == 888){
            getClueList(etSearch.getText().toString());
        }
    }

    /**
     * Any `MessageEvent` re-runs the current search on the main thread. The event's contents are
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        getClueList(etSearch.getText().toString());
    }


    @OnClick({R.id.iv_back, R.id.tv_right, R.id.rl_search, R.id.selected_tv, R.id.cancel_tv, R.id.transter_tv, R.id.ll_choice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Switches the adapter into editable mode and shows the bar with select-all, cancel
            // and transfer.
            case R.id.tv_right:
                if(rvClueAdapter != null){
                    rvClueAdapter.setEditable(true);
                    rvClueAdapter.notifyDataSetChanged();
                }
                transferLl.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_search:
                etSearch.requestFocus();
                //将光标移至文字末尾
                etSearch.setSelection(etSearch.getText().length());

                //打开软键盘
                InputMethodManager inputMethodManager=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            // The first tap sets `isAllChecked` true, relabels the button as the deselect-all text
            // and checks every item in the adapter's list. The next tap reverses all three.
            case R.id.selected_tv:
                isAllChecked = !isAllChecked;
                selectedTv.setText(isAllChecked ? "取消全选" : "全选");
                if(rvClueAdapter != null){
                    for (ClueList clueList : rvClueAdapter.getClueLists()) {
                        clueList.setChecked(isAllChecked);
                    }
                }
                rvClueAdapter.notifyDataSetChanged();
                break;
            // Leaves editable mode and hides the bar.
            case R.id.cancel_tv:
                if(rvClueAdapter != null){
                    rvClueAdapter.setEditable(false);
                    rvClueAdapter.notifyDataSetChanged();
                }
                transferLl.setVisibility(View.GONE);
                break;
            // Counts the checked items and appends each id followed by a comma. Checked ids 12 and
            // 15 produce "12,15,".
            case R.id.transter_tv:
                int nums = 0;
                for (ClueList clueList : rvClueAdapter.getClueLists()) {
                    if(clueList.isChecked()){
                        nums = nums + 1;
                        stringBuffer.append(clueList.getClueId() + ",");
                    }
                }

                // With nothing checked nothing was appended, so returning here leaves the buffer
                // empty.
                if(nums == 0){
                    showToast("请选择线索");
                    return;
                }
                Intent intent = new Intent(getContext(), ListDistributionActivity.class);
                // Drops the trailing comma, turning "12,15," into "12,15". This is only valid
                // because at least one id was appended.
                intent.putExtra("clueIds", stringBuffer.substring(0,stringBuffer.length() - 1));
                intent.putExtra("gjtype", 4);
                startActivityForResult(intent, 888);
                // Safe to clear now, because `substring` already produced a separate String for
                // the extra.
                stringBuffer.setLength(0);
                break;
        }
    }
}
