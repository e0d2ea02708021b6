/*
 * Writes each analytics event to the info log under one tag: the event kind, the activity's simple
 * class name and, for startTracking, the screen name in brackets. No state is kept. About33097
 * calls onActivityCreate from onCreate, startTracking from onStart and stopTracking from onStop.
 */
package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service (not rebuilt): each event is only written to the log.
 */
public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    private AnalyticsTracker() {
    }

    public static void onActivityCreate(Activity activity) {
        Log.i(TAG, "create " + activity.getClass().getSimpleName());
    }

    public static void startTracking(Activity activity, String name) {
        Log.i(TAG, "start " + activity.getClass().getSimpleName() + " (" + name + ")");
    }

    public static void stopTracking(Activity activity) {
        Log.i(TAG, "stop " + activity.getClass().getSimpleName());
    }

    /**
     * Logs only the label, with no activity name.
     */
    public static void track(String label) {
        Log.i(TAG, "track " + label);
    }
}
