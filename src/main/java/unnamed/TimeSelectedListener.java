package unnamed;

/** Told the hour (0-23) and minute set in a time picker. */
public interface TimeSelectedListener {
    void onTimeSet(int hourOfDay, int minute);
}
