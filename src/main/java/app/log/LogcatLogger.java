/*
 * Sends Logger's debug and info calls straight to Android logcat, passing back the Log method's
 * int result.
 */
package app.log;

import android.util.Log;

public class LogcatLogger implements Logger {

    @Override
    public int debug(String tag, String msg) {
        return Log.d(tag, msg);
    }

    @Override
    public int info(String tag, String msg) {
        return Log.i(tag, msg);
    }
}
