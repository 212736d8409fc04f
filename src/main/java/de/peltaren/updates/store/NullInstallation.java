/*
 * Do-nothing Installation: content is ignored, abort and finish have no effect, and isRunning
 * always returns false.
 */
package de.peltaren.updates.store;

public class NullInstallation implements Installation {

    public void addContent(DataInVersion content) {
    }

    public void abort() {
    }

    public void finish() {
    }

    public boolean isRunning() {
        return false;
    }
}
