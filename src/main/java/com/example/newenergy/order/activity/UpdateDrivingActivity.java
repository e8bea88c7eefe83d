/*
 * Lets the user view a vehicle's stored licence photo and upload a replacement. init turns the int
 * extra "xsz" into status: 1, 2 and 3 load the existing record for the "vin" extra and show it for
 * viewing, and any other value starts in upload mode (status 0). In upload mode a photo arrives
 * through onActivityResult from the camera, the gallery or the Matisse picker and is held in
 * stringList. Pressing ll_ok runs updateImage, which uploads the paths one by one and collects the
 * returned URLs in imageUrl, then calls addPlateNumToHouseKeeper, which sets result 999 and
 * finishes on success. status, stringList, index and imageUrl are shared by these steps, and each
 * new photo resets them.
 */
package com.example.newenergy.order.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.imagespickers.preview.MultiImgShowActivity;
import com.example.newenergy.order.bean.DrivingInfoBean;
import com.example.newenergy.utils.CameraUtils;
import com.example.newenergy.utils.FileUtils;
import com.example.newenergy.utils.HttpUtils;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.example.newenergy.utils.glide.GlideRoundTransform;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDrivingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_up_text)
    TextView tvUpText;
    @BindView(R.id.iv_enclosure)
    ImageView ivEnclosure;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_text)
    TextView tvText;
    List<Uri> mSelected;
    private Dialog dialog;
    private final int REQUEST_CODE_CHOOSE = 1008;
    /**
     * Local file paths waiting to be uploaded; every pick path replaces the whole list, so it
     * holds at most one entry after a pick.
     */
    private List<String> stringList;
    /**
     * Server image URLs from getDriverLicenseInfo, handed to the full-screen preview when the
     * photo is tapped outside upload mode.
     */
    private List<String> stringList1;
    /**
     * Uploaded URLs joined with a trailing comma after each, e.g. "u1,"; the last character is cut
     * off before submitting.
     */
    private StringBuffer imageUrl;
    /**
     * Position in stringList of the next path updateImage will upload; it is reset to 0 before
     * each upload run and on each new pick.
     */
    private int index = 0;
    /**
     * File the camera app writes to, set when the camera is launched and read back when request
     * code 26 returns.
     */
    private File cameraImgpath;
    public static final int RESULT_CODE_STARTCAMERA = 100;
    /**
     * 0 means upload mode; 1, 2 and 3 mirror the "xsz" extra and mean an existing record is shown,
     * which changes what tapping the photo and ll_ok do.
     */
    private int status = 0;



    @Override
    protected void init() {
        stringList = new ArrayList<>();
        stringList1 = new ArrayList<>();
        imageUrl = new StringBuffer();
        tvTitle.setText("行驶证信息");
        // Each of 1, 2 and 3 shows the record panel and fetches the record by "vin"; 2 and 3 also
        // set a status message, and 3 shows ll_ok relabelled so the user can switch back to
        // uploading.
        if (getIntent().getIntExtra("xsz",0)==1){
            status = 1;
            llCenter.setVisibility(View.VISIBLE);
            getDriverLicenseInfo(getIntent().getStringExtra("vin"));
        }else if (getIntent().getIntExtra("xsz",0)==2){
            status = 2;
            llCenter.setVisibility(View.VISIBLE);
            getDriverLicenseInfo(getIntent().getStringExtra("vin"));
            tvType.setText("车辆行驶证审核中，请耐心等待");
        }else if (getIntent().getIntExtra("xsz",0)==3){
            status = 3;
            llCenter.setVisibility(View.VISIBLE);
            getDriverLicenseInfo(getIntent().getStringExtra("vin"));
            tvType.setText("车辆行驶证审核失败，请上传清晰的照片");
            llOk.setVisibility(View.VISIBLE);
            tvText.setText("重新上传");
        }else {
            llCenter.setVisibility(View.GONE);
            status = 0;
        }

        // Must run here, because showCheckImgDialog calls dialog.show() with no null check.
        initDialog();
    }

    @SuppressLint("CheckResult")
    private void getDriverLicenseInfo(String vin) {
        RetrofitUtils.Api().getDriverLicenseInfo(vin)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<DrivingInfoBean>>() {
                    @Override
                    public void accept(BaseBean<DrivingInfoBean> drivingInfoBeanBaseBean) throws Exception {
                        if (drivingInfoBeanBaseBean.getStatus().equals("0")){
                            tvAddress.setText(drivingInfoBeanBaseBean.getData().getPlateNum());
                            tvTime.setText(drivingInfoBeanBaseBean.getData().getUploadTime());
                            Glide.with(UpdateDrivingActivity.this)
                                    .load(drivingInfoBeanBaseBean.getData().getProofImg())
                                    .transform(new CenterCrop(UpdateDrivingActivity.this), new GlideRoundTransform(UpdateDrivingActivity.this))
                                    .into(ivEnclosure);
                            tvUpText.setText("车辆行驶证（1/1）");
                            stringList1.add(drivingInfoBeanBaseBean.getData().getProofImg());
                        }else {
                            showToast(drivingInfoBeanBaseBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void addPlateNumToHouseKeeper(String imageUrl) {
        RetrofitUtils.Api().addPlateNumToHouseKeeper(imageUrl, SharedPreferencesUtils.getInstance().getToken(this).getPhone(),getIntent().getStringExtra("vin"))
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> baseNoBeanBaseBean) throws Exception {
                        if (baseNoBeanBaseBean.getStatus().equals("0")){
                            showToast(baseNoBeanBaseBean.getMsg());
                            setResult(999);
                            finish();
                        }else {
                            showToast(baseNoBeanBaseBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    // Uploads the selected images one at a time; once all are uploaded, submits the joined URLs
    private void updateImage() {
        // The progress indicator is hidden only in the failure branches below; on success it stays
        // up until the submit step.
        showProgress();
        // Ends the recursion: the call made after the last upload returns here without sending
        // anything.
        if (index >= stringList.size()) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        HttpUtils.getInit().uploadImg("https://upload.example/jiaoche/app/uploadHeadPic.do", map, new HttpUtils.getResponse() {
            @Override
            public void Success(final String response) {

                // The result is handled on the UI thread because it updates views, shows toasts
                // and may start the next upload.
                UpdateDrivingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // This local status is the server's result code and shadows the
                            // activity's status field inside this block.
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (status == 0) {
                                imageUrl.append(data.getString("url") + ",");
                                index++;
                                // With one path the trace is: upload succeeds, index becomes 1,
                                // this call returns at once because 1 >= 1, and the check below
                                // then submits "u1". With two paths, the first success starts the
                                // second upload, and only the second success reaches index ==
                                // size.
                                updateImage();
                                System.out.println("imageUrl:" + imageUrl.substring(0, imageUrl.length() - 1));
                                if (index == stringList.size()) {
                                    // substring drops the trailing comma, so "u1,u2," is sent as
                                    // "u1,u2".
                                    addPlateNumToHouseKeeper(imageUrl.substring(0, imageUrl.length() - 1));
                                }
                            } else {
                                showToast(msg);
                                hideProgress();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("上传失败");
                            hideProgress();
                        }
                    }
                });
            }

            @Override
            public void Fail(IOException e) {
                UpdateDrivingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传失败");
                        hideProgress();
                    }
                });
            }
        }, stringList.subList(index, index + 1));
    }
    /**
     * 隐藏对话框
     */
    public void hideDialog() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    /**
     * 显示选择照片对话框
     */
    private void showCheckImgDialog() {
        dialog.show();
    }

    /**
     * 初始化对话框
     */
    private void initDialog() {
        // Full-screen translucent dialog whose layout supplies its own backdrop and the camera,
        // gallery and cancel choices.
        dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        View convertView = View.inflate(this, R.layout.check_img_dialog, null);
        // Any touch on the backdrop closes the dialog and is consumed, so it doesn't reach the
        // views behind.
        convertView.findViewById(R.id.rl_content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                hideDialog();
                return true;
            }
        });
        ((TextView) convertView.findViewById(R.id.tv_from_camera)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideDialog();
                // Keeps the returned file so the request-code-26 branch of onActivityResult knows
                // where the photo was written.
                cameraImgpath = CameraUtils.startCameraForResult(UpdateDrivingActivity.this, 26);
            }
        });
        ((TextView) convertView.findViewById(R.id.tv_from_gallery)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideDialog();
                CameraUtils.startGalleryForResult(UpdateDrivingActivity.this,
                        27);
            }
        });
        convertView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });

        dialog.setContentView(convertView);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

    }

    /**
     * Only CAMERA is checked, yet storage permissions are requested too; after the user grants
     * them the dialog is not opened, so the photo has to be tapped again.
     */
    public void clickCamera1() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showCheckImgDialog();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, RESULT_CODE_STARTCAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matisse result: the picked paths replace stringList, and the first one is shown as the
        // thumbnail.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            stringList.clear();
            index = 0;
            imageUrl.setLength(0);
            stringList.addAll(Matisse.obtainPathResult(data));
            Log.d("Matisse", "mSelected: " + mSelected);
            if (stringList.size() < 1) {
                return;
            }
            Glide.with(this)
                    .load(stringList.get(0))
                    .transform(new CenterCrop(this), new GlideRoundTransform(this))
                    .into(ivEnclosure);
            llOk.setVisibility(View.VISIBLE);
            tvUpText.setText("车辆行驶证（1/1）");
        }
        //相机拍照
        if (requestCode == 26 && resultCode == RESULT_OK) {
            if (cameraImgpath != null) {
                Uri imageUri = Uri.fromFile(cameraImgpath);
                stringList.clear();
                index = 0;
                imageUrl.setLength(0);
                stringList.add(imageUri.getPath());
                Log.d("Matisse", "mSelected: " + mSelected);
                if (stringList.size() < 1) {
                    return;
                }
                Glide.with(this)
                        .load(stringList.get(0))
                        .transform(new CenterCrop(this), new GlideRoundTransform(this))
                        .into(ivEnclosure);
                llOk.setVisibility(View.VISIBLE);
                tvUpText.setText("车辆行驶证（1/1）");
            }
        } else if (requestCode == 27 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                System.out.println("uri:" + uri);
                if (uri != null) {
                    String imagePath = FileUtils.getFilePathByUri(this, uri);
                    System.out.println("imagePath:" + imagePath);
                    stringList.clear();
                    index = 0;
                    imageUrl.setLength(0);
                    stringList.add(imagePath);
                    Log.d("Matisse", "mSelected: " + mSelected);
                    if (stringList.size() < 1) {
                        return;
                    }
                    Glide.with(this)
                            .load(stringList.get(0))
                            .transform(new CenterCrop(this), new GlideRoundTransform(this))
                            .into(ivEnclosure);
                    llOk.setVisibility(View.VISIBLE);
                    tvUpText.setText("车辆行驶证（1/1）");
                }
            }
        }
    }

    /**
     * Returns the DATA column of the first row matching selection, or null when the query yields
     * no cursor or no rows.
     */
    private String getImagePath(Uri externalContentUri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(externalContentUri, null, selection,

                null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Opens the Matisse picker for one JPEG or PNG, with in-picker capture through a file
     * provider; the choice comes back under REQUEST_CODE_CHOOSE.
     */
    public void clickCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Matisse.from(this)
                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                    .countable(true)
                    .capture(true)
                    .captureStrategy(
                            new CaptureStrategy(true, "com.example.oushangapp.fileProvider"))
                    .maxSelectable(1)
                    .gridExpectedSize(
                            400)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .showSingleMediaType(true)
                    .forResult(REQUEST_CODE_CHOOSE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, RESULT_CODE_STARTCAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // CAMERA is the last permission asked at both request sites, so its result is the last
        // entry.
        if (requestCode == RESULT_CODE_STARTCAMERA && grantResults.length > 0
                && grantResults[grantResults.length - 1] != PackageManager.PERMISSION_GRANTED) {
            showToast("请开启应用拍照权限");
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_driving;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so a camera result arriving after the activity was recreated can still find the
        // captured file.
        outState.putSerializable("cameraImgpath", cameraImgpath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraImgpath = (File) savedInstanceState.getSerializable("cameraImgpath");
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes away so the dialog's window does not outlive it.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }


    @OnClick({R.id.iv_back, R.id.iv_enclosure, R.id.ll_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_enclosure:
                // Outside upload mode a tap previews the server photo; in upload mode it asks for
                // a new photo.
                if (status!=0){
                    Intent imageShow = new Intent(UpdateDrivingActivity.this,
                            MultiImgShowActivity.class);
                    imageShow.putStringArrayListExtra("photos", (ArrayList<String>) stringList1);
                    imageShow.putExtra("position", 0);
                    imageShow.putExtra("type", 1);
                    startActivity(imageShow);
                    overridePendingTransition(R.anim.zoom_in, 0);
                }else {
                    clickCamera1();
                }

                break;
            case R.id.ll_ok:
                if (status==0){
                    // Nothing is uploaded until a photo has been picked.
                    if (stringList.size() < 1) {
                    showToast("请选择照片");
                    return;
                }
                // Clears any leftovers from an earlier, interrupted run so the URL list and the
                // position start fresh.
                imageUrl.setLength(0);
                index = 0;
                updateImage();
                }else {
                   // Switches back to upload mode: status becomes 0, the record panel and button
                   // are hidden, and stringList is emptied so a fresh photo must be picked.
                   tvText.setText("保存");
                   status = 0;
                   tvType.setText("");
                   tvUpText.setText("请上传车辆行驶证正本照片");
                   llCenter.setVisibility(View.GONE);
                   llOk.setVisibility(View.GONE);
                    ivEnclosure.setImageResource(R.mipmap.addimage);
                    stringList.clear();
                }

                break;
        }
    }
}
