package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.content.Intent;

/**
 * An activity start that the ad controller runs when it is ready.
 */
final class LaunchRequest implements Runnable {
    private final Activity activity;
    private final Intent intent;

    LaunchRequest(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.startActivity(intent);
    }
}
