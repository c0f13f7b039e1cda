// Stand-in for the ad SDK test tools' sorting of the rit list (by rit id).
package utils;

import java.util.ArrayList;
import java.util.Collections;

import model.RitInfo;

public final class RitListUtils {
    private RitListUtils() {
    }

    public static void sort(ArrayList<RitInfo> list) {
        Collections.sort(list, (first, second) -> String.valueOf(first.ritId).compareTo(String.valueOf(second.ritId)));
    }
}
