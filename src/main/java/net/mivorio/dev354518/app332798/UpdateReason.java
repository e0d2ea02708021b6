/*
 * Five named values, Center to Reset, with no fields or behavior.
 */
package net.mivorio.dev354518.app332798;

public enum UpdateReason {
    Center,
    Move,
    Zoom,
    Layout,
    Reset;
}
