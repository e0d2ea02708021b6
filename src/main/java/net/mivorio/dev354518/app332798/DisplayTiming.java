/*
 * Five timing choices, from before showing to on close or failure.
 */
package net.mivorio.dev354518.app332798;

public enum DisplayTiming {
    RUN_BEFORE_SHOWING,
    RUN_AFTER_SHOWING,
    RUN_ON_CLOSED,
    RUN_ON_CLOSED_OR_FAILED,
    HANDLED_BY_SUBCLASS
}
