/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package app.error;

public final class AppException extends Exception{
    public AppException(String ms) {
        super(ms);
    }
}
