/*
 * Shows a notification hub with four categories (government, club, order and other), each with an
 * unread marker and the time of its latest message, and opens the matching list screen when a
 * category is tapped. getMessageHint fetches the latest message per category and updates those
 * views. It runs from init and again on every onResume, so the markers reflect messages read on
 * the category screens. The activity is registered with EventBus from onCreate to onDestroy and
 * closes itself when a MessageEvent arrives.
 */
package com.example.newenergy.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.event.MessageEvent;
import com.example.newenergy.home.bean.MessageNewInfo;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.RetrofitUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageListActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_bar_rl)
    RelativeLayout titleBarRl;
    @BindView(R.id.order_new_msg_tv)
    ImageView orderNewMsgTv;
    @BindView(R.id.club_new_msg_tv)
    ImageView clubNewMsgTv;
    @BindView(R.id.other_new_msg_tv)
    ImageView otherNewMsgTv;
    @BindView(R.id.gov_new_msg_tv)
    ImageView govNewMsgTv;
    @BindView(R.id.club_title_time_tv)
    TextView clubTitleTimeTv;
    @BindView(R.id.order_title_time_tv)
    TextView orderTitleTimeTv;
    @BindView(R.id.other_title_time_tv)
    TextView otherTitleTimeTv;
    @BindView(R.id.gov_title_time_tv)
    TextView govTitleTimeTv;
    @BindView(R.id.club_notice_ll)
    LinearLayout clubNoticeLl;
    @BindView(R.id.order_notice_ll)
    LinearLayout orderNoticeLl;
    @BindView(R.id.other_notice_ll)
    LinearLayout otherNoticeLl;
    @BindView(R.id.gov_notice_ll)
    LinearLayout govNoticeLl;
    /**
     * Last launched intent; reassigned on each category tap.
     */
    private Intent intent;
    private ApiService apiService;

    @Override
    protected void init() {
        tvTitle.setText("通知");
        apiService = RetrofitUtils.Api();
        getMessageHint();
    }



    @Override
    protected void onResume() {
        super.onResume();
        getMessageHint();
    }

    //获取新消息最新数据
    private void getMessageHint() {
        apiService.getMessageNew()
                .compose(this.<BaseBean<List<MessageNewInfo>>>transformHttp())
                .subscribe(new Consumer<BaseBean<List<MessageNewInfo>>>() {
                    @Override
                    public void accept(BaseBean<List<MessageNewInfo>> listBaseBean) throws Exception {
                        // A null data list leaves every marker and time unchanged.
                        List<MessageNewInfo> list = listBaseBean.getData();
                        if (list != null) {
                            for (MessageNewInfo message : list) {
                                // Each entry is matched by messageType: "0" government, "2" club,
                                // "3" order, "4" other; an empty type or any other value, such as
                                // "1", changes nothing. If two entries share a type, the later one
                                // wins.
                                if (message.getMessageType().equals("")) {//无类型时不处理

                                }else if (message.getMessageType().equals("0")) {//政府通知
                                    // An isRead of "0" means unread and shows the marker; any
                                    // other value hides it.
                                    if (message.getIsRead().equals("0")) {
                                        govNewMsgTv.setVisibility(View.VISIBLE);
                                    }else {
                                        govNewMsgTv.setVisibility(View.GONE);
                                    }
                                    govTitleTimeTv.setText(message.getCreateTime());
                                }else if (message.getMessageType().equals("2")) {//俱乐部
                                    if (message.getIsRead().equals("0")) {//0未读
                                        clubNewMsgTv.setVisibility(View.VISIBLE);
                                    }else {
                                        clubNewMsgTv.setVisibility(View.GONE);
                                    }
                                    clubTitleTimeTv.setText(message.getCreateTime());
                                }else if (message.getMessageType().equals("3")) {//订单
                                    if (message.getIsRead().equals("0")) {
                                        orderNewMsgTv.setVisibility(View.VISIBLE);
                                    }else {
                                        orderNewMsgTv .setVisibility(View.GONE);
                                    }
                                    orderTitleTimeTv.setText(message.getCreateTime());
                                }else if (message.getMessageType().equals("4")) {//其它
                                    if (message.getIsRead().equals("0")) {
                                        otherNewMsgTv.setVisibility(View.VISIBLE);
                                    }else {
                                        otherNewMsgTv .setVisibility(View.GONE);
                                    }
                                    otherTitleTimeTv.setText(message.getCreateTime());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed fetch only shows the error message; markers and times keep
                        // their previous state.
                        showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with unregister in onDestroy; without it onEvent would never be
        // called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }


    /**
     * Each category row opens its own notice screen, and iv_left closes this one.
     */
    @OnClick({R.id.iv_left, R.id.club_notice_ll, R.id.order_notice_ll, R.id.other_notice_ll, R.id.gov_notice_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gov_notice_ll:
                intent = new Intent(this, GovNoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.order_notice_ll:
                intent = new Intent(this, OrderNoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.other_notice_ll:
                intent = new Intent(this, OthersNoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.club_notice_ll:
                intent = new Intent(this, ClubNoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
