/*
 * Completes its Task exactly once with either a result or an exception. Later calls are ignored.
 */
package push.task;

/**
 * 任务完成类
 */
public class TaskCompletionSource<TResult> {
    public final Task task = new Task();

    /**
     * 异常结果
     *
     * @param exception 异常
     */
    public void setException(Exception exception) {
        synchronized (task.lock) {
            // First completion wins, so a later setResult or setException after completion does
            // nothing.
            if (!task.completed) {
                task.completed = true;
                task.exception = exception;
                // Wakes any thread waiting on the lock. Listeners are then notified while the lock
                // is still held.
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }
    /**
     * 成功结果
     *
     * @param result 成功结果
     */
    public void setResult(TResult result) {
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.result = result;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }
}
