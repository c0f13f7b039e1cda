// Stand-in for the ad SDK test tools' banner load listener; keeps the test ad it reports to.
package handlers;

public class FirstVisibleItemCallback {
    public final FirstVisibleItemLambda owner;

    public FirstVisibleItemCallback(FirstVisibleItemLambda owner) {
        this.owner = owner;
    }
}
