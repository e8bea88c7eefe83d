/*
 * Shows the QR code card for one marketing activity and lets the user save or share a snapshot of
 * it. init takes the activity item from the intent and the phone number from the stored token,
 * then requests the QR data. refreshUi loads the code image with Glide and fills the labelled
 * detail lines. Save and share both render the ConstraintLayout cl to a bitmap through
 * ViewShotUtils, so the image holds whatever the card shows at that moment.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.Token;
import com.example.newenergy.home.marketingtool.bean.ExpandActivityQRCodeBean;
import com.example.newenergy.home.marketingtool.bean.ShowActivityBean;
import com.example.newenergy.utils.PermissionUtils;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.example.newenergy.utils.ViewShotUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

@SuppressLint("Registered")
public class ActivityQRcodeActivity extends BaseActivity {

    /**
     * Intent extra key for the serialized activity item; ActivityDataActivity reads its item under
     * this same key.
     */
    public static final String ACTIVITY_QRCODE = "ACTIVITY_QRCODE";
    @BindView(R.id.qrcode_iv)
    ImageView qrcodeIv;
    @BindView(R.id.preview_tv)
    TextView previewTv;
    @BindView(R.id.textView27)
    TextView nameTv;
    @BindView(R.id.textView28)
    TextView agencyTv;
    @BindView(R.id.textView29)
    TextView timeTv;
    @BindView(R.id.textView30)
    TextView addressTv;
    @BindView(R.id.save_photo_ll)
    LinearLayout savePhotoLl;
    ShowActivityBean.ListBean listBean;

    String activityId; //活动id
    String phone;//手机号
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.BLTextView9)
    TextView roleNameTv;
    @BindView(R.id.share_circle_ll)
    LinearLayout shareCircleLl;
    @BindView(R.id.share_wx_ll)
    LinearLayout shareWxLl;
    //保存图片时的标题
    String title = "";

    @Override
    protected void init() {
        listBean = (ShowActivityBean.ListBean) getIntent().getSerializableExtra(ACTIVITY_QRCODE);
        //获取手机号
        phone = SharedPreferencesUtils.getInstance().getToken(this).getPhone();
        if (listBean != null) {
            activityId = listBean.getId();
        }
        initData();
    }

    @SuppressLint("CheckResult")
    private void initData() {
        RetrofitUtils.Api()
                .getExpandActivityQRCode(activityId, phone)
                .compose(transformHttp())
                .subscribe(expandActivityQRCodeBeanBaseBean -> {
                    // A null response is ignored and the card stays empty; errors reach the toast
                    // in the second consumer.
                    if (expandActivityQRCodeBeanBaseBean!=null){
                        refreshUi(expandActivityQRCodeBeanBaseBean.getData());
                    }
                }, e -> {
                    showToast(e.getMessage());
                });
    }

    @SuppressLint("SetTextI18n")
    private void refreshUi(ExpandActivityQRCodeBean data) {
        if (data != null) {
            Glide.with(getContext()).load(data.getUrl()).into(qrcodeIv);
            ExpandActivityQRCodeBean.DetailBean detail = data.getDetail();
            if (detail != null) {
                // The activity name is kept as the title used when the snapshot is inserted into
                // the media store.
                title = detail.getActivityName();
                nameTv.setText("活动名称:" + detail.getActivityName());
                agencyTv.setText("经销商:" + detail.getOrganizationName());
                // Start and end times are joined by a fixed connector exactly as the getters
                // return them, with no date formatting.
                timeTv.setText("活动时间:" + detail.getStartTime() + "至" + detail.getEndTime());
                addressTv.setText("活动地址:" + detail.getAddress());
                // The role and user name come from the locally stored token, not from the
                // response, and are shown as role:user.
                Token token = SharedPreferencesUtils.getInstance().getToken(getContext());
                roleNameTv.setText(token.getRoleName()+":"+token.getUserName());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_qrcode;
    }

    @OnClick({R.id.preview_tv, R.id.save_photo_ll, R.id.back_iv, R.id.share_wx_ll, R.id.share_circle_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preview_tv:
                startActivity(new Intent().setClass(getContext(), PreViewActivity.class));
                break;
            case R.id.save_photo_ll:
                // The snapshot is taken at click time. If the permission check fails, nothing is
                // written and no toast appears.
                Bitmap bitmap = ViewShotUtils.createBitmap(cl);
                if (PermissionUtils.checkPermission(this)) {
                    // insertImage stores the bitmap in the device's image collection with title as
                    // its title.
                    MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, title, "");
                    showToast("保存成功");
                }
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.share_wx_ll:
                // Both share targets take a fresh snapshot and differ only in the platform
                // constant passed to shareImage.
                shareImage(SHARE_MEDIA.WEIXIN, ViewShotUtils.createBitmap(cl));
                break;
            case R.id.share_circle_ll:
                shareImage(SHARE_MEDIA.WEIXIN_CIRCLE, ViewShotUtils.createBitmap(cl));
                break;
        }
    }

    private void shareImage(SHARE_MEDIA platform, Bitmap bitmap) {
        UMImage image = new UMImage(getContext(), bitmap);
        // The thumbnail is built from the same full bitmap as the shared image.
        image.setThumb(new UMImage(this, bitmap));  //缩略图
        new ShareAction(this)
                .setPlatform(platform)//传入平台
                .withMedia(image)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * A field initializer creates this listener when the activity is constructed, so it is already
     * set when shareImage passes it to setCallback. Start and success take no action, cancel shows
     * a toast, and failure shows one with the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param share_media 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            switch (platform) {
                default:
                    break;
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败" + t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消分享");
        }
    };
}
