/*
 * Holds the result of one update check: the installed and available versions are captured once at
 * construction, and both the availability answer and update() work from that snapshot.
 */
package de.peltaren.updates;

import de.peltaren.updates.store.NullInstallation;
import de.peltaren.updates.store.OngoingInstallation;

/**
 * The outcome of one check for updates.
 */
public class Updater {

    private Version installed;
    private InstallableUpdate update;

    public Updater(UpdateConnection connection) {
        installed = connection.getLatestInstalledVersion();
        update = connection.getLatestAvailableUpdate();
    }

    public UpdateAvailability isUpdateAvailable() {
        return update.isUpdateFrom(installed);
    }

    /**
     * Installs only when Available; Unknown and NotAvailable yield a NullInstallation without
     * touching the repository.
     */
    public OngoingInstallation update() {
        if (isUpdateAvailable() == UpdateAvailability.Available) {
            return update.install();
        }
        return new NullInstallation();
    }
}
