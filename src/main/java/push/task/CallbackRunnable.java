/*
 * Wraps a callback as a Runnable so that running it calls the callback's onComplete.
 */
package push.task;

/**
 * 回调调用类
 */
public class CallbackRunnable implements Runnable {
    public final PushApiClient.Callback callback;

    public CallbackRunnable (PushApiClient.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onComplete();
    }
}
