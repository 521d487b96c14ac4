// Stand-in for the player SDK's stream downloader (com.telvanex.vodownloader), absent from the tree.
// Downloading runs in the SDK's native engine, which is not here: preparing ends in the error
// listener, so nothing is downloaded.
package com.telvanex.vodownloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telvanex.drm.VOVerimatrixAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.exceptions.VOException;

public class VODownloader {

    public interface OnErrorListener {
        boolean onError(VODownloader downloader, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(VODownloader downloader);
    }

    public interface OnInfoListener {
        boolean onInfo(VODownloader downloader, int what, int extra);
    }

    /** The error reported when the native engine is missing. */
    public static final int DOWNLOADER_ERROR_NOT_INITIALIZED = 1;

    private final Context context;
    private String dataSource;
    private String downloadRootPath;
    private OnErrorListener onErrorListener;
    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;

    public VODownloader(Context context, String url) {
        this.context = context;
        this.dataSource = url;
    }

    public void setDownloadRootPath(String path) throws VOException {
        this.downloadRootPath = path;
    }

    public void setDataSource(String url) {
        this.dataSource = url;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void asyncPrepare() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onErrorListener != null) {
                    onErrorListener.onError(VODownloader.this, DOWNLOADER_ERROR_NOT_INITIALIZED, 0);
                }
            }
        });
    }

    public void start() {
    }

    public void stop() {
    }

    /** The stream's duration: -1, unknown, as it is never prepared. */
    public int getDuration() {
        return -1;
    }

    public int getDownloadedDuration() {
        return 0;
    }

    public long getOfflineKeysExpiration() {
        return 0L;
    }

    public void renewOfflineKeys() {
    }

    public VOVerimatrixAgent getAgentVerimatrix() {
        return VerimatrixAgent.getInstance(context);
    }
}
