/*
 * Installs a given version, with no return value or checked exception to signal the outcome.
 */
package de.peltaren.updates.install;

import de.peltaren.updates.Version;

public interface Installer {

    public void install(Version version);
}
