/*
 * Unchecked exception that carries a message and the underlying cause of a failed cleanup.
 */
package de.peltaren.updates;

public class CleanupFailedException extends RuntimeException {

    public CleanupFailedException(String message, Exception inner) {
        super(message, inner);
    }
}
