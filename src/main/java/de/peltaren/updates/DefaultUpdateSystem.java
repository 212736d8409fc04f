/*
 * Connects a URL-based repository, either an HTTP address or a local folder, to a folder store of
 * installed versions, and exposes both as one update system. checkForUpdates builds an Updater,
 * which reads the installed version and the latest available update back through this object.
 * Installing a VersionUpdate calls install here, which transfers files from the repository into
 * the store. One progress report is shared by this object, the repository and the store.
 */
package de.peltaren.updates;

import de.peltaren.updates.configuration.RepositoryType;
import de.peltaren.updates.configuration.UpdateStrategy;
import de.peltaren.updates.repository.UrlRepository;
import de.peltaren.updates.store.FolderStore;
import de.peltaren.updates.store.NullReport;
import de.peltaren.updates.store.OngoingInstallation;
import de.peltaren.updates.store.ProgressReport;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class DefaultUpdateSystem implements UpdateSystem, UpdateConnection, VersionInstaller {

    private UrlRepository repository;
    private VersionStore store;
    private Version fixedVersion;
    private ProgressReport report = new NullReport();

    public DefaultUpdateSystem(RepositoryType repositoryType, String repositoryLocation,
            UpdateStrategy updateStrategy, String fixedVersion, File installationFolder)
            throws MalformedURLException {
        // A File location is turned into a file: URL, so both repository types go through the same
        // UrlRepository.
        repository = new UrlRepository(repositoryType == RepositoryType.HTTP
                ? new URL(repositoryLocation) : new File(repositoryLocation).toURI().toURL());
        store = new FolderStore(installationFolder);
        // With FixedVersion the update always targets the given version and the repository's
        // version list is never read; otherwise fixedVersion stays null.
        if (updateStrategy == UpdateStrategy.FixedVersion) {
            this.fixedVersion = new NumericVersion(fixedVersion);
        }
    }

    public Updater checkForUpdates() {
        return new Updater(this);
    }

    public Version getLatestInstalledVersion() {
        return store.getLatestVersion();
    }

    public Version getInstalledVersion() {
        return store.getLatestVersion();
    }

    public InstallableUpdate getLatestAvailableUpdate() {
        // If the repository lookup fails it returns null, and the VersionUpdate then reports
        // Unknown.
        return new VersionUpdate(fixedVersion != null ? fixedVersion : repository.getLatestVersion(), this);
    }

    public OngoingInstallation install(Version version) {
        return repository.transferVersionTo(version, store);
    }

    public File getFolderForVersionToRun() {
        return store.getFolderForVersionToRun();
    }

    public void removeOldVersions() {
        store.removeOldVersions();
    }

    public void reportAllProgressTo(ProgressReport updateReport) {
        report = updateReport;
        repository.reportAllProgressTo(updateReport);
        store.reportAllProgressTo(updateReport);
    }

    public void stopReportingTo(ProgressReport toStop) {
        // Compared by identity: only the report currently in use is replaced, and the NullReport
        // reaches the repository and store too.
        if (toStop == report) {
            reportAllProgressTo(new NullReport());
        }
    }
}
