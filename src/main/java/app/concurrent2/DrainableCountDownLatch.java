/*
 * Extends CountDownLatch so any count still left can be drained at once, releasing every waiting
 * thread immediately.
 */
package app.concurrent2;

import java.util.concurrent.CountDownLatch;

/**
 * 可消耗的CountDownLatch
 * 这里仅仅增加了countDownToZero方法。 把没有消耗完的，都扔到终点。
 */
public class DrainableCountDownLatch extends CountDownLatch {
    public DrainableCountDownLatch(int count) {
        super(count);
    }

    public void countDownToZero() {
        while (this.getCount() > 0) {
            countDown();
        }
    }
}
