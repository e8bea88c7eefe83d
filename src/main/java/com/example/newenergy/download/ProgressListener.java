package com.example.newenergy.download;

/**
 * Progress of one download, reported by the network layer (download.net.DownloadNetWork) while the body is read.
 */
public interface ProgressListener {

    /** fraction is a percentage 0-100 of total bytes; total is -1 when the length is unknown. */
    void onProgressUpdate(float fraction, long total, long current);

    /** The response's Content-Disposition header, when it has one. */
    void getFileName(String contentDisposition);
}
