// Stand-in for the binder interface of Samsung's device ID service
// (com.samsung.android.deviceidservice), which exists only on Samsung phones.
package samsung;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The Samsung device ID service, reached through its binder. */
public interface IdService extends IInterface {
    String getOaid() throws RemoteException;

    abstract class IdServiceStub {
        static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

        public static IdService asInterface(IBinder binder) {
            // Unlike an AIDL-generated stub, this never asks queryLocalInterface for an in-process
            // object, so every non-null binder gets a Proxy.
            return binder == null ? null : new Proxy(binder);
        }

        private static final class Proxy implements IdService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
