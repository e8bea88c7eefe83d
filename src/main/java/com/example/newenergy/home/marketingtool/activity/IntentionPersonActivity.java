/*
 * Shows the details of one activity together with a paged list of its intention persons. init
 * reads the user's phone number and the activityId extra, attaches the list adapter and starts a
 * first refresh. load fetches one page using pageNo, pageSize, activityId and mobile, fills the
 * header through setDetailView, and then either replaces or appends the adapter's data.
 * Pull-to-refresh on refreshLayout and the adapter's load-more at the list bottom both go through
 * load and share the pageNo counter.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.home.adapter.RvIntentionPersonAdapter;
import com.example.newenergy.home.bean.IntentionDetailBean;
import com.example.newenergy.home.marketingtool.bean.IntentionPersonBean;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class IntentionPersonActivity extends BaseActivity{

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.tv_activity_address)
    TextView tvActivityAddress;
    @BindView(R.id.tv_activity_date)
    TextView tvActivityDate;
    @BindView(R.id.tv_activity_creator)
    TextView tvActivityCreator;
    @BindView(R.id.tv_activity_total)
    TextView tvActivityTotal;
    @BindView(R.id.tv_activity_status)
    TextView tvActivityStatus;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_type)
    BLTextView tvType;

    private RvIntentionPersonAdapter adapter;
    private String mobile;
    private String activityId;

    /**
     * pageNo is the next page to request. A refresh resets it to 1, and each response with
     * non-null data adds one. pageSize fixes each request at 10 rows.
     */
    int pageNo=1;
    int pageSize=10;

    @Override
    protected void init() {
        // mobile and activityId are sent unchanged with every page request, so both must be set
        // before the first load call at the end of init.
        mobile= SharedPreferencesUtils.getInstance().getToken(this).getPhone();
        activityId=getIntent().getStringExtra("activityId");
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        adapter=new RvIntentionPersonAdapter(new ArrayList<>());
        // Binding the adapter to rvPerson lets it show its load-more footer and call
        // onLoadMoreRequested when the list is scrolled to the end.
        adapter.bindToRecyclerView(rvPerson);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                load(false);
            }
        },rvPerson);
        // Only onRefresh does any work; onLoadMore is empty, so paging comes only from the adapter
        // listener above.
        refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        load(true);

    }
    @SuppressLint("CheckResult")
    public void load(boolean isRefresh){
        if(isRefresh){
            pageNo=1;
            showProgress();
        }
        RetrofitUtils.Api()
                .getIntentionPeronDetail(pageNo,pageSize,activityId,mobile)
                .compose(transformHttp(false))
                .doOnSubscribe(disposable -> {adapter.setEnableLoadMore(false);})
                .doOnError((e)->{
                    hideProgress();
                    refreshLayout.finishRefresh(false);
                    // After a failed load-more, the adapter is re-enabled and shows its failure
                    // state so the user can retry. A failed refresh only stops the refresh
                    // animation.
                    if(!isRefresh){
                        adapter.setEnableLoadMore(true);
                        adapter.loadMoreFail();
                    }
                })
                .subscribe((BaseBean<IntentionDetailBean> bean)->{
                    hideProgress();
                    adapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                    // A null bean or null data returns without touching the list or pageNo, so the
                    // same page is requested again next time.
                    if(bean==null){
                        return;
                    }
                    IntentionDetailBean data = bean.getData();
                    if(data==null)
                        return;
                     setDetailView(data);
                    List<IntentionPersonBean> list = data.getList();
                    // A null list is treated as empty. A refresh then clears the adapter, and a
                    // load-more ends paging through loadMoreEnd.
                    if(list==null){
                        list=new ArrayList<>();
                    }
                    if(isRefresh){
                        adapter.setNewData(list);
                    }else{
                        if(list.size()>0){
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        }else{
                            adapter.loadMoreEnd();
                        }
                    }
                    pageNo++;


                },(e)->{
                    hideProgress();
                    refreshLayout.finishRefresh(false);
                    showToast(e.getMessage());

                });
    }

    private void setDetailView(IntentionDetailBean bean) {
        IntentionDetailBean.Detail  detail = bean.getDetail();
        if(detail==null)
            return;
        tvType.setText(detail.getType());
        tvActivityName.setText(detail.getActivityName());
        tvActivityAddress.setText("活动地址："+detail.getAddress());
        tvActivityDate.setText("活动时间："+detail.getStartTime()+" 至 "+detail.getEndTime());
        // Any null part is concatenated as the text "null", because Java string concatenation
        // turns null into that word.
        tvActivityCreator.setText(detail.getOrganizationName()+" "+detail.getRoleType()+" "+detail.getCreateName());
        tvActivityTotal.setText("人数总计："+bean.getTotalCount()+"人");
        // Only the status codes "1", "2" and "3" set a label and a color. Any other value keeps
        // the text and color left by the layout or by an earlier response.
        if("1".equals(detail.getActivityStatus())){
            tvActivityStatus.setText("待进行");
            tvActivityStatus.setTextColor(getResources().getColor(R.color.color_ffff8d00));
        }else if("2".equals(detail.getActivityStatus())){
            tvActivityStatus.setText("进行中");
            tvActivityStatus.setTextColor(getResources().getColor(R.color.color_2D81FF));
        }else if("3".equals(detail.getActivityStatus())){
            tvActivityStatus.setText("已结束");
            tvActivityStatus.setTextColor(getResources().getColor(R.color.color_ff666666));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intention_person;
    }
}
