/*
 * Declares an empty final class with no constants or methods.
 */
package net.mivorio.dev354518.app332798;

public final class ConstantsHolder {
}
