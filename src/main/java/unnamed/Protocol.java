/*
 * Enumerates the HTTP versions. Each constant carries the string that toString returns, so HTTP_2
 * prints as h2.
 */
package unnamed;

/**
 * The protocol of an HTTP exchange; toString gives its ALPN name.
 */
public enum Protocol {
    HTTP_1_0("http/1.0"), HTTP_1_1("http/1.1"), HTTP_2("h2");

    private final String name;

    Protocol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
