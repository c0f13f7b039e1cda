// Kermit's LoggerConfig under the name the ad listeners use: its minimum severity as a LogLevel.
package logconfig;

import co.touchlab.kermit.LoggerConfig;

public final class LogConfig {

    public final LogLevel minLevel;

    public LogConfig(LoggerConfig config) {
        this.minLevel = LogLevel.valueOf(config.getMinSeverity().name());
    }
}
