// Stand-in for the measurement SDK's service connection (its client, also read as eventSettings).
package measurement;

public class ServiceConnector {
    public boolean connecting;
    public final EventSettings eventSettings;

    public ServiceConnector(EventSettings eventSettings) {
        this.eventSettings = eventSettings;
    }

    public EventSettings getClient() {
        return eventSettings;
    }
}
