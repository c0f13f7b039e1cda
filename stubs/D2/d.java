// Stand-in for Firebase Crashlytics NDK's SessionFiles (the files of a native crash session).
package D2;

import java.io.File;

public class d {
    public NativeCore a;
    public File b;
    public File c;
    public File d;
    public File e;
    public File f;
}
