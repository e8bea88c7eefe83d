/*
 * Shows a list of organisations or consultants fetched from the server, lets the user pick one
 * row, and on confirm runs one of several clue actions chosen by the "gjtype" intent extra. init
 * sets the title, builds the adapter over two parallel lists (rows and a selection flag per row)
 * and loads data, and pull-to-refresh reloads through getListOrg. Tapping a row marks it selected
 * and stores its id. The confirm button then calls agreeClue, transferClue, redeployClue or
 * assignClue, or for gjtype 2 hands the id back to the caller. Every successful path sets result
 * code 888 and finishes.
 */
package com.example.newenergy.home.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.event.RefreshMessageEvent;
import com.example.newenergy.home.adapter.RvListOrgAdapter;
import com.example.newenergy.home.bean.ListOrgBean;
import com.example.newenergy.home.bean.PostAssignCuleBean;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ListDistributionActivity extends BaseActivity {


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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Rows shown by the adapter; the same instance is passed to RvListOrgAdapter, so it is cleared
     * and refilled in place rather than replaced.
     */
    private List<ListOrgBean> listOrgBeans;
    private ApiService apiService;
    private RvListOrgAdapter rvListOrgAdapter;
    /**
     * Id of the tapped row that is sent with the chosen action; which bean field it comes from
     * depends on gjtype and the stored role type.
     */
    private String id;
    /**
     * Selection flag per row, kept the same length as listOrgBeans and shared with the adapter;
     * after a tap at most one entry is true.
     */
    private List<Boolean> list;
    /**
     * Mode read from the launching intent, defaulting to 0; it picks the title, the id field used
     * on tap and the request sent on confirm.
     */
    private int gjtype;
    private PostAssignCuleBean postAssignCuleBean;
    /**
     * Clue ids from the intent, passed unchanged to whichever request runs on confirm.
     */
    private String clueIds;
    /**
     * Becomes true on the first row tap and is not reset anywhere in this class; the confirm
     * button only acts when it is true.
     */
    private boolean type = false;

    @Override
    protected void init() {
        gjtype = getIntent().getIntExtra("gjtype", 0);
        // Title mapping: 1 and 4 share one title, 2 and 3 each have their own, and 0 or any other
        // value falls to the default.
        if (gjtype == 1 || gjtype == 4) {
            tvTitle.setText("转派");
        } else if (gjtype == 2) {
            tvTitle.setText("顾问");
        } else if (gjtype == 3) {
            tvTitle.setText("激活");
        } else {
            tvTitle.setText("线索下发");
        }
        clueIds = getIntent().getStringExtra("clueIds");
        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        apiService = RetrofitUtils.Api();
        listOrgBeans = new ArrayList<>();
        list = new ArrayList<>();
        // The adapter receives the same list instances this activity mutates, so
        // notifyDataSetChanged is enough to show new rows or a new selection.
        rvListOrgAdapter = new RvListOrgAdapter(R.layout.list_distribution_item, listOrgBeans, list, gjtype);
        recyclerview.setAdapter(rvListOrgAdapter);
        rvListOrgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clear every flag and then set the tapped one, giving single selection; for
                // example, tapping position 2 of 4 rows yields false, false, true, false.
                for (int j = 0; j < list.size(); j++) {
                    list.set(j, false);
                }
                list.set(position, true);
                // Every non-zero mode uses the row's id. For gjtype 0 the field depends on the
                // stored login's role type: 1 or 2 use deptId, 3 uses dealerId, and any other
                // value uses id.
                if (gjtype != 0) {
                    id = listOrgBeans.get(position).getId();
                } else {
                    if (SharedPreferencesUtils.getInstance().getToken(ListDistributionActivity.this).getRoleType() == 1 ||
                            SharedPreferencesUtils.getInstance().getToken(ListDistributionActivity.this).getRoleType() == 2) {
                        id = listOrgBeans.get(position).getDeptId();
                    } else if (SharedPreferencesUtils.getInstance().getToken(ListDistributionActivity.this).getRoleType() == 3) {
                        id = listOrgBeans.get(position).getDealerId();
                    } else {
                        id = listOrgBeans.get(position).getId();
                    }
                }
                type = true;
                Log.e("eeeeeeeee", type + "");
                rvListOrgAdapter.notifyDataSetChanged();

            }
        });
        // Initial load; the refresh listener below reuses the same request.
        getListOrg();
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getListOrg();
            }
        });
    }

    private void getListOrg() {
        // The request passes through BaseActivity's transformHttp before subscribing, with one
        // callback for data and one for errors.
        apiService.getListOrg().compose(this.<BaseBean<List<ListOrgBean>>>transformHttp())
                .subscribe(new Consumer<BaseBean<List<ListOrgBean>>>() {
                    @Override
                    public void accept(BaseBean<List<ListOrgBean>> listBaseBean) throws Exception {
                        // End the refresh animation, replace the rows, then rebuild one false flag
                        // per row so flag positions line up with rows before redrawing.
                        smartrefresh.finishRefresh(true);
                        listOrgBeans.clear();
                        listOrgBeans.addAll(listBaseBean.getData());
                        list.clear();
                        // Rebuilding the flags also drops any earlier highlight, while id and type
                        // keep their previous values.
                        for (int i = 0; i < listOrgBeans.size(); i++) {
                            list.add(i, false);
                        }
                        rvListOrgAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the refresh ends as unsuccessful and the current rows stay as
                        // they were.
                        smartrefresh.finishRefresh(false);
                        showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_distribution;
    }

    @OnClick({R.id.iv_back, R.id.ll_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_ok:
                // Without a prior row tap, a toast asks the user to choose and no request is sent.
                if (type) {
                    if (gjtype == 1) {
                        agreeClue(clueIds, "3", id);
                    } else if (gjtype == 2) {
                        // gjtype 2 sends no request; it returns the chosen id as extra "id" with
                        // result code 888.
                        Intent intent = new Intent();
                        intent.putExtra("id", id);
                        setResult(888, intent);
                        finish();
                    } else if (gjtype == 3) {
                        transferClue(clueIds, id);
                    } else if (gjtype == 4) {
                        redeployClue(clueIds, id);
                    } else {
                        assignClue();
                    }
                }else {
                    showToast("请选择顾问");
                }
                break;
        }
    }

    /**
     * Sends the clue ids, the failStatus passed in ("3" from its only caller, onViewClicked) and
     * the chosen id; on success it toasts the server message, posts a RefreshMessageEvent on the
     * default EventBus, returns 888 and closes. Errors only toast.
     */
    private void agreeClue(String clueIds, String failStatus, String id) {//线索转派
        Map<String, String> map = new HashMap<>();
        map.put("clueId", clueIds);
        map.put("failStatus", failStatus);
        map.put("saleConsultantId", id);
        apiService.agreeClue(map)
                .compose(this.<BaseBean<BaseNoBean>>transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> baseNoBeanBaseBean) throws Exception {
                        showToast(baseNoBeanBaseBean.getMsg());
                        EventBus.getDefault().post(new RefreshMessageEvent("Hello EventBus!"));
                        setResult(888);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends clueId and saleConsultantId from the chosen row; on success it toasts the server
     * message, returns 888 and closes, and errors only toast.
     */
    private void transferClue(String clueId, String id) {//激活
        Map<String, String> map = new HashMap<>();
        map.put("clueId", clueId);
        map.put("saleConsultantId", id);
        apiService.transferClue(map)
                .compose(this.<BaseBean<BaseNoBean>>transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> baseNoBeanBaseBean) throws Exception {
                        showToast(baseNoBeanBaseBean.getMsg());
                        setResult(888);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * The clue ids go under "ids" and the selected id under "userId"; success and failure are
     * handled as in transferClue.
     */
    private void redeployClue(String id, String id2) {//转派
        Map<String, String> map = new HashMap<>();
        map.put("ids", id);
        map.put("userId", id2);
        apiService.redeployClue(map)
                .compose(this.<BaseBean<BaseNoBean>>transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> baseNoBeanBaseBean) throws Exception {
                        showToast(baseNoBeanBaseBean.getMsg());
                        setResult(888);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Default mode: posts a PostAssignCuleBean holding clueIds and the selected user id, and on
     * success shows a fixed toast instead of the server message.
     */
    private void assignClue() {
        postAssignCuleBean = new PostAssignCuleBean();
        postAssignCuleBean.setClueIds(clueIds);
        postAssignCuleBean.setUserId(id);
        apiService.postAssignClue(postAssignCuleBean)
                .compose(this.<BaseBean<BaseNoBean>>transformHttp())
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> baseNoBeanBaseBean) throws Exception {
                        showToast("分配成功");
                        setResult(888);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }
}
