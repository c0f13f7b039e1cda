// Kermit's Severity under the name the ad listeners use (same levels, same order).
package logconfig;

public enum LogLevel {
    Verbose, Debug, Info, Warn, Error, Assert
}
