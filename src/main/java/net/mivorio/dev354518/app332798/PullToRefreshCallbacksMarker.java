/*
 * Extends PullToRefreshCallbacks and adds no members of its own.
 */
package net.mivorio.dev354518.app332798;

public interface PullToRefreshCallbacksMarker extends PullToRefreshCallbacks {
}
