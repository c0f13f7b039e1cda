// Stand-in for the ad SDK test tools' callback type handed to the SDK with a request.
package report;

public interface AdEvent {
}
