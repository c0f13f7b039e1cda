// Stand-in for play-services' sign-out completion (its client handler).
package signin;

public class SignOutEvent {
    public final Object handler;

    public SignOutEvent(Object handler) {
        this.handler = handler;
    }
}
