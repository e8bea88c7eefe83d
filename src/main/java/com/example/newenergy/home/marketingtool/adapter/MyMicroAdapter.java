/*
 * Renders a micro shop page as a multi-type list, with one row per section the server sends.
 * setNewData first turns each section's typename into a numeric view type, and the constructor
 * ties each of those types to a layout. convert then parses the row's raw JSON payload with Gson
 * into the bean type that section expects, and binds views, nested adapters and click handlers.
 * Most taps open WebViewActivity with a title and url. The contact row starts in-app driving
 * navigation, and the test-drive row passes on the contact data that convert saved in a shared
 * field.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.base.GuanjiaApp;
import com.example.newenergy.home.activity.WebViewActivity;
import com.example.newenergy.home.marketingtool.activity.MyMicroShopActivity;
import com.example.newenergy.home.marketingtool.activity.ReserveTestDriveActivity;
import com.example.newenergy.home.marketingtool.bean.ContactUsBean;
import com.example.newenergy.home.marketingtool.bean.FreaArea;
import com.example.newenergy.home.marketingtool.bean.HeadPicBean;
import com.example.newenergy.home.marketingtool.bean.HotPinModelBean;
import com.example.newenergy.home.marketingtool.bean.HotVideoBean;
import com.example.newenergy.home.marketingtool.bean.InStoreActivitiesBean;
import com.example.newenergy.home.marketingtool.bean.LikeBean;
import com.example.newenergy.home.marketingtool.bean.MyCloudShopListBean;
import com.example.newenergy.home.marketingtool.bean.ReserveTestDrive;
import com.example.newenergy.view.ScaleViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.xuexiang.citypicker.adapter.decoration.GridItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.Arrays;
import java.util.List;

public class MyMicroAdapter extends BaseMultiItemQuickAdapter<MyCloudShopListBean, BaseViewHolder> {
    /**
     * Intent extra keys under which the test-drive row sends its ReserveTestDrive and the saved
     * ContactUsBean to ReserveTestDriveActivity.
     */
    public static final String RESERVE_TEST = "RESERVE_TEST_DRIVE";
    public static final String CONTACT = "CONTACT";


    /**
     * Set when a contact row binds with non-null data, then read by that row's navigation tap and
     * by the test-drive row's tap. It stays null until such a contact row has been bound, so a
     * test-drive tap before that sends a null CONTACT extra.
     */
    ContactUsBean contactUsBean;
    /**
     * Optional; GlideImageLoader checks it for null before reporting a tapped banner image.
     */
    OnBannerClick onBannerClick;

    public void setOnBannerClickListener(OnBannerClick onBannerClick) {
        this.onBannerClick = onBannerClick;
    }

    public interface OnBannerClick {
        void onClick(View view, HeadPicBean bean);
    }

    /**
     * Optional; when set, it is told about the tapped FreaArea before the free-area row opens its
     * web page.
     */
    OnFreaImgClick onFreaImgClick;

    public void setOnFreaImgClick(OnFreaImgClick onFreaImgClick) {
        this.onFreaImgClick = onFreaImgClick;
    }

    public interface OnFreaImgClick {
        void onClick(View view, FreaArea bean);
    }

    /**
     * Each code registered here must match the one setNewData assigns to the section, so that the
     * row is bound with the intended layout.
     */
    public MyMicroAdapter(List<MyCloudShopListBean> data) {
        super(data);
        addItemType(257, R.layout.my_microshop_banner);
        addItemType(241, R.layout.item_in_store_activities);
        addItemType(243, R.layout.item_hot_video);
        addItemType(453, R.layout.item_contact_us);
        addItemType(321, R.layout.item_reserve_test_drive);
        addItemType(320, R.layout.item_hot_pin_model);
        addItemType(325, R.layout.item_guess_you_like_model);
        addItemType(326, R.layout.item_free_score_change_model);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCloudShopListBean item) {
        // The context is cast to MyMicroShopActivity, which is used for toasts and the permission
        // request, so this adapter only works inside that activity; any other host throws
        // ClassCastException on the first bind.
        MyMicroShopActivity micro = (MyMicroShopActivity) mContext;
        // Every branch first checks data.isJsonNull(), so a section without a payload binds
        // nothing, or for contacts only a placeholder.
        JsonElement data = item.getData();
        Gson gson = new Gson();

        switch (helper.getItemViewType()) {
            case 257:
                //轮播
                Banner banner = helper.getView(R.id.bn);
                // Banner later hands each element of the image list back to
                // GlideImageLoader.displayImage as its path object, which is why that loader casts
                // it to HeadPicBean.
                banner.setImageLoader(new GlideImageLoader());
                if (!data.isJsonNull()) {
                    List<HeadPicBean> HeadPics = gson.fromJson(data, new TypeToken<List<HeadPicBean>>() {
                    }.getType());
                    if (HeadPics != null) {
                        banner.setImages(HeadPics);
                        banner.start();
                    }
                }
                break;
            case 241:
                if (!data.isJsonNull()) {
                    //店铺活动
                    List<InStoreActivitiesBean> inStoreActivitiesBeans = gson.fromJson(data, new TypeToken<List<InStoreActivitiesBean>>() {
                    }.getType());
                    if (inStoreActivitiesBeans != null && !inStoreActivitiesBeans.isEmpty()) {
                        ScaleViewPager svp = helper.getView(R.id.svp);
                        //多图片轮播，只取第一项
                        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(inStoreActivitiesBeans.subList(0, 1));
                        // bean is the tapped InStoreActivitiesBean; its url opens in the in-app
                        // web view under a fixed title.
                        imagePagerAdapter.setOnSvpClick((position, bean) -> {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("title", "店铺活动");
                            intent.putExtra("url", bean.getUrl());
                            mContext.startActivity(intent);
                        });

                        svp.setAdapter(imagePagerAdapter);
                        svp.setCurrentItem(1073741823);
                    }
                }
                break;
            case 243:
                if (!data.isJsonNull()) {

                    List<HotVideoBean> hotVideoBeans = gson.fromJson(data, new TypeToken<List<HotVideoBean>>() {
                    }.getType());
                    //热门视频
                    if (hotVideoBeans != null && !hotVideoBeans.isEmpty()) {
                        // Only the first video is shown: its cover loads into iv, and a tap plays
                        // its url directly in a fullscreen player with an empty title.
                        HotVideoBean hotVideoBean = hotVideoBeans.get(0);

                        ImageView iv = helper.getView(R.id.iv);
                        Glide.with(mContext).load(hotVideoBean.getCoverPic()).into(iv);
                        iv.setOnClickListener(v -> JzvdStd.startFullscreenDirectly(mContext, JzvdStd.class, hotVideoBean.getUrl(), ""));

                    }
                }
                break;
            case 453:
                //联系我们
                if (!data.isJsonNull()) {

                    // Assigned to the field rather than a local, so the click lambda below and the
                    // test-drive row read this parsed contact.
                    contactUsBean = gson.fromJson(data, ContactUsBean.class);
                    if (contactUsBean != null) {
                        helper.setText(R.id.peole_tv, contactUsBean.getDealerName()).setText(R.id.address_tv, contactUsBean.getAddress());

                        ImageView iv = helper.getView(R.id.iv);
                        iv.setOnClickListener(v -> {
                            String lngLat = contactUsBean.getLngLat();
                            if (lngLat == null || lngLat.isEmpty()) {
                                micro.showToast("暂无联系地址");
                                helper.setText(R.id.peole_tv, "暂无联系地址");
                                return;
                            }
                            // lngLat is split on commas with longitude first. For "116.40,39.90",
                            // strings.get(0) is 116.40 and get(1) is 39.90, which is why end's
                            // LatLng takes get(1) as the latitude.
                            List<String> strings = Arrays.asList(lngLat.split(","));
                            //导航
                            if (strings != null && !strings.isEmpty()) {

                                // 申请定位权限 打开导航地图
                                int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
                                // Without fine-location permission, the tap only requests it
                                // (request code 200) and stops. Navigation runs on a later tap,
                                // once permission is granted.
                                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(micro, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                                } else {
                                    // The device position comes from app-wide latitude and
                                    // longitude strings. Empty ones mean there is no fix, so the
                                    // tap stops with a toast instead of parsing them.
                                    if (TextUtils.isEmpty(GuanjiaApp.app().getLatitude()) || TextUtils.isEmpty(GuanjiaApp.app().getLongitude())) {
                                        micro.showToast("定位失败");
                                        return;
                                    }

                                    Poi start = new Poi("我的位置", new LatLng(Double.parseDouble(GuanjiaApp.app().getLatitude()), Double.parseDouble(GuanjiaApp.app().getLongitude())), "");
                                    Poi end = new Poi(contactUsBean.getAddress(), new LatLng(Double.parseDouble(strings.get(1)), Double.parseDouble(strings.get(0))), "");
                                    // Opens the AMap route page for driving from the current
                                    // position to the dealer, with no waypoint.
                                    AmapNaviPage.getInstance().showRouteActivity(mContext, new AmapNaviParams(start, null, end, AmapNaviType.DRIVER), null);

                                }
                            } else {
                                micro.showToast("暂无联系地址");
                                helper.setText(R.id.peole_tv, "暂无联系地址");
                            }


                        });
                    } else {
                        // When parsing yields null, the row shows the no-address text, and the
                        // icon only shows a toast.
                        ImageView iv = helper.getView(R.id.iv);
                        iv.setOnClickListener(v -> {
                            micro.showToast("暂无联系地址");
                        });
                        helper.setText(R.id.peole_tv, "暂无联系地址");
                    }
                } else {
                    ImageView iv = helper.getView(R.id.iv);
                    helper.setText(R.id.peole_tv, "暂无联系地址");
                    iv.setOnClickListener(v -> {
                        micro.showToast("暂无联系地址");
                    });
                }
                break;
            case 321:
                //预约试驾
                if (!data.isJsonNull()) {

                    ImageView iv = helper.getView(R.id.iv);
                    // reserveTestDrive may be null. The tap below still sends it as the
                    // RESERVE_TEST extra, and the text falls back to a count of 0.
                    ReserveTestDrive reserveTestDrive = gson.fromJson(data, ReserveTestDrive.class);
                    if (reserveTestDrive != null) {
                        // Html.fromHtml renders the font tag, so the tester count appears in the
                        // highlight colour inside the sentence.
                        helper.setText(R.id.peole_tv, Html.fromHtml("已有<font color='#FE8A20'>" + reserveTestDrive.getNumber() + "</font>人成功试驾，示例汽车竭诚为您服务"));

                    } else {
                        helper.setText(R.id.peole_tv, Html.fromHtml("已有<font color='#FE8A20'>" + 0 + "</font>人成功试驾，示例汽车竭诚为您服务"));
                    }
                    iv.setOnClickListener(v -> {
                        mContext.startActivity(new Intent().setClass(mContext, ReserveTestDriveActivity.class).putExtra(RESERVE_TEST, reserveTestDrive).putExtra(CONTACT, contactUsBean));

                    });
                }
                break;
            case 320:
                //热销爆款
                if (!data.isJsonNull()) {
                    // The purchase count comes from the row item itself (getBK), not from the
                    // parsed list.
                    helper.setText(R.id.num_tv, Html.fromHtml("<font color='#FC4341'>" + item.getBK() + "</font><font color='#ffffff'>人已购</font>"));

                    List<HotPinModelBean> hotPinModelBeans = gson.fromJson(data, new TypeToken<List<HotPinModelBean>>() {
                    }.getType());
                    if (hotPinModelBeans != null) {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                // Position 0 spans both columns of the 2-column grid, so the
                                // pinned model is shown full width and the rest are shown two per
                                // row.
                                return position == 0 ? 2 : 1;
                            }
                        });
                        RecyclerView rv = helper.getView(R.id.rv);
                        // Index of the last model with topFlag 1; it stays 0 when none is flagged.
                        int topFlag = 0;
                        for (int i = 0; i < hotPinModelBeans.size(); i++) {
                            // Every flagged model gets item type 52 and every other model gets 42,
                            // but only the last flagged one is moved to the front below.
                            if (hotPinModelBeans.get(i).getTopFlag() == 1) {
                                hotPinModelBeans.get(i).setItemType(52);
                                topFlag = i;
                            } else {
                                hotPinModelBeans.get(i).setItemType(42);
                            }
                        }

                        if (hotPinModelBeans != null) {
                            if (!hotPinModelBeans.isEmpty()) {
                                // 置顶项移到首位
                                if (topFlag == 0) {
                                    hotPinModelBeans.get(0).setItemType(52);
                                }
                                // Moves the pinned model to the front. With flags [0, 0, 1, 0],
                                // topFlag is 2 and the list becomes [third, first, second,
                                // fourth]; with topFlag 0, the remove and add leave the order
                                // unchanged.
                                hotPinModelBeans.add(0, hotPinModelBeans.remove(topFlag));
                            }

                        }
                        HotModelAdapter hotPinModelAdapter = new HotModelAdapter(hotPinModelBeans);
                        rv.setAdapter(hotPinModelAdapter);

                        // Positions are read from hotPinModelBeans after reordering, the list that
                        // was passed to HotModelAdapter, so position 0 is the pinned model.
                        hotPinModelAdapter.setOnItemClickListener((adapter, view, position) -> {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("title", hotPinModelBeans.get(position).getTitle());
                            intent.putExtra("url", hotPinModelBeans.get(position).getDetailUrl());
                            mContext.startActivity(intent);

                        });
                        rv.setLayoutManager(gridLayoutManager);


                    }
                }
                break;
            case 325:
                //猜你喜欢
                if (!data.isJsonNull()) {
                    List<LikeBean> likeBeans = gson.fromJson(data, new TypeToken<List<LikeBean>>() {
                    }.getType());

                    if (likeBeans != null) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        // Guess-you-like models scroll horizontally in a single row.
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        RecyclerView rv = helper.getView(R.id.rv);
                        for (int i = 0; i < likeBeans.size(); i++) {
                            // Every model gets item type 42 before the adapter is built.
                            likeBeans.get(i).setItemType(42);
                        }
                        rv.setLayoutManager(layoutManager);
                        GuessYouLikeModelAdapter guessYouLikeModelAdapter = new GuessYouLikeModelAdapter(likeBeans);
                        rv.setAdapter(guessYouLikeModelAdapter);

                        guessYouLikeModelAdapter.setOnItemClickListener((adapter, view, position) -> {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("title", likeBeans.get(position).getName());
                            intent.putExtra("url", likeBeans.get(position).getUrl());
                            mContext.startActivity(intent);

                        });
                    }
                }

                break;
            case 326:
                //免费专区
                if (!data.isJsonNull()) {
                    // The redeemed count is read from the row item (getClick), not from the parsed
                    // list.
                    helper.setText(R.id.num_tv, Html.fromHtml("<font color='#FC4341'>" + item.getClick() + "</font><font color='#ffffff'>人已兑</font>"));

                    List<FreaArea> freaAreas = gson.fromJson(data, new TypeToken<List<FreaArea>>() {
                    }.getType());
                    if (freaAreas != null) {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                        RecyclerView rv = helper.getView(R.id.rv);
                        for (int i = 0; i < freaAreas.size(); i++) {
                            // Every free-area item gets item type 42 before the 4-column adapter
                            // is built.
                            freaAreas.get(i).setItemType(42);
                        }
                        FreeChangeModelAdapter freeChangeModelAdapter = new FreeChangeModelAdapter(freaAreas);
                        // Bound holders are reused, so the decoration is added only while the
                        // RecyclerView has none; adding it on every bind would stack the spacing.
                        if (rv.getItemDecorationCount() == 0) {
                            rv.addItemDecoration(new GridItemDecoration(4, 5));
                        }
                        rv.setAdapter(freeChangeModelAdapter);

                        freeChangeModelAdapter.setOnItemClickListener((adapter, view, position) -> {
                            // The listener is told first. The web page opens for the tapped item
                            // whether or not a listener is set.
                            if (onFreaImgClick != null) {
                                onFreaImgClick.onClick(view, freeChangeModelAdapter.getItem(position));
                            }
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("title", "免费专区");
                            intent.putExtra("url", freaAreas.get(position).getUrl());
                            mContext.startActivity(intent);

                        });
                        rv.setLayoutManager(gridLayoutManager);
                    }
                }
                break;
        }
    }

    @Override
    public void setNewData(@Nullable List<MyCloudShopListBean> data) {
        // Runs before super.setNewData, so every row's view type is set before the list is handed
        // to the base adapter. Typenames outside the eight cases leave the item type unchanged.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                switch (data.get(i).getTypename()) {
                    case "BANNER":
                        data.get(i).setItemType(257);
                        break;
                    case "HD":
                        data.get(i).setItemType(241);
                        break;
                    case "SP":
                        data.get(i).setItemType(243);
                        break;
                    case "LXWM":
                        data.get(i).setItemType(453);
                        break;
                    case "YYJS":
                        data.get(i).setItemType(321);
                        break;
                    case "LIKE":
                        data.get(i).setItemType(325);
                        break;
                    case "CX":
                        data.get(i).setItemType(320);
                        break;
                    case "FREE":
                        data.get(i).setItemType(326);
                        break;
                    default:
                        break;
                }
            }
        }

        super.setNewData(data);
    }

    //图片加载类
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            // path is one element of the list passed to banner.setImages in convert, which is a
            // HeadPicBean list.
            HeadPicBean bean = (HeadPicBean) path;
            Glide.with(context).load(bean.getCoverPic()).into(imageView);
            imageView.setOnClickListener(v -> {
                if (onBannerClick != null) {
                    onBannerClick.onClick(v, bean);
                }
            });
        }

    }
}
