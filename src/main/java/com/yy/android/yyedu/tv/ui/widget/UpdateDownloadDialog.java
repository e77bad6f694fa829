/*
 * Shows an update prompt that downloads a new APK as soon as the dialog is created and then offers
 * to install it. The download thread reports through the DownloadListener callbacks, which only
 * post messages to mHandler. mHandler then updates the progress bar, or tells the registered
 * OnUpdateDownloadListener about completion or failure. When the download completes, the progress
 * views are hidden and the install and cancel buttons are revealed. When the update is forced
 * (force == 1), cancelling also finishes the owner activity.
 */
package com.yy.android.yyedu.tv.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.res.Layouts;
import com.yy.android.res.Strings;
import com.yy.android.res.ViewIds;
import com.yy.android.yyedu.common.Styles;
import com.yy.android.yyedu.common.download.DownloadRequest;
import com.yy.android.yyedu.common.download.DownloadThread;
import com.yy.android.yyedu.common.download.DownloadListener;
import com.yy.android.yyedu.common.util.AppInfo;
import com.yy.android.yyedu.common.util.ApkInstaller;
import com.yy.android.yyedu.tv.model.UpdateInfo;

import java.io.File;

/**
 * 新版下载对话框
 * 
 */
public class UpdateDownloadDialog extends Dialog implements DownloadListener {

    private Button mCancelBtn;
    private TextView mUpdateInfoTextView;

    DownloadRequest mDownloadInfo;
    UpdateInfo mUpdateInfo;
    OnUpdateDownloadListener onUpdateDownloadListener;
    Button mInstallBtn;

    private static final int MSG_DOWNLOAD_START = 1;
    private static final int MSG_DOWNLOAD_PROGRESS = 2;
    private static final int MSG_DOWNLOAD_COMPLETE = 3;
    private static final int MSG_DOWNLOAD_FAIL = 4;
    ProgressBar mProgressBar;
    TextView mProgressText;

    /**
     * Carries the byte counts from the download thread to the handler, so that the percentage is
     * computed on the main thread.
     */
    static class ProgressInfo {
        long progress;
        long max;
    }

    /**
     * Both methods are called from mHandler, so listeners run on the thread that owns the dialog.
     */
    public interface OnUpdateDownloadListener {
        void onComplete(UpdateDownloadDialog dialog, String path);

        void onFail(UpdateDownloadDialog dialog, UpdateInfo updateInfo);
    }

