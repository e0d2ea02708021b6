/*
 * Final class with no members, state or behavior.
 */
package net.mivorio.dev354518.app332798;

public final class EmptyMarker {
}
