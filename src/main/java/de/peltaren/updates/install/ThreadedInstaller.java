/*
 * Decorator that runs a wrapped Installer on a new thread, so install returns to its caller at
 * once.
 */
package de.peltaren.updates.install;

import de.peltaren.updates.Version;
import de.peltaren.updates.store.ProgressReport;

public class ThreadedInstaller implements Installer {

    private Installer wrapped;

    /**
     * Factory that pairs the strategy and the report in a DefaultInstaller, then wraps it to run
     * in the background.
     */
    public static <T> Installer PrepareInstallation(InstallationStrategy<T> strategy, ProgressReport report) {
        return new ThreadedInstaller(new DefaultInstaller<T>(strategy, report));
    }

    public ThreadedInstaller(Installer wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Each call starts its own thread with no coordination, so two calls run two installs at the
     * same time. Uncaught exceptions surface on that thread, not in the caller.
     */
    public void install(final Version version) {
        new Thread(new Runnable() {
            public void run() {
                wrapped.install(version);
            }
        }).start();
    }
}
