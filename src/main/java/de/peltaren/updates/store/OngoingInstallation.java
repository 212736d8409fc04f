/*
 * Handle on a running installation that can be aborted or checked for activity.
 */
package de.peltaren.updates.store;

public interface OngoingInstallation {

    void abort();

    boolean isRunning();
}
