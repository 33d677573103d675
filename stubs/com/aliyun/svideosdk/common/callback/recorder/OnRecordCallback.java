// Stand-in for Aliyun short-video SDK's OnRecordCallback: recorder events.
package com.aliyun.svideosdk.common.callback.recorder;

public interface OnRecordCallback {
    void onClipComplete(boolean success, long pts);

    void onFinish(String outputPath);

    void onProgress(long duration);

    void onMaxDuration();

    void onError(int errorCode);

    void onInitReady();
}
