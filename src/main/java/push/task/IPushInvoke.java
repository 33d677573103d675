/*
 * Defines a Binder interface with one remote call. Its Proxy writes the payload and an optional
 * callback binder into a Parcel, sends transaction 1 to the remote binder, and waits for the
 * reply. Any exception the remote side wrote into that reply is rethrown to the caller.
 */
package push.task;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.push.sdk.b_2;

/**
 * 动态调用接口
 */
public interface IPushInvoke extends IInterface {

    /**
     * 主动吊爱你过程通信方法
     *
     * @param payload  数据体
     * @param callback 回调
     */
    void invoke(b_2 payload, PushCallback callback) throws RemoteException;

    /**
     * 桩类
     */
    abstract class Stub extends Binder implements IPushInvoke {
        public static final int FLAG_NONE = 0;

        /**
         * 代理类
         */
        public static class Proxy implements IPushInvoke {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void invoke(b_2 payload, PushCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token must match the descriptor that the receiving stub
                    // enforces, or the remote side rejects the call.
                    data.writeInterfaceToken("com.hihonor.push.framework.aidl.IPushInvoke");
                    // The writes must follow the order the receiving side reads: an int 1, then
                    // payload.a as a string, then payload.b and payload.c as bundles, then the
                    // callback binder.
                    data.writeInt(1);
                    data.writeString(payload.a);
                    data.writeBundle(payload.b);
                    data.writeBundle(payload.c);

                    data.writeStrongBinder(callback != null ? (PushCallback.Stub) callback : null);
                    // Flags 0 means this is not a one-way call, so transact blocks until the
                    // remote side replies.
                    boolean result = remote.transact(1, data, reply, FLAG_NONE);
                    if (!result) {
                        int flag = Stub.FLAG_NONE;
                    }
                    // Rethrows any exception the remote side recorded in the reply parcel.
                    reply.readException();
                } finally {
                    // Both obtained parcels go back to the pool in finally, so they are released
                    // even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }
}
