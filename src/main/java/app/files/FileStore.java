package app.files;

import java.io.File;

/**
 * Names the files kept under one root folder.
 */
public final class FileStore {
    public final File root;

    public FileStore(File root) {
        this.root = root;
    }

    public File getFile(String name) {
        // Only joins name to root; the file is neither created nor checked.
        return new File(root, name);
    }
}
