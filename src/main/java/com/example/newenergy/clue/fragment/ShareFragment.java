/*
 * Shows a paged, pull-to-refresh list of articles for one car series code, taken from the
 * arguments or later from setmCarCode. Every fetch sends the single mRequestBean, whose pageNo is
 * set before getNetData runs: onRefresh resets it to 1 and onLoadMore raises it by one. A page-1
 * response replaces the adapter's list, later pages append, and a failed page is rolled back so
 * the next load-more asks for it again.
 */
package com.example.newenergy.clue.fragment;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.clue.adapter.ShareTaAdapter;
import com.example.newenergy.home.marketingtool.bean.ArticleListBean;
import com.example.newenergy.home.marketingtool.bean.HeadlineArticlesBean;
import com.example.newenergy.home.marketingtool.bean.RequestArticleInfoListBean;
import com.example.newenergy.imagespickers.utils.Utils;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShareFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private RequestArticleInfoListBean mRequestBean;
    private ShareTaAdapter mAdapter;
    private String mCarCode;
    private static final String TAG = "ShareFragment";


    /**
     * Stores the code under "car_code" in the arguments, where init reads it back.
     */
    public static ShareFragment newFragment(String code) {
        ShareFragment fragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("car_code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Switches to another series and reloads from page 1; it reads mRequestBean, so it depends on
     * init having run first.
     */
    public void setmCarCode(String mCarCode) {
        this.mCarCode = mCarCode;
        mRequestBean.setSeriesCode(mCarCode);
        mRequestBean.setPageNo(1);
        getNetData();
    }

    @Override
    protected void init() {
        mCarCode = getArguments().getString("car_code");
        initRequestBean();
        initSrlRv();
        // With an empty or null code no request is sent, and the list stays empty until
        // setmCarCode supplies one.
        if (!TextUtils.isEmpty(mCarCode))
            getNetData();

    }

    private void initRequestBean() {
        mRequestBean = new RequestArticleInfoListBean();
        // Fixed filters are an empty title and label 2, mobile comes from the saved token, and a
        // page size of 10 sets how many rows each page adds.
        mRequestBean.setPageNo(1);
        mRequestBean.setPageSize(10);
        mRequestBean.setArticleTitle("");
        mRequestBean.setLabel(2);
        mRequestBean.setSeriesCode(mCarCode);
        mRequestBean.setMobile(SharedPreferencesUtils.getInstance().getToken(getContext()).getPhone());
    }

    private void initSrlRv() {
        srl.setOnRefreshLoadMoreListener(this);
        mAdapter = new ShareTaAdapter(getContext());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);
        final Paint paint = new Paint();
        //分割线颜色
        paint.setColor(Color.parseColor("#E4E4E4"));
        //分割线高度
        paint.setStrokeWidth(1);
        final int dp14 = Utils.dip2px(getContext(), 14);

        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Visits only the children laid out now, drawing a line under each row at its
                // bottom edge, inset 14dp at both ends.
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    c.drawLine(dp14, view.getBottom(), view.getRight() - dp14, view.getBottom(), paint);
                }
            }
        });

    }

    @SuppressLint("CheckResult")
    private void getNetData() {
        RetrofitUtils.Api().getArticleInfoList(mRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<HeadlineArticlesBean>>() {
                    @Override
                    public void accept(BaseBean<HeadlineArticlesBean> bean) throws Exception {
                        // Status "0" counts as success; any other status shows the server message
                        // and leaves the adapter unchanged.
                        if (bean.getStatus().equals("0")) {
                            HeadlineArticlesBean data = bean.getData();
                            List<ArticleListBean> dataList = data.getArticleList();
                            // Page 1 replaces the list, so a refresh drops the rows loaded before;
                            // later pages append.
                            if (mRequestBean.getPageNo() == 1) {
                                mAdapter.setArticleList(dataList);
                            } else {
                                mAdapter.addArticleList(dataList);
                            }
                            // srl is set to null when the bindings are cleared, so a response
                            // arriving after that skips the refresh layout.
                            if (srl != null) {
                                // Load-more stays on until the adapter count reaches the server
                                // total; e.g. with a total of 23 and 10 per page, counts of 10 and
                                // 20 keep it on, and the third page brings 23 and turns it off.
                                srl.setEnableLoadMore(mAdapter.getItemCount() >= data.getTotalCount() ? false : true);
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                        // Must run before rollBackPage: it picks finishRefresh or finishLoadMore
                        // from the current page, so a failed page 2 still ends load-more and only
                        // then drops back to 1.
                        finishLoadRefresh();
                        if (!bean.getStatus().equals("0")) {
                            rollBackPage();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                        Log.e(TAG, throwable.getMessage());
                        finishLoadRefresh();
                        rollBackPage();
                    }
                });
    }

    /**
     * Undoes the increment from onLoadMore after a failure; page 1 is the floor, so a failed
     * refresh stays at 1.
     */
    private void rollBackPage() {
        if (mRequestBean.getPageNo() > 1) {
            mRequestBean.setPageNo(mRequestBean.getPageNo() - 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.share_fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRequestBean.setPageNo(mRequestBean.getPageNo()+1);
        getNetData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRequestBean.setPageNo(1);
        getNetData();
    }

    public void finishLoadRefresh() {
        if (srl != null) {
            if (mRequestBean.getPageNo() == 1)
                srl.finishRefresh();
            else
                srl.finishLoadMore();
        }
    }
}
