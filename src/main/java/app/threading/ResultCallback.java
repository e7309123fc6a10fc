/*
 * Callback that delivers a boolean status together with an int data value.
 */
package app.threading;

public interface ResultCallback {
    void onResult(boolean status, int data);
}
