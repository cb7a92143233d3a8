// Stand-in for libpag (org.libpag), which no registry serves: a PAG animation file read from the
// app's assets; it is not decoded, and every file lasts one second.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    static final long DURATION_MS = 1000L;

    private final String path;

    private PAGFile(String path) {
        this.path = path;
    }

    /** Reads the asset at path; throws if the asset is missing. */
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            byte[] buffer = new byte[8192];
            while (in.read(buffer) != -1) {
                // Only checks that the asset can be read; it is not decoded.
            }
            return new PAGFile(path);
        } catch (IOException e) {
            throw new IllegalArgumentException("No PAG asset " + path, e);
        }
    }

    String path() {
        return path;
    }
}
