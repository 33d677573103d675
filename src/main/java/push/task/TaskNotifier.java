package push.task;

/**
 * 任务通知器
 * <p>
 * 对已通过 <code>owner</code> 调度的任务的侦听器运行一个项目
 */
public class TaskNotifier implements Runnable {
    public final ExecutorTaskListener owner;
    public final Task task;

    /**
     * 构造函数
     *
     * @param owner 监听器
     * @param task  任务
     */
    public TaskNotifier(ExecutorTaskListener owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    /**
     * 具体执行体
     */
    @Override
    public void run() {

        // 确定在执行体执行时侦听程序是否具有引用，并验证所有权的同步和有效性
        synchronized (owner.lock) {
            // Read under owner.lock, so a listener cleared under that lock is no longer called;
            // null means nothing is delivered.
            TaskListener listener = owner.listener;
            if (listener != null) {
                listener.onComplete(task);
            }
        }
    }
}
