// Stand-in for TodayStepCounter (com.today.step.lib): the step service's binder interface, in the
// AIDL form; Stub.asInterface gives the service's own binder (the service runs in the app's
// process).
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISportStepInterface extends IInterface {

    /** Steps counted today. */
    int getCurrentTimeSportStep() throws RemoteException;

    /** JSON array of the records taken from startTime (inclusive) to endTime (exclusive), in ms. */
    String getTodaySportStepArrayByStartDate(long startTime, long endTime) throws RemoteException;

    /** JSON array of each day's last record, from date (yyyy-MM-dd) back over days days. */
    String getTodaySportStepArrayByStartDateAndDaysGroup(String date, int days) throws RemoteException;

    abstract class Stub extends Binder implements ISportStepInterface {
        static final String DESCRIPTOR = "com.today.step.lib.ISportStepInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISportStepInterface asInterface(IBinder binder) {
            return binder == null ? null : (ISportStepInterface) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
