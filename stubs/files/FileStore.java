// Stand-in for Firebase Crashlytics' FileStore (its root directory).
package files;

import java.io.File;

public class FileStore {
    public final File rootDir;

    public FileStore(File rootDir) {
        this.rootDir = rootDir;
    }
}
