/*
 * Callback interface called with the Task once it has completed.
 */
package push.task;

/**
 * 任务完成回调
 */
public interface TaskCompleteCallback<TResult> {
    void onComplete(Task task);
}
