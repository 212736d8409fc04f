/*
 * Piece of version content that writes itself into the given File.
 */
package de.peltaren.updates.store;

import java.io.File;

public interface DataInVersion {

    void storeIn(File version);
}
