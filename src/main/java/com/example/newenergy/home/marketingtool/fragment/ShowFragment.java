/*
 * Shows a paged list of marketing activities for the logged-in user's phone number, filtered by an
 * activity type that comes from the fragment's title argument and by the search and filter values
 * held in ShowActivity's static fields. Pull-to-refresh fetches page 1 and replaces the list.
 * Scrolling to the end fetches the page in pageNo and appends it. Both paths share pageNo, and
 * each disables the other while its request is running. Buttons inside a row open detail, QR-code
 * or intention screens, or delete the activity after a confirmation dialog.
 */
package com.example.newenergy.home.marketingtool.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.home.marketingtool.activity.ActivityDataActivity;
import com.example.newenergy.home.marketingtool.activity.ActivityQRcodeActivity;
import com.example.newenergy.home.marketingtool.activity.IntentionPersonActivity;
import com.example.newenergy.home.marketingtool.activity.ShowActivity;
import com.example.newenergy.home.marketingtool.adapter.ShowAdapter;
import com.example.newenergy.home.marketingtool.bean.ShowActivityBean;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    String mobile;
    /**
     * Next page for load-more to request: a successful refresh resets it to 2, and each successful
     * load-more advances it by one.
     */
    int pageNo = 1;
    int pageSize = 20;
    /**
     * "0" or "1", sent both to the adapter and as the type parameter of every list request.
     */
    String activityType;
    ShowAdapter adapter;
    /**
     * Set on the first init so the adapter setup and the initial refresh happen only once per
     * fragment instance.
     */
    boolean isLoadOnce;
    String title;

    /**
     * The title travels in the arguments Bundle, where onCreate reads it back and derives
     * activityType from it.
     */
    public static ShowFragment newInstance(String title) {

        Bundle args = new Bundle();
        args.putString("title", title);
        ShowFragment fragment = new ShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The stored phone number is the user key for every list request, so it must be read here,
        // before init triggers the first refresh.
        mobile = SharedPreferencesUtils.getInstance().getToken(getActivity()).getPhone();

        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
        }
        // Only an exact match of the first label gives type "0"; any other title, including a
        // different tab label, gives "1".
        if (title.equals("自展活动")) {
            activityType = "0";
        } else {
            activityType = "1";
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void init() {
        if (isLoadOnce) {
            return;
        }
        isLoadOnce = true;

        adapter = new ShowAdapter(new ArrayList<>(), activityType);
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemChildClickListener(this);
        adapter.setEnableLoadMore(true);
        // Passing rv lets the adapter call onLoadMoreRequested when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(this, rv);

        srl.setColorSchemeColors(getResources().getColor(R.color.color_2D81FF));
        srl.setOnRefreshListener(this);
        // Fetches the first page right away, so the list is filled without the user having to
        // swipe.
        onRefresh();
    }

    private void refreshAdapter(ShowActivityBean bean) {
        List<ShowActivityBean.ListBean> list = bean.getList();

        if (list != null) {
            // Replaces all rows with page 1; a null list leaves the rows already shown untouched.
            adapter.setNewData(list);
        }
    }

    private void loadMoreRefreshAdapter(ShowActivityBean bean) {
        List<ShowActivityBean.ListBean> list = bean.getList();

        if (list != null) {
            // A non-empty page is appended and marked complete so the next scroll can request
            // again; an empty or null page ends paging until the next refresh.
            if (list.size() > 0) {
                adapter.addData(list);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            adapter.loadMoreEnd();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onRefresh() {
        // Always asks for page 1, whatever pageNo holds, using the current filters from
        // ShowActivity.
        RetrofitUtils.Api().getExpandActivityList(1, pageSize, mobile,
                ShowActivity.screened, activityType, ShowActivity.searchKey)
                .compose(transformHttp(false))
                .doOnSubscribe(disposable -> {
                    // Load-more is switched off while refreshing, so a load-more request cannot
                    // run at the same time and change pageNo.
                    adapter.setEnableLoadMore(false);
                    srl.setRefreshing(true);
                })
                .doOnError(throwable -> {
                    srl.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                })
                .subscribe(bean -> {
                    // Page 1 is now shown, so the next load-more requests page 2.
                    pageNo = 2;
                    adapter.setEnableLoadMore(true);
                    srl.setRefreshing(false);
                    if (bean != null && bean.getData() != null) {
                        refreshAdapter(bean.getData());
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }

    @SuppressLint("CheckResult")
    @Override
    public void onLoadMoreRequested() {
        // Requests the page in pageNo; swipe-refresh is disabled until the response arrives, for
        // the same reason load-more is disabled during a refresh.
        RetrofitUtils.Api().getExpandActivityList(pageNo, pageSize, mobile,
                ShowActivity.screened, activityType, ShowActivity.searchKey)
                .compose(transformHttp(false))
                .doOnSubscribe(disposable -> srl.setEnabled(false))
                .doOnError(throwable -> {
                    srl.setEnabled(true);
                    adapter.loadMoreFail();
                })
                .subscribe(bean -> {
                    // Advances on every successful response, even an empty one. For example,
                    // pageNo 2 requests page 2 and leaves pageNo at 3.
                    pageNo++;
                    srl.setEnabled(true);
                    if (bean != null && bean.getData() != null) {
                        loadMoreRefreshAdapter(bean.getData());
                    } else {
                        adapter.loadMoreEnd();
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row bean is taken from the adapter's current data at the clicked position; each
        // button passes it, or only its id, to another screen.
        ShowActivityBean.ListBean bean = (ShowActivityBean.ListBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.BLTextView5:
                startActivity(new Intent().setClass(getContext(), ActivityDataActivity.class).putExtra("ACTIVITY_QRCODE", bean));
                break;
            case R.id.BLTextView6:
                // Deletion runs only from the dialog's positive button; the negative button just
                // dismisses the dialog.
                new AlertDialog.Builder(getContext())
                        .setTitle("温馨提示")
                        .setMessage("您确定要删除这个活动吗！")
                        .setPositiveButton("确定", (dialog, which) -> {
                            deleteEvent(bean, position);
                        })
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .create()
                        .show();
                break;
            case R.id.BLTextView7:
                startActivity(new Intent().setClass(getContext(), ActivityQRcodeActivity.class).putExtra("ACTIVITY_QRCODE", bean));
                break;
            case R.id.BLTextView8:
                startActivity(new Intent().setClass(getContext(), IntentionPersonActivity.class).putExtra("activityId", bean.getId()));
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void deleteEvent(ShowActivityBean.ListBean bean, int position) {
        RetrofitUtils.Api().deleteExpandActivity(bean.getId())
                .compose(transformHttp())
                .subscribe(bean1 -> {
                    // The row is removed only after the server call succeeds, at the position
                    // captured when the button was clicked.
                    adapter.remove(position);
                }, throwable -> showToast(throwable.getMessage()));
    }

}
