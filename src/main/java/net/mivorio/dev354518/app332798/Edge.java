/*
 * Three values, NONE, LEFT and RIGHT, with no fields or behavior.
 */
package net.mivorio.dev354518.app332798;

enum Edge {
    NONE,
    LEFT,
    RIGHT;
}
