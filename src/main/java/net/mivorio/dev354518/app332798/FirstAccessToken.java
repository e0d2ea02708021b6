/*
 * An empty final class with no state; only same-package code can create instances.
 */
package net.mivorio.dev354518.app332798;

public final class FirstAccessToken {
	private FirstAccessToken() {
	}

	/**
	 * The byte is never read; this just runs the private constructor.
	 */
	FirstAccessToken(byte ignored) {
		this();
	}
}
