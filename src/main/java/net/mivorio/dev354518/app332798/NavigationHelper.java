package net.mivorio.dev354518.app332798;

import android.app.Activity;

/**
 * Finds the art of a navigation target by its name: "list" is the main list, which the home
 * button of every section returns to.
 */
final class NavigationHelper {

    /**
     * Returns the id of the app's drawable with that name, or 0 when the app has none.
     */
    int lookup(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
    }
}
