package com.yy.android.yyedu.common.download;

/**
 * download listener
 */
public interface DownloadListener {

    /**
     * download complete event
     *
     * @param request
     */
    void onComplete(DownloadRequest request);

    /**
     * download fail event
     *
     * @param request
     */
    void onFail(DownloadRequest request);

    /**
     * download start event
     * @param totalLength
     */
    void onStart(long totalLength);

    /**
     * @param totalBytes file total bytes
     * @param readBytes  progress download file bytes length
     */
    void onProgress(long totalBytes, long readBytes);

}
