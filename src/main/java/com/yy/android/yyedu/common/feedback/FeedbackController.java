package com.yy.android.yyedu.common.feedback;

import android.text.TextUtils;

import com.yy.android.yyedu.common.log.Logger;
import com.yy.android.yyedu.common.util.Md5Util;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * feedback controller This controller class is used to submit feedback infomation to the feedback
 * service provider The feedback information include: feedback string message ,attachment file, and
 * other information as following:
 * <p/>
 * <pre>
 * appid : developer application id
 * time : current time seconds
 * filetoken : md5(time + salt)
 * platform : the system where the application running
 * channel : application channel information
 * versionName : application version name
 * versionCode : application version code
 * yyuid : yy user id
 * username : yy user name
 * msg : feedback message
 * loglevel : feedback level
 * </pre>
 */
public class FeedbackController {

    /**
     * md5 token salt
     */
    private static final String SALT = "FEEDBACK_SALT_PLACEHOLDER";

    private String appId;

    /**
     * feed back server url for accepting post request
     */
    private String serverUrl;

    private String channel;

    private String platform;

    private String versionCode;

    private String versionName;

    private String deviceInfo;

    /**
     * static instance
     */
    private static FeedbackController instance = null;

    /**
     * connection timeout : 10s
     */
    public final int connectTimeout = 10 * 1000;

    public final int socketTimeout = 10 * 1000;

    public final int requestTimeout = 10 * 1000;

    private ExecutorService executor;

    private FeedbackController() {
    }

    /**
     * @return feed controller object
     */
    public static FeedbackController getInstance() {
        // Lazy creation checked twice, so only the first caller inside the lock constructs the
        // instance.
        if (null == instance) {
            synchronized (FeedbackController.class) {
                if (null == instance) {
                    instance = new FeedbackController();
                }
            }
        }
        return instance;
    }

    /**
     * init feed back controller
     * @param appId       feedback server tokens
     * @param serverUrl   feedback url
     * @param channel     feedback channel
     * @param platform    feedback platform
     * @param versionCode feedback version code
     * @param versionName feedback version name
     * @param deviceInfo  user device info
     * @param executor    executor for feedback task submit, can be null
     */
    public void init(String appId, String serverUrl, String channel, String platform, String versionCode,
                     String versionName, String deviceInfo, ExecutorService executor) {
        Logger.info(this, "Init feedback controller");
        this.appId = appId;
        this.serverUrl = serverUrl;
        this.channel = channel;
        this.platform = platform;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.deviceInfo = deviceInfo;
        // executor may be null, and then every submission starts its own thread.
        this.executor = executor;
    }

    /**
     * check parameters of feedback
     * @return true: params missing, false ok
     */
    private boolean isParamsMissing() {
        // deviceInfo is not checked. The other six must be non-empty for sendFeedback to post.
        return TextUtils.isEmpty(appId) || TextUtils.isEmpty(serverUrl) || TextUtils.isEmpty(channel)
               || TextUtils.isEmpty(platform) || TextUtils.isEmpty(versionCode)
               || TextUtils.isEmpty(versionName);
    }

    /**
     * show current using params
     */
    private void logParams() {
        StringBuffer sb = new StringBuffer("FeedbackController{");
        sb.append("mAppId='").append(appId).append('\'');
        sb.append(", mUrl='").append(serverUrl).append('\'');
        sb.append(", mChannel='").append(channel).append('\'');
        sb.append(", mPlatform='").append(platform).append('\'');
        sb.append(", mVersionCode='").append(versionCode).append('\'');
        sb.append(", mVersionName='").append(versionName).append('\'');
        sb.append(", mDeviceInfo='").append(deviceInfo).append('\'');
        sb.append('}');
        Logger.warn(this, sb.toString());
    }

    /**
     * @param msg     feedback message
     * @param path    local file path for attachment
     * @param name    user yy account name
     * @param uid     user yy id
     * @param logLevel feedback level
     *
     * @link #submitFeedback(String, String, String, long, LogLevel, FeedbackCallback) ;
     */
    public void submitFeedback(String msg, String path, String name, long uid,
                               LogLevel logLevel) {
        // No callback is passed, so the result is never reported.
        submitFeedback(msg, path, name, uid, logLevel, null);
    }

    /**
     * async method call , submit feed back task to thread pool
     * @param msg     feedback message
     * @param path    local file path for attachment
     * @param name    user yy account name
     * @param uid     user yy id
     * @param logLevel feedback level
     * @param callback callback for sending feedback
     */
    public void submitFeedback(String msg, String path, String name, long uid,
                               LogLevel logLevel, FeedbackCallback callback) {
        FeedbackTask feedbackTask = new FeedbackTask(this, msg, path, name, uid, logLevel, callback);
        if (executor != null) {
            executor.submit(feedbackTask);
        } else {
            new Thread(feedbackTask).start();
        }
    }

