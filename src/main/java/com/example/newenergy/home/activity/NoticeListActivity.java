/*
 * Base screen for notice lists. init puts title() in the header, makes the back arrow finish the
 * screen and passes the ListView to setUpList. It then calls load once, and again on every
 * pull-to-refresh. load subscribes to request() through transformHttp(true) and passes the
 * answer's data to show. Both the success path and the error path call finishRefresh first, so the
 * pull indicator stops in either case. Subclasses build their adapter in setUpList, and that call
 * happens before the first load, so show always has an adapter to fill.
 */
package com.example.newenergy.home.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.home.bean.MessageNewInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * The notice lists MessageListActivity opens (OrderNoticeActivity, ClubNoticeActivity, OthersNoticeActivity):
 * a title, a back button and the notices of request(), reloaded by pulling the list down.
 */
abstract class NoticeListActivity extends BaseActivity {
    /**
     * Held as a field because both callbacks in load must end its refresh after each answer.
     */
    private SmartRefreshLayout smartrefresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    /**
     * Read once, in init, for the tv_title header.
     */
    protected abstract String title();

    /**
     * Called anew on every load, so each refresh sends a fresh request rather than replaying an
     * old one.
     */
    protected abstract Observable<BaseBean<List<MessageNewInfo>>> request();

    /** Gives the list its adapter and tap handling. */
    protected abstract void setUpList(ListView listView);

    /** Shows the notices loaded (an empty list when the answer has none). */
    protected abstract void show(List<MessageNewInfo> notices);

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Set before load is first called, because load's callbacks dereference this field.
        smartrefresh = findViewById(R.id.smartrefresh);
        // Runs before the first load, so show, which subclasses route to their adapter, never
        // finds the adapter unset.
        setUpList((ListView) findViewById(R.id.notice_lv));
        // A pull-down runs the same load as the first open.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load();
            }
        });
        load();
    }

    private void load() {
        request().compose(this.<BaseBean<List<MessageNewInfo>>>transformHttp(true))
                .subscribe(new Consumer<BaseBean<List<MessageNewInfo>>>() {
                    @Override
                    public void accept(BaseBean<List<MessageNewInfo>> bean) throws Exception {
                        smartrefresh.finishRefresh();
                        // A null data field becomes an empty list, so show clears the rows instead
                        // of receiving null.
                        show(bean.getData() == null ? new ArrayList<MessageNewInfo>() : bean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartrefresh.finishRefresh();
                        // On failure show is not called, so the list keeps the rows it already had
                        // and only the message appears.
                        showToast(throwable.getMessage());
                    }
                });
    }
}
