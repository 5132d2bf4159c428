/*
 * Holds a single shared DefaultStyle instance, created once at class load.
 */
package unnamed;

public abstract class DefaultsHolder {

   public static final DefaultStyle DEFAULT = new DefaultStyle(new StyleSource((byte) 5), (byte) 0);

}
