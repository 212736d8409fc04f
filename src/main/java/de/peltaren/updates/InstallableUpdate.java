/*
 * Extends an update with a way to start installing it, returning a handle to the running
 * installation.
 */
package de.peltaren.updates;

import de.peltaren.updates.store.OngoingInstallation;

public interface InstallableUpdate extends Update {

    public OngoingInstallation install();

}
