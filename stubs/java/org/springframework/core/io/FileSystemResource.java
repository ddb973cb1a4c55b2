/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): a file to upload. The
 * form converter sends it as a multipart file part with its name and content. */
package org.springframework.core.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileSystemResource {

    private final File file;

    public FileSystemResource(File file) {
        if (file == null) {
            throw new IllegalArgumentException("File must not be null");
        }
        this.file = file;
    }

    public String getFilename() {
        return file.getName();
    }

    public InputStream getInputStream() throws IOException {
        return new FileInputStream(file);
    }

    @Override
    public String toString() {
        return "file [" + file.getAbsolutePath() + "]";
    }
}
