// Stand-in for the measurement SDK's event store (no database with the stand-in).
package measurement;

import android.database.sqlite.SQLiteDatabase;

public class EventStore extends UploadComponent {
    public final Object owner;
    public SQLiteDatabase database;
    public boolean prepared;

    public EventStore(UploadController controller) {
        super(controller);
        this.owner = controller.host;
    }

    public void prepare() {
        prepared = true;
    }

    /**
     * Never throws here, unlike the SDK's worker check.
     */
    public void checkOnWorker() {
    }

    public void checkInitialized() {
    }

    public boolean hasDatabase() {
        return database != null;
    }

    public SQLiteDatabase database() {
        return database;
    }
}
