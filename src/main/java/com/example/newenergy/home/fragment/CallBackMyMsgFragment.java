/*
 * Shows the user's own feedback list from getMyCallBackList, with a reply action and a delete
 * action on each entry. A second-level reply click stores the whole ReplyInfo and opens a
 * CommentDialog, whose send callback posts the text with that entry's upId. A delete click stores
 * the entry's id in backId and shows a confirmation Dialog built by createDialog. Confirming
 * passes the id to deleteMyCallBAck, which reports success and reloads. The list also reloads in
 * init, on every onResume, on pull-to-refresh and after a reply.
 */
package com.example.newenergy.home.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.home.adapter.MessageCallBackAdapter;
import com.example.newenergy.home.bean.ReplyInfo;
import com.example.newenergy.home.callback.ReplaySecondClickListener;
import com.example.newenergy.home.callback.ReplySendClickListener;
import com.example.newenergy.home.marketingtool.adapter.MarketingToolPagerAdapter;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.DensityUtil;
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

public class CallBackMyMsgFragment extends BaseFragment {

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

    public static CallBackMyMsgFragment newFragment(Bundle args) {

        CallBackMyMsgFragment fragment = new CallBackMyMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_callback_msg;
    }

    private ReplyInfo replyInfodata;
    private String backId;

    @Override
    protected void init() {
        // Builds the delete dialog first so that dialog exists before any delete click can show
        // it. It needs an attached activity for the context and the screen size.
        createDialog(getActivity());
        type = getArguments().getString("callback_type");
        initPopupWindow();
        apiService = RetrofitUtils.Api();
        strings = new ArrayList<>();
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");

        fragmentManager = getChildFragmentManager();
        adapter = new MessageCallBackAdapter(getContext(), new ArrayList<>());
        // Mode "2" is the value this own-feedback list uses; CallBackMsgFragment passes "1".
        adapter.setType("2");
        adapter.setOnItemClickListener(new MarketingToolPagerAdapter.OnItemClickListener() {
            // A plain item click does nothing here; replying goes through the second-level click
            // listener below.
            @Override
            public void onClick(int position) {
            }

        });
        adapter.setReplaySecondClickListener(new ReplaySecondClickListener() {
            @Override
            public void ReplySecondClick(ReplyInfo replyInfo) {

                // The entry is kept so the later send callback can read its upId; it stays null
                // until this fires.
                replyInfodata = replyInfo;
                commentDialog.show(fragmentManager, "");
            }
        });
        adapter.setDeleteItemClickListener(new MarketingToolPagerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The id is captured now because the confirm button's handler has no position and
                // reads backId later.
                backId = adapter.getItem(position).getId();
                dialog.show();
            }
        });

        callbackRv.setAdapter(adapter);
        getMyCallBackList();
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getMyCallBackList();
            }
        });
    }

    /**
     * Created once in createDialog and reused for every delete confirmation.
     */
    private Dialog dialog;

    private Dialog createDialog(FragmentActivity context) {
        dialog = new Dialog(context, R.style.mmdialog);
        dialog.setContentView(R.layout.layout_delete_my_callback);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Darkens the screen behind the dialog with a dim factor of 0.4.
        params.dimAmount = 0.4f;
        // Width is the screen width minus the pixel value DensityUtil.dip2px returns for 44. For
        // example, if that value is 132 on a 1080-pixel-wide screen, the dialog is 948 pixels
        // wide.
        params.width = DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 44);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvConfirm = dialog.findViewById(R.id.confirm_tv);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // backId is wrapped under the key "id"; deleteMyCallBAck reads it back out with
                // the same key.
                Map<String, String> map = new HashMap<>();
                map.put("id", backId);
                deleteMyCallBAck(map);
                // The dialog closes at once, without waiting for the delete request to finish.
                dialog.dismiss();

            }
        });

        TextView tvCancle = dialog.findViewById(R.id.cancel_tv);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; backId keeps its value until the next delete
                // click overwrites it.
                dialog.dismiss();
            }
        });

        return dialog;
    }


    @Override
    public void onResume() {
        super.onResume();

        getMyCallBackList();
    }

    private void initPopupWindow() {
        commentDialog = new CommentDialog();
        commentDialog.setOnSendingListener(new ReplySendClickListener() {
            @Override
            public void send(String name) {
                // The input is cleared before dismissing so the next reply starts from an empty
                // field.
                commentDialog.clearInput();
                commentDialog.dismiss();
                // Relies on ReplySecondClick having set replyInfodata before the dialog was shown.
                putReply(name, replyInfodata.getUpId());
            }
        });
    }

    /**
     * 回复评论
     */
    private void putReply(String backContains, String upId) {

        Map<String, String> map = new HashMap<>();
        map.put("backContains", backContains);
        map.put("upId", upId);
        apiService.putReply(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<JsonElement>>() {
                    @Override
                    public void accept(BaseBean<JsonElement> jsonElementBaseBean) throws Exception {
                        // On success the list is reloaded so the new reply appears.
                        getMyCallBackList();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }


    /**
     * 获取消息回复列表
     */
    private void getMyCallBackList() {
        apiService.getMyCallBackList()
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<List<ReplyInfo>>>() {
                    @Override
                    public void accept(BaseBean<List<ReplyInfo>> bean) throws Exception {
                        // setData replaces the adapter contents with the server list.
                        adapter.setData(bean.getData());
                        refreshView.finishRefresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                        // The refresh indicator is finished on both success and failure, so a
                        // failed pull still stops.
                        refreshView.finishRefresh();

                    }
                });
    }

    /**
     * 删除我的反馈
     */
    private void deleteMyCallBAck(Map<String, String> map) {

        // Only the id value from the map is sent; any other entries would be ignored.
        apiService.deleteMyCallBack(map.get("id"))
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<JsonElement>>() {
                    @Override
                    public void accept(BaseBean<JsonElement> bean) throws Exception {
                        showToast("删除成功");

                        // Reloading after the success toast removes the deleted entry from the
                        // list.
                        getMyCallBackList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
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
