/*
 * A Binder interface with no methods of its own. Stub is the service-side Binder, registered under
 * a descriptor string. asInterface turns an IBinder into an ILockConnection: it returns the local
 * object when the binder lives in this process and otherwise wraps it in a Proxy. onTransact
 * answers only the interface-descriptor query and passes every other code to Binder's default
 * handling.
 */
package com.ralrobex.applock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILockConnection extends IInterface {
    public abstract static class Stub extends Binder implements ILockConnection {
        private static final String DESCRIPTOR = "com.ralrobex.applock.ILockConnection";
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }
        public static ILockConnection asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A matching local interface exists only when the Stub was created in this process;
            // any other binder is reached through the Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ILockConnection)) {
                return new Proxy(iBinder);
            }
            return (ILockConnection) queryLocalInterface;
        }

        public static ILockConnection getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Succeeds only on the first non-null call; a later call or a null argument returns false
         * and leaves the stored default unchanged.
         */
        public static boolean setDefaultImpl(ILockConnection iLockConnection) {
            if (Proxy.sDefaultImpl != null || iLockConnection == null) {
                return false;
            }
            Proxy.sDefaultImpl = iLockConnection;
            return true;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ILockConnection {
            /**
             * Shared by every Proxy and readable through getDefaultImpl, but the Proxy itself
             * never calls it.
             */
            public static ILockConnection sDefaultImpl;
            private IBinder mRemote;
            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }

    /**
     * A no-op implementation whose asBinder returns null, so it cannot be sent across processes.
     */
    class Default implements ILockConnection {
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
