// Stand-in for the ad SDK test tools' reward video load listener; keeps the test ad it reports to.
package handlers;

public class CodeSevenCallback {
    public final CodeSevenHandler owner;

    public CodeSevenCallback(CodeSevenHandler owner) {
        this.owner = owner;
    }
}
