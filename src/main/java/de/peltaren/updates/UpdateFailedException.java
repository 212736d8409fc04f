/*
 * Unchecked exception that carries a message and the underlying cause of a failed update.
 */
package de.peltaren.updates;

public class UpdateFailedException extends RuntimeException {

    public UpdateFailedException(String message, Exception inner) {
        super(message, inner);
    }
}
