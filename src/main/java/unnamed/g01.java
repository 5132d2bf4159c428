package unnamed;

import java.util.List;

/**
 * Holds the peer certificates read from a TLS session.
 */
public final class g01 {
    public final List certificates;

    public g01(List certificates) {
        this.certificates = certificates;
    }
}
