package com.example.newenergy.order.activity;

import android.app.Activity;
import android.content.Intent;

import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.utils.CameraUtils;
import com.example.newenergy.utils.FileUtils;
import com.example.newenergy.utils.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Photos of the close request and the promise letter (CloseOrderActivity, UpdataEnclosureActivity): picked
 * from the gallery, then sent one after the other to the picture upload as UpdateDrivingActivity sends the
 * licence; the URLs come back in order on the main thread (server URLs among the photos are kept as they are).
 */
final class PhotoUpload {

    static final int PICK = 27;
    private static final String UPLOAD = "https://upload.example/jiaoche/app/uploadHeadPic.do";

    interface Done {
        void uploaded(List<String> urls);
    }

    private PhotoUpload() {
    }

    static void pick(Activity activity) {
        CameraUtils.startGalleryForResult(activity, PICK);
    }

    /** The path of the photo picked, from onActivityResult; null when none was. */
    static String picked(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return null;
        }
        return FileUtils.getFilePathByUri(activity, data.getData());
    }

    static void upload(BaseActivity activity, List<String> photos, Done done) {
        activity.showProgress();
        next(activity, photos, new ArrayList<>(), done);
    }

    private static void next(BaseActivity activity, List<String> photos, List<String> urls, Done done) {
        if (urls.size() == photos.size()) {
            activity.hideProgress();
            done.uploaded(urls);
            return;
        }
        String photo = photos.get(urls.size());
        if (photo.startsWith("http")) {
            urls.add(photo);
            next(activity, photos, urls, done);
            return;
        }
        HttpUtils.getInit().uploadImg(UPLOAD, new HashMap<>(), new HttpUtils.getResponse() {
            @Override
            public void Success(String body) {
                activity.runOnUiThread(() -> {
                    try {
                        JSONObject json = new JSONObject(body);
                        if (json.getInt("status") == 0) {
                            urls.add(json.getJSONObject("data").getString("url"));
                            next(activity, photos, urls, done);
                            return;
                        }
                        activity.showToast(json.getString("msg"));
                    } catch (JSONException e) {
                        activity.showToast("上传失败");
                    }
                    activity.hideProgress();
                });
            }

            @Override
            public void Fail(IOException e) {
                activity.runOnUiThread(() -> {
                    activity.hideProgress();
                    activity.showToast("上传失败");
                });
            }
        }, Collections.singletonList(photo));
    }
}
