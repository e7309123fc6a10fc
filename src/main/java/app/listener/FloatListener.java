/*
 * Callback that receives a single float value when it changes.
 */
package app.listener;

public interface FloatListener {
    void onFloatChanged(float value);
}
