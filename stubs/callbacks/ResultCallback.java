// Stand-in for the measurement SDK's result callback of its upload controller.
package callbacks;

public interface ResultCallback {
}
