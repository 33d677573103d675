package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import app.androidhooks.AndroidSchedulerHooks;
import app.reactive.TaskScheduler;

import java.util.concurrent.Callable;

public final class MainThreadSchedulers {
  /**
   * The hook receives a Callable rather than a scheduler, so MainHolder and its Handler are
   * touched only when call() runs.
   */
  private static final TaskScheduler lazyScheduler = AndroidSchedulerHooks.initMainThreadScheduler(new Callable<TaskScheduler>() {
    @Override
    public TaskScheduler call() throws Exception {
      return MainHolder.scheduler;
    }
  });

  public static TaskScheduler getMainScheduler() {
    // The hook is consulted on every call rather than once, so its result can differ between
    // calls.
    return AndroidSchedulerHooks.onMainThreadScheduler(lazyScheduler);
  }

  // Holder class so the main-looper scheduler is only created on first use.
  private static final class MainHolder {
    /**
     * Passing false posts synchronous messages, which stay held behind sync barriers on the main
     * looper.
     */
    static final TaskScheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
  }
}
