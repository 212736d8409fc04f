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

    private static final String TEMPORARY_FOLDER = ".installing";

    private File folder;
    private ProgressReport report = new NullReport();
    private Installation current = new NullInstallation();

    public FolderStore(File folder) {
        this.folder = folder;
    }

    public Version getLatestVersion() {
        String latest = NumericVersion.latestOf(versionFolders());
        return latest == null ? null : new NumericVersion(latest);
    }

    public File getFolderForVersionToRun() {
        Version latest = getLatestVersion();
        return latest == null ? null : new File(folder, latest.asString());
    }

    public synchronized Installation beginInstallation(final Version forVersion) {
        if (current.isRunning()) {
            report.updateAlreadyInProgress();
            return new NullInstallation();
        }
        final File temporary = new File(folder, TEMPORARY_FOLDER);
        temporary.mkdirs();
        current = new Installation() {
            private volatile boolean running = true;

            public void addContent(DataInVersion content) {
                failUnlessRunning();
                content.storeIn(temporary);
            }

            public void finish() {
                failUnlessRunning();
                if (!temporary.renameTo(new File(folder, forVersion.asString()))) {
                    throw new UpdateFailedException("Could not finish installing " + forVersion.asString(), null);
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

            private void failUnlessRunning() {
                if (!running) {
                    throw new UpdateFailedException("Installation was aborted", null);
                }
            }
        };
        return current;
    }

    public void removeOldVersions() {
        File toRun = getFolderForVersionToRun();
        for (String name : versionFolders()) {
            File version = new File(folder, name);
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
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isDirectory() && !files[i].getName().equals(TEMPORARY_FOLDER)) {
                names.add(files[i].getName());
            }
        }
        return names;
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        return file.delete();
    }
}
