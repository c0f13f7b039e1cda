// Stand-in for a play-services-tasks listener action run under its holder's lock.
package work;

public interface Action {
    void perform();
}
