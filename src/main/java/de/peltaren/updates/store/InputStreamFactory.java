/*
 * Opens new input streams and reports their expected size; either call may fail with IOException.
 */
package de.peltaren.updates.store;

import java.io.IOException;
import java.io.InputStream;

public interface InputStreamFactory {
    
    public InputStream openStream() throws IOException;
    public long getExpectedSize() throws IOException;
}
