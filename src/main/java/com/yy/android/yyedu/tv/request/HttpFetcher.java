/*
 * Opens a connection with 10-second connect and read timeouts, reads the whole body into memory
 * and returns it with the status code in an HttpResult. Any exception is logged and gives null,
 * and finally always disconnects.
 */
package com.yy.android.yyedu.tv.request;

import com.yy.android.yyedu.common.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking GET; call it off the main thread.
 */
public class HttpFetcher {

    private static final int TIMEOUT = 10 * 1000;

    /**
     * Returns the status and body, the error body for a failed status, or null when the server
     * can't be reached.
     */
    public HttpResult fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            HttpResult result = new HttpResult();
            result.statusCode = connection.getResponseCode();
            // Statuses of 400 and up keep their body on the error stream, and getInputStream would
            // throw for them.
            InputStream in = result.statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // The error stream can be null when there is no body, which gives an empty text.
            while (in != null && (count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            result.responseJson = out.toString("UTF-8");
            return result;
        } catch (Exception e) {
            Logger.logException(this, "fetch fail url: " + url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
