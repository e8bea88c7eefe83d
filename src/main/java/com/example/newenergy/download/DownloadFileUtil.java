/*
 * Downloads a URL and hands the body to FileUtils.saveFile with dirPath and fileName, reporting
 * start, progress, the saved file and failures to an optional callback. Without
 * write-external-storage permission it returns at once and calls no callback method. The request
 * runs on an io thread and saving runs on the computation scheduler. Success or failure is
 * delivered on the main thread, and progress arrives through the listener handed to
 * DownloadNetWork.createRetrofit.
 */
package com.example.newenergy.download;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.example.newenergy.base.GuanjiaApp;
import com.example.newenergy.download.net.DownloadNetWork;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DownloadFileUtil {

    @SuppressLint("CheckResult")
    public static void downloadFile(@NonNull String fileUrl, String dirPath, String fileName, DownloadCallBack downloadCallBack) {
        // 检查是否有该权限
        if (ContextCompat.checkSelfPermission(GuanjiaApp.app(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            return;

        }

        DownloadNetWork.createRetrofit(new ProgressListener() {

            // Last progress value sent to the callback; it starts at 0, so a value of 0 is never
            // reported.
            int lastProgress;

            @Override
            public void onProgressUpdate(float fraction, long total, long current) {
                // Each update is truncated to an int and passed on only if it is above
                // lastProgress: 3.2, 3.9 and 4.1 give 3, nothing, then 4. lastProgress is updated
                // before the hop to the main thread.
                if (downloadCallBack != null)
                    Observable.just(fraction)
                            .map(fra -> (int) fra.floatValue())
                            .filter(fra -> lastProgress < fra)
                            .doOnNext(fra -> lastProgress = fra)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(i -> {
                                downloadCallBack.onProgress(i, current);
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    downloadCallBack.onDownloadFail(e.getMessage());
                                }
                            });
            }

            @Override
            public void getFileName(String disposition) {
                if (downloadCallBack != null) {
                    downloadCallBack.getDownloadFileName(disposition);
                }
            }
        }).create(ApiService.class)
                .downloadFile((fileUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())  //在计算调度器上保存文件
                .map(body -> FileUtils.saveFile(body, dirPath, fileName, null))
                .observeOn(AndroidSchedulers.mainThread())    //回到主线程
                .doOnSubscribe(disposable -> {
                    if (downloadCallBack != null) {
                        downloadCallBack.onDownloadStart();
                    }

                })
                .subscribe(file -> {
                    if (downloadCallBack != null) {
                        downloadCallBack.onDownloadSuccess(file);
                    }

                }, e -> {
                    e.printStackTrace();
                    if (downloadCallBack != null)
                        downloadCallBack.onDownloadFail(e.getMessage());
                });
    }
}
