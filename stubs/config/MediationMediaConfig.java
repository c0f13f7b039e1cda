// Stand-in for the ad SDK test tools' media config as the adapter reads it: its type code is the rit type.
package config;

public class MediationMediaConfig extends model.MediationMediaConfig {
    public int getTypeCode() {
        return ritType;
    }
}
