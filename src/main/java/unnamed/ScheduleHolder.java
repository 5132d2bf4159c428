/*
 * Holds one ScheduleRepository, created with the holder and kept in a final field.
 */
package unnamed;

public final class ScheduleHolder {
   public final ScheduleRepository store = new ScheduleRepository();
}
