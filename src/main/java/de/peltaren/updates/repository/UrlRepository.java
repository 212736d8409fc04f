/*
 * Reads versions and files from a repository laid out under a base URL. A versions file lists one
 * version per line, and each version has a '<version>/files' list of relative paths, with the
 * files themselves at '<version>/<path>'. getLatestVersion picks the highest listed version, and
 * transferVersionTo feeds the listed files into an installation opened by the receptacle.
 */
package de.peltaren.updates.repository;

import de.peltaren.updates.NumericVersion;
import de.peltaren.updates.Version;
import de.peltaren.updates.VersionReceptacle;
import de.peltaren.updates.install.InstallationStrategy;
import de.peltaren.updates.install.ThreadedInstaller;
import de.peltaren.updates.store.Installation;
import de.peltaren.updates.store.NullReport;
import de.peltaren.updates.store.OngoingInstallation;
import de.peltaren.updates.store.ProgressReport;
import de.peltaren.updates.store.StreamedFile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class UrlRepository implements Repository {

    private URL base;
    private ProgressReport report = new NullReport();

    public UrlRepository(URL base) {
        this.base = base;
    }

    public Version getLatestVersion() {
        report.lookingUpLatestAvailableVersion();
        try {
            // Relative resolution drops the last segment of base unless it ends in '/';
            // File.toURI() supplies that slash only for a folder that exists.
            String latest = NumericVersion.latestOf(readLines(new URL(base, "versions")));
            // An empty versions file is reported as a failure without an exception.
            if (latest == null) {
                report.versionLookupFailed();
                return null;
            }
            Version version = new NumericVersion(latest);
            report.latestAvailableVersionIs(version);
            return version;
        } catch (IOException e) {
            report.versionLookupFailed(e);
            return null;
        }
    }

    public OngoingInstallation transferVersionTo(Version version, VersionReceptacle receptacle) {
        final Installation installation = receptacle.beginInstallation(version);
        // A non-running installation means the receptacle refused, so nothing is fetched and that
        // installation is returned as it is.
        if (installation.isRunning()) {
            ThreadedInstaller.PrepareInstallation(new InstallationStrategy<String>() {
                public List<String> findAllElementsToInstall(Version forVersion) throws IOException {
                    return readLines(new URL(base, forVersion.asString() + "/files"));
                }

                public void installElement(String name, Version forVersion) throws IOException {
                    URL file = new URL(base, forVersion.asString() + "/" + name);
                    // Each file reads the report field as it stands when the file is added.
                    installation.addContent(new StreamedFile(name, new UrlStreamFactory(file), report));
                }

                public void handleException() {
                    installation.abort();
                }

                public void finalizeInstallation() {
                    installation.finish();
                }
            }, report).install(version);
        }
        return installation;
    }

    public void reportAllProgressTo(ProgressReport installationReport) {
        report = installationReport;
    }

    /**
     * Every line is kept, empty ones included; the stream is closed even when reading fails, and
     * the IOException goes to the caller.
     */
    private static List<String> readLines(URL url) throws IOException {
        List<String> lines = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line);
            }
        }
        return lines;
    }
}
