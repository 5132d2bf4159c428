/*
 * Listener whose single added callback, onTimeUpdate, receives a long value.
 */
package unnamed;

public interface TimeUpdateListener extends BaseListener {

  void onTimeUpdate(long xTranslation);
}
