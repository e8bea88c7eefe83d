/*
 * A search screen for codes within one vehicle series. Each edit of the field sends the current
 * text, together with the "seriesCode" intent extra, to queryVclCd, and the returned strings
 * replace the list. Tapping a list entry passes that string to queryCarByVclCd. On success, the
 * car details go back to the caller under "carInfo" with result code 789, and the screen closes.
 * Request errors show the throwable's message as a toast. The @BindView fields and the click
 * handler are wired by ThreeSegmentCodeActivity_ViewBinding.
 */
package com.example.newenergy.clue.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.clue.adapter.PopListAdapter;
import com.example.newenergy.clue.bean.CarInfoBean;
import com.example.newenergy.utils.RetrofitUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreeSegmentCodeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.lv_three)
    ListView lvThree;
    /**
     * Shows stringList, so any change to that list must be followed by notifyDataSetChanged.
     */
    private PopListAdapter popListAdapter;
    /**
     * Cleared and refilled in place rather than replaced, because the adapter keeps this same list
     * object.
     */
    private List<String> stringList;

    @Override
    protected void init() {
        tvTitle.setText("搜索");
        etSearch.addTextChangedListener(watcher);
        stringList = new ArrayList<>();
        popListAdapter = new PopListAdapter(this, stringList);
        lvThree.setAdapter(popListAdapter);
        lvThree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes stringList directly, since that is the list the adapter
                // displays.
                queryCarByVclCd(stringList.get(i));
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search:
                // Focus comes first so the toggled keyboard types into the field. Moving the
                // selection to the text length puts the cursor at the end; for "AB12" that is
                // index 4.
                etSearch.requestFocus();
                etSearch.setSelection(etSearch.getText().length());
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.d("TAG", "[TextWatcher][onTextChanged]" + charSequence);
            // Every text change sends a request with the full current text and the stored series
            // code. A response replaces the whole list only if its text still matches the field.
            queryVclCd(getIntent().getStringExtra("seriesCode"), etSearch.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * vclCd is final so the success callback can compare it with the field's text when the
     * response arrives.
     */
    private void queryVclCd(String prodcd, final String vclCd) {
        Map<String, String> map = new HashMap<>();
        map.put("prodCd", prodcd);
        map.put("vclCd", vclCd);
        RetrofitUtils.Api().queryVclCd(map).compose(transformHttp()).subscribe(new Consumer<BaseBean<List<String>>>() {
            @Override
            public void accept(BaseBean<List<String>> baseBean) throws Exception {
                // For example, typing "A" and then "AB" sends two requests. If the reply for "A"
                // arrives after "AB" is in the field, it is dropped, so an older reply cannot
                // overwrite a newer list.
                if (!vclCd.equals(etSearch.getText().toString())) {
                    return;
                }
                stringList.clear();
                stringList.addAll(baseBean.getData());
                popListAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });
    }

    private void queryCarByVclCd(String vclCd) {
        Map<String, String> map = new HashMap<>();
        map.put("vclCd", vclCd);
        RetrofitUtils.Api().queryCarByVclCd(map).compose(transformHttp()).subscribe(new Consumer<BaseBean<CarInfoBean>>() {
            @Override
            public void accept(BaseBean<CarInfoBean> baseBean) throws Exception {
                // The result is set before finish() so that it is delivered to the activity that
                // started this one.
                Intent intent = new Intent();
                intent.putExtra("carInfo", baseBean.getData());
                setResult(789, intent);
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
        return R.layout.activity_three_segment_code;
    }
}
