/*
 * Binds to Samsung's device ID service, waits on a blocking queue for the binder that the
 * connection callback hands over, and calls getOaid through the stub interface. The calling thread
 * can block for up to five seconds while it waits. The service is unbound whether or not the call
 * succeeds.
 */
package app.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import oaid.OaidProvider;

import samsung.IdService;

//获取oaid
public class SamsungOaidProvider implements OaidProvider {

    @Override
    public String getOaid(Context context) {
        String oaid = null;

        SamsungServiceConnection con = new SamsungServiceConnection();
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.samsung.android.deviceidservice",
                                                        "com.samsung.android.deviceidservice.DeviceIdService");
        intent.setComponent(componentName);
        // When binding fails there is nothing to unbind, and null is returned at once.
        boolean isSuc = context.bindService(intent, con, Context.BIND_AUTO_CREATE);
        if (isSuc) {
            try {
                // poll yields null if no binder arrives within the wait; any exception from the
                // stub call is caught and leaves the OAID null.
                IBinder binder = con.takeBinder();
                IdService ids = IdService.IdServiceStub.asInterface(binder);
                oaid = ids.getOaid();
            } catch (Exception e) {
            } finally {
                // Runs after every successful bind, so the connection is released even on timeout
                // or error.
                context.unbindService(con);
            }
        }
        return oaid;
    }

    public static final class SamsungServiceConnection implements ServiceConnection {
        public boolean bound = false;
        /**
         * Hands the binder from the connection callback to the thread waiting in takeBinder.
         */
        public final LinkedBlockingQueue<IBinder> binderQueue;

        // Waits up to five seconds for the service binder; may be taken only once
        public IBinder takeBinder() throws InterruptedException {
            if (bound) {
                throw new IllegalStateException();
            }
            bound = true;
            return binderQueue.poll(5, TimeUnit.SECONDS);
        }

        public SamsungServiceConnection() {
            binderQueue = new LinkedBlockingQueue<IBinder>();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // put on an unbounded queue never waits for space, so the callback returns right
                // away.
                binderQueue.put(service);
            } catch (InterruptedException e) {
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {}
    }

}
