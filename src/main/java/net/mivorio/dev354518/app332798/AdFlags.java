/*
 * Keeps shared launch and session counters; ad support always reports disabled.
 */
package net.mivorio.dev354518.app332798;

public final class AdFlags {


    public static int sessionCount = 0;
    public static int launchCount = 0;



    public static boolean isEnabled(){
		return false;
    }
}
