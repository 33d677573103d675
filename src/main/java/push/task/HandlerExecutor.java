/*
 * Executor that posts each command to the Handler, so commands run on that Handler's looper
 * thread.
 */
package push.task;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * 自定义Handler执行器
 *
 */
public class HandlerExecutor implements Executor {
    public final Handler handler;
    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
