/*
 * Shows the signed-in user's cloud shop as a pull-to-refresh list loaded from the server, keyed by
 * the phone number stored at login. init wires the adapter's banner and image callbacks and then
 * triggers the first load through onRefresh. The same load runs again after the edit screen
 * returns. Sharing builds a WeChat mini-program card whose path carries the phone and a fresh
 * uuid, then reports the share through two fire-and-forget requests; ShareAdd reads that same uuid
 * field. onResume and onPause swap the video player's static orientation settings, so fullscreen
 * video is held to portrait only while this screen is in front.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.home.activity.WebViewActivity;
import com.example.newenergy.home.marketingtool.adapter.MyMicroAdapter;
import com.example.newenergy.home.marketingtool.bean.FreaArea;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("Registered")
public class MyMicroShopActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, UMShareListener {
    /**
     * Request code for the edit screen. onActivityResult refreshes whenever this code comes back,
     * whatever the resultCode.
     */
    static final int MICROREQUESTCODE = 1424;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    MyMicroAdapter myMicroAdapter;
    String userMobile;
    /**
     * Sent as the isMini argument of the list request; nothing in this class reassigns it.
     */
    String isMini = "0";
    /**
     * Assigned on each share click and read by ShareAdd, so ShareAdd must run after the
     * assignment, or the map gets null.
     */
    String uuid;

    @Override
    public int getLayoutId() {
        return R.layout.my_microshop_activity;
    }

    @Override
    protected void init() {
        // Read once at init and reused for the list request and for the share title and path, so a
        // phone changed later is not picked up until the screen is recreated.
        userMobile = SharedPreferencesUtils.getInstance().getToken(this).getPhone();
        myMicroAdapter = new MyMicroAdapter(new ArrayList<>());
        myMicroAdapter.setOnItemClickListener(this);
        // The shop list comes from one request with no paging, so load-more stays off.
        myMicroAdapter.setEnableLoadMore(false);
        myMicroAdapter.bindToRecyclerView(rv);
        // A banner click opens the web view on that banner's own url.
        myMicroAdapter.setOnBannerClickListener((view, bean) -> {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("title", "云店banner");
            intent.putExtra("url", bean.getUrl());
            startActivity(intent);
        });
        myMicroAdapter.setOnFreaImgClick(new MyMicroAdapter.OnFreaImgClick() {
            @Override
            public void onClick(View view, FreaArea bean) {
                // An image click only reports the click to the server; it does not navigate
                // anywhere.
                uploadImgClick(bean.getId());
            }
        });
        srl.setColorSchemeColors(getResources().getColor(R.color.color_2D81FF));
        srl.setOnRefreshListener(this);
        // Runs the first load directly, so the spinner shows before any swipe.
        onRefresh();
    }

    @OnClick({R.id.back_iv, R.id.share_tv, R.id.edit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;

            case R.id.edit_tv:
                startActivityForResult(new Intent().setClass(getContext(), EditMicroShopActivity.class), MICROREQUESTCODE);
                break;
            case R.id.share_tv:
                //云店分享
                uuid = MD5.md5(DataUitils.getTimeStame());

                UMImage image = new UMImage(getContext(), R.mipmap.cloud_share);
                UMMin umMin = new UMMin("http://www.qq.com");
                //兼容低版本的网页链接
                //小程序消息封面图片
                umMin.setThumb(image);
                //小程序消息title
                umMin.setTitle("欢迎光临" + SharedPreferencesUtils.getInstance().getToken(this).getUserName() + "的蓝鲸云店，购车咨询随时可联系" + userMobile + "");
                //小程序页面路径
                umMin.setPath("/pages/index/index?usermobile=" + userMobile + "&uuid=" + uuid);
                //小程序原始id,在微信平台查询
                umMin.setUserName("YOUR_MINI_PROGRAM_ID");

                // The outcome arrives in this activity's UMShareListener methods; only onError and
                // onCancel show anything.
                new ShareAction(this)
                        .withMedia(umMin)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(this)
                        .share();
                // Sent in the same click, independent of which share callback later fires.
                marketingBuryingPoint("100",
                        "5", SharedPreferencesUtils.getInstance().getToken(this).getUserId(),
                        SharedPreferencesUtils.getInstance().getToken(this).getPhone());
                // Share type "5" is the same code MyShareActivity uses for cloud-shop entries in
                // its filter and item routing.
                ShareAdd("5", "4");
                break;

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        adapter.getItemViewType(position);
    }

    @SuppressLint("CheckResult")
    private void ShareAdd(String sharetype, String shareSource) {
        Map map = new HashMap();
        map.put("mobile", SharedPreferencesUtils.getInstance().getToken(this).getPhone());
        map.put("shareType", sharetype);
        map.put("shareSource", shareSource);
        map.put("uuid", uuid);
        // Both callbacks are empty, so a failed report is dropped without any message.
        RetrofitUtils.Api().ShareAdd(map).compose(transformHttp()).subscribe(bean -> {
        }, throwable -> {
        });
    }

    /**
     * 埋点
     *
     * @param addType 类型
     */
    private void marketingBuryingPoint(String addType, String type, String choose, String loginPhone) {
        // Maps addType to type, type to aboutType, choose to aboutId and loginPhone to shareUser.
        Map<String, String> map = new HashMap<>();
        map.put("type", addType);
        map.put("aboutType", type);
        map.put("aboutId", choose);
        map.put("shareUser", loginPhone);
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

    @Override
    public void onRefresh() {
        getMyCloudShopList();
    }

    @SuppressLint("CheckResult")
    private void getMyCloudShopList() {
        // The spinner is turned on at subscribe and turned off by either the error or the complete
        // callback, so it stops on both outcomes.
        RetrofitUtils.Api().getMyCloudShopList(userMobile, isMini)
                .compose(transformHttp(false))
                .doOnSubscribe(disposable -> srl.setRefreshing(true))
                .doOnError(throwable -> srl.setRefreshing(false))
                .doOnComplete(() -> srl.setRefreshing(false))
                .subscribe(myMicroShopBean -> {
                    // A response with null data keeps the rows already shown instead of clearing
                    // them.
                    if (myMicroShopBean.getData() != null) {
                        myMicroAdapter.setNewData(myMicroShopBean.getData());
                    }
                }, (Throwable throwable) -> showToast(throwable.getMessage()));
    }

    /**
     * 云店图片点击数据上传
     */
    private void uploadImgClick(String id) {
        // Success is ignored; only a failure is surfaced, as a toast.
        RetrofitUtils.Api().getFreaClick(id).compose(transformHttp(false)).subscribe(baseBean -> {
        }, (Throwable throwable) -> showToast(throwable.getMessage()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also refreshes when the edit screen was cancelled, because resultCode is not checked.
        if (requestCode == MICROREQUESTCODE) {
            onRefresh();
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showToast("分享失败" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showToast("取消分享");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Portrait for both modes while this screen is visible; onPause puts fullscreen back to
        // sensor landscape.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 退出时释放所有视频
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
