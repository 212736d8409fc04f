/*
 * Runs the update system against a repository built from files in a temporary folder, and records
 * selected report events. The first test goes through a failed install, a pinned install, an
 * upgrade to the latest version and cleanup. The second covers an unreadable repository and
 * detaching the report. The third checks the store's one-installation-at-a-time rule directly.
 */
package de.peltaren.updates;

import static de.peltaren.updates.UpdateAvailability.*;
import static de.peltaren.updates.configuration.UpdateStrategy.*;
import static org.junit.Assert.*;

import de.peltaren.updates.configuration.RepositoryType;
import de.peltaren.updates.configuration.UpdateStrategy;
import de.peltaren.updates.store.FolderStore;
import de.peltaren.updates.store.Installation;
import de.peltaren.updates.store.ProgressReportAdapter;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DefaultUpdateSystemTest {

    @Rule
    public TemporaryFolder temporary = new TemporaryFolder();

    private File repository;
    private File installed;
    private Recorder report = new Recorder();

    @Before
    public void createRepository() throws Exception {
        repository = temporary.newFolder("repository");
        installed = new File(temporary.getRoot(), "installed");
        // 1.10 is listed after 1.9 and must win by numeric comparison; 2.0 is not listed, and its
        // file list names a file that does not exist.
        write("versions", "1.9\n1.10\n");
        write("1.9/files", "lib/a.txt\n");
        write("1.9/lib/a.txt", "1.9");
        write("1.10/files", "lib/a.txt\n");
        write("1.10/lib/a.txt", "1.10");
        write("2.0/files", "lib/missing.txt\n");
    }

    @Test
    public void versionsAreInstalledAndOldOnesRemoved() throws Exception {
        // Opening lib/missing.txt fails, so the scratch folder is aborted and deleted, and the
        // installed folder stays empty.
        update(system(FixedVersion, "2.0"));
        assertTrue(report.events.contains("installationFailed"));
        assertEquals(0, installed.list().length);
        DefaultUpdateSystem fixed = system(FixedVersion, "1.9");
        assertEquals(Available, fixed.checkForUpdates().isUpdateAvailable());
        update(fixed);
        assertEquals("1.9", fixed.getInstalledVersion().asString());
        // The latest version resolves to 1.10, which is newer than the installed 1.9, so it is
        // Available.
        DefaultUpdateSystem latest = system(LatestVersion, null);
        assertEquals(Available, latest.checkForUpdates().isUpdateAvailable());
        update(latest);
        File file = new File(latest.getFolderForVersionToRun(), "lib/a.txt");
        assertEquals("1.10", new String(Files.readAllBytes(file.toPath())));
        assertEquals(NotAvailable, latest.checkForUpdates().isUpdateAvailable());
        // Only 1.10 is the folder to run, so 1.9 is deleted.
        latest.removeOldVersions();
        assertArrayEquals(new String[] {"1.10"}, installed.list());
    }

    @Test
    public void unreadableRepositoryIsUnknownAndStoppedReportHearsNothing() throws Exception {
        // Reading versions from a folder that does not exist throws, so the lookup reports failure
        // and the update is Unknown.
        repository = new File(temporary.getRoot(), "missing");
        DefaultUpdateSystem system = system(LatestVersion, null);
        Updater updater = system.checkForUpdates();
        assertEquals(Unknown, updater.isUpdateAvailable());
        assertTrue(report.events.contains("versionLookupFailed"));
        assertFalse(updater.update().isRunning());
        // Replaces the report in the system, repository and store, so the next check's lookup
        // failure is not recorded.
        system.stopReportingTo(report);
        report.events.clear();
        system.checkForUpdates();
        assertTrue(report.events.isEmpty());
    }

    @Test
    public void storeRunsOneInstallationAtATime() {
        FolderStore store = new FolderStore(installed);
        store.reportAllProgressTo(report);
        Installation first = store.beginInstallation(new NumericVersion("1.0"));
        assertFalse(store.beginInstallation(new NumericVersion("1.1")).isRunning());
        assertTrue(report.events.contains("updateAlreadyInProgress"));
        first.abort();
        // Abort deleted the scratch folder, leaving nothing installed.
        assertEquals(0, installed.list().length);
    }

    /**
     * RepositoryType.File turns the repository path into a file: URL, and the report is attached
     * before any check so lookups are recorded.
     */
    private DefaultUpdateSystem system(UpdateStrategy strategy, String fixedVersion) throws Exception {
        DefaultUpdateSystem system = new DefaultUpdateSystem(
                RepositoryType.File, repository.getPath(), strategy, fixedVersion, installed);
        system.reportAllProgressTo(report);
        return system;
    }

    private void update(DefaultUpdateSystem system) throws Exception {
        // A fresh latch is used for each update; either finishedInstallation or installationFailed
        // releases it, so callers check the outcome separately.
        report.ended = new CountDownLatch(1);
        system.checkForUpdates().update();
        assertTrue(report.ended.await(10, TimeUnit.SECONDS));
    }

    private void write(String path, String text) throws Exception {
        File file = new File(repository, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
    }

    private static class Recorder extends ProgressReportAdapter {
        Vector<String> events = new Vector<String>();
        CountDownLatch ended;

        public void versionLookupFailed(Exception failedToLookupVersion) {
            events.add("versionLookupFailed");
        }

        public void finishedInstallation() {
            ended.countDown();
        }

        public void installationFailed(Exception inner) {
            events.add("installationFailed");
            ended.countDown();
        }

        public void updateAlreadyInProgress() {
            events.add("updateAlreadyInProgress");
        }
    }
}
