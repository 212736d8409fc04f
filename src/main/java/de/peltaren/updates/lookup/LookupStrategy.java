/*
 * Finds the latest update and lets I/O failures propagate as IOException.
 */
package de.peltaren.updates.lookup;

import de.peltaren.updates.Update;

import java.io.IOException;

public interface LookupStrategy {
    
    public Update findLatestUpdate() throws IOException;

}
