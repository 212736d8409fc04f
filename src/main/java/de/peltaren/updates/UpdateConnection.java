/*
 * Supplies the latest installed version and the latest available installable update, so a caller
 * can compare the two.
 */
package de.peltaren.updates;

public interface UpdateConnection {
    
    public Version getLatestInstalledVersion();
    
    public InstallableUpdate getLatestAvailableUpdate();
}
