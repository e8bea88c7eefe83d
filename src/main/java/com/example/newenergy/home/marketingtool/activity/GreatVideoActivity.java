/*
 * Shows one video's detail screen. It fetches the record for the id passed in the launching
 * intent, plays the clip in a JzvdStd player, and offers sharing, link copying and download. init
 * reads the id and cached login data, initData requests the detail, and refreshUi hands the video
 * part to refreshVideo. refreshVideo stores the title, share text, video URL and cover URL in
 * fields that the share and download handlers read later. The share button waits until the cover
 * image has loaded, stamps a QR code into the poster, renders the poster layout to a bitmap and
 * shares it, then sends two tracking requests.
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
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.home.bean.QRimage;
import com.example.newenergy.home.marketingtool.bean.GetWonderfulVideoBean;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.service.DownLoadService;
import com.example.newenergy.utils.PermissionUtils;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.example.newenergy.utils.ZXingUtils;
import com.noober.background.view.BLTextView;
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
import java.util.UUID;

/**
 * BaseActivity supplies the lifecycle around this class; getLayoutId names the layout and init is
 * the setup hook that starts the detail request.
 */
public class GreatVideoActivity extends BaseActivity {

    @BindView(R.id.small_program_iv)
    ImageView smallProgramIv;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.copy_url_tv)
    BLTextView copyUrlTv;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.iv_eq)
    ImageView ivEq;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_stitle)
    TextView tvStitle;
    @BindView(R.id.share_tv)
    TextView shareTv;
    @BindView(R.id.video_tv)
    TextView videoTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    private ApiService apiService;
    /**
     * Video id from the "id" intent extra; if the extra is absent it stays null and string
     * concatenation puts "null" into the URLs built below.
     */
    String id;

    /**
     * Filled by refreshVideo from the detail response and null until that request succeeds, so
     * share and downloadObjectToFile see null before then.
     */
    String title, desc, videoUrl;

    String userPhone;
    private String VideoCoverUrl;
    @BindView(R.id.jzvd)
    JzvdStd jzvdStd;
    /**
     * Set true only when Glide finishes loading the cover into ivVideo; share_tv clicks return
     * early while it is false, so a poster is not captured without its cover.
     */
    private boolean jiaz=false;

    /**
     * Callback passed to the share calls in share and shareImage; every hook is empty, so results,
     * errors and cancels are not acted on.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
    @Override
    protected void init() {
        apiService = RetrofitUtils.Api();
        id = getIntent().getStringExtra("id");
        // The phone from the cached login token goes into the detail request, the generated link
        // and the QR URL.
        userPhone = SharedPreferencesUtils.getInstance().getToken(GreatVideoActivity.this).getPhone();
        tvStitle.setText(SharedPreferencesUtils.getInstance().getToken(getContext()).getTitle());
        Glide.with(getContext()).load(SharedPreferencesUtils.getInstance().getToken(getContext()).getLogo()).into(ivLogo);

        // Runs after the fields above are set because the request needs id and userPhone.
        initData();
    }

    @SuppressLint("CheckResult")
    private void initData() {
        // transformHttp comes from BaseActivity; a null body or null data is ignored silently,
        // while a failed request shows the exception message as a toast.
        RetrofitUtils.Api().getWonderfulVideoDetail(id, userPhone).compose(transformHttp()).subscribe(bean -> {
            if (bean != null && bean.getData() != null) {
                refreshUi(bean.getData());
            }
        }, e -> {showToast(e.getMessage());});
    }

    /**
     * Each section is optional; a missing user or video part just skips that refresh and leaves
     * those views at their layout state.
     */
    private void refreshUi(GetWonderfulVideoBean data) {
        if (data.getUserDetail() != null) {
            refreshUser(data.getUserDetail());
        }
        if (data.getVideoDetail() != null) {
            refreshVideo(data.getVideoDetail());
        }
    }

    private void refreshVideo(GetWonderfulVideoBean.VideoDetailBean data) {
        title = data.getTitle();
        desc = data.getShareWord();

        videoUrl = data.getVideoUrl();
        VideoCoverUrl = data.getVideoCoverUrl();
        // Player settings are applied before setUp; the fullscreen button is hidden with
        // INVISIBLE, so it still keeps its space in the layout.
        jzvdStd.WIFI_TIP_DIALOG_SHOWED=true;
        jzvdStd.fullscreenButton.setVisibility(View.INVISIBLE);
        // setUp gets an empty title and mode 0, and the cover goes separately into the player's
        // thumbnail view on the next line.
        jzvdStd.setUp(videoUrl, "", 0);
        Glide.with(getContext()).load(data.getVideoCoverUrl()).into(jzvdStd.thumbImageView);
        titleTv.setText(data.getTitle());
        tvVideoTitle.setText(data.getTitle());
        // The same cover URL is loaded a second time here, into ivVideo, and only this load's
        // listener drives the share gate.
        Glide.with(getContext()).load(data.getVideoCoverUrl()).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                // Returning false keeps Glide's normal error handling; the flag stays false, so
                // sharing stays blocked on this screen.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                jiaz=true;
                // Returning false lets Glide still place the drawable into ivVideo; returning true
                // would leave the view without it.
                return false;
            }

        }).into(ivVideo);
    }

    private void refreshUser(GetWonderfulVideoBean.UserDetailBean data) {
    }

    /**
     * One handler serves all five clickable views and dispatches by view id.
     */
    @OnClick({R.id.back_iv, R.id.share_tv, R.id.video_tv,R.id.save_video_ll,R.id.copy_url_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.share_tv:
                // Before the cover has loaded, the click does nothing and shows no feedback.
                if(!jiaz){
                    return;
                }
                // The new uuid is kept in a field so the ShareAdd request reports the same value
                // that the QR code embeds; each share click replaces it.
                uuid = UUID.randomUUID().toString();
                // The 1000 by 1000 QR code encodes the detail URL with video id, phone, uuid and
                // dealer org id. It goes into ivEq before llShare is rendered, so the shared
                // poster carries it.
                ivEq.setImageBitmap(ZXingUtils.createQRImage(VIDEO_DETAIL_URL + id + "&usermobile=" + userPhone
                        + "&uuid=" + uuid + "&dealerId="+SharedPreferencesUtils.getInstance().getToken(this).getOrgId(), 1000, 1000));
                // Picking one of the five listed platforms renders llShare to a white-backed
                // bitmap, shares it as an image and then records tracking.
                new ShareAction(this)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareboardclickCallback((snsPlatform, share_media) -> {
                            if (share_media == SHARE_MEDIA.QQ) {
                                shareImage(SHARE_MEDIA.QQ, createBitmap2(llShare));
                            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                                shareImage(SHARE_MEDIA.WEIXIN, createBitmap2(llShare));

                            } else if (share_media == SHARE_MEDIA.QZONE) {
                                shareImage(SHARE_MEDIA.QZONE, createBitmap2(llShare));
                            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                shareImage(SHARE_MEDIA.WEIXIN_CIRCLE, createBitmap2(llShare));
                            } else if (share_media == SHARE_MEDIA.SINA) {
                                shareImage(SHARE_MEDIA.SINA, createBitmap2(llShare));
                            }
                            // Tracking fires right after the share is started, not after the
                            // platform confirms it, and is sent whatever the result.
                            marketingBuryingPoint("100", "2", id, SharedPreferencesUtils.getInstance().getToken(GreatVideoActivity.this).getPhone());
                            // Each platform sends its own shareSource code, for example WEIXIN
                            // sends "4"; shareType is "2" for all five.
                            switch (share_media) {
                                case QQ:
                                    ShareAdd("2", "1");
                                    break;
                                case WEIXIN:
                                    ShareAdd("2", "4");
                                    break;
                                case QZONE:
                                    ShareAdd("2", "2");
                                    break;
                                case WEIXIN_CIRCLE:
                                    ShareAdd("2", "5");
                                    break;
                                case SINA:
                                    ShareAdd("2", "3");
                                    break;

                            }
                        })
                        .open();
                break;
            case R.id.video_tv:
                // Only the first click writes the link, and later clicks keep the same text. Its
                // UUID is generated inline and not stored, so it differs from the one in the share
                // QR code.
                if(!isClickOnce) {
                    videoTv.setText(VIDEO_DETAIL_URL + id + "&usermobile=" + userPhone
                            + "&uuid=" + UUID.randomUUID() + "&dealerId="+SharedPreferencesUtils.getInstance().getToken(this).getOrgId());
                    isClickOnce=true;
                }
                break;
            case R.id.copy_url_tv:
                // The click is ignored until video_tv has generated the link, so the clipboard
                // never receives whatever text videoTv started with.
                if(isClickOnce){
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", videoTv.getText());
                    clipboardManager.setPrimaryClip(clipData);
                    showToast("复制成功");
                }
                break;
            case R.id.save_video_ll:
                // The download starts only if the permission check passes; otherwise this click
                // does nothing here.
                if(PermissionUtils.checkPermission(this)) {
                      downloadObjectToFile();
                }
                break;
        }
    }
    /**
     * Set by the first video_tv click and read by copy_url_tv; nothing in this class resets it, so
     * it lasts for the activity instance.
     */
    boolean isClickOnce;
    /**
     * Null until the first share click; ShareAdd sends whatever value is current.
     */
    private String uuid;
    private static final String VIDEO_DETAIL_URL = "https://portal.example/h5/static/video-detail_3.html?videoId=";
    @SuppressLint("CheckResult")
    private void ShareAdd(String shareType, String type) {
        // The raw map carries the phone, share type, platform source, video id and the uuid of the
        // latest share click; the response and any error are ignored.
        Map map = new HashMap<>();
        map.put("mobile", SharedPreferencesUtils.getInstance().getToken(this).getPhone());
        map.put("shareType", shareType);
        map.put("shareSource", type);
        map.put("clId", id);
        map.put("uuid", uuid);
        apiService.ShareAdd(map)
                .compose(transformHttp()).subscribe(bean -> {
        }, throwable -> {
        });
    }
    /**
     * Sends one tracking event with the given type, related type, related id and sharing user;
     * both handlers are empty, so a failed event is neither retried nor reported.
     */
    private void marketingBuryingPoint(String type, String aboutType, String aboutId, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("aboutType", aboutType);
        map.put("aboutId", aboutId);
        map.put("shareUser", phone);
        apiService.marketingBuryingPoint(map).compose(transformHttp()).subscribe(new Consumer<BaseBean<BaseNoBean>>() {
            @Override
            public void accept(BaseBean<BaseNoBean> baseNoBeanBaseBean) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can complete logins or shares that return
        // through another app's activity.
        UMShareAPI.get(GreatVideoActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shares a web link card instead of a poster. The URL is built from id and phone, with the
     * title, share text and cover as thumbnail, all of which are null until refreshVideo runs.
     */
    private void share(SHARE_MEDIA type) {
        UMWeb web = new UMWeb("https://portal.example/h5/video-detail.html?videoId=" + id + "&usermobile=" + userPhone);
        UMImage imge = new UMImage(getContext(), VideoCoverUrl);
        web.setTitle(title);
        web.setThumb(imge);
        web.setDescription(desc);
        new ShareAction(this)
                .setPlatform(type)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }
    /**
     * The same bitmap serves as the image and as its thumbnail; the platform is fixed, so no share
     * board appears.
     */
    private void shareImage(SHARE_MEDIA type, Bitmap bitmap) {
        UMImage image = new UMImage(getContext(), bitmap);
        UMImage thumb = new UMImage(GreatVideoActivity.this, bitmap);
        image.setThumb(thumb);
        new ShareAction(GreatVideoActivity.this)
                .setPlatform(type)
                .withMedia(image)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 根据控件生成图片
     *
     * @param view 要绘制的控件
     * @return Bitmap
     */
    public Bitmap createBitmap2(View view) {
        // The bitmap matches the view's current laid-out size, so the view must already be
        // measured, because createBitmap throws for 0 width or height. At 4 bytes per pixel, a
        // 1080 by 1600 view needs about 6.9 MB.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        //设置白色
        canvas.drawColor(Color.WHITE);
        // The view is drawn after the white fill, so transparent parts come out white in the
        // shared image.
        view.draw(canvas);
        return bmp;
    }

    /**
     * Requests a QR URL for the logged-in phone with explicit IO and main-thread schedulers
     * instead of transformHttp. Code 0 turns the returned URL into a 1000 by 1000 QR code in
     * smallProgramIv; any other code shows a failure toast.
     */
    private void getQR() {
        apiService.getQR(SharedPreferencesUtils.getInstance().getToken(GreatVideoActivity.this).getPhone())
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程 处理请求结果
                .subscribe(new Observer<QRimage>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QRimage baseBean) {
                        if (baseBean.getCode() == 0) {
                            smallProgramIv.setImageBitmap(ZXingUtils.createQRImage(baseBean.getUrl(), 1000, 1000));
                        } else {
                            showToast("二维码生成失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    public void downloadObjectToFile() {
        // A null or empty URL, as before the detail has loaded, makes this do nothing; otherwise
        // the service gets the URL in the "url" extra.
        if (!TextUtils.isEmpty(videoUrl)) {
            Intent intent = new Intent().setClass(this, DownLoadService.class).putExtra("url",videoUrl);
            startService(intent);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @BindView fields that the handlers and refresh methods dereference, so
        // those must not run before it.
        ButterKnife.bind(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_great_video;
    }
}
