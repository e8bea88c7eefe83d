/*
 * Lets a user book a test drive at a dealer and navigate there. init reads the dealer (CONTACT)
 * and booking count (RESERVE_TEST_DRIVE) from the intent, fills the header and wires the buttons.
 * It also shows the straight-line distance from the current position. A car model picked on
 * SelectHomeModelsActivity comes back through onActivityResult into sSeriesCode and seriesName.
 * The booking button needs both before it checks name and phone and posts the appointment.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.GuanjiaApp;
import com.example.newenergy.home.marketingtool.bean.ContactUsBean;
import com.example.newenergy.home.marketingtool.bean.RequestSaveAppointmentInto;
import com.example.newenergy.home.marketingtool.bean.ReserveTestDrive;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;

import java.util.Arrays;
import java.util.List;

@SuppressLint("Registered")
public class ReserveTestDriveActivity extends BaseActivity {
    @BindView(R.id.distance_iv)
    ImageView distanceIv;
    @BindView(R.id.BLTextView2)
    TextView BLTextView2;
    @BindView(R.id.go_tv)
    TextView goTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.yy_tv)
    TextView yyTv;
    @BindView(R.id.BLTextView3)
    EditText BLTextView3;

    /**
     * Dealer location as "longitude,latitude": index 0 is used as longitude and index 1 as
     * latitude. It must hold two numbers separated by a comma, or the parsing below fails.
     */
    String lngLat;
    ReserveTestDrive reserveTestDrive;
    ContactUsBean contactUsBean;

    @BindView(R.id.sj_tv)
    TextView sjTv;
    /**
     * Set only in onActivityResult; both stay null until a model is chosen.
     */
    String sSeriesCode;
    String seriesName;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.distance_tv)
    TextView distanceTv;

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    protected void init() {
        contactUsBean = (ContactUsBean) getIntent().getSerializableExtra("CONTACT");
        // With no dealer, the address, distance and icon are hidden and lngLat stays null.
        // Navigation then shows its no-address toast, and the distance text shows its no-location
        // text.
        if (contactUsBean != null) {
            lngLat = contactUsBean.getLngLat();
        } else {
            addressTv.setVisibility(View.GONE);
            distanceTv.setVisibility(View.GONE);
            distanceIv.setVisibility(View.GONE);
            nameTv.setText("暂无联系地址");
        }
        goTv.setOnClickListener(view -> {
            if (lngLat == null || lngLat.isEmpty()) {
                showToast("暂无试驾地址");
                return;
            }
            List<String> stringList = Arrays.asList(lngLat.split(","));
            if (stringList == null || stringList.isEmpty()) {
                showToast("暂无试驾地址");
                return;
            }
            // Without fine location permission, the tap only asks for it (request code 200) and
            // returns. Navigation needs a further tap after permission is granted.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) getContext(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                return;
            }
            // The current position comes from the app object as strings; an empty value means
            // there is no fix.
            if (TextUtils.isEmpty(GuanjiaApp.app().getLatitude())
                    || TextUtils.isEmpty(GuanjiaApp.app().getLongitude())) {
                showToast("定位失败");
                return;
            }

            // LatLng takes latitude first, so index 1 of lngLat comes before index 0. The route
            // page is opened for driving.
            Poi start = new Poi(null, new LatLng(Double.parseDouble(GuanjiaApp.app().getLatitude()),
                    Double.parseDouble(GuanjiaApp.app().getLongitude())), "");
            Poi end = new Poi(null, new LatLng(Double.parseDouble(stringList.get(1)),
                    Double.parseDouble(stringList.get(0))), "");
            AmapNaviParams naviParams = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
            AmapNaviPage.getInstance().showRouteActivity(getContext(), naviParams, null);
        });
        backIv.setOnClickListener(view -> finish());
        reserveTestDrive = (ReserveTestDrive) getIntent().getSerializableExtra("RESERVE_TEST_DRIVE");
        if (contactUsBean != null) {
            nameTv.setText(contactUsBean.getDealerName());
            addressTv.setText(contactUsBean.getAddress());
        }
        if (reserveTestDrive != null) {
            sjTv.setText(reserveTestDrive.getNumber() + "人已成功预约试驾");
        }
        // brandCode is sent empty; the chosen model comes back under request code 1.
        BLTextView2.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), SelectHomeModelsActivity.class);
            intent.putExtra("brandCode", "");
            startActivityForResult(intent, 1);
        });
        yyTv.setOnClickListener(view -> {
            // The checks run in order, and the first failure shows its toast and stops: model
            // code, model name, user name, phone present, phone exactly 11 characters. Only the
            // length is checked, so "1380013800" (10 characters) is rejected and any 11 characters
            // pass.
            RequestSaveAppointmentInto requestBean = new RequestSaveAppointmentInto();
            if (TextUtils.isEmpty(sSeriesCode)) {
                showToast("没有车型");
                return;
            }

            if (TextUtils.isEmpty(seriesName)) {
                showToast("没有车型");
                return;
            }

            if (TextUtils.isEmpty(String.valueOf(BLTextView3.getText()))) {
                showToast("请填写姓名");
                return;
            }

            if (TextUtils.isEmpty(String.valueOf(phoneEt.getText()))) {
                showToast("请填写手机号");
                return;
            }

            if (String.valueOf(phoneEt.getText()).length() != 11) {
                showToast("请填写十一位正确手机号");
                return;
            }
            // The buying address is set only for a dealer whose address is not empty.
            if (contactUsBean != null && !TextUtils.isEmpty(contactUsBean.getAddress())) {
                requestBean.setBuyAddress(contactUsBean.getAddress());
            }
            requestBean.setCarCode(sSeriesCode);
            requestBean.setCarName(seriesName);
            // scPhone is the logged-in user's phone, read from the saved token.
            requestBean.setScPhone(SharedPreferencesUtils.getInstance().getToken(this).getPhone());
            requestBean.setUserName(String.valueOf(BLTextView3.getText()));
            requestBean.setUserPhone(String.valueOf(phoneEt.getText()));
            requestBean.setClueFrom(5);
            // On success the server's message is shown and the screen closes; on error only the
            // message is shown.
            RetrofitUtils.Api().saveAppointmentInto(requestBean).compose(transformHttp())
                    .subscribe(baseBean -> {
                        showToast(baseBean.getMsg());
                        finish();
                    }, throwable -> showToast(throwable.getMessage()));
        });
        // Distance needs both the dealer location and a current fix. The result is in metres, and
        // the int cast truncates, so 2500 m shows "2km" and 800 m shows "0km".
        if (lngLat == null || lngLat.isEmpty()) {
            distanceTv.setText("暂无试驾地点");
        } else {
            List<String> stringList = Arrays.asList(lngLat.split(","));
            if (!TextUtils.isEmpty(GuanjiaApp.app().getLatitude())
                    && !TextUtils.isEmpty(GuanjiaApp.app().getLongitude())) {
                DPoint start = new DPoint(Double.parseDouble(GuanjiaApp.app().getLatitude()),
                        Double.parseDouble(GuanjiaApp.app().getLongitude()));
                DPoint end = new DPoint(Double.parseDouble(stringList.get(1)),
                        Double.parseDouble(stringList.get(0)));
                CoordinateConverter.calculateLineDistance(start, end);
                float distance = CoordinateConverter.calculateLineDistance(start, end);
                distanceTv.setText((int) (distance / 1000) + "km");
            } else {
                distanceTv.setText("定位失败");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, not resultCode. The picked name
        // then replaces the button text, in black.
        if (requestCode == 1 && data != null) {
            sSeriesCode = data.getStringExtra("seriesCode");
            seriesName = data.getStringExtra("seriesName");
            BLTextView2.setText(seriesName);
            BLTextView2.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_test_drive;
    }
}
