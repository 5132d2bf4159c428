/*
 * Callback interface that takes a single boolean value through onComplete.
 */
package unnamed;

public interface BooleanCallback { void onComplete(boolean value); }
