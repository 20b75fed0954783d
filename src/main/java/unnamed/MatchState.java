/*
 * Two-valued result telling whether something matched or did not.
 */
package unnamed;

public enum MatchState {
    MATCHED,
    NOT_MATCHED
}
