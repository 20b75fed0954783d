/*
 * Predicate contract deciding whether a FilterCandidate matches.
 */
package unnamed;

public interface ItemFilter {
    boolean matches(FilterCandidate candidate);
}