    private String createFileToken(long currentTimeSeconds) {
        // MD5 of the seconds value followed by SALT, e.g. time 12345 hashes "12345" + SALT. The
        // same seconds go out as the time field so the server can recompute it.
        return Md5Util.md5(currentTimeSeconds + SALT);
    }

    /**
     * send feed back infomation to feedback server
     * @param msg      feedback message
     * @param name     user name
     * @param uid      user id
     * @param logLevel feedback level
     *
     * @return <code>true</code> success ,<code>false</code> for fail
     */
    public boolean sendFeedback(String msg, String path, String name, long uid,
                                LogLevel logLevel) {

        // Returns false before any network work when init was skipped or given empty values.
        if (isParamsMissing()) {
            Logger.error(this, "init params is error!");
            logParams();
            return false;
        }
        boolean result = false;
        DefaultHttpClient httpClient = new DefaultHttpClient();

        HttpParams params = httpClient.getParams();
        // This raw key is the same one setUseExpectContinue writes below. That later call sets it
        // true, and the later value is what stays.
        params.setParameter("http.protocol.expect-continue", false);

        HttpConnectionParams.setConnectionTimeout(params, connectTimeout);

        HttpConnectionParams.setSoTimeout(params, socketTimeout);

        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "utf-8");
        HttpProtocolParams.setUseExpectContinue(params, true);
        HttpProtocolParams.setUserAgent(params, "Mozilla/5.0(Linux;U;Android 2.2.1;en-us;Nexus One Build.FRG83) AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1");

        // Waits up to 1000 ms for a pooled connection. This is separate from the 10 s connect and
        // read timeouts.
        ConnManagerParams.setTimeout(params, 1000L);

        httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);

        HttpPost httpPost = new HttpPost(serverUrl);
        MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        // The attachment part is added only for a non-empty path. The file is read when the body
        // is written.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            multipartEntity.addPart("file", new FileBody(file));
        }

        try {

            multipartEntity.addPart("appid", new StringBody(appId));
            // Seconds, not milliseconds, and this same value feeds the token.
            long currentTime = System.currentTimeMillis() / 1000;
            multipartEntity.addPart("time", new StringBody(String.valueOf(
                    currentTime)));
            multipartEntity.addPart("filetoken", new StringBody(
                    createFileToken(currentTime)));
            multipartEntity.addPart("platform", new StringBody(platform));
            multipartEntity.addPart("channel", new StringBody(channel));
            multipartEntity.addPart("version_name", new StringBody(versionName));
            multipartEntity.addPart("version_code", new StringBody(versionCode));
            if (uid == 0) {
                multipartEntity.addPart("yyuid", new StringBody("0"));
            } else {
                multipartEntity.addPart("yyuid",
                                       new StringBody(String.valueOf(uid)));
            }
            // A null or empty name is sent as an empty part, so the username field is always
            // present.
            if (TextUtils.isEmpty(name)) {
                multipartEntity.addPart("username",
                                       new StringBody(""));
            } else {
                multipartEntity.addPart("username",
                                       new StringBody(name, "text/plain", Charset.forName("utf-8")));
            }
            // username, msg and deviceInfo are sent as UTF-8 text. The other parts use the
            // one-argument StringBody default charset.
            multipartEntity.addPart("msg", new StringBody(msg, "text/plain",
                                                         Charset.forName("utf-8")));
            multipartEntity.addPart("deviceInfo", new StringBody(deviceInfo,
                                                                "text/plain", Charset.forName("utf-8")));
            multipartEntity.addPart("loglevel", new StringBody(logLevel
                                                                      .getValue()));

        } catch (UnsupportedEncodingException e) {
            // The error is only logged. The request still goes out with the parts added before it.
            Logger.logException(this, e);
        }
        httpPost.setEntity(multipartEntity);

        Logger.debug(this, "executing request: %s", httpPost.getRequestLine());
        HttpResponse response;
        try {
            response = httpClient.execute(httpPost);
            int resCode = response.getStatusLine().getStatusCode();
            Logger.debug(this, "feed back status code: %d ", resCode);
            // Only an exact 200 counts as success, and any other code returns false.
            if (resCode == 200) {
                result = true;
            }
        } catch (IOException e) {
            Logger.logException(this, e);
        }
        // Releases the client's connections after either the response or an IOException.
        httpClient.getConnectionManager().shutdown();
        return result;
    }

}
