/*
 * Singleton entry point that passes work to PushSdkManager.INSTANCE. Availability checks run
 * synchronously. Initialization and enabling message receipt are queued on the manager's executor.
 */
package push.task;

import android.content.Context;

/**
 * PushClient
 */
public class PushClient2 {
    public static final PushClient2 INSTANCE = new PushClient2();

    /**
     * 获取PushClient实例
     *
     * @return PushClient
     */
    public static PushClient2 getInstance() {
        return INSTANCE;
    }

    /**
     * 是否可以使用Push能力
     *
     * @param context 应用上下文
     * @return 是否可以使用Push能力
     */
    public boolean isPushAvailable(Context context) {
        // Throws NullPointerException for a null context, because checkAvailability rejects it.
        return PushSdkManager.INSTANCE.checkAvailability(context);
    }

    /**
     * Push SDK初始化
     *
     * @param context 应用上下文
     */
    public void initialize(Context context, boolean isDebug) {
        PushSdkManager manager = PushSdkManager.INSTANCE;
        PushSdkConfig config = new PushSdkConfig();
        config.context = context.getApplicationContext();
        PushSdkConfig.setEnabled(config, isDebug);
        boolean shouldInit;
        // 仅首次初始化时保存配置
        synchronized (manager) {
            // The lock is the same manager monitor that getContext uses. Only the first call
            // stores a config, and every later call is ignored even if isDebug differs.
            if (manager.config == null) {
                manager.config = config;
                // Initialization runs only when this call stored the config and the enabled flag
                // that setEnabled leaves on it is true.
                shouldInit = config.enabled;
            } else {
                shouldInit = false;
            }
        }
        if (shouldInit) {
            ExecutorHolder executors = manager.executors;
            InitializeCallable callable = new InitializeCallable(manager, true);
            // Passes a null callback, so the caller gets no report of how initialization turned
            // out.
            executors.executor.execute(new CallableRunner(executors, callable, null));
        }
    }

    /**
     * 开启接收消息
     *
     * @param resultCallback 结果回调
     */
    public void setConsumerEnabled(ResultCallback<Void> resultCallback) {
        PushSdkManager manager = PushSdkManager.INSTANCE;
        ExecutorHolder executors = manager.executors;
        TurnOnPushCallable callable = new TurnOnPushCallable(manager);
        // Requires a prior initialize; otherwise the callable's getContext throws when it runs.
        // The outcome goes to resultCallback through CallableRunner.
        executors.executor.execute(new CallableRunner(executors, callable, resultCallback));
    }
}
