/*
 * Cubic ease-out from 0 to change: time 0 gives 0, half the duration gives 0.875 of change, and
 * the full duration gives change.
 */
package net.mivorio.dev354518.app332798;

public final class Easing {
	public static float easeOutCubic(float time, float change,
			float duration) {
		float f = time / duration - 1.0F;
		return (f * (f * f) + 1.0F) * change + 0.0F;
	}
}
