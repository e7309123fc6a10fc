/*
 * Declares a callback told when a pair of string codes changes.
 */
package app.callbacks;

public interface PairListener {
    void onPairChanged(String firstCode, String secondCode);
}
