/*
 * Choice between following the latest version and staying on a fixed one.
 */
package de.peltaren.updates.configuration;

public enum UpdateStrategy {
    
    LatestVersion,
    FixedVersion
}
