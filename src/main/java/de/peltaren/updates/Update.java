/*
 * Describes a candidate version and whether it counts as an update over a given installed version.
 */
package de.peltaren.updates;

public interface Update {

    public UpdateAvailability isUpdateFrom(Version installed);

    public Version getVersion();
}
