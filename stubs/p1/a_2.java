// Stand-in for the ad SDK test tools' JS bridge (JsBridge2) factory of a stateful method.
package p1;

public interface a_2 {
    X0.c create();
}
