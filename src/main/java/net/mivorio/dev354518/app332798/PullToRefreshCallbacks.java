package net.mivorio.dev354518.app332798;

/**
 * Declares no members: StyledItem and PullToRefreshCallbacksMarker extend it, and nothing calls
 * anything through it.
 */
public interface PullToRefreshCallbacks {
}
