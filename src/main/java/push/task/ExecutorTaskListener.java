/*
 * Adapts a TaskListener so that completion runs on a chosen Executor. onComplete posts a
 * TaskNotifier, which calls the listener under lock only if it is still non-null.
 */
package push.task;

import java.util.concurrent.Executor;

/**
 * 已执行任务监听器
 */
public final class ExecutorTaskListener<TResult> implements TaskCompleteCallback<TResult> {
    public final Object lock = new Object();
    public TaskListener<TResult> listener;
    public Executor executor;

    /**
     * 构造函数
     *
     * @param executor 执行器
     * @param listener 监听器
     */
    public ExecutorTaskListener(Executor executor, TaskListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(Task task) {
        executor.execute(new TaskNotifier(this, task));
    }

}
