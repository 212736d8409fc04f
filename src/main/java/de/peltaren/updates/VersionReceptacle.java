/*
 * Destination for versions: it opens an Installation for each version to receive content, removes
 * old versions and names the folder to run.
 */
package de.peltaren.updates;

import de.peltaren.updates.store.Installation;
import de.peltaren.updates.store.ProgressReport;

import java.io.File;

public interface VersionReceptacle {

    Installation beginInstallation(Version forVersion);

    void removeOldVersions();

    File getFolderForVersionToRun();

    void reportAllProgressTo(ProgressReport updateReport);
}
