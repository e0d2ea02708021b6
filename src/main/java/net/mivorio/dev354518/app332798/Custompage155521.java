/*
 * Presents one web page in an action-bar activity. At creation it enables JavaScript, storage,
 * zoom and geolocation on a WebView, attaches this page's chrome client, web client and download
 * listener, and loads content. The content is an asset chosen by the intent's page extra, else the
 * saved WebView state, else a default URL resource. The remaining lifecycle callbacks relay each
 * stage to AdController, pause and resume the WebView and cookie syncing, and start and stop
 * analytics tracking. Back steps through page history before leaving, and the refresh item reloads
 * the page.
 */
package net.mivorio.dev354518.app332798;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage155521 extends SherlockActivity
{

	// Create a new instance of NavigationHelper
	private static NavigationHelper navigationHelper = new NavigationHelper();

	// Declare a private MenuItem object
	private MenuItem refreshItem;

	// Declare an int object for navigationMode
	int navigationMode = -1;

	// Dialog id handled in onCreateDialog and onPrepareDialog
	private final int DLG_PAGEEXIT = 0;
	private int spareIndex = -1;

	// Flags
	boolean enabledFlag = true;
	/**
	 * Only read while the options menu is being created; if set then, the refresh item shows the
	 * progress view from the start.
	 */
	boolean showProgress= false;
	boolean geolocationEnabled = true;
	
	/**
	 * All four zoom-related WebView settings in onCreate take this one value.
	 */
	private boolean zoomEnabled = true;  

	/**
	 * Invokes a no-argument WebView method by name, ignoring any failure
	 */

	private void invokeWebMethod(String method) {
	    if (webView != null) {
	        try {
	            // Reflection by name means a WebView lacking that public no-argument method just
	            // yields a caught exception and no call; nothing is tried while webView is null.
	            final Method m = WebView.class.getMethod(method);
	            m.invoke(webView);
	        } catch (NoSuchMethodException e) {
	            // ignored
	        } catch (IllegalAccessException e) {
	            // ignored
	        } catch (InvocationTargetException e) {
	            // ignored
	        }
	    }
	}

	/**
	 * Has no effect until onCreateOptionsMenu has stored refreshItem.
	 */
	protected final void showRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	/**
	 * Setting the action view to null returns the item to its normal icon.
	 */
	protected final void hideRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

  @Override
	public void onBackPressed() {
		// The ad controller is told before the superclass runs, as that may finish the activity.
		AdController.onActivityBackPressed(this);
		super.onBackPressed();
	}

	/**
	 * Filled in by onCreate; onKeyDown and onSaveInstanceState use it directly, depending on
	 * onCreate having run.
	 */
	WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage155521);

		AnalyticsTracker.onActivityCreate(this);

    // Initialize navigation mode
    if (navigationMode == -1) {
      // Starts at -1 for each new instance, so the mode is fetched here once and kept for onStart.
      navigationMode = ActionBarHelper.getNavigationMode(this);
    }

    // Get an ActionBar
    ActionBar actionBar = getSupportActionBar();

    if (actionBar != null) {

      ActionBarHelper.setupActionBar(actionBar, false, navigationHelper.lookup(this, "list"));
      ActionBarHelper.setupNavigation(this, actionBar, navigationMode);
    }

		// onPause and onResume later obtain this manager via getInstance, so it is created before
		// any page loads.
		CookieSyncManager.createInstance(this);

		webView = (WebView)findViewById(R.id.webView1);

		webView.setWebChromeClient(new Page155521ChromeClient(this));

		if (geolocationEnabled == true){
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new Page155521WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled( true );
		// Points database storage at the app's private databases directory, formed from the
		// package name.
		webView.getSettings().setDatabasePath( "/data/data/" + getPackageName() + "/databases/" );
		webView.getSettings().setDomStorageEnabled(true);
		// Only above API level 7 (ECLAIR_MR1) is plugin support turned on, that is from API 8.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) webView.getSettings().setPluginState( WebSettings.PluginState.ON );
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);  
		webView.getSettings().setSupportZoom(zoomEnabled);  
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);  
		webView.getSettings().setUseWideViewPort(zoomEnabled);  

		webView.setDownloadListener(new Page155521DownloadListener(this));

		String filePath = "";
		Intent intent = getIntent();
		// A missing extra gives null, which the following check handles like an empty string.
		if (intent != null) filePath = intent.getStringExtra("net.mivorio.dev354518.app332798.NAVIGATION_PAGE");
		// A non-empty page extra beats saved state, and saved state beats the default content URL
		// from resources.
		if ( (filePath != null) && (!filePath.equals("")) )
		{
			String URL = "file:///android_asset/Custompage155521" + filePath;
			webView.loadUrl(URL);
		}
		else
		{
			if (savedInstanceState != null)
			{
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Custompage155521_webview_content));
			}
		}

  final LinearLayout layout = (LinearLayout) findViewById(R.id.contentLayout);
  AdController.setupAds(this, layout, AdPlacement.NONE, false);

  StartupHelper.start(this);

	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;

		switch(id)
		{
		// Id 0 is built by DialogFactory; anything else falls to the superclass.
		case DLG_PAGEEXIT:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);

		// Let ActionBarHelper set up the menu
		ActionBarHelper.setupOptionsMenu(inflater, menu);

		// If the menu defines no refresh item this stays null and the progress helpers do nothing.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgress)
			showRefreshProgress();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy()
	{
		AdController.onActivityDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Consumes back while the WebView can go back; otherwise the superclass handles the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			handled = true;
		}      
		return handled || super.onKeyDown(keyCode, event);

	}

	/**
	 * Handle options menu selections
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// True by default, so refresh reports success even when webView is null.
		boolean handled = true;

		switch (item.getItemId())
		{
		case R.id.refresh:
			if (webView != null)
			{
				webView.reload();
			}
			break;
		default:
			// Returns false only when neither ActionBarHelper nor the superclass handles the item.
			if (!ActionBarHelper.handleOptionsItem(this, item) && !super.onOptionsItemSelected(item))
			{
				handled = false;
			}
			break;
		}

		return handled;
	}

	@Override
	protected void onPause()
	{
		AdController.onActivityPause(this);
		super.onPause();
		// Alongside stopSync, this pauses the page and cookie syncing for as long as the activity
		// is paused.
		invokeWebMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);
		switch (id)
		{
		case DLG_PAGEEXIT:
			DialogFactory.prepareDialog(dialog);
			break;
		}
	}

	@Override
	protected void onResume()
	{
	    super.onResume();
	    // The reverse order of onPause, telling the ad controller last.
	    invokeWebMethod("onResume");       
	    CookieSyncManager.getInstance().startSync();
		AdController.onActivityResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle icicle)
	{
		super.onSaveInstanceState(icicle);
		// Saving the WebView state lets onCreate restore the page when no page extra arrives.
		webView.saveState(icicle);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		AdController.onActivityStart(this);
		// Reapplies action bar navigation on every start from the mode saved in onCreate.
		ActionBarHelper.updateNavigation(getSupportActionBar(), navigationMode);
		AnalyticsTracker.startTracking(this, "Custom Page");
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		AdController.onActivityStop(this);
		AnalyticsTracker.stopTracking(this);
	}
}
