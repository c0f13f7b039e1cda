// Kermit's default Logger under the name the ad listeners use: hands on to co.touchlab.kermit.Logger.Companion.
package logging;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import logconfig.LogConfig;

public final class AppLogger {

    public static final AppLogger shared = new AppLogger(Logger.Companion);

    public final Logger logger;
    public final String tag;
    public final Object config;

    public AppLogger(Logger logger) {
        this.logger = logger;
        this.tag = logger.getTag();
        this.config = new LogConfig(logger.getConfig());
    }

    /** Logs at Debug; callers check the level first, as Kermit's inlined calls do. */
    public void log(String tag, String message) {
        logger.processLog(Severity.Debug, tag, null, message);
    }
}
