/*
 * Runs the login screen. init loads the header image, requests runtime permissions on API 23 and
 * up, and builds the agreement popup. onResume shows that popup and dims the window behind it
 * whenever SharedPreferencesUtils.hasfistInfo returns true. Tapping llOk checks both fields, turns
 * a LoginInfo into JSON and passes it to getLogin; when the reply has errcode 0 and status 0,
 * getLogin hands the LoginBean to getToken. getToken stores the token app-wide, sets the push
 * alias, saves the session fields and opens MarketingToolActivity. customDialog is shown when a
 * request starts and dismissed on each failure path and in onStop.
 */
package com.example.newenergy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.DistributorBean;
import com.example.newenergy.base.GuanjiaApp;
import com.example.newenergy.base.LoginBean;
import com.example.newenergy.base.LoginInfo;
import com.example.newenergy.base.TokenBean;
import com.example.newenergy.home.activity.WebViewActivity;
import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.CustomDialog;
import com.example.newenergy.utils.JSONUtils;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    /**
     * Progress dialog shared by the request methods. It stays visible from getLogin through a
     * successful getToken, so callers must not expect each method to close it.
     */
    private CustomDialog customDialog;
    /**
     * Retrofit service created once in init. getDistributor, getLogin, getToken and getTokenSH all
     * subscribe through it, so none of them may run before init.
     */
    private ApiService apiService;
    /**
     * Sent with the permission request in init. onRequestPermissionsResult does nothing with it.
     */
    private final int RQUEST_CODE = 123;
    /**
     * Agreement popup created by initPopupWindow. onResume dereferences it, so initPopupWindow
     * must have run before the first onResume or window is null.
     */
    private CommonPopupWindow window;
    /**
     * Views inside the pop_agreement layout, filled by initView. This ll_ok is the popup's own
     * button, separate from the bound llOk even though both layouts use the id name ll_ok.
     */
    private LinearLayout ll_cancel, ll_ok;
    private TextView tv_yszc, tv_yhxy;

    @Override
    protected void init() {
        tvTitle.setText("登录");
        apiService = RetrofitUtils.Api();
        customDialog = new CustomDialog(this, "请稍等...");
        // Memory and disk caching are both turned off, so the header image is downloaded again
        // each time init runs.
        Glide.with(this).load("https://app.carportal.example/file/image/kaiji/dengluyx.png").fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(ivTop);
        // Runtime permission requests only apply from API 23. On older versions these permissions
        // are granted at install time.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    RQUEST_CODE);
        }
        // Builds the popup here so that window is ready before onResume reads it.
        initPopupWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Show the agreement popup until the user has accepted it
        if (SharedPreferencesUtils.getInstance().hasfistInfo(getContext())) {
            // The attributes are changed right away at the end of this block, so the window dims
            // before the posted popup appears.
            final WindowManager.LayoutParams attributes = getWindow().getAttributes();
            window.getPopupWindow().setAnimationStyle(R.style.animScale);
            // Posting to a view in the layout delays showAtLocation until the activity's views are
            // attached. A PopupWindow needs its anchor to have a window token before it can be
            // shown.
            findViewById(R.id.et_phone).post(new Runnable() {

                @Override
                public void run() {
                    window.getContentView().setFocusable(true);
                    window.getContentView().setFocusableInTouchMode(true);
                    // The popup ignores touches outside it, so tapping the dimmed area does not
                    // close it. Only its two buttons or the back key listener below lead anywhere.
                    window.getPopupWindow().setFocusable(false);
                    window.getPopupWindow().setOutsideTouchable(false);
                    window.getContentView().setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            // Back pressed while the content view has focus closes the whole login
                            // screen, not just the popup.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                LoginActivity.this.finish();
                                return true;
                            }
                            return false;
                        }
                    });
                    window.showAtLocation(etPhone, Gravity.CENTER, 0, 0);
                }
            });
            // Sets the activity window to 30% alpha with dimming on. The popup's dismiss listener
            // in initWindow resets alpha to 1 and clears the flag.
            attributes.alpha = 0.3f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(attributes);
        }
    }

    /**
     * The anonymous CommonPopupWindow fills the popup fields in initView, wires their clicks in
     * initEvent, and adds the dim reset in initWindow. initEvent reads the fields that initView
     * assigns, so initEvent depends on initView having run first.
     */
    private void initPopupWindow() {
        window = new CommonPopupWindow(this, R.layout.pop_agreement, ViewGroup.LayoutParams.MATCH_PARENT,//宽
                ViewGroup.LayoutParams.MATCH_PARENT//高
        ) {
            @Override
            protected void initView() {
                View view = getContentView();
                ll_cancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
                ll_ok = (LinearLayout) view.findViewById(R.id.ll_ok);
                tv_yszc = (TextView) view.findViewById(R.id.tv_yszc);
                tv_yhxy = (TextView) view.findViewById(R.id.tv_yhxy);
            }

            @Override
            protected void initEvent() {

                ll_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining the agreement finishes the activity, so the login form is
                        // never reached.
                        LoginActivity.this.finish();
                    }
                });
                ll_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves the "fist" marker through savefistInfo. The dismiss that follows
                        // fires the listener in initWindow, which brings the window brightness
                        // back.
                        SharedPreferencesUtils.getInstance().savefistInfo(LoginActivity.this.getContext(), "fist");
                        window.getPopupWindow().dismiss();
                    }
                });
                tv_yszc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both agreement links open WebViewActivity with "title" and "url" extras.
                        // The two URLs differ only in the isProtocol query value: 0 here and 1 for
                        // tv_yhxy.
                        Intent intent = new Intent(LoginActivity.this.getContext(), WebViewActivity.class);
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("url", "https://app.carportal.example/h5/privacy-policy/index.html?isProtocol=0");
                        startActivity(intent);
                    }
                });

                tv_yhxy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LoginActivity.this.getContext(), WebViewActivity.class);
                        intent.putExtra("title", "网络用户协议");
                        intent.putExtra("url", "https://app.carportal.example/h5/privacy-policy/index.html?isProtocol=1");
                        startActivity(intent);
                    }
                });
            }

            @Override
            protected void initWindow() {
                // Keeps the base class window setup and then adds the dismiss listener on top of
                // it.
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Undoes what onResume applied. If this reset were missing, the login form
                        // would stay at alpha 0.3 after the popup closes.
                        WindowManager.LayoutParams attributes = LoginActivity.this.getWindow().getAttributes();
                        attributes.alpha = 1f;
                        LoginActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        LoginActivity.this.getWindow().setAttributes(attributes);
                    }
                });
            }
        };
    }

    /**
     * Grant results are not checked. Login continues the same way whether or not the permissions
     * were granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.iv_back, R.id.ll_ok, R.id.tv_forget_pwd, R.id.tv_right})
    public void onViewClicked(View view) {
        // Only iv_back, ll_ok and tv_forget_pwd have cases. tv_right is bound to this method but
        // matches no case, so a tap on it does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_ok:
                // This is only an empty check. Input made of spaces passes and is sent as typed.
                if (etPhone.getText().toString().equals("")) {
                    showToast("请输入手机号");
                    return;
                }
                if (etPwd.getText().toString().equals("")) {
                    showToast("请输入密码");
                    return;
                }
                // This path sets username and password only; no dealerno is set. The JSON string
                // from JSONUtils is the whole body that getLogin sends.
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.setUsername(etPhone.getText().toString());
                loginInfo.setPassword(etPwd.getText().toString());
                String loginString = JSONUtils.Object2Json(loginInfo);
                getLogin(loginString);
                break;
            case R.id.tv_forget_pwd:
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                intent.putExtra("title", "忘记密码");
                startActivity(intent);
                break;

        }
    }

    /**
     * Looks up a dealer by phone number. If a dealerno comes back, it logs in with that dealerno,
     * the phone number and the typed password. A null dealerno ends with a toast and the dialog
     * closed.
     */
    private void getDistributor(final String tel) {
        customDialog.show();
        apiService.getDistributor(tel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DistributorBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DistributorBean distributorBean) {
                        if (distributorBean.getDealerno() != null) {
                            LoginInfo loginInfo = new LoginInfo();
                            loginInfo.setDealerno(distributorBean.getDealerno());
                            loginInfo.setUsername(tel);
                            // The password is read from etPwd when the lookup reply arrives. Any
                            // change made while the request was in flight is the value that gets
                            // sent.
                            loginInfo.setPassword(etPwd.getText().toString());
                            String loginString = JSONUtils.Object2Json(loginInfo);
                            // getLogin calls customDialog.show again while the dialog is already
                            // visible from this method.
                            getLogin(loginString);
                        } else {
                            showToast("账号密码不正确");
                            customDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        customDialog.dismiss();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the JSON login body on the IO scheduler and handles the reply on the main thread.
     * Network or parsing failures arrive in onError, which closes the dialog and shows the
     * exception message.
     */
    private void getLogin(String loginInfo) {
        customDialog.show();
        apiService.getLogin(loginInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginBean loginInfoBean) {
                        // Two checks in order. First errcode, then status. For example, errcode 0
                        // with status 1 shows getMsg, while errcode 2 shows getErrmsg whatever the
                        // status is.
                        if (loginInfoBean.getErrcode() == 0) {
                            if (loginInfoBean.getStatus() == 0) {
                                // The dialog stays up through the token request. onStop dismisses
                                // it once the screen stops.
                                getToken(loginInfoBean);
                            } else {
                                customDialog.dismiss();
                                showToast(loginInfoBean.getMsg());
                            }
                        } else {
                            customDialog.dismiss();
                            showToast(loginInfoBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        customDialog.dismiss();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Exchanges the LoginBean for a token through the base class's transformHttp. Any error on
     * that chain reaches the second consumer, which closes the dialog and shows the message.
     */
    @SuppressLint("CheckResult")
    private void getToken(final LoginBean loginBean) {
        apiService.getToken(loginBean)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<TokenBean>>() {
                    @Override
                    public void accept(BaseBean<TokenBean> tokenBean) throws Exception {
                        // The token bean is stored on GuanjiaApp first, before the lines below
                        // read fields from it.
                        GuanjiaApp.app().setTokenBean(tokenBean.getData());
                        // Registers the user's phone as the JPush alias, with 1 as the sequence
                        // argument.
                        JPushInterface.setAlias(LoginActivity.this, 1, tokenBean.getData().getLoginUser().getUserPhone());
                        // Arguments are matched to saveToken by position, so reordering them would
                        // store values under the wrong keys. The eighth argument is 0 here and 1
                        // in getTokenSH. OrgId and RoleId are turned into strings by appending "".
                        SharedPreferencesUtils.getInstance().saveToken(LoginActivity.this,
                                tokenBean.getData().getXauthortoken(),
                                tokenBean.getData().getLoginUser().getUserPhone(),
                                etPwd.getText().toString(),
                                tokenBean.getData().getLoginUser().getRoleName(),
                                tokenBean.getData().getLoginUser().getUserName(),
                                tokenBean.getData().getLoginUser().getRoleType(),
                                0,
                                tokenBean.getData().getLoginUser().getOrgId() + "",
                                tokenBean.getData().getLoginUser().getRoleId() + "",
                                tokenBean.getData().getLoginUser().getUserId(),
                                tokenBean.getData().getLoginUser().getDealerName()
                                , tokenBean.getData().getBrand().getQQ_APP_SECRET()
                                , tokenBean.getData().getBrand().getWX_APP_ID()
                                , tokenBean.getData().getBrand().getRemark()
                                , tokenBean.getData().getBrand().getSINA_APP_ID()
                                , tokenBean.getData().getBrand().getSINA_KEY()
                                , tokenBean.getData().getBrand().getTitle()
                                , tokenBean.getData().getBrand().getUMENG_KEY()
                                , tokenBean.getData().getBrand().getQQ_APP_ID()
                                , tokenBean.getData().getBrand().getWX_APP_SECRET()
                                , tokenBean.getData().getBrand().getLogo()
                                , tokenBean.getData().getBrand().getBrand());
                        // The original LoginBean is saved alongside the token fields.
                        SharedPreferencesUtils.getInstance().saveUser(LoginActivity.this, loginBean);

                        // Finishing after startActivity means pressing back in
                        // MarketingToolActivity does not return to the login form.
                        Intent intent = new Intent(LoginActivity.this, MarketingToolActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        customDialog.dismiss();
                        showToast(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getTokenSH(final LoginBean loginBean) {
        apiService.getToken(loginBean)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<TokenBean>>() {
                    @Override
                    public void accept(BaseBean<TokenBean> tokenBean) throws Exception {
                        GuanjiaApp.app().setTokenBean(tokenBean.getData());
                        JPushInterface.setAlias(LoginActivity.this, 1, tokenBean.getData().getLoginUser().getUserPhone());
                        SharedPreferencesUtils.getInstance().saveToken(LoginActivity.this,
                                tokenBean.getData().getXauthortoken(),
                                tokenBean.getData().getLoginUser().getUserPhone(),
                                etPwd.getText().toString(),
                                tokenBean.getData().getLoginUser().getRoleName(),
                                tokenBean.getData().getLoginUser().getUserName(),
                                tokenBean.getData().getLoginUser().getRoleType(),
                                1,
                                tokenBean.getData().getLoginUser().getOrgId() + "",
                                tokenBean.getData().getLoginUser().getRoleId() + "",
                                tokenBean.getData().getLoginUser().getUserId(),
                                tokenBean.getData().getLoginUser().getDealerName()
                                , tokenBean.getData().getBrand().getQQ_APP_SECRET()
                                , tokenBean.getData().getBrand().getWX_APP_ID()
                                , tokenBean.getData().getBrand().getRemark()
                                , tokenBean.getData().getBrand().getSINA_APP_ID()
                                , tokenBean.getData().getBrand().getSINA_KEY()
                                , tokenBean.getData().getBrand().getTitle()
                                , tokenBean.getData().getBrand().getUMENG_KEY()
                                , tokenBean.getData().getBrand().getQQ_APP_ID()
                                , tokenBean.getData().getBrand().getWX_APP_SECRET()
                                , tokenBean.getData().getBrand().getLogo()
                                , tokenBean.getData().getBrand().getBrand());
                        SharedPreferencesUtils.getInstance().saveUser(LoginActivity.this, loginBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        customDialog.dismiss();
                        showToast(throwable.getMessage());
                    }
                });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Ensures a dialog left showing by a successful getToken is closed once the activity
        // leaves the screen.
        customDialog.dismiss();
    }

}
