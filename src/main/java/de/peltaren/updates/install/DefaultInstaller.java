/*
 * Drives an InstallationStrategy through one installation and announces each stage to the progress
 * report: list the elements, install each in order, then finalize.
 */
package de.peltaren.updates.install;

import de.peltaren.updates.Version;
import de.peltaren.updates.store.ProgressReport;

import java.util.List;

public class DefaultInstaller<T> implements Installer {

    private InstallationStrategy<T> strategy;
    private ProgressReport report;

    public DefaultInstaller(InstallationStrategy<T> strategy, ProgressReport report) {
        this.strategy = strategy;
        this.report = report;
    }

    public void install(Version version) {
        try {
            report.startingInstallationOf(version);
            report.assemblingFileList();
            List<T> elements = strategy.findAllElementsToInstall(version);
            report.foundElementsToInstall(elements.size());
            for (T element : elements) {
                strategy.installElement(element, version);
            }
            strategy.finalizeInstallation();
            report.finishedInstallation();
        } catch (Exception e) {
            strategy.handleException();
            report.installationFailed(e);
        }
    }
}
