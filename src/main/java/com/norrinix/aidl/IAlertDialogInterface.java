/*
 * Declares a binder interface for a remote alert dialog: callers read its title, message and
 * button text and report a press of the OK button across process boundaries. Stub is the receiving
 * side: it registers itself under DESCRIPTOR, and onTransact turns each incoming transaction code
 * back into a call on the implementing subclass. Proxy is the calling side: each method writes the
 * interface token, sends the matching code through the remote IBinder and reads the reply. When
 * the remote does not handle the code, Proxy falls back to a process-wide default implementation.
 * Both processes must agree on DESCRIPTOR and on the four transaction codes.
 */
package com.norrinix.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAlertDialogInterface extends IInterface {
    String getButtonText() throws RemoteException;

    String getMessage() throws RemoteException;

    String getTitle() throws RemoteException;

    void onClickOk() throws RemoteException;

    /**
     * Subclasses supply the four dialog methods; an instance can then be handed out as an IBinder
     * and reached through asInterface.
     */
    public static abstract class Stub extends Binder implements IAlertDialogInterface {
        /**
         * Every Proxy call writes this as the interface token, and enforceInterface in onTransact
         * checks it, so changing it on one side only makes every call fail that check.
         */
        public static final String DESCRIPTOR = "com.norrinix.aidl.IAlertDialogInterface";
        /**
         * Codes are numbered independently of declaration order (getMessage is 1, getButtonText is
         * 2). Both processes must use the same numbers, or a call to one method would run another.
         */
        public static final int TRANSACTION_getButtonText = 2;
        public static final int TRANSACTION_getMessage = 1;
        public static final int TRANSACTION_getTitle = 3;
        public static final int TRANSACTION_onClickOk = 4;

        /**
         * Attaching this object under DESCRIPTOR lets queryLocalInterface in asInterface find it
         * when caller and stub share a process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. For a binder in the same process, queryLocalInterface
         * yields the stub itself, so calls are direct method calls; otherwise the binder is
         * wrapped in a new Proxy that marshals each call.
         */
        public static IAlertDialogInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin instanceof IAlertDialogInterface ? (IAlertDialogInterface) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each handled case first verifies the token written by Proxy, then calls the method, then
         * writes the no-exception header before any result, which is the order Proxy reads them
         * back. Unrecognized codes go to Binder's own handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case TRANSACTION_getMessage:
                    data.enforceInterface(DESCRIPTOR);
                    String message = this.getMessage();
                    reply.writeNoException();
                    reply.writeString(message);
                    return true;
                case TRANSACTION_getButtonText:
                    data.enforceInterface(DESCRIPTOR);
                    String buttonText = this.getButtonText();
                    reply.writeNoException();
                    reply.writeString(buttonText);
                    return true;
                case TRANSACTION_getTitle:
                    data.enforceInterface(DESCRIPTOR);
                    String title = this.getTitle();
                    reply.writeNoException();
                    reply.writeString(title);
                    return true;
                case TRANSACTION_onClickOk:
                    data.enforceInterface(DESCRIPTOR);
                    // onClickOk has no result, so the reply carries only the no-exception header.
                    this.onClickOk();
                    reply.writeNoException();
                    return true;
                // Answers a descriptor query without checking the interface token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation that forwards every call over mRemote; it holds no dialog
         * state of its own.
         */
        public static class Proxy implements IAlertDialogInterface {
            /**
             * Process-wide fallback, used only when transact returns false and set once through
             * Stub.setDefaultImpl.
             */
            public static IAlertDialogInterface sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Parcels come from the shared pool and are recycled in finally on every path,
             * including the early return through the default implementation and any exception from
             * transact or readException. Flags 0 make this a synchronous call that blocks until
             * the reply arrives.
             */
            public String getMessage() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getMessage, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only if a default is set, does the answer come from the default
                    // implementation instead of the reply.
                    if (!_status && IAlertDialogInterface.Stub.getDefaultImpl() != null) {
                        _result = IAlertDialogInterface.Stub.getDefaultImpl().getMessage();
                        return _result;
                    }

                    // Rethrows any exception recorded in the reply, so the string is read only
                    // after a clean header.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Same marshalling pattern as getMessage, using TRANSACTION_getButtonText.
             */
            public String getButtonText() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getButtonText, _data, _reply, 0);
                    if (!_status && IAlertDialogInterface.Stub.getDefaultImpl() != null) {
                        _result = IAlertDialogInterface.Stub.getDefaultImpl().getButtonText();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Same marshalling pattern, using TRANSACTION_getTitle.
             */
            public String getTitle() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getTitle, _data, _reply, 0);
                    if (!_status && IAlertDialogInterface.Stub.getDefaultImpl() != null) {
                        _result = IAlertDialogInterface.Stub.getDefaultImpl().getTitle();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Sends no arguments and reads no result, but readException still runs so a failure on
             * the remote side reaches the caller.
             */
            public void onClickOk() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_onClickOk, _data, _reply, 0);
                    if (!_status && IAlertDialogInterface.Stub.getDefaultImpl() != null) {
                        IAlertDialogInterface.Stub.getDefaultImpl().onClickOk();
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }

        /**
         * At most one successful set per process: any call after that throws
         * IllegalStateException. A null impl leaves the fallback unset and returns false, so a
         * real call can still follow.
         */
        public static boolean setDefaultImpl(IAlertDialogInterface impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IAlertDialogInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

    }

    /**
     * No-op implementation: every getter returns null and asBinder returns null, so it has no
     * binder to hand to another process.
     */
    class Default implements IAlertDialogInterface {
        @Override
        public String getButtonText() throws RemoteException {
            return null;
        }

        @Override
        public String getMessage() throws RemoteException {
            return null;
        }

        @Override
        public String getTitle() throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onClickOk() throws RemoteException {
        }
    }

}