    // Download callbacks come from the download thread; UI updates are posted through this handler.
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_DOWNLOAD_PROGRESS:
                case MSG_DOWNLOAD_START:
                    ProgressInfo info = (ProgressInfo) msg.obj;
                    if (info != null) {
                        // The multiply comes before the divide so that integer division keeps the
                        // precision, and long arithmetic keeps large sizes from overflowing: 512
                        // of 2048 bytes gives 512*100/2048 = 25.
                        int progress = (int) (info.progress * 100 / info.max);
                        mProgressText.setText(getContext().getString(Strings.update_progress_text,progress));
                        mProgressBar.setProgress(progress);
                    }
                    break;
                case MSG_DOWNLOAD_COMPLETE:
                    DownloadRequest request = (DownloadRequest) msg.obj;
                    if (onUpdateDownloadListener != null) {
                        // request.path is the absolute file path set in startDownload.
                        onUpdateDownloadListener.onComplete(UpdateDownloadDialog.this, request.path);
                    }
                    mProgressBar.setVisibility(View.GONE);
                    mProgressText.setVisibility(View.GONE);
                    // The button panel stays hidden from setupViews until this point, so install
                    // can only be pressed after the file exists.
                    findViewById(ViewIds.button_panel).setVisibility(View.VISIBLE);
                    mInstallBtn.requestFocus();
                    break;
                case MSG_DOWNLOAD_FAIL:
                    if (onUpdateDownloadListener != null) {
                        onUpdateDownloadListener.onFail(UpdateDownloadDialog.this,mUpdateInfo);
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        };
    };

    public UpdateDownloadDialog(Context context, UpdateInfo updateInfo) {
        super(context, Styles.common_dialog);
        // The owner activity is set only for an Activity context, so getOwnerActivity may later
        // return null, which the cancel handler checks for.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        mUpdateInfo = updateInfo;
        setCancelable(mUpdateInfo.force != 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(false);
        setContentView(Layouts.dialog_update_download);
        setupViews();
        startDownload();
    }

    public void setOnUpdateDownloadListener(OnUpdateDownloadListener onUpdateDownloadListener) {
        this.onUpdateDownloadListener = onUpdateDownloadListener;
    }

    /**
     * mDownloadInfo must be assigned here before the install button can use its path.
     */
    private void startDownload() {
        mDownloadInfo = new DownloadRequest();

        // Builds the target path in a yyedutv folder under the external storage root.
        File f = new File(Environment.getExternalStorageDirectory(), "/yyedutv" + File.separator + getDownloadFileName());
        // The folder is missing on a new device, and the download thread makes none.
        f.getParentFile().mkdirs();
        mDownloadInfo.path = f.getAbsolutePath();
        mDownloadInfo.url = mUpdateInfo.downloadUrl;

        // The thread gets its own reference to mDownloadInfo and reports back through this
        // dialog's listener methods.
        DownloadThread thread = new DownloadThread(getContext(), mDownloadInfo);
        thread.setListener(this);
        thread.start();
    }

    private String getDownloadFileName() {
        // For example, version 2.1 with versionId 15 gives yyedutv-2.1-15.apk, so each build gets
        // a distinct file.
        return "yyedutv-" + mUpdateInfo.version + "-" + mUpdateInfo.versionId + ".apk";
    }

    private void setupViews() {
        mUpdateInfoTextView = (TextView) findViewById(ViewIds.common_dialog_tv_message);
        mProgressBar = (ProgressBar) findViewById(ViewIds.progress);
        mProgressText = (TextView) findViewById(ViewIds.progress_text);

        mUpdateInfoTextView.setText(getContext().getString(Strings.version_update_info, mUpdateInfo.version,
                AppInfo.getVersionName(getContext()), mUpdateInfo.updateInfo));

        mInstallBtn = (Button) findViewById(ViewIds.btn_install);
        mInstallBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ApkInstaller.install(getContext(), mDownloadInfo.path);
            }
        });
        mCancelBtn = (Button) findViewById(ViewIds.btn_cancel);
        // A forced update labels this button as exit, because pressing it closes the app's
        // activity rather than just the dialog.
        mCancelBtn.setText(mUpdateInfo.force == 1 ? Strings.exit : Strings.cancel);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, and then a forced update also finishes the owner
                // activity when it is present and not already finishing.
                dismiss();
                if (mUpdateInfo.force == 1) {
                    Activity activity = getOwnerActivity();
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        });
        findViewById(ViewIds.button_panel).setVisibility(View.GONE);
    }

    @Override
    public void onStart(long totalSize) {
        ProgressInfo info = new ProgressInfo();
        info.progress = 0;
        info.max = totalSize;
        // Only the newest start message is kept, so a queued stale value is never drawn after it.
        mHandler.removeMessages(MSG_DOWNLOAD_START);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_DOWNLOAD_START, info));
    }

    @Override
    public void onProgress(long totalSize, long downloadSize) {
        ProgressInfo info = new ProgressInfo();
        info.progress = downloadSize;
        info.max = totalSize;
        // Progress reports reuse the start message code, so dropping pending start messages leaves
        // only the latest progress in the queue when the thread reports faster than the UI draws.
        mHandler.removeMessages(MSG_DOWNLOAD_START);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_DOWNLOAD_START, info));
    }

    @Override
    public void onComplete(DownloadRequest request) {
        // Removing any pending completion before posting means the handler shows at most one
        // queued completion.
        mHandler.removeMessages(MSG_DOWNLOAD_COMPLETE);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_DOWNLOAD_COMPLETE, request));
    }

    @Override
    public void onFail(DownloadRequest request) {
        // As with completion, a pending failure message is replaced, so the listener's onFail is
        // queued at most once at a time.
        mHandler.removeMessages(MSG_DOWNLOAD_FAIL);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_DOWNLOAD_FAIL, request));
    }
}
