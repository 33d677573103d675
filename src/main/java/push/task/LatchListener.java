/*
 * Listener whose latch starts at one, so the first completion releases waiters and later calls
 * change nothing.
 */
package push.task;

import java.util.concurrent.CountDownLatch;

/**
 * 锁监听
 */
public class LatchListener implements TaskListener {

    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onComplete(Task task) {
        latch.countDown();
    }

}
