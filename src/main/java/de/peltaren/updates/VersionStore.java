/*
 * Combines the discovery and receptacle roles, so one store both reports its latest version and
 * accepts installations.
 */
package de.peltaren.updates;

public interface VersionStore extends VersionDiscovery, VersionReceptacle {
    
}
