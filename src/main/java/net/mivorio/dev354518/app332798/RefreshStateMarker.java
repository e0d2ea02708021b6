/*
 * Declares an empty interface with no methods.
 */
package net.mivorio.dev354518.app332798;

public interface RefreshStateMarker {

}
