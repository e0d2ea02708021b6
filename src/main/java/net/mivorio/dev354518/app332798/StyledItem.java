/*
 * Adds nothing to PullToRefreshCallbacks; it only gives that interface another name.
 */
package net.mivorio.dev354518.app332798;

public interface StyledItem
        extends PullToRefreshCallbacks {
}
