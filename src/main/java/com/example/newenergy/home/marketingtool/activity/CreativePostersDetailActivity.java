/*
 * Shows one creative poster, chosen by the "id" intent extra, next to the signed-in user's
 * consultant card, and lets the user dial the number, save the card or share it. init gets the
 * API, starts the detail request and builds the share-word popup. The response fills the poster
 * image, title, share text and a QR code, which is either loaded from the server or generated with
 * the stored logo. A share button stores the platform in shareMedia and opens the popup. Either
 * popup button renders the card view to a bitmap, shares it through the UMeng API and sends two
 * tracking requests. Share buttons do nothing until Glide reports the poster image ready.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.home.bean.QRimage;
import com.example.newenergy.home.marketingtool.bean.CreativePosterDetailBean;
import com.example.newenergy.home.marketingtool.bean.PosterDetailBean;
import com.example.newenergy.home.marketingtool.bean.UserDetailBean;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.BitmapUtil;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.DataUitils;
import com.example.newenergy.utils.MD5;
import com.example.newenergy.utils.PermissionUtils;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.ScreenshotUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.example.newenergy.utils.ZXingUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CreativePostersDetailActivity extends BaseActivity {

    @BindView(R.id.poster_iv)
    ImageView posterIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.work_year_tv)
    TextView workYearTv;
    @BindView(R.id.bt_tv)
    TextView btTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.save_photo_tv)
    TextView savePhotoTv;
    @BindView(R.id.cv)
    CardView cv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.small_ewm)
    ImageView smallEwm;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.ll_et)
    LinearLayout llEt;
    @BindView(R.id.small_program_iv)
    ImageView smallProgramIv;

    /**
     * Poster id from the launching intent; reused as the detail request key, in the web share
     * link, as clId in ShareAdd and as aboutId in the tracking call.
     */
    String id;
    private ApiService apiService;
    /**
     * Title and share word from the last poster detail; share() uses them for the web card's title
     * and description.
     */
    String title;
    String desc;
    /**
     * Share-word popup, built once in initPopupWindow and shown again by every share button.
     */
    private CommonPopupWindow window1;
    private LinearLayout ll_ok;
    private LinearLayout ll_no;
    private EditText et_word;
    /**
     * Platform chosen by the last share button; the popup buttons read it, so it must be set
     * before the popup is shown.
     */
    private SHARE_MEDIA shareMedia;
    // set once the poster image has loaded; sharing is blocked until then
    private boolean jiaz = false;
    /**
     * Phone number of the stored login; sent with the detail request and put into the share link
     * and the generated QR URL.
     */
    String userPhone;

    @Override
    protected void init() {
        // initData runs before initPopupWindow, but the detail arrives asynchronously, and
        // refreshPosterDetail writes into et_word, which only the popup's initView assigns.
        apiService = RetrofitUtils.Api();
        id = getIntent().getStringExtra("id");
        initData();
        initPopupWindow();
    }



    @SuppressLint("CheckResult")
    private void initData() {
        // The stored token supplies the phone used to ask for this user's version of the poster
        // detail.
        userPhone =  SharedPreferencesUtils.getInstance().getToken(this).getPhone();
        System.out.println("userrPhone:"+userPhone);
        RetrofitUtils.Api().getCreativePosterInfoDetail(id,userPhone)
                .compose(this.<BaseBean<CreativePosterDetailBean>>transformHttp())
                .subscribe(new Consumer<BaseBean<CreativePosterDetailBean>>() {
                    @Override
                    public void accept(BaseBean<CreativePosterDetailBean> bean) throws Exception {
                        // A null wrapper or null data leaves the screen unchanged, and failures
                        // only show the throwable's message as a toast.
                        if (bean != null && bean.getData() != null) refreshUi(bean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * The poster and user parts are applied separately, so a missing part leaves only its own
     * views at their layout defaults.
     */
    private void refreshUi(CreativePosterDetailBean data) {
        if (data.getPosterDetail() != null) refreshPosterDetail(data.getPosterDetail());
        if (data.getUserDetail() != null) refreshUserDetail(data.getUserDetail());
    }

    private void refreshUserDetail(UserDetailBean userDetail) {
        nameTv.setText(getString(R.string.sales_consultant, userDetail.getRoleName(), userDetail.getUsername()));
        companyTv.setText(userDetail.getDealerName());
        // Role type 7 selects the service wording and any other role the sales wording; this fixed
        // five-year text is the default when no work year is given.
        if(SharedPreferencesUtils.getInstance().getToken(this).getRoleType() == 7){
            workYearTv.setText("5年服务经验");
        }else {
            workYearTv.setText("5年销售经验");
        }
        // A non-empty work year replaces the default; for example, "3" with role type 7 gives
        // "3年服务经验", and other roles format it through the sales_experience string.
        if (!TextUtils.isEmpty(userDetail.getWorkyear())){
            if(SharedPreferencesUtils.getInstance().getToken(this).getRoleType() == 7){
                workYearTv.setText(userDetail.getWorkyear()+"年服务经验");
            }else {
                workYearTv.setText(getString(R.string.sales_experience,userDetail.getWorkyear()));
            }
        }
        // An empty signature falls back to a fixed greeting; otherwise the user's own signature is
        // shown.
        if (TextUtils.isEmpty(userDetail.getWorksign()))
            btTv.setText("为您提供细致周到的服务是我一直以来的工作态度，期待与您建立联系!");
        else
            btTv.setText(userDetail.getWorksign());
        phoneTv.setText(userDetail.getUsermobile());

    }

    private void refreshPosterDetail(PosterDetailBean posterDetail) {
        title = posterDetail.getTitle();
        desc = posterDetail.getShareWord();
        titleTv.setText(title);
        // The share word also goes into the popup's editable field, so the user can change it
        // before it is copied.
        et_word.setText(posterDetail.getShareWord());
        String vioUrl = posterDetail.getPosterImgUrl();
        // The poster is fitted into a 1200-pixel-wide target with its original height kept.
        Glide.with(getContext())
                .load(vioUrl)
                .fitCenter()
                .override(1200, Target.SIZE_ORIGINAL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        // Returning false lets Glide go on with its normal handling; on failure
                        // jiaz stays false, so sharing stays blocked.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        // Marks the poster as loaded; only this callback enables the share
                        // buttons.
                        jiaz = true;
                        return false;
                    }
                })
                .into(posterIv);
        // Url type "1" shows a QR image supplied by the server; any other value builds one locally
        // around the stored logo.
        if(posterDetail.getUrltype().equals("1")){
            Glide.with(getContext()).load(posterDetail.getQrCodeUrl()).into(smallProgramIv);
        }else
        BitmapUtil.returnBitMap(SharedPreferencesUtils.getInstance().getToken(getContext()).getLogo(),
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        Bitmap iviconimg = (Bitmap) msg.obj;
                        // If the logo bitmap is null, no QR code is drawn and smallProgramIv keeps
                        // whatever it showed before.
                        if (iviconimg != null) {
                            // The encoded URL carries the org id, phone and user name from the
                            // stored token.
                            smallProgramIv.setImageBitmap(ZXingUtils.createQRCodeWithLogo("http://wechat-portal.example/scrm-wechat/wechat-server/main/index.html#dealer/try-drive.html?dealerId="+ SharedPreferencesUtils.getInstance().getToken(CreativePostersDetailActivity.this).getOrgId()+"&mobile="+ userPhone+"&name="+ SharedPreferencesUtils.getInstance().getToken(CreativePostersDetailActivity.this).getUserName(), iviconimg));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unDisposable();
    }


    @OnClick({R.id.back_iv, R.id.wx_circle_ll, R.id.wx_ll, R.id.qq_ll, R.id.qqzone_ll, R.id.sina_ll, R.id.phone_ll, R.id.save_photo_tv})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                this.finish();
                break;
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; an empty phone field does nothing.
            case R.id.phone_ll:
                if (!TextUtils.isEmpty(phoneTv.getText())) {
                    Intent i = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + phoneTv.getText()));
                    startActivity(i);
                }

                break;
            case R.id.wx_circle_ll:
              // Share buttons are ignored until the poster image has loaded, so the captured card
              // never lacks the poster.
              if(!jiaz){
                  return;
              }
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                // Each share button dims the window to alpha 0.3 behind the popup; the popup's
                // dismiss listener in initWindow sets it back to 1.
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                window1.getPopupWindow().setAnimationStyle(R.style.animTranslate);
                window1.showAtLocation(cv, Gravity.BOTTOM, 0, 0);
                attributes.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(attributes);
                break;
            case R.id.wx_ll:
               if(!jiaz){
                   return;
               }
                shareMedia = SHARE_MEDIA.WEIXIN;
                WindowManager.LayoutParams attributes1 = getWindow().getAttributes();
                window1.getPopupWindow().setAnimationStyle(R.style.animTranslate);
                window1.showAtLocation(cv, Gravity.BOTTOM, 0, 0);
                attributes1.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(attributes1);

                break;
            case R.id.qq_ll:
             if(!jiaz){
                 return;
             }
                shareMedia = SHARE_MEDIA.QQ;
                WindowManager.LayoutParams attributes2 = getWindow().getAttributes();
                window1.getPopupWindow().setAnimationStyle(R.style.animTranslate);
                window1.showAtLocation(cv, Gravity.BOTTOM, 0, 0);
                attributes2.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(attributes2);
                break;
            case R.id.qqzone_ll:
              if(!jiaz){
                  return;
              }
                shareMedia = SHARE_MEDIA.QZONE;
                WindowManager.LayoutParams attributes3 = getWindow().getAttributes();
                window1.getPopupWindow().setAnimationStyle(R.style.animTranslate);
                window1.showAtLocation(cv, Gravity.BOTTOM, 0, 0);
                attributes3.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(attributes3);
                break;
            case R.id.sina_ll:
              if(!jiaz){
                  return;
              }
                shareMedia = SHARE_MEDIA.SINA;
                WindowManager.LayoutParams attributes4 = getWindow().getAttributes();
                window1.getPopupWindow().setAnimationStyle(R.style.animTranslate);
                window1.showAtLocation(cv, Gravity.BOTTOM, 0, 0);
                attributes4.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(attributes4);
                break;
            case R.id.save_photo_tv:
                // The card view is captured and saved only when the permission check passes;
                // otherwise nothing happens.
                if (PermissionUtils.checkPermission(this)) {
                    Bitmap bitmap = ScreenshotUtils.loadBitmapFromViewBySystem(cv);
                    ScreenshotUtils.saveImageToGallery(getContext(), bitmap);
                }

                break;
        }
    }

    /**
     * All callbacks are empty, so share start, success, failure and cancel have no effect on this
     * screen.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


    /**
     * Shares a web link built from the poster id and user phone, with the launcher icon as
     * thumbnail and the poster title and share word as text.
     */
    private void share(SHARE_MEDIA platform) {
        UMWeb web = new UMWeb("https://share-api.example/h5/post-detail.html?posterId="+id+"&usermobile="+userPhone);
        UMImage image = new UMImage(getContext(), R.mipmap.ic_launcher);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(desc);//描述
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * The same captured bitmap serves as both the image and its thumbnail.
     */
    private void shareImage(SHARE_MEDIA platform, Bitmap bitmap) {
        UMImage image = new UMImage(getContext(), bitmap);//bitmap文件
         UMImage thumb =  new UMImage(this, bitmap);
        image.setThumb(thumb);
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(shareListener)
                .share();
        // Re-enables the text field that createBitmap2 disabled for the capture.
        etText.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the UMeng SDK so it receives the replies from platform
        // apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_creative_posters_detail;
    }

    /**
     * Renders any laid-out view into a new bitmap. A view with zero width or height makes
     * Bitmap.createBitmap throw IllegalArgumentException.
     */
    public Bitmap createBitmap2(View v) {
        // The edit field is disabled and its container's background removed before drawing, so the
        // capture shows plain text without the input styling.
        etText.setEnabled(false);

        llEt.setBackground(null);

        // ARGB_8888 uses four bytes per pixel, so a 1080×1920 view needs about 8.3 MB.
        Bitmap b = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // The canvas is filled white first, so transparent areas of the view come out white
        // instead of transparent.
        c.drawColor(Color.WHITE);
        v.draw(c);
        return b;
    }


    private void getQR(String userPhone) {
        // The request uses the phone from the stored token, not the userPhone argument.
        apiService.getQR(SharedPreferencesUtils.getInstance().getToken(getContext()).getPhone())
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程 处理请求结果
                .subscribe(new Observer<QRimage>() {
                               @Override
                               public void onSubscribe(Disposable disposable) {

                               }

                               @Override
                               public void onNext(QRimage s) {
                                   // Code 0 means success; the returned URL is encoded into a
                                   // 1000×1000 QR bitmap, and any other code shows a failure
                                   // toast.
                                   if (s.getCode() == 0) {
                                       Bitmap bitmap = ZXingUtils.createQRImage(s.getUrl(), 1000, 1000);
                                       smallProgramIv.setImageBitmap(bitmap);
                                   } else {
                                       showToast("二维码生成失败");
                                   }
                               }

                               @Override
                               public void onError(Throwable throwable) {
                                   showToast(throwable.getMessage());
                               }

                               @Override
                               public void onComplete() {
                               }
                           }
                );
    }

    @SuppressLint("CheckResult")
    private void ShareAdd(String id, String shareSource) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", SharedPreferencesUtils.getInstance().getToken(this).getPhone());
        map.put("shareType", id);
        map.put("shareSource", shareSource);
        map.put("clId", this.id);
        map.put("uuid", MD5.md5(DataUitils.getTimeStame()));
        // The reply and any error are ignored, so a failed report never reaches the user.
        apiService.ShareAdd(map)
                .compose(this.<BaseNoBean>transformHttp())
                .subscribe(new Consumer<BaseNoBean>() {
                    @Override
                    public void accept(BaseNoBean bean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Sends a tracking event with the four given values; success and errors are both ignored.
     */
    private void marketingBuryingPoint(String type,String aboutType,String aboutId,String shareUser) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("aboutType", aboutType);
        map.put("aboutId", aboutId);
        map.put("shareUser", shareUser);
        apiService.marketingBuryingPoint(map)
                .compose(this.<BaseBean<BaseNoBean>>transformHttp())
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> bean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }


    private void initPopupWindow() {
        // Popup for the share word, full width and wrapping its content in height.
        window1 = new CommonPopupWindow(this, R.layout.pop_share_word, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                // The lookups here fill ll_ok, ll_no and et_word, which the event handlers and
                // refreshPosterDetail rely on.
                View view = getContentView();
                ll_ok = (LinearLayout) view.findViewById(R.id.ll_ok);
                ll_no = (LinearLayout) view.findViewById(R.id.ll_no);
                et_word = (EditText) view.findViewById(R.id.et_word);
            }

            @Override
            protected void initEvent() {
                // Confirm copies the possibly edited share word to the clipboard and then shares
                // the card image.
                ll_ok.setOnClickListener(view -> {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", et_word.getText());
                    cm.setPrimaryClip(mClipData);
                    // The card is captured before the popup is dismissed and before the tracking
                    // calls start.
                    shareImage(shareMedia, createBitmap2(cv));
                    window1.getPopupWindow().dismiss();
                    marketingBuryingPoint("100","1",id,SharedPreferencesUtils.getInstance().getToken(CreativePostersDetailActivity.this).getPhone());
                    // Maps the platform to its share-source code: QQ 1, QZONE 2, SINA 3, WEIXIN 4,
                    // WEIXIN_CIRCLE 5; any other platform sends no share report.
                    switch (shareMedia) {
                        case SINA:
                            ShareAdd("1", "3");//分享统计
                            break;
                        case QQ:
                            ShareAdd("1", "1");//分享统计
                            break;
                        case WEIXIN:
                            ShareAdd("1", "4");//分享统计
                            break;
                        case WEIXIN_CIRCLE:
                            ShareAdd("1", "5");//分享统计
                            break;
                        case QZONE:
                            ShareAdd("1", "2");//分享统计
                            break;
                    }
                });
                // Decline shares the same image and sends the same reports, but skips the
                // clipboard copy.
                ll_no.setOnClickListener(view -> {
                    shareImage(shareMedia, createBitmap2(cv));
                    window1.getPopupWindow().dismiss();
                    marketingBuryingPoint("100","1",id,SharedPreferencesUtils.getInstance().getToken(CreativePostersDetailActivity.this).getPhone());
                    switch (shareMedia) {
                        case SINA:
                            ShareAdd("1", "3");//分享统计
                            break;
                        case QQ:
                            ShareAdd("1", "1");//分享统计
                            break;
                        case WEIXIN:
                            ShareAdd("1", "4");//分享统计
                            break;
                        case WEIXIN_CIRCLE:
                            ShareAdd("1", "5");//分享统计
                            break;
                        case QZONE:
                            ShareAdd("1", "2");//分享统计
                            break;
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the dimming set by the share buttons: alpha goes back to 1 and
                // FLAG_DIM_BEHIND is cleared, however the popup is closed.
                getPopupWindow().setOnDismissListener(() -> {
                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                    attributes.alpha = 1f;
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(attributes);
                });
            }
        };
    }

}
