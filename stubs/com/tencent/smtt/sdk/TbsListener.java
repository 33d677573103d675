// Stand-in for Tencent X5's TbsListener (com.tencent.smtt.sdk): X5 core download progress.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
