/*
 * Source of the latest known version, which also takes a report to receive its progress events.
 */
package de.peltaren.updates;

import de.peltaren.updates.store.ProgressReport;

public interface VersionDiscovery {

    public Version getLatestVersion();
    
    public void reportAllProgressTo(ProgressReport installationReport);
    
}
