/*
 * An installation in progress that accepts content pieces and is completed by finish, in addition
 * to abort and isRunning.
 */
package de.peltaren.updates.store;

public interface Installation extends OngoingInstallation {
    
    public void addContent(DataInVersion content);

    public void finish();
}
