/*
 * Listener for update progress events. The events run from version lookup, through assembling the
 * file list and per-file progress, to completion or failure.
 */
package de.peltaren.updates.store;

import de.peltaren.updates.Version;

public interface ProgressReport {

    public void lookingUpLatestAvailableVersion();

    public void latestAvailableVersionIs(Version value);

    public void versionLookupFailed();
    /**
     * Overload that carries the cause; the no-argument form covers failures that have no exception
     * to pass on.
     */
    public void versionLookupFailed(Exception failedToLookupVersion);

    void startingInstallationOf(Version forVersion);

    void assemblingFileList();

    void foundElementsToInstall(int numberOfElements);

    void installingFile(String name);

    void expectedSize(long size);

    /**
     * Reports progress against the size previously given to expectedSize for the current file.
     */
    void progress(long progress);

    void finishedFile();

    public void finishedInstallation();
    public void installationFailed(Exception inner);

    void updateAlreadyInProgress();
}
