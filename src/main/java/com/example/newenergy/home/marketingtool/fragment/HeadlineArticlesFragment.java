/*
 * Shows one channel's headline articles in a pull-to-refresh, paged RecyclerView. The arguments
 * carry the channel and an isnew flag. The setters and setUserVisibleHint supply the search word,
 * series code and car and date filters, and these go into the request the next time refresh or
 * loadMore runs. refresh asks for page 1 and replaces the adapter's list, while loadMore asks for
 * the current pageNo and appends. Both advance pageNo after a successful response, so they share
 * that counter. Views are bound by ButterKnife in onCreateView and released in onDestroyView, and
 * init builds the list only once per instance.
 */
package com.example.newenergy.home.marketingtool.fragment;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.home.marketingtool.activity.HeadlineArticlesActivity;
import com.example.newenergy.home.marketingtool.adapter.HeadlineArticleAdapter;
import com.example.newenergy.home.marketingtool.bean.ArticleListBean;
import com.example.newenergy.home.marketingtool.bean.ChannelBean;
import com.example.newenergy.home.marketingtool.bean.HeadlineArticlesBean;
import com.example.newenergy.home.marketingtool.bean.RequestArticleInfoListBean;
import com.example.newenergy.imagespickers.utils.Utils;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class HeadlineArticlesFragment extends BaseFragment {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView; unbinding it in onDestroyView sets the bound
     * view fields to null.
     */
    Unbinder unbinder;
    HeadlineArticleAdapter mAdapter;
    /**
     * Read from the arguments and sent unchanged as the request's isnew value.
     */
    int isnew;
    /**
     * Bundle key for the channel; onCreate reads the channel back with the same key.
     */
    public static final String CHANNEL_BEAN = "channelBean";
    private ChannelBean mChannelBean;

    private String mSeriesCode = "";
    private String mSearchWord = "";
    /**
     * Next page to request. refresh sets it to 1 and every successful response adds 1, so after a
     * refresh the first loadMore asks for page 2.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_recycler_view;
    }


    /**
     * The channel and isnew go into the arguments Bundle rather than straight into fields, because
     * arguments are restored when Android recreates the fragment; onCreate reads them back.
     */
    public static HeadlineArticlesFragment newInstance(ChannelBean channelBean, int isnew) {
        Bundle args = new Bundle();
        args.putParcelable(CHANNEL_BEAN, channelBean);
        args.putInt("isnew",isnew);
        HeadlineArticlesFragment fragment = new HeadlineArticlesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the channel stays null, and requests then carry only the page number
        // and size.
        if (null != bundle){
            mChannelBean = bundle.getParcelable(CHANNEL_BEAN);
            isnew = bundle.getInt("isnew");
        }
    }

    /**
     * Keeps init from creating a second adapter and divider if it runs again on the same instance.
     */
    boolean isLoadOnce = false;

    @Override
    protected void init() {
        if (isLoadOnce) return;
        isLoadOnce = true;
        mAdapter = new HeadlineArticleAdapter(getContext());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);
        // Divider paint: one pixel wide, shared by every line the decoration draws.
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#E4E4E4"));
        paint.setStrokeWidth(1);

        int dp14 = Utils.dip2px(getContext(), 14);
        // For each visible child, draws a line along its bottom edge, starting 14dp from the
        // list's left and ending 14dp before the child's right edge.
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int cCount = parent.getChildCount();
                for (int i = 0; i < cCount; i++) {
                    View view = parent.getChildAt(i);
                    c.drawLine(dp14, view.getBottom(), view.getRight() - dp14, view.getBottom(), paint);
                }
            }
        });

        // The swipe gestures call the same two public methods that other callers use directly.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        // First load; it goes through autoRefresh, so the header spinner shows while page 1 loads.
        refresh();
    }

    /**
     * The setters only store values; nothing reloads until refresh runs.
     */
    public void setSearchWord(String searchWord) {
        mSearchWord = searchWord;
    }

    public void setSeriesCode(String cateCode) {
        mSeriesCode = cateCode;
    }

    private String startTime = "";
    private String endTime = "";
    private String carId ="";
    /**
     * Car and date filters, sent as empty strings until set.
     */
    public void setCarXZ(String startTime, String endTime, String carId) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.carId = carId;
    }

    /**
     * 刷新和初始化
     */
    @SuppressLint("CheckResult")
    public void refresh(){

        // Every refresh starts again from the first page.
        pageNo = 1;

        // The layout is bound only between onCreateView and onDestroyView, so it can be null here.
        // A started autoRefresh calls this again through the refresh listener, which sends the request.
        if (smartRefreshLayout != null && smartRefreshLayout.autoRefresh()) {
            return;
        }

        RequestArticleInfoListBean requestArticleInfoListBean = new RequestArticleInfoListBean();
        requestArticleInfoListBean.setPageNo(pageNo);
        requestArticleInfoListBean.setPageSize(pageSize);
        // Filters are copied only when a channel exists; the phone number is read from the stored
        // token on every request.
        if (null != mChannelBean) {
            requestArticleInfoListBean.setArticleTitle(mSearchWord);
            requestArticleInfoListBean.setLabel(mChannelBean.getId());
            requestArticleInfoListBean.setSeriesCode(mSeriesCode);
            requestArticleInfoListBean.setIsnew(isnew);
            requestArticleInfoListBean.setCarType(carId);
            requestArticleInfoListBean.setStartDate(startTime);
            requestArticleInfoListBean.setEndDate(endTime);
            requestArticleInfoListBean.setMobile(SharedPreferencesUtils.getInstance().getToken(getContext()).getPhone());

        }

        RetrofitUtils.Api().getArticleInfoList(requestArticleInfoListBean)
                .compose(transformHttp(false))
                .doOnSubscribe(disposable -> {

                })
                .doOnError(throwable -> {
                    // Closes the refresh header as failed; the error message itself is shown by
                    // the toast in subscribe.
                    smartRefreshLayout.finishRefresh(false);
                })
                .subscribe(articleInfoListBeanBaseBean -> {
                    smartRefreshLayout.finishRefresh(true);
                    // A refresh restarts paging, so the footer's end-of-list state left by an
                    // earlier loadMore is cleared.
                    classicsfooter.setNoMoreData(false);
                    if (articleInfoListBeanBaseBean != null && articleInfoListBeanBaseBean.getData() != null) {
                        List<ArticleListBean> articleList = ((HeadlineArticlesBean) articleInfoListBeanBaseBean.getData()).getArticleList();
                        // pageNo is still 1 here because it is incremented only after this branch.
                        if ((articleList.size() == 0) && (pageNo == 1)) {
                            mAdapter.setArticleList(new ArrayList<>());
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            mAdapter.setArticleList(articleList);
                            emptyView.setVisibility(View.GONE);
                        }
                    } else {
                        // A response with no data object also shows the empty view, but the
                        // adapter keeps its previous list.
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    // Moves to page 2, so the first loadMore continues after this page.
                    pageNo++;
                }, throwable -> showToast(throwable.getMessage()));
    }

    /**
     * 加载更多
     */
    @SuppressLint("CheckResult")
    public void loadMore(){

        // Built the same way as in refresh, but with the current pageNo instead of 1.
        RequestArticleInfoListBean requestArticleInfoListBean = new RequestArticleInfoListBean();
        requestArticleInfoListBean.setPageNo(pageNo);
        requestArticleInfoListBean.setPageSize(pageSize);
        if (null != mChannelBean) {
            requestArticleInfoListBean.setArticleTitle(mSearchWord);
            requestArticleInfoListBean.setLabel(mChannelBean.getId());
            requestArticleInfoListBean.setSeriesCode(mSeriesCode);
            requestArticleInfoListBean.setIsnew(isnew);
            requestArticleInfoListBean.setCarType(carId);
            requestArticleInfoListBean.setStartDate(startTime);
            requestArticleInfoListBean.setEndDate(endTime);
            requestArticleInfoListBean.setMobile(SharedPreferencesUtils.getInstance().getToken(getContext()).getPhone());

        }
        RetrofitUtils.Api().getArticleInfoList(requestArticleInfoListBean)
                .compose(transformHttp(false))
                .doOnSubscribe(disposable -> {
                })
                .doOnError(throwable -> {
                    // Stops the footer animation. pageNo is not advanced, so the next loadMore
                    // asks for the same page again.
                    smartRefreshLayout.finishLoadMore();
                })
                .subscribe(articleInfoListBeanBaseBean -> {
                    smartRefreshLayout.finishLoadMore();
                    if (articleInfoListBeanBaseBean != null && articleInfoListBeanBaseBean.getData() != null) {
                        List<ArticleListBean> articleList = ((HeadlineArticlesBean) articleInfoListBeanBaseBean.getData()).getArticleList();
                        // An empty page marks the end, and the footer shows no-more-data until the
                        // next refresh clears it.
                        if (articleList.isEmpty()){
                            classicsfooter.setNoMoreData(true);
                        }
                        mAdapter.addArticleList(articleList);
                    }
                    // Advances even when the page was empty or had no data object.
                    pageNo++;
                }, throwable -> showToast(throwable.getMessage()));
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab becomes visible, it compares its series code and search word with the
        // activity's shared values. If either differs, it copies both and reloads; otherwise no
        // request is sent.
        if (isVisibleToUser){
            if (!mSeriesCode.equals(HeadlineArticlesActivity.sSeriesCode)) {
                mSeriesCode = HeadlineArticlesActivity.sSeriesCode;
                mSearchWord = HeadlineArticlesActivity.sSearchWord;
                refresh();
            } else if(!mSearchWord.equals(HeadlineArticlesActivity.sSearchWord)) {
                mSearchWord = HeadlineArticlesActivity.sSearchWord;
                mSeriesCode = HeadlineArticlesActivity.sSeriesCode;
                refresh();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept so that onDestroyView can set the view fields to null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null until onCreateView binds again.
        unbinder.unbind();
    }

    private View getEmptyView() {
        // With a non-null root, View.inflate attaches the layout to the new FrameLayout and
        // returns that FrameLayout, not the inflated layout.
        return View.inflate(getActivity(), R.layout.layout_search_history, new FrameLayout(getContext()));
    }
}
