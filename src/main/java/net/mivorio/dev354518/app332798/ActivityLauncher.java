package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Launches activities, either from an intent or by class name, through the ad controller.
 */
public final class ActivityLauncher {

    /**
     * Launches an activity with an explicit intent.
     *
     * @param callingActivity The activity that should be used as the context for launching the activity.
     * @param intentToLaunch  The Intent to use when launching the activity.
     */
    public static void launchActivity(final Activity callingActivity, final Intent intentToLaunch) {
        // Get the application-level ad controller
        final AdController adController = AdController.getInstance();

        // Actually launch the activity
        adController.launch(callingActivity, new LaunchRequest(callingActivity, intentToLaunch));
    }

    /**
     * Launches an activity by class name. A class that is not an activity is instantiated instead and
     * its runIntent methods are invoked with the calling activity.
     *
     * @param callingActivity The activity that should be used as the context for launching the activity.
     * @param className       The name of the new activity to launch; do not include the package name.
     * @param analyticsLabel  The label that we should use when reporting analytics.
     */
    public static void launchActivityByName(final Activity callingActivity, final String className,
                                            final String analyticsLabel) {
        // The class name is resolved inside the caller's package. For example, "Foo" in package
        // "a.b" loads "a.b.Foo".
        final String qualifiedClassName = callingActivity.getPackageName() + "." + className;
        Class<?> activityToLaunch;
        try {
            activityToLaunch = Class.forName(qualifiedClassName);

            // See if the class is a real activity; if so, launch it through Android
            final Class<?> activityClass = Activity.class;

            // This also matches subclasses of Activity.
            if (activityClass.isAssignableFrom(activityToLaunch)) {
                Intent newIntent = new Intent(callingActivity, activityToLaunch);
                // If the activity is already in the task, activities above it are finished instead
                // of a new copy being stacked.
                newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Get the application-level ad controller
                final AdController adController = AdController.getInstance();
                adController.launch(callingActivity,
                        new LaunchRequest(callingActivity, newIntent));
            } else {
                // This needs an accessible no-argument constructor. Otherwise the method ends
                // quietly through the catch blocks below.
                final Object activityInstance = activityToLaunch.newInstance();
                final String methodName = "runIntent";
                final Method[] methods = activityToLaunch.getDeclaredMethods();

                // Every declared method named runIntent receives the calling activity. The label
                // is tracked once for each call that returns normally.
                for (Method m : methods) {
                    if (m.getName().equals(methodName)) {
                        // An exception inside runIntent skips tracking for that method, and the
                        // loop moves on to the next one.
                        try {
                            m.invoke(activityInstance, callingActivity);
                            AnalyticsTracker.track(analyticsLabel);
                        } catch (InvocationTargetException ex) {
                        }
                    }
                }
            }
        } catch (ClassNotFoundException cnfe) {
            // An unknown class launches nothing and tracks nothing.
        } catch (InstantiationException ex) {
        } catch (IllegalAccessException ex) {
        }
    }
}
