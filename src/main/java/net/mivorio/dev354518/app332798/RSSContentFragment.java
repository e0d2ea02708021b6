/*
 * newInstance packs an entry into the fragment's arguments, and onCreateView and the menu code
 * read those arguments back instead of keeping fields. onCreateView fills the title and date,
 * finds the progress view, and loads the WebView either from the entry's link or from its stored
 * HTML. The share item gets a plain-text intent carrying the title and link, and this fragment
 * acts as the provider's ShareAvailability.
 */
package net.mivorio.dev354518.app332798;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * One entry of the pager: its title, relative date and content (or its link, with DISPLAY_LINK)
 * in a WebView, and a Share item in the menu while it is the current page.
 */
public class RSSContentFragment extends SherlockFragment implements ShareAvailability {

  private static final String ARG_TITLE = "title";
  private static final String ARG_LINK = "link";
  private static final String ARG_HTML = "html";
  private static final String ARG_PUB_DATE = "pubDate";
  private static final String ARG_DISPLAY_OPTIONS = "displayOptions";
  private static final String SHARE_MODEL = "entry_share";

  /** Set by RssWebViewClient while a page loads. */
  boolean loading;
  private View progress;

  /**
   * The values live in the arguments Bundle, so they survive when the framework recreates the
   * fragment.
   */
  static RSSContentFragment newInstance(String title, String link, String html, String pubDate, int displayOptions) {
    final Bundle args = new Bundle();
    args.putString(ARG_TITLE, title);
    args.putString(ARG_LINK, link);
    args.putString(ARG_HTML, html);
    args.putString(ARG_PUB_DATE, pubDate);
    args.putInt(ARG_DISPLAY_OPTIONS, displayOptions);
    final RSSContentFragment fragment = new RSSContentFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call, onCreateOptionsMenu is never called for this fragment and no Share item
    // appears.
    setHasOptionsMenu(true);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final Bundle args = getArguments();
    final View view = inflater.inflate(R.layout.rss_content_fragment, container, false);
    ((TextView) view.findViewById(R.id.entry_content_title)).setText(plainTitle());
    ((TextView) view.findViewById(R.id.entry_content_date)).setText(args.getString(ARG_PUB_DATE));
    progress = view.findViewById(R.id.entry_content_progress);
    final WebView webView = (WebView) view.findViewById(R.id.entry_content_webview);
    webView.setWebViewClient(new RssWebViewClient(this, (byte) 0));
    final String link = args.getString(ARG_LINK);
    // Any other value, including the default 0 (DISPLAY_CONTENT) when the argument is missing,
    // shows the stored HTML.
    if (args.getInt(ARG_DISPLAY_OPTIONS) == RSSClassicContentActivity.DISPLAY_LINK) {
      webView.loadUrl(link);
    } else {
      // The link is the base, so the content's relative links and images resolve against it.
      webView.loadDataWithBaseURL(link, args.getString(ARG_HTML), "text/html", "utf-8", null);
    }
    return view;
  }

  /**
   * Titles are stored as HTML, as the list shows them.
   */
  private String plainTitle() {
    final String title = getArguments().getString(ARG_TITLE);
    // A missing title shows as empty text. Html.fromHtml removes the tags and decodes entities, so
    // "A &amp; <b>B</b>" becomes "A & B".
    return title == null ? "" : Html.fromHtml(title).toString();
  }

  void onLoadingStarted() {
    // progress is assigned in onCreateView, so neither method may run before the view exists.
    progress.setVisibility(View.VISIBLE);
  }

  void onLoadingFinished() {
    progress.setVisibility(View.GONE);
  }

  @Override public boolean isShareAvailable() {
    final String link = getArguments().getString(ARG_LINK);
    // Both a missing link and an empty link count as no share, because the link is the intent's
    // EXTRA_TEXT.
    return link != null && link.length() > 0;
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.rss_content_menu, menu);
    // Passing this fragment lets its isShareAvailable answer for the provider.
    final ShareActionProvider provider = new ShareActionProvider(getActivity(), SHARE_MODEL, this);
    provider.setShareIntent(new Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, plainTitle())
        .putExtra(Intent.EXTRA_TEXT, getArguments().getString(ARG_LINK)));
    final MenuItem share = menu.findItem(R.id.entry_share);
    share.setActionProvider(provider);
    // The item is added but stays hidden unless the check approves this provider.
    share.setVisible(new ShareVisibilityCheck(provider).canPerform());
  }
}
