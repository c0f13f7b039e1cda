// Stand-in for OkHttp's internal per-address state of the connection pool: its connection opener, which the
// pool schedules again once connections were evicted.
package pooling;

public class AddressState {
    public final Runnable opener;

    public AddressState(Runnable opener) {
        this.opener = opener;
    }

    /** Runs the opener, which opens the connections the address is to keep. */
    public void scheduleOpener() {
        opener.run();
    }
}
