// Stand-in for the ad SDK test tools' ad loader.
package loader;

public class AdLoader {
}
