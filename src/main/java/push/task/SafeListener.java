/*
 * Forwards task completion to a wrapped listener, checking it under its own lock so calls are
 * serialized and skipped when null.
 */
package push.task;

/**
 * 防具柄监听器
 * <p>
 * 包装侦听器，以便可以将其分离以防止任务完成后的调用
 */
public final class SafeListener<TResult> implements TaskCompleteCallback<TResult> {
    public final Object lock = new Object();
    public TaskListener<TResult> listener;

    /**
     * 构造函数
     *
     * @param listener 监听器
     */
    public SafeListener(TaskListener<TResult> listener) {
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        // 验证并确保所有权同步
        synchronized (lock) {
            // A null listener makes completion a no-op.
            if (listener != null) {
                listener.onComplete(task);
            }
        }
    }
}
