/*
 * Maps each ClickAction ordinal to a case number from 1 to 3 in declaration order, so a switch
 * over the enum can use a plain int table filled once when the class loads.
 */
package net.mivorio.dev354518.app332798;

final class ClickActionSwitchMap {
    static final int[] clickActionCases = new int[ClickAction.values().length];
    static {
        // Each slot is guarded separately, so a constant missing at run time leaves its own slot
        // at 0 instead of failing class initialisation.
        try {
            clickActionCases[ClickAction.SHOW_RSS_CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // empty
        }
        try {
            clickActionCases[ClickAction.OPEN_LINK_IN_APP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // empty
        }
        try {
            clickActionCases[ClickAction.OPEN_LINK_IN_BROWSER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // empty
        }
    }
}
