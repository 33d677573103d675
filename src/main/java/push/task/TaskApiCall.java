/*
 * Base for one remote API call, identified by its uri and tracked by a RequestTracker made from
 * that uri. Subclasses turn the remote result into a completion of completionSource.
 */
package push.task;

import android.util.Log;

import com.hihonor.push.sdk.h_2;

import push.request.PendingResult;

/**
 * 异步任务执行器
 */
public abstract class TaskApiCall<TResult> {

    public final String uri;

    public PendingResult pendingResult;

    public TaskCompletionSource<TResult> completionSource;

    public final RequestTracker requestTracker;
    public final UgcDialogProvider apiInfo;

    /**
     * 构造函数
     *
     * @param uri 执行URI
     * @param apiInfo 接口信息
     */
    public TaskApiCall(String uri, UgcDialogProvider apiInfo) {
        this.uri = uri;
        this.apiInfo = apiInfo;
        // Tracker creation depends only on uri, so it must be set before this line.
        requestTracker = RequestTracker.create(uri);
    }

    public abstract void onResult(h_2 pushResult, Object result);

    public final void notifyResult(h_2 pushResult, Object result) {
        // A null completionSource is treated as cancellation: the result is logged and dropped,
        // and onResult is not called.
        if (completionSource != null) {
            onResult(pushResult, result);
        } else {
            Log.e("TaskApiCall", "This Task has been canceled, uri:" + uri);
        }
    }
}
