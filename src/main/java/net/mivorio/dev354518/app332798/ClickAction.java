/*
 * Enumerates three click behaviours: show the RSS content, open the link in the app, or open it in
 * the browser.
 */
package net.mivorio.dev354518.app332798;

public enum ClickAction {
  SHOW_RSS_CONTENT,
  OPEN_LINK_IN_APP,
  OPEN_LINK_IN_BROWSER
}
