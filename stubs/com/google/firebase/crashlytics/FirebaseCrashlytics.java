// Stand-in for the Firebase Crashlytics class of this name: nothing is sent; messages go to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

/** Crash-report logging, written to the Android log under the tag "FirebaseCrashlytics". */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}
