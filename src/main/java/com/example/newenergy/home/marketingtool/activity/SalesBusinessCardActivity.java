/*
 * Shows the signed-in adviser's business card and lets the adviser share it to WeChat as a
 * mini-program message. init fetches the user record by the phone number saved with the login
 * token. refreshUi copies that record into the views and into fields that the click handler reads
 * later. Editing basic info opens another screen for a result, and a returning result code of 886
 * runs the same fetch again. A share press builds the message and then sends two reports whose
 * responses are ignored.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.home.marketingtool.bean.GetUserInfoByTelBean;
import com.example.newenergy.mine.activity.PersonalInformationActivity;
import com.example.newenergy.utils.DataUitils;
import com.example.newenergy.utils.MD5;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * title:销售顾问名片界面
 */
public class SalesBusinessCardActivity extends BaseActivity {
    @BindView(R.id.cardview)
    CardView cardview;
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
    @BindView(R.id.small_program_iv)
    ImageView smallProgramIv;
    @BindView(R.id.wx_iv)
    ImageView wxIv;
        /**
         * These fields stay null until the first fetch succeeds. Until then the copy button does
         * nothing and a share carries null values.
         */
        String wxNum;
    String titleImage;
    /**
     * Set on each share press and read by ShareAdd, so the report carries the same value that was
     * placed in the mini-program path.
     */
    String uuid;
    String usermobile;
    String userName,worksign;
    String id;
    @Override
    public int getLayoutId() {
        return R.layout.activity_sales_businesscard;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void init() {
        getUserInfo();
    }
    @SuppressLint("CheckResult")
    private void getUserInfo() {
        // The response is used only when bean, its data and its user info are all present;
        // otherwise it is dropped without notice. A failed request shows its error message as a
        // toast.
        RetrofitUtils.Api().getUserInfoByTel(SharedPreferencesUtils.getInstance().getToken(this).getPhone())
                .compose(transformHttp())
                .subscribe(bean -> {
                    if (bean!=null&&bean.getData()!=null&&bean.getData().getUserInfo()!=null)
                    {
                        refreshUi(bean.getData().getUserInfo());
                    }
                }, e -> showToast(e.getMessage()));
    }

    private void refreshUi(GetUserInfoByTelBean.UserInfoBean userInfo) {
        id=String.valueOf(userInfo.getId());
        userName=userInfo.getUsername();
        usermobile=userInfo.getUsermobile();
        nameTv.setText(getString(R.string.sales_consultant,userInfo.getRoleName(),userInfo.getUsername()));
        companyTv.setText(userInfo.getDealerName());
        // A five-year default text is written first and is replaced below only when workyear is
        // non-empty. Role type 7 selects the service wording and any other value selects the sales
        // wording. For example, workyear "3" with role type 7 gives "3年服务经验", while an empty
        // workyear keeps the default.
        if (SharedPreferencesUtils.getInstance().getToken(this).getRoleType()==7){
            workYearTv.setText("5年服务经验");

        }else {
            workYearTv.setText("5年销售经验");
        }
        if (!TextUtils.isEmpty(userInfo.getWorkyear())) {
            if (SharedPreferencesUtils.getInstance().getToken(this).getRoleType()==7){
                workYearTv.setText(userInfo.getWorkyear()+"年服务经验");

            }else {
                workYearTv.setText(getString(R.string.sales_experience,userInfo.getWorkyear()));
            }

        }
        worksign=userInfo.getWorksign();
        btTv.setText(worksign);
        phoneTv.setText(userInfo.getUsermobile());
        wxNum = userInfo.getWeixinname();
        // 头像
        titleImage = userInfo.getHeadpic();
        // The head picture goes into the view bound to small_program_iv, and Glide loads it
        // asynchronously, tied to this context.
        Glide.with(getContext()).load(titleImage).into(smallProgramIv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any screen that finishes with 886 reloads the card.
        // The request code and the data are ignored.
        switch (resultCode){
            case 886:
                getUserInfo();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.back_iv, R.id.wx_iv,R.id.basic_info,R.id.splendid_moment_rl,R.id.customer_evaluation_rl,R.id.share_rl})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.wx_iv:
                // Copies the WeChat name to the system clipboard only when one was loaded, then
                // confirms with a toast; a null or empty value leaves the clipboard unchanged.
                if (!TextUtils.isEmpty(wxNum)) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", wxNum);
// 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    showToast(getString(R.string.copy_succeed));
                }
                break;
            case R.id.share_rl:
                // Each share press gets a fresh uuid, the MD5 of the current timestamp, which both
                // the page path and the ShareAdd report use.
                uuid=MD5.md5(DataUitils.getTimeStame());
                UMImage umImage=new UMImage(getContext(),"https://assets.example/file/image/kaiji/jiaoche1.jpg");
                UMMin umMin=new UMMin("http://www.qq.com");//兼容低版本的网页链接
                umMin.setThumb(umImage);// 小程序消息封面图片
                umMin.setTitle("我是"+userName+"，非常高兴能为您服务，随时欢迎您的咨询！");// 小程序消息title
                umMin.setDescription(worksign);// 小程序消息描述
                umMin.setPath("pages/bussinessCard/bussinessCard?usermobile="+usermobile+"&uuid="+uuid);//小程序页面路径
                umMin.setUserName("YOUR_MINI_PROGRAM_ID");// 小程序原始id,在微信平台查询

                // The outcome of the share arrives through shareListener. The two reports below
                // are sent right after this call, whatever that outcome turns out to be.
                new ShareAction(SalesBusinessCardActivity.this).withMedia(umMin)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).share();
                marketingBuryingPoint("100","3",id,SharedPreferencesUtils.getInstance().getToken(this).getPhone());
                ShareAdd("3","4");
                break;
            case R.id.basic_info:
                startActivityForResult(new Intent(this, PersonalInformationActivity.class), 886);
                break;
            // Both rows fall through to the same "not available" toast.
            case R.id.customer_evaluation_rl:
            case R.id.splendid_moment_rl:
                showToast(getString(R.string.sorry_function_temporarily_not_open));
                break;

        }
    }

    /**
     * Created together with the activity, so it exists before any share. Only errors and
     * cancellations give feedback; start and success do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {}

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败"+t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
   showToast("取消分享");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    @SuppressLint("CheckResult")
    private void ShareAdd(String obj, String source) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", SharedPreferencesUtils.getInstance().getToken(this).getPhone());
        map.put("shareType", obj);
        map.put("shareSource", source);
        map.put("uuid", uuid);
        RetrofitUtils.Api().ShareAdd(map)
                .compose(transformHttp())
                .subscribe(bean -> {
                }, e -> {
                });
    }

    /**
     * 营销工具分享营销埋点
     */
    @SuppressLint("CheckResult")
    private void marketingBuryingPoint(String type, String aboutType, String aboutId, String shareUser) {
        // Sends the marketing event with the given type codes, the card's user id as aboutId and
        // the sharer's phone. Responses and errors are discarded.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("aboutType", aboutType);
        map.put("aboutId", aboutId);
        map.put("shareUser", shareUser);
        RetrofitUtils.Api().marketingBuryingPoint(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
            @Override
            public void accept(BaseBean<BaseNoBean> baseNoBeanBaseBean) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }


}
