/*
 * Process-wide SDK state: the config stored by the first initialize and a pair of executors.
 * getContext guards access to the config with the INSTANCE monitor. awaitTask blocks a background
 * thread until a Task completes or ten seconds pass, then returns its result or wraps its failure.
 */
package push.task;

import android.content.Context;
import android.os.Looper;

import com.hihonor.push.sdk.l;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * SDK管理类
 */
public class PushSdkManager {
    public static final PushSdkManager INSTANCE = new PushSdkManager();

    /**
     * SDK配置相关信息
     */
    public PushSdkConfig config;

    /**
     * 任务执行池
     */
    public final ExecutorHolder executors;

    /**
     * Builds one executor for queued work and one for background I/O, both taken from
     * ExecutorFactory.
     */
    public PushSdkManager() {
        ExecutorFactory.mainExecutor();
        ExecutorFactory.backgroundExecutor();
        Executor executor = ExecutorFactory.mainExecutor();
        Executor ioExecutor = ExecutorFactory.backgroundExecutor();

        executors = new ExecutorHolder();
        executors.executor = executor;
        executors.ioExecutor = ioExecutor;
    }

    /**
     * 等待远程调用任务完成
     *
     * @param task 任务
     * @return 任务结果
     */
    public static Object awaitTask(PushSdkManager client, Task task)
            throws InterruptedException, ExecutionException, TimeoutException {

        // 定义超时值以重用
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The timeout is 10000 ms, which is ten seconds.
        long timeout = 10000L;

        // 不应阻止主线程等待
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Blocking on the main looper would stall the UI, so callers there always get
            // IllegalStateException.
            throw new IllegalStateException("await must not be called on the UI thread");
        }

        // 判断任务是否已完成，采用同步更安全
        boolean isComplete;
        // Reads the completed flag under the same lock that TaskCompletionSource holds when it
        // sets the flag.
        synchronized (task.lock) {
            isComplete = task.completed;
        }

        // A task that is already done skips the latch and returns at once.
        if (!isComplete) {
            // 侦听状态变化
            LatchListener latch = new LatchListener();

            // 添加可以移除的侦听器以避免循环引用
            task.addListener(new SafeListener<>(latch));

            // 等待状态更改或超时
            if (!latch.latch.await(timeout, unit)) {
                // A task still incomplete after ten seconds ends the wait with TimeoutException.
                // The task itself is left running.
                throw new TimeoutException("Timed out waiting for Task");
            }
        }

        // 如果成功，将对Task同步检索结果/异常
        if (task.isSuccessful()) {
            return task.getResult();
        }
        // A failed task's stored exception is read under the lock and wrapped in
        // ExecutionException.
        synchronized (task.lock) {
            throw new ExecutionException(task.exception);
        }
    }

    /**
     * 返回应用上下文
     *
     * @return 应用上下文
     */
    public Context getContext() {
        // Throws RuntimeException until initialize has stored a config.
        synchronized (INSTANCE) {
            // 未初始化或已释放
            if (config == null) {
                LogUtil.logCaller("verifySdkInitialized sdk not initialized");
                throw new RuntimeException(l.ERROR_NOT_INITIALIZED.a());
            }
            return config.context;
        }
    }

    /**
     * 返回静态建立状态
     *
     * @param context 应用上下文
     * @return true-允许；false-不允许
     */
    public boolean checkAvailability(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null.");
        }
        DeviceInfo2 deviceInfo = PushUtils.getDeviceInfo(context);
        int availability = PushUtils.getAvailability(context, deviceInfo);
        // Only an availability code of 0 counts as available.
        return availability == 0;
    }


}
