package net.mivorio.dev354518.app332798;

/**
 * Where a banner sits in its container; a banner at the top (UP) or bottom (DOWN) may slide out of
 * sight, one with NONE stays.
 */
public enum AdPlacement { NONE, UP, DOWN }
