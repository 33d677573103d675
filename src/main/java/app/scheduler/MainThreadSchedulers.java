/*
 * Supplies the RxJava scheduler for the main Looper, a HandlerScheduler with async off, routed
 * through the RxAndroidPlugins hooks.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class MainThreadSchedulers {
  private static final Scheduler lazyScheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
    @Override
    public Scheduler call() throws Exception {
      return MainHolder.scheduler;
    }
  });

  /**
   * Each call reapplies the onMainThreadScheduler hook, so a hook set later still takes effect.
   */
  public static Scheduler getMainScheduler() {
    return RxAndroidPlugins.onMainThreadScheduler(lazyScheduler);
  }

  // Holder class so the main-looper scheduler is only created on first use.
  private static final class MainHolder {
    static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
  }
}
