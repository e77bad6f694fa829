/*
 * Downloads one URL into a local file on a background-priority thread and reports to an optional
 * DownloadListener. run deletes any old file, sends a single HTTP GET and, on status 200, streams
 * the body in 1024-byte chunks into the file. Along the way it calls onStart with the content
 * length and sends throttled onProgress updates. Caught errors and non-200 statuses go through
 * notifyFailure. The finally block then shuts down the client, closes the file and decides whether
 * onComplete fires.
 */
package com.yy.android.yyedu.common.download;

import android.content.Context;

import com.yy.android.yyedu.common.log.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadThread extends Thread {

    private Context context;

    private DownloadRequest request;

    private DownloadListener listener;

    private boolean cancelled;

    private boolean failed;

    /**
     * Counts run calls on this object. A fresh thread reaches only 1 on its single run, so the
     * limit below trips only if run is invoked a fourth time on the same instance.
     */
    private int retryCount = 0;

    public DownloadThread(Context context, DownloadRequest request) {
        super();
        this.context = context;
        this.request = request;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Logger.info(this, "download thread run");

        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        long currentDownloadLength = 0;
        long lastDownloadLength = 0;

        FileOutputStream fos = null;
        DefaultHttpClient httpClient = null;

        long currentTime = 0;

        byte[] buffer = new byte[1024];
        File file = new File(request.path);

        // The stream is opened in append mode, so an old file is deleted first to make each
        // download start from an empty file.
        if (file.exists()){
            file.delete();
        }

        try {
            fos = new FileOutputStream(file, true);
            httpClient = new DefaultHttpClient();

            retryCount++;
            // retry 3 times
            if (retryCount > 3) {
                notifyFailure();
                return;
            }

            if (cancelled) {
                return;
            }

            HttpGet httpget = new HttpGet(request.url);
            HttpResponse response = null;

            try {
                response = httpClient.execute(httpget);
            } catch (IOException e) {
                Logger.logException(this, e);
                httpget.abort();
                notifyFailure();
                return;
            }

            // Any status other than 200 is reported as a failure without reading the body.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

                long totalLength = 0;
                InputStream is;
                try {
                    // getContentLength returns -1 when the server sends no length, and that value
                    // reaches onStart and onProgress unchanged.
                    totalLength = response.getEntity().getContentLength();
                    if (listener != null) {
                        listener.onStart(totalLength);
                    }

                    is = response.getEntity().getContent();
                } catch (IllegalStateException e) {
                    Logger.logException(this, e);
                    httpget.abort();
                    notifyFailure();
                    return;
                } catch (IOException e) {
                    Logger.logException(this, e);
                    httpget.abort();
                    notifyFailure();
                    return;
                }
                int bytesRead;

                while (true) {
                    // Cancellation is checked before each read. Returning here leaves failed
                    // false, but with cancelled set, so neither onFail nor onComplete fires.
                    if (cancelled) {
                        return;
                    }

                    try {
                        bytesRead = is.read(buffer);
                    } catch (IOException e) {
                        Logger.logException(this, e);
                        httpget.abort();
                        notifyFailure();
                        return;
                    }
                    if (bytesRead == -1) {// eof
                        Logger.info(this, "down thread bytesRead = -1");
                        httpget.abort();
                        break;
                    }

                    if (null == fos){
                        fos = new FileOutputStream(file, true);
                    }

                    try {
                        fos.write(buffer, 0, bytesRead);
                    } catch (IOException e) {
                        Logger.logException(this, e);
                        notifyFailure();
                        return;
                    }
                    currentDownloadLength += bytesRead;

                    long newTime = System.currentTimeMillis();
                    // The && binds tighter than ||, so a report fires when more than 1024 bytes
                    // and more than 1500 ms have passed since the last one, or when the count
                    // equals the total. Starting with currentTime at 0 and full 1024-byte reads,
                    // the first read gives 1024, which is not over 1024, so there is no report;
                    // the second gives 2048 and fires. A length of -1 never matches.
                    if (currentDownloadLength - lastDownloadLength > 1024
                        && newTime - currentTime > 1500
                        || currentDownloadLength == totalLength) {
                        if (listener != null) {
                            listener.onProgress(totalLength, currentDownloadLength);
                        }
                        lastDownloadLength = currentDownloadLength;
                        currentTime = newTime;
                    }
                }

            } else {
                notifyFailure();
            }

        } catch (FileNotFoundException e) {
            Logger.logException(this, "Download file fail url: " + request.url, e);
            notifyFailure();
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached after every exit from the try, including early returns; onComplete fires
            // only when no failure was flagged and no cancellation was seen.
            if (listener != null && !cancelled && !failed) {
                listener.onComplete(request);
            }
        }
    }

    private void notifyFailure() {
        // failed is set before the listener call, so the finally block skips onComplete for this
        // run.
        failed = true;
        if (listener != null) {
            listener.onFail(request);
        }
    }
}
