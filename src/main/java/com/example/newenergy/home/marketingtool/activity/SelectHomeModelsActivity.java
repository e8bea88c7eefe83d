/*
 * Presents a keyword search over vehicle series and hands the chosen series back to the caller.
 * init reads the extras and wires views and adapters through initView. It then subscribes to text
 * changes so that emptying the field reloads with an empty keyword, and issues that empty query
 * once itself. refreshQuerySpCust handles every query, whether it comes from the Enter key, a
 * history tag or emptied text. Non-empty keywords first pass through saveSearchHistory, which
 * updates the shared preferences entry and the in-memory strings list that backs the tag layout.
 * Picking a row from either list returns result code 1 with the series code and name, then
 * finishes.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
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
import com.example.newenergy.home.marketingtool.adapter.SelectModelsAdapter;
import com.example.newenergy.home.reportforms.bean.YbBean;
import com.example.newenergy.home.reportforms.flowlayout.FlowLayout;
import com.example.newenergy.home.reportforms.flowlayout.TagAdapter;
import com.example.newenergy.home.reportforms.flowlayout.TagFlowLayout;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.example.newenergy.utils.SoftKeyboardUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@SuppressLint("Registered") public class SelectHomeModelsActivity
    extends BaseActivity implements View.OnClickListener, View.OnKeyListener, TagFlowLayout.OnTagClickListener {
  EditText searchEt;
  @BindView(R.id.clear_record_iv) ImageView clearRecordIv;
  @BindView(R.id.id_flowlayout) TagFlowLayout mFlowLayout;
  private static final String SELECT_MODELS_HISTORY_RECORD = "SELECT_MODELS_HISTORY_RECORD";
  TextView cancleTv;
  @BindView(R.id.cancle_iv) ImageView cancleIv;
  RecyclerView rv1;
  RecyclerView rv2;
  SelectModelsAdapter adapter1;
  SelectModelsAdapter adapter2;
  @BindView(R.id.rl1) RelativeLayout rl1;
  @BindView(R.id.rl2) RelativeLayout rl2;
  String brandCode;
  @BindView(R.id.clear_iv) ImageView clearIv;
  @BindView(R.id.back_iv) ImageView backIv;

  /**
   * initView must run before the subscription below, because searchEt is only assigned there.
   */
  @SuppressLint("CheckResult") @Override protected void init() {
    brandCode = getIntent().getStringExtra("brandCode");

    initView();
    // Only an empty text triggers a query here; typing a keyword does nothing until Enter or a tag
    // click, and errors from the text stream are ignored.
    RxTextView.textChanges(searchEt).subscribe(s -> {
      if (TextUtils.isEmpty(s)) refreshQuerySpCust("");
    }, e -> {
    });

    // Loads the unfiltered list with an empty keyword, which also skips saving to history.
    refreshQuerySpCust("");
  }

  @Override public int getLayoutId() {
    return R.layout.activity_select_models_search;
  }

  protected void initView() {
    searchEt = (EditText) findViewById(R.id.search_et);
    cancleTv = (TextView) findViewById(R.id.cancle_tv);
    // Both managers refuse vertical scrolling, so neither list scrolls on its own.
    LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext()) {
      @Override public boolean canScrollVertically() {
        return false;
      }
    };

    LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext()) {
      @Override public boolean canScrollVertically() {
        return false;
      }
    };
    rv1 = (RecyclerView) findViewById(R.id.rv1);
    rv2 = (RecyclerView) findViewById(R.id.rv2);
    rv1.setLayoutManager(layoutManager1);
    rv2.setLayoutManager(layoutManager2);
    // Adapters must exist before setListener attaches item click handlers to them, and loadFlow
    // fills strings before any tag click can read it.
    initAdapter();
    loadFlow();
    setListener();
  }

  private void loadFlow() {
    strings.clear();
    SharedPreferences preferences = getContext().getSharedPreferences(SELECT_MODELS_HISTORY_RECORD, MODE_PRIVATE);
        // Stored history is one comma-joined string, so "C,A" becomes tags C then A, while a
        // missing key gives no tags; a keyword containing a comma would come back as two tags.
        String[] strings = preferences.getString("search", null) != null ? Objects.requireNonNull(preferences.getString("search", null)).split(",") : new String[0];
    this.strings.addAll(Arrays.asList(strings));
    refreshFlowLayout(this.strings);
  }

  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Runs every time the window gains focus, not only at start.
    if (hasFocus) showKeyboard();
  }

  /**
   * Only makes the field focusable and requests focus for it.
   */
  private void showKeyboard() {
    searchEt.setFocusable(true);
    searchEt.setFocusableInTouchMode(true);
    searchEt.requestFocus();
  }

  private void initAdapter() {
    adapter1 = new SelectModelsAdapter(new ArrayList<>());
    adapter1.bindToRecyclerView(rv1);
    adapter1.setEnableLoadMore(false);
    adapter2 = new SelectModelsAdapter(new ArrayList<>());
    adapter2.bindToRecyclerView(rv2);
    adapter2.setEnableLoadMore(false);
  }

  private View getEmptyView() {
    return View.inflate(this, R.layout.layout_search_history, new FrameLayout(getContext()));
  }

  protected void setListener() {
    searchEt.setOnKeyListener(this);
    clearIv.setOnClickListener(this);
    cancleIv.setOnClickListener(this);
    cancleTv.setOnClickListener(this);
    mFlowLayout.setOnTagClickListener(this);
    // Rows from either list return result code 1 with the row's seriesCode and seriesName extras,
    // then close the screen.
    adapter1.setOnItemClickListener((adapter, view, position) -> {
      YbBean item = (YbBean) adapter.getData().get(position);
      setResult(1,
          new Intent().putExtra("seriesCode", item.getSeriesCode()).putExtra("seriesName", item.getSeriesName()));
      finish();
    });
    adapter2.setOnItemClickListener((adapter, view, position) -> {
      YbBean item = (YbBean) adapter.getData().get(position);
      setResult(1,
          new Intent().putExtra("seriesCode", item.getSeriesCode()).putExtra("seriesName", item.getSeriesName()));
      finish();
    });
    clearRecordIv.setOnClickListener(this);
    backIv.setOnClickListener(this);
  }

  @Override public boolean onKey(View view, int i, KeyEvent keyEvent) {
    // Acts only on the key release, so one Enter press queries once, not twice.
    if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
      SoftKeyboardUtils.closeInoutDecorView(this);
      // Blank or whitespace-only text triggers no query and is not consumed (false is returned),
      // though the keyboard is still closed.
      if (searchEt.getText() != null && !TextUtils.isEmpty(searchEt.getText().toString().trim())) {
        refreshQuerySpCust(searchEt.getText().toString().trim());
        return true;
      }
    }
    return false;
  }

  @SuppressLint("CheckResult") private void refreshQuerySpCust(String trim) {
    // Only non-empty keywords are recorded; the empty-keyword reload leaves history untouched.
    if (!TextUtils.isEmpty(trim)) saveSearchHistory(trim);
    // Queries by the phone of the stored login token plus the keyword.
    RetrofitUtils.Api()
        .getMyCloudShopVehicleList(SharedPreferencesUtils.getInstance().getToken(this).getPhone(), trim)
        .compose(transformHttp())
        .subscribe(bean -> {
          // Each list is replaced and its section shown only when the response carries it; a null
          // list keeps the previous rows, and no section is hidden again here.
          if (bean != null
              && bean.getData() != null
              && bean.getData().getSeriesList() != null) {
            if (bean.getData().getSeriesList().getYb() != null) {
              adapter1.setNewData(bean.getData().getSeriesList().getYb());
              rl1.setVisibility(View.VISIBLE);
            }
            if (bean.getData().getSeriesList().getTyb() != null) {
              adapter2.setNewData(bean.getData().getSeriesList().getTyb());
              rl2.setVisibility(View.VISIBLE);
            }
          }
        }, e -> {
          // Failures surface only as a toast with the exception message; the lists keep their
          // current data.
          showToast(e.getMessage());
        });
  }

  // 历史记录最多保存2条
  private ArrayList<String> strings = new ArrayList<>();
  /**
   * Set true in saveSearchHistory when the keyword is already stored, which skips the write.
   */
  private boolean flag = false;

  /**
   * With "A,B" stored and strings [A,B], searching C keeps only A in memory, inserts C at the
   * front to give [C,A], and writes C plus the first stored entry, "C,A". A first search with
   * nothing stored writes just "C". Searching A again matches a stored entry, so neither store nor
   * list changes.
   */
  private void saveSearchHistory(String str) {
    flag = false;
    SharedPreferences preferences = getContext().getSharedPreferences(SELECT_MODELS_HISTORY_RECORD, MODE_PRIVATE);
    SharedPreferences.Editor edit = preferences.edit();
    // With no stored key this splits "" into one empty entry, which never matches because callers
    // pass only non-empty keywords.
    String[] arr = preferences.getString("search", "").split(",");
    for (String s : arr) {
      if (s.equals(str.trim())) flag = true;
    }
    if (!flag) {
      if (strings != null && strings.size() >= 2) {
        String s = strings.get(0);
        strings.clear();
        strings.add(s);
      }
      strings.add(0, str);
      // Only the first stored entry is carried over, so at most two entries are persisted.
      if (preferences.getString("search", null) != null) {
        String string = preferences.getString("search", null);
        str = str + "," + (string != null && !string.isEmpty()
            ? (string.contains(",") ? string.substring(0, string.indexOf(",")) : string)
            : string);
      }
      edit.putString("search", str);
      edit.apply();
    }
    // Runs even for a duplicate, rebuilding the tags from the unchanged list.
    refreshFlowLayout(this.strings);
  }

  public void refreshFlowLayout(List<String> datas) {
    // 先设置适配器
    mFlowLayout.setAdapter(new TagAdapter<String>(datas) {
      @Override public View getView(FlowLayout parent, int position, String s) {
        TextView view = (TextView) View.inflate(getContext(), R.layout.item_flowlayout, null);
        view.setText(s);
        return view;
      }
    });
  }

  public void clearTagLayout() {
    mFlowLayout.removeAllViews();
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.cancle_tv)
      finish();
    else if (v.getId() == R.id.clear_record_iv) clearSearchHistory();
    else if (v.getId() == R.id.cancle_iv) {
      // Emptying the field fires the text-change subscription from init, which requests the full
      // list again; the lists stay cleared until that response arrives.
      searchEt.setText("");
      adapter1.setNewData(new ArrayList<>());
      adapter2.setNewData(new ArrayList<>());
    } else if (v.getId() == R.id.back_iv)
      finish();
    else if (v.getId() == R.id.clear_iv) searchEt.setText("");
  }

  private void clearSearchHistory() {
    SharedPreferences.Editor edit = getContext().getSharedPreferences(SELECT_MODELS_HISTORY_RECORD, MODE_PRIVATE).edit();
    // Removes every key in this preferences file, which SelectModelsActivity opens under the same
    // name, so history is wiped for both screens.
    edit.clear();
    edit.apply();
    strings.clear();
    clearTagLayout();
  }

  @Override public boolean onTagClick(View view, int position, FlowLayout parent) {
    // Setting non-empty text afterwards does not fire the empty-keyword reload; since tags come
    // from stored history, saveSearchHistory normally finds the keyword and writes nothing.
    SoftKeyboardUtils.closeInoutDecorView(this);
    refreshQuerySpCust(strings.get(position));
    searchEt.setText(strings.get(position));
    return true;
  }

  @Override public void onPointerCaptureChanged(boolean hasCapture) {
  }
}
