/*
 * Two-level logging contract, tag plus message, implemented for Android logcat by LogcatLogger.
 */
package app.log;

public interface Logger {

    int debug(String tag, String msg);

    int info(String tag, String msg);
}
