/*
 * Hosts a web page in a WebView and bridges it to native features: sharing, QR scanning, location,
 * and a photo pick, crop and upload chain. The start methods put the title, address, share flag,
 * thumbnail and id into the Intent, and init() reads them back. init() then sets up the toolbar,
 * the WebView settings, a same-host navigation rule and a JavaScript object named OSApp. Page
 * scripts call OSApp to start a scan or photo flow and pass a callback name, which is kept in
 * jsCallback; the result (scanned text or uploaded image address) is sent back later by loading a
 * javascript: URL. Three share dialogs build a web link for the share SDK, and two of them also
 * post tracking records keyed by a uuid that is renewed on each tap and appended to the shared
 * link.
 */
package com.example.newenergy.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.base.GuanjiaApp;
import com.example.newenergy.utils.CameraUtils;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.DataUitils;
import com.example.newenergy.utils.HttpUtils;
import com.example.newenergy.utils.MD5;
import com.example.newenergy.utils.MyWebView;
import com.example.newenergy.utils.NetUtil;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.example.newenergy.utils.ToastUtils;
import com.example.newenergy.utils.zbar.CaptureActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys used by both start methods and read back in init(); a caller that builds
     * its own Intent must use these same keys.
     */
    public static final String ID="id";
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String SHARE_TITLE = "share_title";
    public static final String SHARE_DESCRIPTION = "share_description";
    public static final String SHARE = "share";
    public static final String HEAD_URL = "headurl";
    private String title;
    private String url;
    private String id;
    /**
     * Name of the page's JavaScript function that receives a native result. showScan and getPhoto
     * both set it, so a later call replaces an earlier one. onActivityResult and updateHeadthumb
     * read it.
     */
    private String jsCallback;
    public static final int REQUEST_CODE_SCAN = 232;
    private MyWebView webView;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivBack;
    /**
     * Set from the SHARE extra: true shows the share button wired to showShareDialog, false hides
     * it.
     */
    private boolean share;
    private TextView tvShare;
    /**
     * Camera/gallery chooser, built once in initPopupWindow and shown by showCheckImgDialog.
     */
    private CommonPopupWindow window1;
    private String imageUrl;
    /**
     * Files handed to the upload call; it is cleared and refilled with the single cropped image
     * path before each updateHeadthumb.
     */
    private List<String> stringList;
    /**
     * MD5 of the current time stamp, renewed on each dialog tap. The same value goes into the
     * shared link and into the ShareAdd record, so both carry one key.
     */
    String uuid;
    String headUrl;
    String description;
    /**
     * Sent as shareType by showShareDialog; showShareDialog3 passes "5" instead.
     */
    String shareType="4";
    String shareTitle;
    /**
     * Last page title reported through onReceivedTitle.
     */
    String eptitle;
    /**
     * Title box of the share dialog built most recently. share, share2 and share3 read the title
     * from it at tap time, so edits the user makes in the dialog are what gets shared.
     */
    EditText titleEt;

    /**
     * Starts the page with the basic extras. The share title and description are not put, so
     * init() reads them as null and the dialog's title box starts empty.
     */
    public static void start(Context context, String title, String url,String headUrl,boolean share,String id) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        intent.putExtra(HEAD_URL, headUrl);
        intent.putExtra(SHARE, share);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }
    /**
     * Same as the first start(), but it also passes the share title and description, and it
     * returns the Intent it has already started.
     */
    public static Intent start(Context context, String title, String url,boolean share,String shareTitle,String description,String headUrl,String id) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        intent.putExtra(SHARE, share);
        intent.putExtra(SHARE_TITLE, shareTitle);
        intent.putExtra(SHARE_DESCRIPTION, description);
        intent.putExtra(HEAD_URL, headUrl);
        intent.putExtra(ID, id);
        context.startActivity(intent);
        return intent;
    }


    @Override
    protected void init() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        webView = (MyWebView) findViewById(R.id.webview);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvShare = (TextView) findViewById(R.id.tv_share);

        ivBack.setOnClickListener(this);
        stringList = new ArrayList<>();

        // Missing extras read as null, except share, which defaults to false.
        title = getIntent().getStringExtra(TITLE);
        url = getIntent().getStringExtra(URL);
        id = getIntent().getStringExtra(ID);
        share = getIntent().getBooleanExtra(SHARE, false);
        headUrl = getIntent().getStringExtra(HEAD_URL);
        // With share on, the toolbar share button opens showShareDialog. Otherwise an int extra
        // "tence" equal to 1 shows a right-hand button that opens showShareDialog3, and any other
        // value hides it, including a missing extra, which reads as 0.
        if (share){
            shareTitle = getIntent().getStringExtra(SHARE_TITLE);
            description = getIntent().getStringExtra(SHARE_DESCRIPTION);
            tvShare.setVisibility(View.VISIBLE);
            tvShare.setOnClickListener(view -> showShareDialog());
        }else{
            if (getIntent().getIntExtra("tence",0) == 1) {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("分享");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShareDialog3();
                    }
                });
            }else {
                tvRight.setVisibility(View.GONE);
            }
            tvShare.setVisibility(View.GONE);
        }

        // A null or empty title leaves the toolbar blank until onReceivedTitle fills it with the
        // page title.
        tvTitle.setText(title);
        //布局算法
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //同域页面不跳转其他浏览器
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Compares the link's host with the host of the launch url, ignoring case. If the
                // page was opened on host A, a link to host A loads here and a link to host B
                // opens through ACTION_VIEW in another app. If the launch url has no host, every
                // link goes outside. Both branches return true, so the WebView never navigates on
                // its own.
                Uri target = Uri.parse(url);
                String host = Uri.parse(WebViewActivity.this.url).getHost();
                if (host != null && host.equalsIgnoreCase(target.getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        // No app can handle the link, so the tap is dropped after logging.
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(0);
        }
        // Cache mode is set twice on the same settings object; the later LOAD_DEFAULT call is the
        // one in effect.
        webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        // JavaScript must be on for the OSApp bridge and for the javascript: callbacks used later.
        webView.getSettings().setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(webSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        // Location requests from the page are then routed to onGeolocationPermissionsShowPrompt
        // below.
        webSettings.setGeolocationEnabled(true);
        // Exposes JSObject to page scripts as window.OSApp.
        webView.addJavascriptInterface(new WebViewActivity.JSObject(), "OSApp");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String tmpTitle) {
                super.onReceivedTitle(view, tmpTitle);
                // Moves to the UI thread before touching tvTitle. The page title is stored in
                // eptitle every time, but it is shown only when no title came with the launch
                // extras.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                      eptitle =tmpTitle;
                        //网页标题
                         if (tvTitle.getText().equals("")){
                            tvTitle.setText(tmpTitle);
                        }

                    }
                });
            }
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Asks the user once per request. The last false passed to invoke means the answer
                // is not retained, so the prompt appears again on the next request.
                new AlertDialog.Builder(WebViewActivity.this)
                        .setTitle("温馨提示")
                        .setMessage(origin + " 请求获取您的位置")
                        .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                        .setCancelable(false)
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

        });
        //加载url
        webView.loadUrl(url);
        // Built once here so showCheckImgDialog can show the chooser later without rebuilding it.
        initPopupWindow();
    }

    @SuppressLint("CheckResult")
    private void ShareAdd(String shareType,String shareSource) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", SharedPreferencesUtils.getInstance().getToken(this).getPhone());
        map.put("shareType", shareType);
        map.put("shareSource", shareSource);
        map.put("clId", id);
        map.put("uuid", uuid);
        RetrofitUtils.Api().ShareAdd(map).compose(transformHttp()).subscribe(bean -> {
        }, e -> {
        });
    }


    /**
     * 营销埋点
     */
    private void marketingBuryingPoint(String type, String aboutType, String aboutId,String shareUser) {
        /**
         *分享点击
         * type = 100  aboutType=4
         * shareUser = token(phone)
         */
        Map<String, String> map = new HashMap<>();
        // 100 分享
        map.put("type", type);
        //关联类型
        map.put("aboutType", aboutType);
        //对象ID
        map.put("aboutId", aboutId);
        map.put("shareUser", shareUser);
        // Tracking call whose result and error handlers are both empty.
        RetrofitUtils.Api().marketingBuryingPoint(map).compose(transformHttp()).subscribe(new Consumer<BaseBean<BaseNoBean>>() {
            @Override
            public void accept(BaseBean<BaseNoBean> baseBean) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * 显示分享弹框
     */
    private void showShareDialog() {
        // Bottom sheet for sharing the launch page. Each tap renews uuid and, unless it is cancel,
        // logs a tracking point. It then shares and records the share with the platform's source
        // code (WeChat 4, Moments 5, QQ 1, Qzone 2, Weibo 3), and finally closes the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.um_share_dialog, null);
        Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        View.OnClickListener onClickListener = v -> {
            // Renewed before share() and ShareAdd run, so both see the same value; the next tap
            // gets a new one.
            uuid = MD5.md5(DataUitils.getTimeStame());
            if (v.getId() != R.id.cancle_tv) {
           marketingBuryingPoint("100","4",id,SharedPreferencesUtils.getInstance().getToken(this).getPhone());
            }
            switch (v.getId()) {
                case R.id.wechat_ll:
                    //微信分享
                    share(SHARE_MEDIA.WEIXIN);
                    ShareAdd(shareType,"4");
                    break;
                case R.id.wechat_circle_ll:
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    ShareAdd(shareType,"5");
                    break;
                case R.id.qq_ll:
                    share(SHARE_MEDIA.QQ);
                    ShareAdd(shareType,"1");
                    break;
                case R.id.qqzone_ll:
                    share(SHARE_MEDIA.QZONE);
                    ShareAdd(shareType,"2");
                    break;
                case R.id.weblog_ll:
                    //新浪微博
                    share(SHARE_MEDIA.SINA);
                    ShareAdd(shareType,"3");
                    break;
                case R.id.cancle_tv:
                    break;
            }
            dialog.dismiss();
        };
        ViewGroup qqLl = (ViewGroup) view.findViewById(R.id.qq_ll);
        ViewGroup qqZoneLl = (ViewGroup) view.findViewById(R.id.qqzone_ll);
        ViewGroup wxLl = (ViewGroup) view.findViewById(R.id.wechat_ll);
        ViewGroup wxCircleLl = (ViewGroup) view.findViewById(R.id.wechat_circle_ll);
        ViewGroup weblogLl = (ViewGroup) view.findViewById(R.id.weblog_ll);
        TextView cancleTv = (TextView) view.findViewById(R.id.cancle_tv);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView6);
        // Points the shared field at this dialog's box, which share() reads at tap time.
        titleEt = view.findViewById(R.id.title_et);
        titleEt.setText(shareTitle);
        // An empty headUrl falls back to the launcher icon as the preview image; share() applies
        // the same fallback to the thumbnail.
        if (TextUtils.isEmpty(headUrl)) {
            imageView.setBackground(getResources().getDrawable(R.mipmap.ic_launcher));
        } else {
            Glide.with(this).load(headUrl).into(imageView);
        }
        qqLl.setOnClickListener(onClickListener);
        qqZoneLl.setOnClickListener(onClickListener);
        wxLl.setOnClickListener(onClickListener);
        wxCircleLl.setOnClickListener(onClickListener);
        weblogLl.setOnClickListener(onClickListener);
        cancleTv.setOnClickListener(onClickListener);
        //设置dialog位置
        Window window = dialog.getWindow();
        // Zero padding, MATCH_PARENT width and BOTTOM gravity together make the dialog a
        // full-width sheet along the bottom edge of the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    // 网页传入内容的分享弹框
    private void showShareDialog2(String eptitle, String headUrl, String description, String url) {
        // The page-given eptitle parameter, which shadows the field of the same name, becomes
        // shareTitle and the prefilled title. Unlike showShareDialog, taps here send no tracking
        // point and no ShareAdd record; they only pass the page's thumbnail, description and
        // address on to share2.
        this.shareTitle = eptitle;
        View view = LayoutInflater.from(this).inflate(R.layout.um_share_dialog, null);
        Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        View.OnClickListener onClickListener = v -> {
            // Still renewed, because share2 appends uuid to the page-given address.
            uuid = MD5.md5(DataUitils.getTimeStame());
            switch (v.getId()) {
                case R.id.wechat_ll:
                    //微信分享
                    share2(SHARE_MEDIA.WEIXIN,headUrl, description, url);
                    break;
                case R.id.wechat_circle_ll:
                    share2(SHARE_MEDIA.WEIXIN_CIRCLE,headUrl, description, url);
                    break;
                case R.id.qq_ll:
                    share2(SHARE_MEDIA.QQ,headUrl, description, url);
                    break;
                case R.id.qqzone_ll:
                    share2(SHARE_MEDIA.QZONE,headUrl, description, url);
                    break;
                case R.id.weblog_ll:
                    //新浪微博
                    share2(SHARE_MEDIA.SINA,headUrl, description, url);
                    break;
                case R.id.cancle_tv:
                    break;
            }
            dialog.dismiss();
        };
        ViewGroup qqLl = (ViewGroup) view.findViewById(R.id.qq_ll);
        ViewGroup qqZoneLl = (ViewGroup) view.findViewById(R.id.qqzone_ll);
        ViewGroup wxLl = (ViewGroup) view.findViewById(R.id.wechat_ll);
        ViewGroup wxCircleLl = (ViewGroup) view.findViewById(R.id.wechat_circle_ll);
        ViewGroup weblogLl = (ViewGroup) view.findViewById(R.id.weblog_ll);
        TextView cancleTv = (TextView) view.findViewById(R.id.cancle_tv);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView6);
        titleEt = view.findViewById(R.id.title_et);
        titleEt.setText(shareTitle);
        if (TextUtils.isEmpty(headUrl)) {
            imageView.setBackground(getResources().getDrawable(R.mipmap.ic_launcher));
        } else {
            Glide.with(this).load(headUrl).into(imageView);
        }
        qqLl.setOnClickListener(onClickListener);
        qqZoneLl.setOnClickListener(onClickListener);
        wxLl.setOnClickListener(onClickListener);
        wxCircleLl.setOnClickListener(onClickListener);
        weblogLl.setOnClickListener(onClickListener);
        cancleTv.setOnClickListener(onClickListener);
        //设置dialog位置
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    /**
     * 我要买车弹窗
     */
    private void showShareDialog3() {
        // Same sheet, used for the buy-car portal. The title box is prefilled with the dealer name
        // from the stored token and the preview is a fixed drawable. Each share is recorded with
        // type "5" and the same source codes as showShareDialog.
        View view = LayoutInflater.from(this).inflate(R.layout.um_share_dialog, null);
        Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        View.OnClickListener onClickListener = v -> {
            uuid = MD5.md5(DataUitils.getTimeStame());
            if (v.getId() != R.id.cancle_tv) {
             marketingBuryingPoint("100","4",id,SharedPreferencesUtils.getInstance().getToken(this).getPhone());
            }
            switch (v.getId()) {
                case R.id.wechat_ll:
                    //微信分享
                    share3(SHARE_MEDIA.WEIXIN);
                    ShareAdd("5","4");
                    break;
                case R.id.wechat_circle_ll:
                    share3(SHARE_MEDIA.WEIXIN_CIRCLE);
                    ShareAdd("5","5");
                    break;
                case R.id.qq_ll:
                    share3(SHARE_MEDIA.QQ);
                    ShareAdd("5", "1");
                    break;
                case R.id.qqzone_ll:
                    share3(SHARE_MEDIA.QZONE);
                    ShareAdd("5", "2");
                    break;
                case R.id.weblog_ll:
                    //新浪微博
                    share3(SHARE_MEDIA.SINA);
                    ShareAdd("5", "3");
                    break;
                case R.id.cancle_tv:
                    break;
            }
            dialog.dismiss();
        };
        ViewGroup qqLl = (ViewGroup) view.findViewById(R.id.qq_ll);
        ViewGroup qqZoneLl = (ViewGroup) view.findViewById(R.id.qqzone_ll);
        ViewGroup wxLl = (ViewGroup) view.findViewById(R.id.wechat_ll);
        ViewGroup wxCircleLl = (ViewGroup) view.findViewById(R.id.wechat_circle_ll);
        ViewGroup weblogLl = (ViewGroup) view.findViewById(R.id.weblog_ll);
        TextView cancleTv = (TextView) view.findViewById(R.id.cancle_tv);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView6);
        titleEt = view.findViewById(R.id.title_et);
        titleEt.setText(SharedPreferencesUtils.getInstance().getToken(getContext()).getDealerName());
        imageView.setBackground(getResources().getDrawable(R.mipmap.cayd));
        qqLl.setOnClickListener(onClickListener);
        qqZoneLl.setOnClickListener(onClickListener);
        wxLl.setOnClickListener(onClickListener);
        wxCircleLl.setOnClickListener(onClickListener);
        weblogLl.setOnClickListener(onClickListener);
        cancleTv.setOnClickListener(onClickListener);
        //设置dialog位置
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }


    private void share(SHARE_MEDIA shareMedia) {
        // Appends uuid and the dealer org id with '&', so url is expected to carry a query
        // already; for example page?a=1 becomes page?a=1&uuid=<hash>&dealerId=<org>. The title
        // comes from the dialog's edit box and the description from the launch extras.
        UMWeb web = new UMWeb(url+"&uuid="+uuid+"&dealerId="+SharedPreferencesUtils.getInstance().getToken(this).getOrgId());

        UMImage image;
        if (TextUtils.isEmpty(headUrl)) {
            image = new UMImage(this, R.mipmap.ic_launcher);
        } else {
            image = new UMImage(this, headUrl);
        }
        web.setTitle(String.valueOf(titleEt.getText()));
        web.setThumb(image);
        web.setDescription(description);
        new ShareAction(this).setPlatform(shareMedia).withMedia(web).setCallback(mUMShareListener).share();
    }

    private void share2(SHARE_MEDIA shareMedia,String headUrl,String description,String url) {
        // Works like share(), but with the address, thumbnail and description the page supplied;
        // the parameters shadow the fields of the same names.
        UMWeb web = new UMWeb(url+"&uuid="+uuid+"&dealerId="+SharedPreferencesUtils.getInstance().getToken(this).getOrgId());
        UMImage image;
        if (TextUtils.isEmpty(headUrl)) {
            image = new UMImage(this, R.mipmap.ic_launcher);
        } else {
            image = new UMImage(this, headUrl);
        }
        web.setTitle(String.valueOf(titleEt.getText()));
        web.setThumb(image);
        web.setDescription(description);
        new ShareAction(this).setPlatform(shareMedia).withMedia(web).setCallback(mUMShareListener).share();
    }

    private void share3(SHARE_MEDIA shareMedia) {
        // Shares the portal home with the user's dealer code as agencyCode, together with a fixed
        // thumbnail and a fixed description; only the title comes from the edit box.
        UMWeb web = new UMWeb("http://portal.example/#/home?agencyCode="+SharedPreferencesUtils.getInstance().getUser(getContext()).getDealer_code());
        UMImage image = new UMImage(this, R.mipmap.cayd);
        web.setTitle(String.valueOf(titleEt.getText()));
        web.setThumb(image);
        web.setDescription("用最简单的方式买到好车 24小时突破时间和空间 品质生活 快乐买车");
        new ShareAction(this).setPlatform(shareMedia).withMedia(web).setCallback(mUMShareListener).share();
    }

    /*分享回调*/
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            /*分享开始的回调*/
            Log.d(getClass().getName(), "onStart: ");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            /*分享成功的回调*/
            Log.d(getClass().getName(), "onResult: ");
        }

        // Failures are the only outcome shown to the user, as a toast with the error message;
        // start, success and cancel are only logged.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            /*分享失败的回调*/
            ToastUtils.showToast(WebViewActivity.this, t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            /*分享取消的回调*/
            Log.d(getClass().getName(), "onCancel: ");
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history and returns true to consume the key; when there is
        // no history it finishes the activity. When the launch url is the portal home address,
        // finish() is requested before the history check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//表示按返回键 时的操作
            if (url.startsWith("http://portal.example/#/home?agencyCode")){
                finish();
            }
            if (webView.canGoBack()) {
                webView.goBack();//后退
                return true;//已处理
            }else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The toolbar back arrow follows the same rule as the hardware back key in
                // onKeyDown.
                if (url.startsWith("http://portal.example/#/home?agencyCode")){
                    finish();
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                }else {
                    finish();
                }
                break;
        }
    }

    /**
     * Page scripts call these methods on the WebView's bridge thread, not the UI thread, which is
     * why shareCar posts its dialog through runOnUiThread.
     */
    public class JSObject {
        /**
         * Returns the stored phone inserted as is, so a phone of 123 gives {"userName":123}.
         */
        @JavascriptInterface
        public String getUserInfo() {
            //返回信息
            return "{\"userName\":" + SharedPreferencesUtils.getInstance().getToken(WebViewActivity.this).getPhone() + "}";
        }

        @JavascriptInterface
        public void showScan(String callbackName) {
            System.out.println("www--:" + callbackName);
            jsCallback = callbackName;
            clickCamera();
        }

        /**
         * Returns the app's cached position as "latitude,longitude", for example "30.5,114.3".
         */
        @JavascriptInterface
        public String getLocation() {
            //返回经纬度
            return GuanjiaApp.app().getLatitude() + "," + GuanjiaApp.app().getLongitude();
        }
        //选取和拍照
        @JavascriptInterface
        public void getPhoto(String callbackName) {
            // Starts the photo chain: clickCamera2, then camera (code 26) or gallery (code 27),
            // then cropping, then updateHeadthumb, which finally calls this callback with the
            // uploaded image address.
            jsCallback = callbackName;
            clickCamera2();

        }

        @JavascriptInterface
        public void closeView() {
            //H5返回给本地关闭页面
            WebViewActivity.this.finish();
        }
        // 网页调起分享
        @JavascriptInterface
        public void shareCar(String title, String headUrl,  String description,String url) {
            // Dialogs can only be built on the UI thread, so the call is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShareDialog2(title, headUrl, description, url);
                }
            });

        }
    }

    private void goScan() {
        // The scanner's result returns to onActivityResult under REQUEST_CODE_SCAN.
        startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_CODE_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan branch. It appends the saved location and, when the activity was launched with an
        // orderNo extra, that order number. For extra_string "code=7" at latitude 30.5 and
        // longitude 114.3, the page receives "code=7&localxy=30.5,114.3", followed by "&orderno=N"
        // in the order case. A cancelled scan or null data sends nothing.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = "";
                Bundle bundle = data.getExtras();
                if (TextUtils.isEmpty(getIntent().getStringExtra("orderNo"))){
                    content = bundle.getString("extra_string") + "&localxy=" + SharedPreferencesUtils.getInstance().getLocation(this).get("latitude") + "," + SharedPreferencesUtils.getInstance().getLocation(this).get("longitude");
                }else {
                    content = bundle.getString("extra_string") + "&localxy=" + SharedPreferencesUtils.getInstance().getLocation(this).get("latitude") + "," + SharedPreferencesUtils.getInstance().getLocation(this).get("longitude")+"&orderno="+getIntent().getStringExtra("orderNo");
                }
                // 扫码内容作为JS字符串字面量传入，避免注入
                webView.loadUrl("javascript:" + jsCallback + "(" + JSONObject.quote(content) + ")");
                System.out.println("javascript:" + jsCallback + "(" + JSONObject.quote(content) + ")");
            }
        }
        // 26: 拍照  27: 相册
        if (requestCode == 26 &&
                resultCode == RESULT_OK) {
            // The camera wrote its picture to CameraUtils.getImgUrl(). That file is wrapped as a
            // FileProvider content Uri under the app's provider authority before it goes to the
            // cropper.
            Uri uriForFile = FileProvider.getUriForFile(this, "com.example.oushangapp.fileProvider", CameraUtils.getImgUrl());
            if (uriForFile != null) {
                startCropActivity(uriForFile);
            }
        } else if (requestCode == 27 &&
                resultCode == RESULT_OK) {
            if (data != null) {
                // The gallery returns the picked image in data; a null Intent or null Uri ends the
                // flow without a message.
                Uri uri = data.getData();
                if (uri != null) {
                    startCropActivity(uri);
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                // Without a network the cropped image is dropped and the page's callback is never
                // called.
                if (!NetUtil.hasNetwork(this)) return;
                Uri uri = UCrop.getOutput(data);
                if (uri != null) {
                    String path = uri.getPath();
                    System.out.println("上传" + path + "==url" + uri);
                    // Only one file is uploaded at a time, so the list is reset to this single
                    // path.
                    stringList.clear();
                    stringList.add(path);
                    updateHeadthumb();
                }
            } else if (data != null) {
                // A failed crop that returns data shows UCrop's error; a cancel that returns no
                // data does nothing.
                showToast(UCrop.getError(data).toString());
            }
        }
    }

    public void clickCamera() {
        //检测摄像头权限
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // Only the camera grant is checked, but when it is missing the two storage permissions are
        // requested too. Request code 1 makes the answer resume the scan in
        // onRequestPermissionsResult.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            goScan();
        } else {//没有权限，申请权限。
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // The camera is the third of the three requested permissions, so index 2 decides.
                // Fewer than three results, as from an interrupted request, count as denied.
                boolean isGranted = grantResults.length > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED;
                if (isGranted) {
                    goScan();
                } else {
                    Toast.makeText(this, "你拒绝了权限申请，无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
                }
                break;
            // Code 2 comes from clickCamera2 and opens the photo chooser once the camera is
            // granted.
            case 2:
                boolean b = grantResults.length > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED;
                if (b) {
                    showCheckImgDialog();
                } else {
                    showToast("请开启应用拍照权限");
                }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 图片上传
     */
    private void updateHeadthumb() {
        // Uploads the files in stringList with no extra form fields. On a reply with status 0,
        // data.url is saved in imageUrl and passed to the page's jsCallback; any other status only
        // shows msg. A reply that is not the expected JSON is logged, and nothing reaches the
        // page.
        HashMap<String, String> params = new HashMap<>();
        HttpUtils.getInit().uploadImg("https://upload.example/jiaoche/app/uploadHeadPic.do", params, new HttpUtils.getResponse() {
            @Override
            public void Success(String json) {
                //上传成功更改图片url
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(json);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                imageUrl = data.getString("url");
                                webView.loadUrl("javascript:" + jsCallback + "('" + imageUrl + "')");
                                showToast(msg);
                            } else {
                                showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void Fail(IOException e) {
                // A network failure only shows a toast; the page is not told.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传失败");
                    }
                });
            }
        }, stringList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    //初始化popwindow
    private void initPopupWindow() {
        // Full-width, content-high chooser from check_img_dialog. The camera and gallery items
        // dismiss it and start the pick activities with codes 26 and 27, which onActivityResult
        // checks.
        window1 = new CommonPopupWindow(this, R.layout.check_img_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                TextView tv_from_camera = view.findViewById(R.id.tv_from_camera);
                tv_from_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拍照
                        window1.getPopupWindow().dismiss();
                        CameraUtils.startCameraForResult(WebViewActivity.this, 26);

                    }
                });
                TextView tv_from_gallery = view.findViewById(R.id.tv_from_gallery);
                tv_from_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window1.getPopupWindow().dismiss();
                        CameraUtils.startGalleryForResult(WebViewActivity.this, 27);
                    }
                });
                view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window1.getPopupWindow().dismiss();

                    }
                });
            }

            //初始化window
            @Override
            protected void initWindow() {
                super.initWindow();
                // Any dismissal restores the activity window to full opacity and clears the dim
                // flag, undoing what showCheckImgDialog set.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 1.0f;
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                getWindow().setAttributes(lp);
                            }
                        });
                    }
                });
            }

            @Override
            protected void initEvent() {

            }
        };
    }

    private void showCheckImgDialog() {
        // Shows the chooser at the bottom over the WebView and dims the activity to 0.3 alpha; the
        // dismiss listener set in initPopupWindow restores 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        window1.getPopupWindow().setAnimationStyle(R.style.animTranslate);
        window1.showAtLocation(webView, Gravity.BOTTOM,
                0, 0);
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void startCropActivity(@NonNull Uri uri) {
        // Crops to a square (225:225 is 1:1) no larger than 450 by 450 pixels and writes it to the
        // file from CameraUtils.getHeadImgUrl(). The result returns under UCrop.REQUEST_CROP.
        UCrop cropImg = UCrop.of(uri, Uri.fromFile(CameraUtils.getHeadImgUrl()))
                .withAspectRatio(225, 225)
                .withMaxResultSize(450, 450);

        UCrop.Options options = new UCrop.Options();
        //更改图片默认格式
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        //压缩质量
        options.setCompressionQuality(100);

        //工具栏背景色
        options.setToolbarColor(Color.BLACK);

        //状态栏颜色
        options.setStatusBarColor(Color.BLACK);

        //每个等分栏区域数量
        options.setCropGridColumnCount(0);

        //每个等分行区域数量
        options.setCropGridRowCount(0);

        //工具栏标题
        options.setToolbarTitle("选取");

        //允许的手势
        options.setAllowedGestures(
                UCropActivity.SCALE,
                UCropActivity.NONE,
                UCropActivity.SCALE
        );

        //隐藏底部控制栏
        options.setHideBottomControls(true);

        // Options must be attached before start(), which builds the crop request from whatever has
        // been set so far.
        cropImg.withOptions(options);
        cropImg.start(this);
    }

    public void clickCamera2() {
        //检测摄像头权限
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // Same check as clickCamera, but a granted camera opens the camera/gallery chooser, and a
        // missing one is requested under code 2.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            showCheckImgDialog();
        } else {//没有权限，申请权限。
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 2);
        }
    }
}
