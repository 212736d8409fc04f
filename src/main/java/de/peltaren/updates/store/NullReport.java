/*
 * Final ProgressReport that ignores every event by inheriting the adapter's empty methods.
 */
package de.peltaren.updates.store;

public final class NullReport extends ProgressReportAdapter {
}
