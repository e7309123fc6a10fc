/*
 * Holds one static LogcatLogger and returns that same instance from every getLogger call.
 */
package app.log;

public final class LoggerProvider {

    private static Logger logger = new LogcatLogger();

    public static Logger getLogger() {
        return logger;
    }
}
