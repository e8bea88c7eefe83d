/*
 * Runs a report search screen. Enter-key submissions and taps on history tags both go through
 * refreshQuerySpCust. That method records the query and requests results from the reportSearch API
 * with the TYPE extra, then shows them in the RecyclerView adapter. History is stored as one
 * comma-joined string under the key "search", newest first, and is mirrored in the strings list
 * that backs the tag layout, so a tag's position is its list index. Setup order matters: TYPE is
 * read first, then the views, the adapter, the history and finally the listeners.
 */
package com.example.newenergy.home.reportforms.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.home.reportforms.adapter.OperatorBusinessMemberStoreListAdapter;
import com.example.newenergy.home.reportforms.flowlayout.FlowLayout;
import com.example.newenergy.home.reportforms.flowlayout.TagAdapter;
import com.example.newenergy.home.reportforms.flowlayout.TagFlowLayout;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SoftKeyboardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@SuppressLint("Registered")
public class ReportSearchActivity extends BaseActivity implements TagFlowLayout.OnTagClickListener, View.OnKeyListener, View.OnClickListener {

    /**
     * Name of the preferences file; the load, save and clear methods all use this same file.
     */
    private static final String BUSINESS_SEARCH_HISTORY_RECORD = "BUSINESS_SEARCH_HISTORY_RECORD";
    @BindView(R.id.clear_record_iv)
    ImageView clearRecordIv;

    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;

    @BindView(R.id.cancle_iv)
    ImageView cancleIv;

    @BindView(R.id.back_iv)
    ImageView backIv;
    EditText searchEt;
    TextView cancleTv;
    RecyclerView rv;
    OperatorBusinessMemberStoreListAdapter adapter;
    /**
     * Comes from the "TYPE" intent extra (default 0) and is passed to both the adapter and every
     * API search.
     */
    int type;
    /**
     * In-memory copy of the search history, index-aligned with the tags in mFlowLayout.
     */
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * Set by saveSearchHistory when the query is already in the stored history, which skips the
     * write.
     */
    private boolean flag = false;

    @Override
    protected void init() {
        // type must be read before initView, because initAdapter passes it to the adapter.
        type = getIntent().getIntExtra("TYPE", 0);
        initView();
    }

    protected void initView() {
        searchEt = findViewById(R.id.search_et);
        cancleTv = findViewById(R.id.cancle_tv);
        rv = findViewById(R.id.rv);
        // The adapter has to exist before setListener attaches its item listener.
        initAdapter();
        loadFlow();
        setListener();
    }

