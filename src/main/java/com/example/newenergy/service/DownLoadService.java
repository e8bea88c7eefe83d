/*
 * Downloads one video per start request into the public camera folder and reports the outcome only
 * through toasts. Each start gets its own startId, and every path that ends, whether early, on
 * success or on failure, passes that id to stopSelf. The service therefore stops once the latest
 * request has finished.
 */
package com.example.newenergy.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.example.newenergy.download.DownloadCallBack;
import com.example.newenergy.download.DownloadFileUtil;
import com.example.newenergy.utils.ToastUtils;

import java.io.File;

/**
 * Saves the video at extra "url" to DCIM/Camera, where the gallery finds it, tells the user by toast and
 * stops itself. Started by GreatVideoActivity once the storage permission is granted.
 */
public class DownLoadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binder is offered.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        // DownloadFileUtil does nothing, and calls nothing back, without the permission.
        if (TextUtils.isEmpty(url) || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        String name = Uri.parse(url).getLastPathSegment();
        // A millisecond timestamp leads the name so repeated downloads of the same address don't
        // collide. A last segment clip.mp4 gives <millis>_clip.mp4, and an address with no path
        // segment gives <millis>.mp4. A segment without an extension gets none added.
        name = System.currentTimeMillis() + (TextUtils.isEmpty(name) ? ".mp4" : "_" + name);
        DownloadFileUtil.downloadFile(url, dir.getPath(), name, new DownloadCallBack() {
            @Override
            public void onDownloadStart() {
                ToastUtils.showToast(getApplicationContext(), "开始下载视频");
            }

            @Override
            public void onProgress(int progress, long current) {
            }

            @Override
            public void onDownloadSuccess(File file) {
                // Scanning the saved file makes it appear in the gallery without waiting for a
                // system rescan.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getPath()}, null, null);
                ToastUtils.showToast(getApplicationContext(), "视频已保存到相册");
                stopSelf(startId);
            }

            @Override
            public void onDownloadFail(String message) {
                ToastUtils.showToast(getApplicationContext(), "视频下载失败");
                stopSelf(startId);
            }

            @Override
            public void getDownloadFileName(String disposition) {
            }
        });
        // If the process is killed mid-download, the service is not restarted and that download is
        // lost.
        return START_NOT_STICKY;
    }
}
