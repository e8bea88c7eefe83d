/*
 * Shows a pull-to-refresh list of message replies loaded from getAllCallBackList and lets the user
 * answer one of them. init gives the list an adapter in mode "1". Clicking an item stores that
 * item's upId in replyUpId and opens a CommentDialog. Sending from the dialog clears and closes
 * it, then posts the text with the stored upId through putReply. The list reloads in init, on
 * every onResume, on pull-to-refresh and after a successful reply, and each load replaces the
 * adapter's whole data set.
 */
package com.example.newenergy.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.home.adapter.MessageCallBackAdapter;
import com.example.newenergy.home.bean.ReplyInfo;
import com.example.newenergy.home.callback.ReplySendClickListener;
import com.example.newenergy.home.marketingtool.adapter.MarketingToolPagerAdapter;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.view.CommentDialog;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallBackMsgFragment extends BaseFragment {

    @BindView(R.id.callback_rv)
    ListView callbackRv;

    private String type;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.appbar_rl)
    RelativeLayout appbarRl;

    private ApiService apiService;
    private List<String> strings;
    private MessageCallBackAdapter adapter;
    private FragmentManager fragmentManager;
    private CommentDialog commentDialog;
    private EditText inputEt;

    public static CallBackMsgFragment newFragment(Bundle args) {

        CallBackMsgFragment fragment = new CallBackMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared between the item-click callback, which writes it, and the dialog's send callback,
     * which reads it. A send therefore always targets the item clicked last. It is null until the
     * first click.
     */
    private String replyUpId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_callback_msg;
    }

    @Override
    protected void init() {
        // Requires arguments to be set, as newFragment does; a fragment built without a Bundle
        // makes getArguments() return null here.
        type = getArguments().getString("callback_type");
        // Must run before the click listener below can fire, because that listener shows
        // commentDialog.
        initPopupWindow();
        apiService = RetrofitUtils.Api();
        strings = new ArrayList<>();
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");

        fragmentManager = getChildFragmentManager();
        // Starts empty and is filled only when getMyCallBackList succeeds.
        adapter = new MessageCallBackAdapter(getContext(), new ArrayList<>());
        // Mode "1" is the value this all-replies list uses; CallBackMyMsgFragment gives the same
        // adapter "2".
        adapter.setType("1");
        adapter.setOnItemClickListener(new MarketingToolPagerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The upId is captured now because the dialog's send callback runs later and has
                // no position to look the item up by.
                replyUpId = adapter.getItem(position).getUpId();
                commentDialog.show(fragmentManager, "");
            }
        });
        callbackRv.setAdapter(adapter);
        // Initial load; onResume and pull-to-refresh call the same method again.
        getMyCallBackList();
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getMyCallBackList();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume means returning to this screen shows replies posted elsewhere.
        getMyCallBackList();
    }

    private void initPopupWindow() {
        commentDialog = new CommentDialog();
        commentDialog.setOnSendingListener(new ReplySendClickListener() {
            @Override
            public void send(String name) {
                // The input is cleared before dismissing so the next open of the shared dialog
                // starts empty.
                commentDialog.clearInput();
                commentDialog.dismiss();
                putReply(name, replyUpId);
            }
        });
    }

    /**
     * 获取消息回复列表
     */
    private void getMyCallBackList() {
        apiService.getAllCallBackList()
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<List<ReplyInfo>>>() {
                    @Override
                    public void accept(BaseBean<List<ReplyInfo>> bean) throws Exception {
                        // setData replaces the list contents with the server's list rather than
                        // appending.
                        adapter.setData(bean.getData());
                        // The refresh indicator is finished on success here and on failure below,
                        // so a pull never leaves it spinning.
                        refreshView.finishRefresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                        refreshView.finishRefresh();

                    }
                });
    }

    /**
     * 回复评论
     */
    private void putReply(String backContains, String upId) {

        // The request body carries only the reply text under "backContains" and the target under
        // "upId".
        Map<String, String> map = new HashMap<>();
        map.put("backContains", backContains);
        map.put("upId", upId);
        apiService.putReply(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<JsonElement>>() {
                    @Override
                    public void accept(BaseBean<JsonElement> jsonElementBaseBean) throws Exception {
                        // On success the whole list is reloaded so the new reply shows up.
                        getMyCallBackList();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the list is left unchanged and only the error message is
                        // shown.
                        showToast(throwable.getMessage());
                    }
                });
    }

    // Binds the annotated views once the base class has inflated the layout
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

}
