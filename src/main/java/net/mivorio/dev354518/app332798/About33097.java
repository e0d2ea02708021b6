/*
 * Builds the About screen from the about33097 layout. onCreate sets up the action bar with the
 * "list" drawable as home icon, fills the version line from the package's versionName, attaches
 * click listeners to the site and privacy links, and hands the content layout to the ad controller
 * with placement NONE. Every later lifecycle callback passes on to AdController, and onStart and
 * onStop open and close the "About" analytics tracking. The options menu and its home and Main
 * list items come from ActionBarHelper, which sends both back to MainActivity.
 */
package net.mivorio.dev354518.app332798;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The About section: the app's name and version, a short text and two links that open in the
 * browser, with ads, analytics and action-bar navigation as in the other sections.
 */
public class About33097 extends SherlockActivity {
    /**
     * Shared by all instances; lookup returns 0 when the app has no drawable named "list", and
     * setupActionBar then leaves the icon unchanged.
     */
    private static NavigationHelper navigationHelper = new NavigationHelper();

    /**
     * Stays -1 until onCreate stores ActionBarHelper's mode, which is always the standard mode;
     * onStart applies it again.
     */
    int navigationMode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about33097);

        AnalyticsTracker.onActivityCreate(this);

        navigationMode = ActionBarHelper.getNavigationMode(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // False hides the up caret, but the home button is still enabled, so a tap on it
            // reaches handleOptionsItem and opens the main list.
            ActionBarHelper.setupActionBar(actionBar, false, navigationHelper.lookup(this, "list"));
            ActionBarHelper.setupNavigation(this, actionBar, navigationMode);
        }

        // The version is the manifest's versionName.
        try {
            // If the lookup throws, the version view keeps the text from its layout.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there
        }

        findViewById(R.id.about_site_link).setOnClickListener(
                new AboutLinkListener(this, getString(R.string.about_site_url)));
        findViewById(R.id.about_privacy_link).setOnClickListener(
                new AboutLinkClickListener(this, getString(R.string.about_privacy_url)));

        AdController.setupAds(this, (LinearLayout) findViewById(R.id.contentLayout), AdPlacement.NONE, false);
    }

    /**
     * Opens the URL with an ACTION_VIEW intent through IntentUtils.
     */
    void openLink(String url) {
        IntentUtils.openUrl(this, url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBarHelper.setupOptionsMenu(getSupportMenuInflater(), menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and Main list are consumed here and return true; any other item falls through to
        // the superclass.
        return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        AdController.onActivityBackPressed(this);
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdController.onActivityStart(this);
        // Sets the mode again only when the action bar shows a different one.
        ActionBarHelper.updateNavigation(getSupportActionBar(), navigationMode);
        AnalyticsTracker.startTracking(this, "About");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdController.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        // Ads are told before the superclass pauses, the reverse of onResume's order.
        AdController.onActivityPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ads and tracking stop after the superclass, mirroring onStart.
        AdController.onActivityStop(this);
        AnalyticsTracker.stopTracking(this);
    }

    @Override
    protected void onDestroy() {
        AdController.onActivityDestroy(this);
        super.onDestroy();
    }
}
