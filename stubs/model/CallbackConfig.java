// Stand-in for the ad SDK test tools' callback entry of a rit type.
package model;

public class CallbackConfig {
    public String id;

    public CallbackConfig(String id) {
        this.id = id;
    }
}
