/*
 * Callable that asks the remote service to turn on message receipt. It blocks its thread until
 * that finishes, so it must run on a background thread.
 */
package push.task;

import android.content.Context;

import com.hihonor.push.sdk.h_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public class TurnOnPushCallable implements Callable {
    public final PushSdkManager client;

    public TurnOnPushCallable(PushSdkManager client) {
        this.client = client;
    }

    /**
     * 执行开启Push任务并等待其完成
     *
     * @return null
     */
    @Override
    public Object call() throws h_2, InterruptedException, ExecutionException, TimeoutException {
        // Throws if initialize has not stored a config.
        Context context = client.getContext();
        TaskApiCall task = new VoidTask("up_msg_turn_on_push", null);
        task.pendingResult = PushUtils.resolvePendingResult(context);
        Task result = PushApiClient.INSTANCE.execute(task);
        // Blocks for up to ten seconds and throws IllegalStateException on the main thread. On
        // success the result is ignored; failures surface as ExecutionException or
        // TimeoutException.
        PushSdkManager.awaitTask(client, result);
        return null;
    }
}
