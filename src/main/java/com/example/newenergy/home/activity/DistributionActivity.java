/*
 * Shows a paged list of clues waiting to be distributed and sends the chosen ids to
 * ListDistributionActivity. clues and checked are parallel lists: load appends to both together
 * and clears both on page 1, while setBatch resets every tick and rebuilds the adapter over the
 * same lists. A row button distributes one clue, the confirm button joins the ticked ids with
 * commas, and a result of 888 leaves batch mode and reloads from page 1.
 */
package com.example.newenergy.home.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.home.adapter.RvClueApprAdapter;
import com.example.newenergy.home.bean.ClueApprModel;
import com.example.newenergy.home.bean.TestBean;
import com.example.newenergy.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 待分配 (the home screen's first to-do tile, roles 1-5): the clues waiting to be distributed
 * (getClueAppr, paged). 分配 on a row, or 批量分配 then ticking rows, opens ListDistributionActivity
 * with those clueIds and no gjtype (线索下发: postAssignClue); its result 888 reloads the list.
 */
public class DistributionActivity extends BaseActivity {
    /**
     * Rows asked for per page; the footer relies on the server's page count, not on this size, to
     * decide when no data is left.
     */
    private static final int PAGE_SIZE = 20;
    private final List<ClueApprModel> clues = new ArrayList<>();
    /**
     * One flag per entry in clues at the same index; the confirm handler reads it, and it is
     * handed to the adapter together with the rows.
     */
    private final List<Boolean> checked = new ArrayList<>();
    private RecyclerView recyclerview;
    private SmartRefreshLayout smartrefresh;
    private ClassicsFooter classicsfooter;
    private TextView tvRight;
    private View llOk;
    private RvClueApprAdapter adapter;
    private boolean batch;
    /**
     * The last page that loaded successfully; load more asks for page + 1 and this only advances
     * once that page arrives, so a failed load retries the same page.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_distribution;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("待分配");
        tvRight = findViewById(R.id.tv_right);
        tvRight.setText("批量分配");
        recyclerview = findViewById(R.id.recyclerview);
        smartrefresh = findViewById(R.id.smartrefresh);
        classicsfooter = findViewById(R.id.classicsfooter);
        llOk = findViewById(R.id.ll_ok);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_back) {
                    finish();
                } else if (v.getId() == R.id.tv_right) {
                    setBatch(!batch);
                } else {
                    StringBuilder ids = new StringBuilder();
                    // Both sizes bound the loop in case the lists ever differ in length; with rows
                    // 0 and 2 ticked and clueIds 11 and 13 the result is 11,13.
                    for (int i = 0; i < clues.size() && i < checked.size(); i++) {
                        if (checked.get(i)) {
                            ids.append(ids.length() > 0 ? "," : "").append(clues.get(i).getClueId());
                        }
                    }
                    distribute(ids.toString());
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(clicks);
        tvRight.setOnClickListener(clicks);
        llOk.setOnClickListener(clicks);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(1);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                load(page + 1);
            }
        });
        // setBatch has to run before any load result arrives, because it creates the adapter that
        // the success handler notifies.
        setBatch(false);
        load(1);
    }

    /** Batch mode shows a check box on each row and the button that distributes the ticked ones. */
    private void setBatch(boolean on) {
        batch = on;
        tvRight.setText(on ? "取消" : "批量分配");
        llOk.setVisibility(on ? View.VISIBLE : View.GONE);
        // Ticks are cleared on every switch, so entering or leaving batch mode starts with nothing
        // selected.
        for (int i = 0; i < checked.size(); i++) {
            checked.set(i, false);
        }
        // A new adapter is built because the batch flag is passed in at construction; it is given
        // the same clues and checked lists, and load refreshes whichever adapter is current.
        adapter = new RvClueApprAdapter(R.layout.item_clue_appr, clues, on, checked);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Any child click on a row distributes that row's clue alone, whether or not batch
                // mode is on.
                distribute(String.valueOf(clues.get(position).getClueId()));
            }
        });
        recyclerview.setAdapter(adapter);
    }

    private void distribute(String clueIds) {
        // An empty id string means nothing was ticked, so the user gets a prompt and no screen
        // opens.
        if (clueIds.isEmpty()) {
            showToast("请选择要分配的线索");
            return;
        }
        Intent intent = new Intent(this, ListDistributionActivity.class);
        intent.putExtra("clueIds", clueIds);
        startActivityForResult(intent, 888);
    }

    private void load(final int pageNo) {
        RetrofitUtils.Api().getClueAppr(pageNo, PAGE_SIZE).compose(this.<BaseBean<TestBean>>transformHttp(true))
                .subscribe(new Consumer<BaseBean<TestBean>>() {
                    @Override
                    public void accept(BaseBean<TestBean> bean) throws Exception {
                        smartrefresh.finishRefresh();
                        smartrefresh.finishLoadMore();
                        // Page 1 replaces both lists, as on pull-to-refresh or the first load;
                        // later pages append.
                        if (pageNo == 1) {
                            clues.clear();
                            checked.clear();
                        }
                        if (bean.getData().getList() != null) {
                            for (ClueApprModel clue : bean.getData().getList()) {
                                clues.add(clue);
                                checked.add(false);
                            }
                        }
                        page = pageNo;
                        // No more data once the loaded page reaches the server's page count; with
                        // pages 0, an empty result, page 1 already counts as the last.
                        classicsfooter.setNoMoreData(pageNo >= bean.getData().getPages());
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the lists and page stay as they were; only the spinners stop
                        // and the message is shown.
                        smartrefresh.finishRefresh();
                        smartrefresh.finishLoadMore();
                        showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result code must be 888; any other result, such as backing out, leaves
        // the list untouched.
        if (requestCode == 888 && resultCode == 888) {
            setBatch(false);
            load(1);
        }
    }
}
