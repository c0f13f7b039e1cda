// Stand-in for the ad SDK test tools' diagnostic value.
package model;

public class InfoItem {
    public String value;

    public InfoItem(String value) {
        this.value = value;
    }
}
