/*
 * Single abstract step; subclasses put their pre-attach work in register.
 */
package unnamed;

/**
 * Work that runs just before a fragment attaches to its host.
 */
public abstract class PreAttachedListener {
    public abstract void register();
}
