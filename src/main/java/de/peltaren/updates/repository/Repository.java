/*
 * Combines transfer and discovery: a source that reports its latest version and can copy versions
 * into a receptacle.
 */
package de.peltaren.updates.repository;

import de.peltaren.updates.VersionDiscovery;
import de.peltaren.updates.VersionTransfer;

public interface Repository extends VersionTransfer, VersionDiscovery {

}
