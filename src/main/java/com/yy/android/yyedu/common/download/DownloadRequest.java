package com.yy.android.yyedu.common.download;

/**
 * download request object
 */
public class DownloadRequest {

    /**
     * Address fetched by DownloadThread with one plain HTTP GET.
     */
    public String url;

    /**
     * download file store path
     */
    public String path;

}
