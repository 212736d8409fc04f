/*
 * Holds one candidate version, decides whether it is newer than what is installed, and installs
 * itself through the VersionInstaller it was given.
 */
package de.peltaren.updates;

import de.peltaren.updates.store.OngoingInstallation;

public class VersionUpdate implements InstallableUpdate {

    private Version version;
    private VersionInstaller installer;

    public VersionUpdate(Version version, VersionInstaller installer) {
        this.version = version;
        this.installer = installer;
    }

    public UpdateAvailability isUpdateFrom(Version installed) {
        if (version == null) {
            return UpdateAvailability.Unknown;
        }
        // A null installed version means nothing is installed yet, so any known version counts as
        // an update. Equal or older gives NotAvailable, for example 1.9 offered over an installed
        // 1.10.
        if (installed == null || version.isGreaterThan(installed)) {
            return UpdateAvailability.Available;
        }
        return UpdateAvailability.NotAvailable;
    }

    public Version getVersion() {
        return version;
    }

    public OngoingInstallation install() {
        return installer.install(version);
    }
}
