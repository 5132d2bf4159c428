package unnamed;

/** Node that traversals find by its key (getProviderName). */
public interface gk3 {
    Object getProviderName();
}
