/*
 * Abstract version that compares itself with other versions and renders itself as a string.
 */
package de.peltaren.updates;

public interface Version {

    boolean isGreaterThan(Version other);

    boolean isEqualTo(Version other);
    
    String asString();
}
