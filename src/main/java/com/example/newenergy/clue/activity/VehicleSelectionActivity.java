/*
 * A vehicle series picker. On start it loads up to two past search terms from SharedPreferences
 * into a tag flow, then queries with an empty name. The reply holds two groups, getCloud and
 * getSun, shown in two separate lists. Pressing Enter or tapping a tag runs a named query and
 * records the term. What picking an entry does depends on the "type" extra: 0 opens
 * CarChoiceActivity, while 1 and 2 return the series with result 888 or 666 and close. A
 * RefreshMessageEvent from EventBus also closes the screen.
 */
package com.example.newenergy.clue.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.clue.bean.CarChoiceBean;
import com.example.newenergy.event.RefreshMessageEvent;
import com.example.newenergy.home.marketingtool.adapter.SelectModelsAdapter;
import com.example.newenergy.home.reportforms.bean.YbBean;
import com.example.newenergy.home.reportforms.flowlayout.FlowLayout;
import com.example.newenergy.home.reportforms.flowlayout.TagAdapter;
import com.example.newenergy.home.reportforms.flowlayout.TagFlowLayout;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SoftKeyboardUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleSelectionActivity extends BaseActivity
        implements View.OnClickListener, View.OnKeyListener, TagFlowLayout.OnTagClickListener {
    /**
     * Name of the preferences file. Its "search" key holds the history as a comma-separated string
     * such as "C,B".
     */
    private static final String SELECT_MODELS_HISTORY_RECORD = "SELECT_MODELS_HISTORY_RECORD";
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    /**
     * adapter1 shows the getCloud group inside rl1, and adapter2 shows the getSun group inside
     * rl2.
     */
    SelectModelsAdapter adapter1;
    SelectModelsAdapter adapter2;
    @BindView(R.id.clear_record_iv)
    ImageView clearRecordIv;
    TextView cancleTv;
    @BindView(R.id.cancle_iv)
    ImageView cancleIv;
    EditText searchEt;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.back_iv)
    ImageView backIv;
    RecyclerView rv1;
    RecyclerView rv2;
    /**
     * Tags currently drawn, in display order, so onTagClick can read a tap's term by its position.
     */
    private ArrayList<String> strings = new ArrayList<>();
    String brandCode;
    /**
     * Chooses what a tapped entry does. It defaults to 0 when the extra is absent.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_models_search;
    }

    @Override
    protected void init() {
        // Registration is what lets onMessageEvent receive RefreshMessageEvent.
        EventBus.getDefault().register(this);
        brandCode = getIntent().getStringExtra("brandCode");
        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    protected void initView() {
        searchEt = findViewById(R.id.search_et);
        cancleTv = findViewById(R.id.cancle_tv);
        // With vertical scrolling turned off in the manager, neither list scrolls by itself.
        LinearLayoutManager rv1Manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        LinearLayoutManager rv2Manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv1 = findViewById(R.id.rv1);
        rv2 = findViewById(R.id.rv2);
        rv1.setLayoutManager(rv1Manager);
        rv2.setLayoutManager(rv2Manager);
        // The order matters: setListener attaches item listeners to adapter1 and adapter2, which
        // initAdapter creates.
        initAdapter();
        loadFlow();
        setListener();
        // The first load sends an empty name, which lists every series.
        refreshQuerySpCust("");
    }

    private void loadFlow() {
        strings.clear();
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(SELECT_MODELS_HISTORY_RECORD, MODE_PRIVATE);
        // With no stored key the result is an empty array. Otherwise "C,B" splits into two tags, C
        // then B.
        String[] split = (sharedPreferences.getString("search", null) != null)
                ? Objects.requireNonNull(sharedPreferences.getString("search", null)).split(",")
                : new String[]{};
        strings.addAll(Arrays.asList(split));
        refreshFlowLayout(strings);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Opening the keyboard waits 100 ms after the focus request. The subscription is registered
     * through addDisposable.
     */
    private void showKeyboard() {
        searchEt.setFocusable(true);
        searchEt.setFocusableInTouchMode(true);
        //请求焦点
        searchEt.requestFocus();
        //自动弹出键盘
        addDisposable(Observable.just(searchEt).
                delay(100, TimeUnit.MILLISECONDS).doOnNext(SoftKeyboardUtils::openInoutDecorView)
                .subscribe());
    }

    private void initAdapter() {
        adapter1 = new SelectModelsAdapter(new ArrayList<>());
        adapter1.bindToRecyclerView(rv1);
        adapter1.setEnableLoadMore(false);
        adapter2 = new SelectModelsAdapter(new ArrayList<>());
        adapter2.bindToRecyclerView(rv2);
        adapter2.setEnableLoadMore(false);
    }


    /**
     * With a non-null root, View.inflate attaches the layout to the new FrameLayout and returns
     * that FrameLayout.
     */
    private View getEmptyView() {
        return View.inflate(this, R.layout.layout_search_history, new FrameLayout(getContext()));
    }

    protected void setListener() {
        searchEt.setOnKeyListener(this);
        cancleIv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
        mFlowLayout.setOnTagClickListener(this);
        // An entry in the first group: type 0 opens CarChoiceActivity, 1 and 2 return a result and
        // close, and any other type does nothing.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            YbBean str = (YbBean) adapter.getData().get(position);
            if (type == 0) {
                Intent intent = new Intent(VehicleSelectionActivity.this, CarChoiceActivity.class);
                intent.putExtra("type", 0);
                // The caller's customer extras are passed on unchanged. This screen stays open and
                // closes when a RefreshMessageEvent arrives.
                intent.putExtra("userName", getIntent().getStringExtra("userName"));
                intent.putExtra("userPhone", getIntent().getStringExtra("userPhone"));
                intent.putExtra("byphone", getIntent().getStringExtra("byphone"));
                intent.putExtra("clueId", getIntent().getStringExtra("clueId"));
                intent.putExtra("seriesCode", str.getSeriesCode());
                intent.putExtra("prodNm", str.getSeriesName());
                intent.putExtra("ImageUrl", str.getPicDrivingPc());
                startActivity(intent);
            } else if (type == 1) {
                Intent intent = new Intent();
                intent.putExtra("carName", str.getSeriesName());
                intent.putExtra("carCode", str.getSeriesCode());
                // Result 888 carries "carName" and "carCode", as from the second list.
                setResult(888, intent);
                finish();
            } else if (type == 2) {
                Intent intent = new Intent();
                intent.putExtra("vehicleType", str.getSeriesCode());
                // Result 666 carries only the series code, under "vehicleType".
                setResult(666, intent);
                finish();
            }

        });
        // Handles the second group with the same outcomes per type as adapter1.
        adapter2.setOnItemClickListener((adapter, view, position) -> {
            YbBean str = (YbBean) adapter.getData().get(position);
            if (type == 0) {
                Intent intent = new Intent(VehicleSelectionActivity.this, CarChoiceActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("userName", getIntent().getStringExtra("userName"));
                intent.putExtra("userPhone", getIntent().getStringExtra("userPhone"));
                intent.putExtra("byphone", getIntent().getStringExtra("byphone"));
                intent.putExtra("clueId", getIntent().getStringExtra("clueId"));
                intent.putExtra("seriesCode", str.getSeriesCode());
                intent.putExtra("prodNm", str.getSeriesName());
                intent.putExtra("ImageUrl", str.getPicDrivingPc());
                startActivity(intent);
            } else if (type == 1) {
                Intent intent = new Intent();
                intent.putExtra("carName", str.getSeriesName());
                intent.putExtra("carCode", str.getSeriesCode());
                setResult(888, intent);
                finish();
            } else if (type == 2) {
                Intent intent = new Intent();
                intent.putExtra("vehicleType", str.getSeriesCode());
                setResult(666, intent);
                finish();
            }

        });
        clearRecordIv.setOnClickListener(this);
        backIv.setOnClickListener(this);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //ENTER键按下弹起
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            // The keyboard closes even when the text is blank. In that case false is returned and
            // the key event is not consumed.
            SoftKeyboardUtils.closeInoutDecorView(this);
            if (searchEt.getText() == null || TextUtils.isEmpty(searchEt.getText().toString().trim()))
                return false;
            refreshQuerySpCust(searchEt.getText().toString().trim());
            return true;
        }
        return false;
    }

    /**
     * Set by saveSearchHistory when the term is already stored; each call starts it at false.
     */
    private boolean flag = false;

    /**
     * The parameter is the search name sent as "name". A non-empty name is saved to history before
     * the request is sent.
     */
    private void refreshQuerySpCust(String brandCode) {
        if (brandCode.equals("")) {
            brandCode = "";
        }
        if (!brandCode.equals("")) saveSearchHistory(brandCode);
        Map<String, String> map = new HashMap<>();
        map.put("name", brandCode);
        RetrofitUtils.Api().queryName(map).compose(transformHttp()).subscribe(new Consumer<BaseBean<CarChoiceBean>>() {
            @Override
            public void accept(BaseBean<CarChoiceBean> baseBean) throws Exception {
                if (baseBean != null) {
                    if (baseBean.getData() != null) {
                        if (baseBean.getData() != null) {
                            // Each group replaces its list and reveals its section only when
                            // present. A null group leaves the previous list and visibility as
                            // they were.
                            if (baseBean.getData().getCloud() != null) {
                                adapter1.setNewData(baseBean.getData().getCloud());
                                rl1.setVisibility(View.VISIBLE);
                            }
                            if (baseBean.getData().getSun() != null) {
                                adapter2.setNewData(baseBean.getData().getSun());
                                rl2.setVisibility(View.VISIBLE);
                            }
                        }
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
     * Keeps at most two terms, newest first, in both strings and storage. For example, with "B,A"
     * stored and "C" searched: strings becomes [B], then [C,B], and storage takes the part before
     * the first comma, giving "C,B".
     */
    private void saveSearchHistory(String searchInfo) {
        flag = false;
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(SELECT_MODELS_HISTORY_RECORD, MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // An empty default splits to a single empty entry, so a non-empty term never matches it.
        String s = sharedPreferences.getString("search", "");
        String[] split2 = s.split(",");
        for (String s1 : split2) {
            if (s1.equals(searchInfo.trim())) {
                flag = true;
            }
        }
        //如果过滤后还有该数据，则不加入历史记录
        if (flag) {
            refreshFlowLayout(strings);
            return;
        }

        if (strings != null && strings.size() >= 2) {
            String s1 = strings.get(0);
            strings.clear();
            strings.add(s1);
        }
        strings.add(0, searchInfo);

        // After a clear the key is absent, so only the new term is stored.
        if (sharedPreferences.getString("search", null) != null) {
            String search = sharedPreferences.getString("search", null);
            if (search != null && !search.isEmpty() && search.contains(",")) {
                int index = search.indexOf(",");
                search = search.substring(0, index);
            }
            searchInfo = searchInfo + "," + search;
        }
        edit.putString("search", searchInfo);
        edit.apply();
        refreshFlowLayout(strings);
    }

    public void refreshFlowLayout(List<String> list) {
        // A new adapter each time redraws every tag, each one inflated from item_flowlayout as a
        // TextView.
        mFlowLayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) View.inflate(VehicleSelectionActivity.this.getContext(), R.layout.item_flowlayout, null);
                tv.setText(o);
                return tv;
            }
        });
    }

    public void clearTagLayout() {
        // Removes only the drawn tag views. clearSearchHistory empties strings itself.
        mFlowLayout.removeAllViews();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancle_tv) {
            finish();
        } else if (v.getId() == R.id.clear_record_iv) {
            clearSearchHistory();
        } else if (v.getId() == R.id.cancle_iv) {
            // Clears the field and both lists, but rl1 and rl2 keep their current visibility.
            searchEt.setText("");
            adapter1.setNewData(new ArrayList<>());
            adapter2.setNewData(new ArrayList<>());
        } else if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMessageEvent event) {
        finish();
    }

    private void clearSearchHistory() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(SELECT_MODELS_HISTORY_RECORD, MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // clear() removes every key in this preferences file, including "search". apply() writes
        // the change in the background.
        edit.clear();
        edit.apply();
        strings.clear();
        clearTagLayout();
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        SoftKeyboardUtils.closeInoutDecorView(this);
        // Tag terms come from storage, so saveSearchHistory finds them already present and only
        // redraws. Setting the text afterwards starts no second query, because only the Enter key
        // queries.
        refreshQuerySpCust(strings.get(position));
        searchEt.setText(strings.get(position));
        return true;
    }
}
