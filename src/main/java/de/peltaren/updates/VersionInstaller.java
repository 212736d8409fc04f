/*
 * Starts installing a given version and returns a handle that can abort the installation or check
 * whether it is running.
 */
package de.peltaren.updates;

import de.peltaren.updates.store.OngoingInstallation;

public interface VersionInstaller {
    
    public OngoingInstallation install(Version version);

}
