/*
 * Listener interface called with the Task when it completes.
 */
package push.task;

/**
 * 监听器定义接口
 */
public interface TaskListener<TResult> {
    void onComplete(Task task);
}
