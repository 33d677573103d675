/*
 * Reports either a typed success result or a failure with error code and message.
 */
package push.task;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String message);
}
