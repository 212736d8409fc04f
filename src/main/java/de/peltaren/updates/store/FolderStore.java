/*
 * Keeps installed versions as subfolders of one folder, each named by its version, and assembles a
 * new version in a scratch subfolder '.installing' before renaming it into place.
 * beginInstallation hands out at most one running Installation at a time, and its addContent,
 * finish and abort all act on that scratch folder. The highest folder name, compared numerically,
 * is both the latest installed version and the one to run.
 */
package de.peltaren.updates.store;

import de.peltaren.updates.CleanupFailedException;
import de.peltaren.updates.NumericVersion;
import de.peltaren.updates.UpdateFailedException;
import de.peltaren.updates.Version;
import de.peltaren.updates.VersionStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderStore implements VersionStore {

    private File folder;
    private ProgressReport report = new NullReport();
    private Installation current = new NullInstallation();

    public FolderStore(File folder) {
        this.folder = folder;
    }

    public Version getLatestVersion() {
        // Every listed name is parsed as a NumericVersion, so a non-numeric subfolder name throws
        // here.
        String latest = NumericVersion.latestOf(versionFolders());
        return latest == null ? null : new NumericVersion(latest);
    }

    public File getFolderForVersionToRun() {
        Version latest = getLatestVersion();
        return latest == null ? null : new File(folder, latest.asString());
    }

    /**
     * Synchronized, so two callers cannot both see no running installation and both start one.
     */
    public synchronized Installation beginInstallation(final Version forVersion) {
        if (current.isRunning()) {
            report.updateAlreadyInProgress();
            return new NullInstallation();
        }
        final File temporary = new File(folder, ".installing");
        temporary.mkdirs();
        current = new Installation() {
            private volatile boolean running = true;

            public void addContent(DataInVersion content) {
                if (!running) {
                    throw new UpdateFailedException("Installation was aborted", null);
                }
                content.storeIn(temporary);
            }

            public void finish() {
                // Fails if the installation was aborted or the rename fails; running then stays
                // true until abort, which UrlRepository's strategy calls when an installation step
                // throws.
                if (!running || !temporary.renameTo(new File(folder, forVersion.asString()))) {
                    throw new UpdateFailedException("Could not install " + forVersion.asString(), null);
                }
                running = false;
            }

            public void abort() {
                delete(temporary);
                running = false;
            }

            public boolean isRunning() {
                return running;
            }
        };
        return current;
    }

    public void removeOldVersions() {
        File toRun = getFolderForVersionToRun();
        for (String name : versionFolders()) {
            File version = new File(folder, name);
            // Everything except the folder to run is deleted, stopping at the first folder that
            // cannot be removed.
            if (!version.equals(toRun) && !delete(version)) {
                throw new CleanupFailedException("Could not delete " + version, null);
            }
        }
    }

    public void reportAllProgressTo(ProgressReport updateReport) {
        report = updateReport;
    }

    private List<String> versionFolders() {
        List<String> names = new ArrayList<String>();
        // A missing folder counts as nothing installed; the scratch folder and plain files are
        // skipped.
        for (String name : folder.exists() ? folder.list() : new String[0]) {
            if (new File(folder, name).isDirectory() && !name.equals(".installing")) {
                names.add(name);
            }
        }
        return names;
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for plain files; a failed child deletion shows up as the parent's
        // delete failing, because the parent is not empty.
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        return file.delete();
    }
}