    /**
     * Rebuilds strings from preferences, e.g. a stored "b,a" gives [b, a]. When nothing is stored
     * the empty array leaves the list empty.
     */
    private void loadFlow() {
        strings.clear();
        SharedPreferences sp = getContext().getSharedPreferences(BUSINESS_SEARCH_HISTORY_RECORD, Context.MODE_PRIVATE);
        String search[] = new String[0];
        if (sp.getString("search", null) != null) {
            search = Objects.requireNonNull(sp.getString("search", null)).split(",");
        }
        strings.addAll(Arrays.asList(search));
        refreshFlowLayout(strings);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs every time the window regains focus, so the search field takes focus again
            // after a dialog or after returning to the screen.
            showKeyboard();
        }
    }

    /**
     * Only makes searchEt focusable and requests focus; the input method is not called here.
     */
    private void showKeyboard() {
        searchEt.setFocusable(true);
        searchEt.setFocusableInTouchMode(true);
        searchEt.requestFocus();
    }

    /**
     * Starts with an empty list and load-more disabled; the history layout is shown as the empty
     * view while there are no results.
     */
    private void initAdapter() {
        adapter = new OperatorBusinessMemberStoreListAdapter(new ArrayList<>(), type);
        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(false);
        adapter.setEmptyView(getEmptyView());
    }

    private View getEmptyView() {
        return View.inflate(this, R.layout.layout_search_history, new FrameLayout(getContext()));
    }

    /**
     * The activity itself serves as the key listener for the search field and the click listener
     * for the four clickable views.
     */
    protected void setListener() {
        searchEt.setOnKeyListener(this);
        cancleIv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
        mFlowLayout.setOnTagClickListener(this);
        adapter.setOnItemClickListener((adapter, view, position) -> {

        });
        clearRecordIv.setOnClickListener(this);
        backIv.setOnClickListener(this);
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent event) {
        // 如果点击了软键盘中的搜索按钮
        if (i == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            SoftKeyboardUtils.closeInoutDecorView(this);
            if (searchEt.getText() != null && !TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                refreshQuerySpCust(searchEt.getText().toString().trim());
                return true;
            }
        }
        return false;
    }

    /**
     * History is saved before the request, so a failed request still records the query. Success
     * replaces the adapter data, and failure shows the throwable's message as a toast.
     */
    @SuppressLint("CheckResult")
    private void refreshQuerySpCust(String custId) {
        saveSearchHistory(custId);
        RetrofitUtils.Api().reportSearch(custId, type)
                .compose(transformHttp())
                .subscribe(bean -> {
                    adapter.setNewData(bean.getData());
                }, throwable -> {
                    showToast(throwable.getMessage());
                });
    }

    /**
     * Example: with "b,a" stored, query "c" stores "c,b,a" and puts "c" at index 0 of strings.
     * Query "a" sets flag and writes nothing, and existing entries are not reordered.
     */
    private void saveSearchHistory(String query) {
        flag = false;
        SharedPreferences sp = getContext().getSharedPreferences(BUSINESS_SEARCH_HISTORY_RECORD, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        String s[] = sp.getString("search", "").split(",");
        for (String s1 : s) {
            if (s1.equals(query.trim())) {
                flag = true;
            }
        }
        if (!flag) {
            strings.add(0, query);
            // Prepends to the stored string, or stores the query alone when the key is absent.
            editor.putString("search", sp.getString("search", null) != null ? query + "," + sp.getString("search", null) : query);
            editor.apply();
        }
        // The tags are rebuilt even when nothing new was added.
        refreshFlowLayout(strings);
    }

    /**
     * Installs a fresh TagAdapter over list on each call; each tag is a TextView inflated from
     * item_flowlayout showing its entry.
     */
    public void refreshFlowLayout(List<String> list) {
        mFlowLayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                @SuppressLint("InflateParams") TextView tv = (TextView) View.inflate(ReportSearchActivity.this.getContext(),
                        R.layout.item_flowlayout, null);
                tv.setText(text);
                return tv;
            }
        });
    }

    /**
     * Removes the tag views only; strings and the stored preferences are left as they are.
     */
    public void clearTagLayout() {
        mFlowLayout.removeAllViews();
    }

    @Override
    public void onClick(View view) {
        // cancle_tv and back_iv both close the screen. cancle_iv clears the text and the results
        // but keeps the history.
        if (view.getId() == R.id.cancle_tv) {
            finish();
        } else if (view.getId() == R.id.clear_record_iv) {
            clearSearchHistory();
        } else if (view.getId() == R.id.cancle_iv) {
            searchEt.setText("");
            adapter.setNewData(new ArrayList<>());
        } else if (view.getId() == R.id.back_iv) {
            finish();
        }
    }

    private void clearSearchHistory() {
        SharedPreferences sp = getContext().getSharedPreferences(BUSINESS_SEARCH_HISTORY_RECORD, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // editor.clear wipes every key in this preferences file, not only "search"; apply writes
        // asynchronously.
        editor.clear();
        editor.apply();
        strings.clear();
        clearTagLayout();
    }

    /**
     * position indexes strings directly, which holds because the tags are built from that same
     * list. The search runs before the field is filled with the tag text.
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        SoftKeyboardUtils.closeInoutDecorView(this);
        refreshQuerySpCust(strings.get(position));
        searchEt.setText(strings.get(position));
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_search;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
