/*
 * Supplies the contents and size of one file at a URL; each call opens its own connection.
 */
package de.peltaren.updates.repository;

import de.peltaren.updates.store.InputStreamFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class UrlStreamFactory implements InputStreamFactory {

    private URL url;

    public UrlStreamFactory(URL url) {
        this.url = url;
    }

    public InputStream openStream() throws IOException {
        return url.openStream();
    }

    /**
     * Opens a separate connection just for the length, which is -1 when the server does not state
     * it.
     */
    public long getExpectedSize() throws IOException {
        return url.openConnection().getContentLengthLong();
    }
}
