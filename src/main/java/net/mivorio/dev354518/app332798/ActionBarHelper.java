package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar of a section: its home button and the Main list menu item both return to the
 * main list.
 */
final class ActionBarHelper {

    private ActionBarHelper() {
    }

    /**
     * Sections are reached from the main list, not from the action bar, so they use the standard
     * mode.
     */
    static int getNavigationMode(Activity activity) {
        return ActionBar.NAVIGATION_MODE_STANDARD;
    }

    /**
     * Makes the home button clickable, showing homeIcon (unless 0) and the up caret when asked.
     */
    static void setupActionBar(ActionBar actionBar, boolean showHomeAsUp, int homeIcon) {
        if (homeIcon != 0) {
            actionBar.setIcon(homeIcon);
        }
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    static void setupNavigation(Activity activity, ActionBar actionBar, int mode) {
        actionBar.setNavigationMode(mode);
    }

    /**
     * Called from onStart, so a section that comes back shows its mode again.
     */
    static void updateNavigation(ActionBar actionBar, int mode) {
        if (actionBar != null && actionBar.getNavigationMode() != mode) {
            actionBar.setNavigationMode(mode);
        }
    }

    /**
     * Adds the items every section has to the section's own menu.
     */
    static void setupOptionsMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.navigation_menu, menu);
    }

    /**
     * Returns true for the items handled here: home and Main list open the main list, closing the
     * screens above it.
     */
    static boolean handleOptionsItem(Activity activity, MenuItem item) {
        int id = item.getItemId();
        if (id != android.R.id.home && id != R.id.main_list) {
            return false;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityLauncher.launchActivity(activity, intent);
        return true;
    }
}
