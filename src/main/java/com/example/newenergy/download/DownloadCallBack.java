package com.example.newenergy.download;

import java.io.File;

/**
 * What DownloadFileUtil.downloadFile reports to its caller; see DownloadFileUtil for the thread of each call.
 */
public interface DownloadCallBack {

    void onDownloadStart();

    /** progress is a whole percentage, current the bytes read so far. */
    void onProgress(int progress, long current);

    void onDownloadSuccess(File file);

    void onDownloadFail(String message);

    void getDownloadFileName(String disposition);
}
