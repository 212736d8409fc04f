/*
 * Copies one file from an InputStreamFactory into a version folder, reporting its name, its
 * expected size, a running byte count and its completion.
 */
package de.peltaren.updates.store;

import de.peltaren.updates.UpdateFailedException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamedFile implements DataInVersion {

    private String name;
    private InputStreamFactory source;
    private ProgressReport report;

    public StreamedFile(String name, InputStreamFactory source, ProgressReport report) {
        this.name = name;
        this.source = source;
        this.report = report;
    }

    public void storeIn(File version) {
        report.installingFile(name);
        File target = new File(version, name);
        // The name may contain subfolders, such as lib/a.txt, so parent folders are created first.
        target.getParentFile().mkdirs();
        try {
            report.expectedSize(source.getExpectedSize());
            try (InputStream in = source.openStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long bytesSoFar = 0;
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    // Progress is cumulative: reads of 8192, 8192 and 3616 bytes report 8192,
                    // 16384 and 20000.
                    bytesSoFar += read;
                    report.progress(bytesSoFar);
                }
            }
        } catch (IOException e) {
            // Wrapped as an unchecked exception, so finishedFile is not reported and the failure
            // reaches the installer's catch.
            throw new UpdateFailedException("Could not store " + name, e);
        }
        report.finishedFile();
    }
}
