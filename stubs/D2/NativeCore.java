// Stand-in for Firebase Crashlytics NDK's native core files (the minidump and the exit info).
package D2;

import java.io.File;

public class NativeCore {
    public File b_2;
    public Object c;
}
