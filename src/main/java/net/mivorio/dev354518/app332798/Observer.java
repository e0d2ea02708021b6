/*
 * Declares no methods, so implementing it requires no code.
 */
package net.mivorio.dev354518.app332798;

public interface Observer {
}
