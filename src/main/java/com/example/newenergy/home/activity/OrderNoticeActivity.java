package com.example.newenergy.home.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.event.EventID;
import com.example.newenergy.event.MessageEvent;
import com.example.newenergy.home.adapter.OrderNoticeItemAdapter;
import com.example.newenergy.home.bean.MessageNewInfo;
import com.example.newenergy.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 订单通知 (MessageListActivity, messageType "3"): the notices about the user's orders. Tapping one
 * posts LINKTOORDER: the home tab switches to the orders and the notice screens close.
 */
public class OrderNoticeActivity extends BaseActivity {
    private OrderNoticeItemAdapter adapter;
    private SmartRefreshLayout smartrefresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    protected String title() {
        return "订单通知";
    }

    protected Observable<BaseBean<List<MessageNewInfo>>> request() {
        return RetrofitUtils.Api().getOrderList("3");
    }

    protected String eventId() {
        return EventID.LINKTOORDER;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smartrefresh = findViewById(R.id.smartrefresh);
        ListView listView = findViewById(R.id.notice_lv);
        adapter = new OrderNoticeItemAdapter(this, new ArrayList<MessageNewInfo>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventBus.getDefault().post(new MessageEvent(adapter.getItem(position).getTitle(), eventId()));
                finish();
            }
        });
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
                        adapter.setData(bean.getData() == null ? new ArrayList<MessageNewInfo>() : bean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartrefresh.finishRefresh();
                        showToast(throwable.getMessage());
                    }
                });
    }
}
