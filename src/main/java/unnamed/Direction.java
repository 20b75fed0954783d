/*
 * Enumerates three direction values: NONE, ONEWAY and TWOWAY.
 */
package unnamed;

public enum Direction {
    NONE, ONEWAY,TWOWAY;
}
