/*
 * Pluggable steps of an installation over elements of type T. The strategy lists the elements for
 * a version and installs each one, then either finalizes the installation or handles the failure.
 */
package de.peltaren.updates.install;

import de.peltaren.updates.Version;

import java.io.IOException;
import java.util.List;

public interface InstallationStrategy<T> {

    public List<T> findAllElementsToInstall(Version version) throws IOException;
    public void installElement(T element, Version forVersion) throws IOException;
    
    public void handleException();
    
    public void finalizeInstallation();
}
