// Stand-in for the measurement SDK's logger (its channels).
package measurement;

public class AppLogger {
    public final LogChannel error = new LogChannel();
    public final LogChannel warning = new LogChannel();
    public final LogChannel warn = warning;
    public final LogChannel info = new LogChannel();
    public final LogChannel debug = new LogChannel();
    public final LogChannel verbose = new LogChannel();
}
