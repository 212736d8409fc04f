/*
 * Three-valued answer for Update.isUpdateFrom, where Unknown is kept apart from a definite
 * NotAvailable.
 */
package de.peltaren.updates;

public enum UpdateAvailability {
    
    Unknown,
    NotAvailable,
    Available
}
