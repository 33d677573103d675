package push.task;

/**
 * 回调封装
 */
public class RemoteCallbackImpl implements PushIpc.Callback {

    /**
     * 具体实现
     */
    public final PushStub stub;

    /**
     * 构造函数
     *
     * @param stub 具体实现
     */
    public RemoteCallbackImpl(PushStub stub) {
        // Keeps the stub it wraps.
        this.stub = stub;
    }
}
