/*
 * Begins an Installation that targets the given folder and reports its progress to the given
 * report.
 */
package de.peltaren.updates.store;

import java.io.File;

public interface InstallationStarter {

    public Installation start(File installIntoTempFolder, ProgressReport installationReport);
}
