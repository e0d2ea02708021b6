/*
 * onCreate connects the pull-to-refresh list to a cursor over entriesListUri and registers a local
 * receiver for RssService's done broadcast. A refresh begins when the header enters its refreshing
 * state and RssService starts. It ends when the broadcast makes the header scroll back. A tap on
 * an entry follows clickAction into one of three branches: the pager with content, the pager with
 * links, or the entry's link opened directly. The lifecycle callbacks forward to AdController and
 * AnalyticsTracker.
 */
package net.mivorio.dev354518.app332798;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The feed section: lists the stored entries newest first and refreshes them through RssService,
 * from the menu or by pulling the list down. Tapping an entry does what clickAction says.
 */
public class Rss50956 extends SherlockActivity implements AdapterView.OnItemClickListener {

  /**
   * Because the field is static, every instance in the process shares it.
   */
  private static NavigationHelper navigationHelper = new NavigationHelper();

  /**
   * -1 means no mode has been chosen yet; onCreate then asks ActionBarHelper for one.
   */
  int navigationMode = -1;

  /**
   * onItemClick reads this on every tap, so a change takes effect on the next tap.
   */
  ClickAction clickAction = ClickAction.SHOW_RSS_CONTENT;

  PullToRefreshListView pullToRefreshView;

  RssEntryAdapter adapter;

  /**
   * Scrolls the header back once RssService has finished, whether or not the refresh worked.
   */
  private final BroadcastReceiver refreshDoneReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      // LocalBroadcastManager delivers on the main thread, so the view can be touched here
      // directly.
      pullToRefreshView.onRefreshComplete();
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.rss50956);

    AnalyticsTracker.onActivityCreate(this);

    if (navigationMode == -1) {
      navigationMode = ActionBarHelper.getNavigationMode(this);
    }
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      ActionBarHelper.setupActionBar(actionBar, false, navigationHelper.lookup(this, "list"));
      ActionBarHelper.setupNavigation(this, actionBar, navigationMode);
    }

    pullToRefreshView = (PullToRefreshListView) findViewById(R.id.rss_list);
    pullToRefreshView.setOnRefreshListener(new RefreshCallback(this));
    final ListView listView = pullToRefreshView.getRefreshableView();
    listView.setEmptyView(findViewById(R.id.rss_empty));
    // RSSClassicContentActivity makes the same query, so a position names the same entry there.
    final Cursor cursor = getContentResolver().query(EntriesContract.entriesListUri, null, null, null, null);
    // The activity manages this cursor through its lifecycle, which is why onDestroy does not
    // close it.
    startManagingCursor(cursor);
    adapter = new RssEntryAdapter(this, cursor, listView, R.layout.rss_entry_row, (byte) 0);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);
    // The receiver is registered here and unregistered in onDestroy, so every refresh that
    // finishes while this activity exists resets the header.
    LocalBroadcastManager.getInstance(this).registerReceiver(refreshDoneReceiver,
        new IntentFilter(RssService.ACTION_REFRESH_DONE));

    final LinearLayout layout = (LinearLayout) findViewById(R.id.contentLayout);
    AdController.setupAds(this, layout, AdPlacement.NONE, false);
  }

  /**
   * Starts RssService. A pull has already put the header in its refreshing state; a refresh from
   * the menu puts it there too.
   */
  void refresh(boolean pulled) {
    if (!pulled) {
      // The header's state is set before the service starts. onRefreshComplete does nothing when
      // the header is not refreshing, so an extra done broadcast is harmless.
      pullToRefreshView.setRefreshing();
    }
    // Only the ACTION_REFRESH_DONE broadcast resets the header; nothing here does.
    startService(new Intent(this, RssService.class));
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // ClickActionSwitchMap maps the enum's ordinal to a case number; any number other than 1 to 3
    // makes the tap do nothing.
    switch (ClickActionSwitchMap.clickActionCases[clickAction.ordinal()]) {
      case 1:
        showEntry(position, RSSClassicContentActivity.DISPLAY_CONTENT);
        break;
      case 2:
        showEntry(position, RSSClassicContentActivity.DISPLAY_LINK);
        break;
      case 3:
        // The cast assumes the adapter hands back its cursor positioned at the tapped row.
        final Cursor cursor = (Cursor) adapter.getItem(position);
        IntentUtils.openUrl(this, cursor.getString(cursor.getColumnIndexOrThrow("link")));
        break;
    }
  }

  private void showEntry(int position, int displayOptions) {
    // RSSClassicContentActivity.onCreate reads both extras: the position picks the first page, and
    // the display option chooses between content and link for every page.
    startActivity(new Intent(this, RSSClassicContentActivity.class)
        .putExtra(RSSClassicContentActivity.EXTRA_POSITION, position)
        .putExtra(RSSClassicContentActivity.EXTRA_DISPLAY_OPTIONS, displayOptions));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getSupportMenuInflater();
    inflater.inflate(R.menu.webview_options_menu, menu);
    ActionBarHelper.setupOptionsMenu(inflater, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Refresh is handled here; ActionBarHelper gets every other item.
    if (item.getItemId() == R.id.refresh) {
      refresh(false);
      return true;
    }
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
    ActionBarHelper.updateNavigation(getSupportActionBar(), navigationMode);
    AnalyticsTracker.startTracking(this, "RSS Feed");
  }

  @Override
  protected void onResume() {
    super.onResume();
    AdController.onActivityResume(this);
  }

  @Override
  protected void onPause() {
    AdController.onActivityPause(this);
    super.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
    AdController.onActivityStop(this);
    AnalyticsTracker.stopTracking(this);
  }

  @Override
  protected void onDestroy() {
    // The receiver is removed before super.onDestroy, so LocalBroadcastManager stops holding this
    // activity once it is gone.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshDoneReceiver);
    AdController.onActivityDestroy(this);
    super.onDestroy();
  }
}
