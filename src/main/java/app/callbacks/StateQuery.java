/*
 * Declares two boolean queries, one for readiness and one for emptiness.
 */
package app.callbacks;

public interface StateQuery {
    boolean isReady();
    boolean isEmpty();
}
