/*
 * Feedback form: the user types a problem into replyEt and taps send_tv, which posts the text
 * together with the phone number and user name from the saved token. On success a dialog built
 * once in init is shown, and its confirm button closes both the dialog and this activity. On error
 * the throwable's message appears as a toast. The back icon simply finishes the activity.
 */
package com.example.newenergy.home.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.DensityUtil;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.example.newenergy.view.CusNumEditText;
import com.google.gson.JsonElement;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CallBackActivity extends BaseActivity {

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
    @BindView(R.id.reply_et)
    CusNumEditText replyEt;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.reply_ll)
    LinearLayout replyLl;
    private Dialog dialog;
    private ApiService apiService;


    @Override
    protected void init() {
        tvTitle.setText("我要反馈");
        // Built up front so that putBack's success handler only has to call show.
        createDialog(this);
        apiService = RetrofitUtils.Api();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the view fields and routes clicks on iv_left and send_tv to onClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.send_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.send_tv:
                // Only an exactly empty text is rejected; text made of spaces alone is sent as it
                // is.
                if (replyEt.getmEdText().getText().toString().equals("")) {
                    showToast("请输入您遇到的问题");
                    return;
                }
                // The map carries the typed text and two values read from the token saved in
                // SharedPreferencesUtils, under the keys that putBacks sends.
                Map<String, String> map = new HashMap<>();
                map.put("backContains", replyEt.getmEdText().getText().toString());
                map.put("mobilePhone", SharedPreferencesUtils.getInstance().getToken(this).getPhone());
                map.put("backUser", SharedPreferencesUtils.getInstance().getToken(this).getUserName());
                putBack(map);
                break;
        }
    }

    private Dialog createDialog(FragmentActivity activity) {
        dialog = new Dialog(activity, R.style.mmdialog);
        dialog.setContentView(R.layout.layout_submit_callback_sucess);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Dims the activity behind to 40% and makes the dialog the screen width minus 44dp; e.g. a
        // 360dp-wide screen gives a 316dp dialog.
        params.dimAmount = 0.4f;
        params.width = DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 44);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        return dialog;
    }

    private void putBack(Map<String, String> map) {
        // Any emitted value shows the success dialog; an error toasts its message and keeps the
        // typed text for another try.
        apiService.putBacks(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<JsonElement>>() {
                    @Override
                    public void accept(BaseBean<JsonElement> jsonElementBaseBean) throws Exception {
                        dialog.show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }


}
