/*
 * Shows a paged list of records for one marketing activity, with a header of three counts. init
 * reads the activity item passed under ActivityQRcodeActivity.ACTIVITY_QRCODE and sets up the
 * adapter and header. It loads page one only when that item is present. Later pages come through
 * onLoadMoreRequested, which reuses loadData and the shared pageNo counter; each response rewrites
 * the header counts and appends its rows to the adapter.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.home.marketingtool.adapter.ActivityDataAdapter;
import com.example.newenergy.home.marketingtool.bean.ExpandActivityDetailBean;
import com.example.newenergy.home.marketingtool.bean.ShowActivityBean;
import com.example.newenergy.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class ActivityDataActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    String activityId;
    //页码
    int pageNo = 1;
    /**
     * Rows requested per page. Paging ends only on an empty or missing list, not on a page shorter
     * than this size.
     */
    int pageSize = 20;

    @BindView(R.id.rv)
    RecyclerView rv;
    ShowActivityBean.ListBean listBean;

    ActivityDataAdapter adapter;
    TextView scancountTv;
    TextView scanusercountTv;
    TextView keepdatacountTv;

    @Override
    protected void init() {
        listBean = (ShowActivityBean.ListBean) getIntent().getSerializableExtra(ActivityQRcodeActivity.ACTIVITY_QRCODE);
        // The adapter and header are created before the data check, so the screen shows an empty
        // list rather than failing when no item was passed.
        initRv();
        if (listBean != null) {
            activityId = listBean.getId();
            initData();
        }
    }

    @SuppressLint("CheckResult")
    private void initData() {
        loadData();
    }

    @SuppressLint("CheckResult")
    private void loadData() {
        // On failure the doOnError step marks the load-more footer as failed before the error
        // consumer shows the message; pageNo is left unchanged, so a retry asks for the same page.
        RetrofitUtils.Api()
                .getExpandActivityDetail(pageNo, pageSize, activityId)
                .compose(transformHttp(false))
                .doOnError(throwable -> {
                    adapter.loadMoreFail();
                })
                .subscribe(expandActivityDetailBeanBaseBean -> {
                    // The counter advances for every delivered response, before the data is
                    // checked: after page 1 returns, pageNo is 2 for the next load-more request.
                    pageNo++;
                    if (expandActivityDetailBeanBaseBean != null) {
                        refreshUi(expandActivityDetailBeanBaseBean.getData());
                    } else {
                        adapter.loadMoreEnd();
                    }
                }, e -> {
                    showToast(e.getMessage());
                });
    }

    private void refreshUi(ExpandActivityDetailBean data) {
        if (data != null) {
            ExpandActivityDetailBean.DetailBean detail = data.getDetail();
            if (detail != null) {
                refreshHead(detail);
            }
            List<ExpandActivityDetailBean.ListBean> list = data.getList();
            if (list != null) {
                // An empty list ends paging and a non-empty one re-arms load more. For example, a
                // page of 7 rows calls loadMoreComplete, and only the next, empty page calls
                // loadMoreEnd.
                if (list.isEmpty()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                refreshList(list);
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            adapter.loadMoreEnd();
        }
    }

    private void refreshList(List<ExpandActivityDetailBean.ListBean> list) {
        adapter.addData(list);
    }

    private void refreshHead(ExpandActivityDetailBean.DetailBean detail) {
        scancountTv.setText(detail.getScanCount());
        scanusercountTv.setText(detail.getScanUserCount());
        keepdatacountTv.setText(detail.getKeepDataCount());
    }

    private void initRv() {
        adapter = new ActivityDataAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(rv);
        adapter.addHeaderView(getHeadView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, rv);

    }

    /**
     * Inflated without a parent and added as the adapter header. It caches the three count
     * TextViews that refreshHead writes into, so it must run before any response arrives; initRv
     * ensures this.
     */
    private View getHeadView() {
        View view = View.inflate(getContext(), R.layout.activity_data_head, null);
        scancountTv = (TextView) view.findViewById(R.id.scancount_tv);
        scanusercountTv = (TextView) view.findViewById(R.id.scanusercount_tv);
        keepdatacountTv = (TextView) view.findViewById(R.id.keepdatacount_tv);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activitydata;
    }

    @Override
    public void onLoadMoreRequested() {
        loadData();
    }


    @OnClick(R.id.back_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
