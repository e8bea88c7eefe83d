/*
 * Order notice list built on NoticeListActivity. request fetches getOrderList("3"), and setUpList
 * binds an OrderNoticeItemAdapter that starts empty. show then replaces its data after each load.
 * A tap posts a MessageEvent with the tapped notice's title and the id from eventId(), then closes
 * this screen.
 */
package com.example.newenergy.home.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.newenergy.base.BaseBean;
import com.example.newenergy.event.EventID;
import com.example.newenergy.event.MessageEvent;
import com.example.newenergy.home.adapter.OrderNoticeItemAdapter;
import com.example.newenergy.home.bean.MessageNewInfo;
import com.example.newenergy.utils.RetrofitUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 订单通知 (MessageListActivity, messageType "3"): the notices about the user's orders. Tapping one
 * posts LINKTOORDER: the home tab switches to the orders and the notice screens close.
 */
public class OrderNoticeActivity extends NoticeListActivity {
    /**
     * Created in setUpList and shared by show and the tap handler.
     */
    private OrderNoticeItemAdapter adapter;

    @Override
    protected String title() {
        return "订单通知";
    }

    @Override
    protected Observable<BaseBean<List<MessageNewInfo>>> request() {
        return RetrofitUtils.Api().getOrderList("3");
    }

    /**
     * Protected and non-final, so a subclass can change which id a tap posts; the handler calls it
     * on every tap.
     */
    protected String eventId() {
        return EventID.LINKTOORDER;
    }

    @Override
    protected void setUpList(ListView listView) {
        adapter = new OrderNoticeItemAdapter(this, new ArrayList<MessageNewInfo>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The notice's title goes out as the event's text, together with the id.
                EventBus.getDefault().post(new MessageEvent(adapter.getItem(position).getTitle(), eventId()));
                finish();
            }
        });
    }

    @Override
    protected void show(List<MessageNewInfo> notices) {
        adapter.setData(notices);
    }
}
