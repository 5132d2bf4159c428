package unnamed;

/**
 * Notice that an observed value changed; the invalidation listeners receive it.
 */
public class ChangeEvent {
}
