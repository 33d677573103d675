/*
 * Singleton holding a background executor and a single-thread ExecutorService, both from
 * ExecutorFactory.
 */
package push.task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * 任务执行类
 */
public final class TaskExecutors {
    public static final TaskExecutors INSTANCE = new TaskExecutors();

    public final Executor executor;
    public final ExecutorService executorService;

    /**
     * Both executors are created once, when INSTANCE is built.
     */
    public TaskExecutors() {
        this.executor = ExecutorFactory.backgroundExecutor();
        this.executorService = ExecutorFactory.singleThreadExecutor();
    }
}
