/*
 * Declares a callback that receives an AndroidX ActivityResult when one arrives.
 */
package app.callbacks;

import androidx.activity.result.ActivityResult;

public interface ResultCallback {
    void onResult(ActivityResult result);
}
