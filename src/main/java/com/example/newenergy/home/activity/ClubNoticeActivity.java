package com.example.newenergy.home.activity;

import com.example.newenergy.base.BaseBean;
import com.example.newenergy.event.EventID;
import com.example.newenergy.home.bean.MessageNewInfo;
import com.example.newenergy.utils.RetrofitUtils;

import java.util.List;

import io.reactivex.Observable;

/**
 * 俱乐部通知 (MessageListActivity, messageType "2"): the notices about the user's clues. Tapping one
 * posts LINKTOCLUB: the home tab switches to the clues and the notice screens close.
 */
public class ClubNoticeActivity extends OrderNoticeActivity {

    @Override
    protected String title() {
        return "俱乐部通知";
    }

    @Override
    protected Observable<BaseBean<List<MessageNewInfo>>> request() {
        return RetrofitUtils.Api().getClubList("2");
    }

    @Override
    protected String eventId() {
        return EventID.LINKTOCLUB;
    }
}
