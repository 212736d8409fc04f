/*
 * The kinds of repository source: File-based or HTTP.
 */
package de.peltaren.updates.configuration;

public enum RepositoryType {
    
    File,
    HTTP
}
