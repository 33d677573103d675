/*
 * Holds an empty nested callback interface, Callback2, with no methods.
 */
package push.task;

/**
 * 回调封装类
 */
public interface PushCallbacks {

    interface Callback2 {
    }
}
