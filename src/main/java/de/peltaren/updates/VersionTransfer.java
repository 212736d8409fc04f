/*
 * Moves a version into a receptacle and returns a handle on the running transfer. Progress goes to
 * the report registered through reportAllProgressTo.
 */
package de.peltaren.updates;

import de.peltaren.updates.store.OngoingInstallation;
import de.peltaren.updates.store.ProgressReport;

public interface VersionTransfer {

    OngoingInstallation transferVersionTo(Version version, VersionReceptacle receptacle);
    public void reportAllProgressTo(ProgressReport installationReport);
}
