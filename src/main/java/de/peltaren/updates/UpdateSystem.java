/*
 * Top-level facade for updating: it checks for updates, removes old versions and exposes the
 * installed version and the folder to run. It also registers and unregisters progress reports.
 */
package de.peltaren.updates;

import de.peltaren.updates.store.ProgressReport;

import java.io.File;

public interface UpdateSystem {

    Updater checkForUpdates();

    void removeOldVersions();

    void reportAllProgressTo(ProgressReport updateReport);

    File getFolderForVersionToRun();

    Version getInstalledVersion();

    void stopReportingTo(ProgressReport toStop);
}
