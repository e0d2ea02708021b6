/*
 * Stateless token whose constructors can only be reached from within its package.
 */
package net.mivorio.dev354518.app332798;

public final class SecondAccessToken {
	private SecondAccessToken() {
	}

	SecondAccessToken(byte ignored) {
		this();
	}
}
