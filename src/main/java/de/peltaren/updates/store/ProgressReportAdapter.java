/*
 * Base ProgressReport in which every method does nothing, so subclasses override only the events
 * they need.
 */
package de.peltaren.updates.store;

import de.peltaren.updates.Version;

public class ProgressReportAdapter implements ProgressReport {
    
    public void lookingUpLatestAvailableVersion() {
    }

    public void latestAvailableVersionIs(Version value) {
    }

    public void versionLookupFailed() {
    }

    /**
     * Empty like the no-argument overload; overriding one of the two does not affect the other.
     */
    public void versionLookupFailed(Exception failedToLookupVersion) {
    }

    public void startingInstallationOf(Version forVersion) {
    }

    public void assemblingFileList() {
    }

    public void foundElementsToInstall(int numberOfElements) {
    }

    public void installingFile(String name) {
    }

    public void expectedSize(long size) {
    }

    public void progress(long progress) {
    }

    public void finishedFile() {
    }

    public void finishedInstallation() {
    }

    /**
     * The failure is ignored here; a subclass that must surface installation errors has to
     * override this method.
     */
    public void installationFailed(Exception inner) {
    }

    public void updateAlreadyInProgress() {
    }
}
