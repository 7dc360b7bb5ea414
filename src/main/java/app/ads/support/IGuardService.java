/*
 * Binder interface with no transactions of its own; Stub is the binder object handed to clients.
 */
package app.ads.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The guard service's binder interface, in the shape aidl generates: it declares no calls, so
 * binding only keeps the service alive.
 */
public interface IGuardService extends IInterface {

    abstract class Stub extends Binder implements IGuardService {
        private static final String DESCRIPTOR = "app.ads.support.IGuardService";

        public Stub() {
            // Registers this binder under DESCRIPTOR, so queryLocalInterface with that name
            // returns this object within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override public IBinder asBinder() {
            return this;
        }
    }
}
