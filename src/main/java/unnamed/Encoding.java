/*
 * Value type naming an encoding, compared by name only.
 */
package unnamed;

/**
 * Name of a payload encoding, such as "proto" or "json". Two encodings are equal when their names
 * are.
 */
public class Encoding implements PayloadEncoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("encoding name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // Any Encoding subclass with the same name is equal too, so new EncodingName("json")
        // equals new Encoding("json").
        return o instanceof Encoding && name.equals(((Encoding) o).name);
    }

    @Override
    public int hashCode() {
        // Derived only from the name, so it stays consistent with equals.
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
