/*
 * Groups unrelated stateless helpers. parse checks the type/subtype part and collects a single
 * charset. The traversal helpers walk modifier nodes up through ancestor links, or down through
 * child links and child layout nodes. They call a visitor only for attached nodes of the starting
 * node's kind and stop at the first answer that is not Boolean.TRUE. fitPolynomial solves
 * least-squares normal equations by Gauss-Jordan elimination.
 */
package unnamed;

/**
 * Static helpers of several kinds: media type parsing (parse); node traversals toward the root
 * (visitAncestors, notifyAncestors) and below a node (visitDescendants); composer node setters
 * (set, update); iterator builders; a least-squares polynomial fit; rect and round rect making;
 * and the default column measure policy (DEFAULT_CONFIG).
 */
public final class MediaTypeParser {
    private MediaTypeParser() {
    }

    /** The column policy with the default arrangement (top) and alignment (start). */
    public static final ColumnMeasurePolicy DEFAULT_CONFIG = new ColumnMeasurePolicy(Arrangements.defaultArrangement, CommonValues.defaultAlignment);

    /**
     * Parses "type/subtype" followed by "; name=value" parameters; the charset parameter (quotes
     * removed) becomes the media type's charset. A malformed text throws IllegalArgumentException.
     */
    public static MediaType parse(String text) {
        // Example: "text/plain; charset=\"utf-8\"" splits into "text/plain" and "
        // charset=\"utf-8\"", which gives the charset utf-8.
        String[] parts = text.split(";");
        String type = parts[0].trim();
        int slash = type.indexOf('/');
        // Rejects a slash at either end, a second slash, or a space inside the type, e.g. "text/",
        // "/plain", "a/b/c" and "text /plain".
        if (slash <= 0 || slash == type.length() - 1 || type.indexOf('/', slash + 1) >= 0 || type.contains(" ")) {
            throw new IllegalArgumentException("No subtype found for: \"" + text + '"');
        }
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String parameter = parts[i].trim();
            // Empty segments, such as one left by a trailing semicolon, are ignored.
            if (parameter.isEmpty()) {
                continue;
            }
            int equals = parameter.indexOf('=');
            // A parameter without an equals sign, or with nothing before it, is malformed.
            if (equals <= 0) {
                throw new IllegalArgumentException("Parameter is not formatted correctly: \"" + parameter + "\" for: \"" + text + '"');
            }
            String value = parameter.substring(equals + 1).trim();
            // One pair of surrounding double quotes is removed. A lone quote is kept, since the
            // value must be at least 2 characters long.
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (parameter.substring(0, equals).trim().equalsIgnoreCase("charset")) {
                // Repeating the same charset, ignoring case, is allowed, and the later spelling is
                // kept.
                if (charset != null && !charset.equalsIgnoreCase(value)) {
                    throw new IllegalArgumentException("Multiple charsets defined: \"" + charset + "\" and: \"" + value + "\" for: \"" + text + '"');
                }
                charset = value;
            }
        }
        // Other parameters are checked for form but dropped; only the charset is kept.
        return new MediaType(text, charset);
    }

    /** Two nodes are of one kind when they share a traversal key, or else a class. */
    static boolean sameKind(ModifierNodeBase first, ModifierNodeBase second) {
        if (first instanceof TraversableElement && second instanceof TraversableElement) {
            // Keys are compared only when both nodes are TraversableElement. Otherwise the exact
            // runtime classes must match, so a subclass does not count as the same kind as its
            // superclass.
            return ((TraversableElement) first).getDuration() == ((TraversableElement) second).getDuration();
        }
        return first.getClass() == second.getClass();
    }

    /** Calls visitor with each attached ancestor of node's kind, nearest first, while it returns true. */
    public static void visitAncestors(ModifierNodeBase node, Function1 visitor) {
        for (ModifierNodeBase other = node.ancestor(); other != null; other = other.ancestor()) {
            // Any answer other than Boolean.TRUE, including null, ends the walk. Detached
            // ancestors and those of another kind are skipped without asking the visitor.
            if (other.isAttached && sameKind(node, other) && !Boolean.TRUE.equals(visitor.invoke(other))) {
                return;
            }
        }
    }

    /** Calls visitor with each attached node of node's kind below it, depth first, while it returns true. */
    public static void visitDescendants(ModifierNodeBase node, Function1 visitor) {
        // The node's own chain below it is visited first. Its child layout nodes are visited only
        // if that chain did not stop the walk and the node has a layout node.
        if (visitChain(node, node.child, visitor) && node.layoutNode != null) {
            visitChildren(node, node.layoutNode, visitor);
        }
    }

    private static boolean visitChain(ModifierNodeBase origin, ModifierNodeBase from, Function1 visitor) {
        for (ModifierNodeBase other = from; other != null; other = other.child) {
            if (other.isAttached && sameKind(origin, other) && !Boolean.TRUE.equals(visitor.invoke(other))) {
                return false;
            }
        }
        return true;
    }

    private static boolean visitChildren(ModifierNodeBase origin, LayoutNode layoutNode, Function1 visitor) {
        ObjectList children = layoutNode.getChildren();
        for (int i = 0; i < children.size; i++) {
            LayoutNode child = (LayoutNode) children.elements[i];
            // Each child's whole chain from head is visited before that child's own children, so
            // the order is depth first. A false at any level returns up through every caller.
            if (!visitChain(origin, child.nodes.head, visitor) || !visitChildren(origin, child, visitor)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tells every focused-bounds observer above node (NodeContract nodes, which all share the
     * traversal key given) that node's bounds changed.
     */
    public static void notifyAncestors(ModifierNodeBase node, Object key) {
        for (ModifierNodeBase other = node.ancestor(); other != null; other = other.ancestor()) {
            // Every attached NodeContract ancestor is told, with no early stop, unlike
            // visitAncestors.
            if (other.isAttached && other instanceof NodeContract) {
                ((NodeContract) other).onFocusedBoundsChanged(node);
            }
        }
    }

    /** Sets value on the composer's current node through setter. */
    public static void set(AnimationComposer composer, BinaryOperation setter, Object value) {
        // The composer takes the value first and then the setter.
        composer.apply(value, setter);
    }

    /** Runs block on the composer's current node when it is reused. */
    public static void update(AnimationComposer composer, OneArgFunction block) {
        composer.update(block);
    }

    /**
     * Both builders wrap block in a new BuilderIterator in the same way.
     */
    public static BuilderIterator buildIterator(ContinuationCreator block) {
        return new BuilderIterator(block);
    }

    public static BuilderIterator createIterator(ContinuationCreator block) {
        return new BuilderIterator(block);
    }

    /**
     * Fits y = c0 + c1 x + ... through the first count points by least squares, with as many
     * coefficients as the array holds (fewer points give a lower degree, the rest 0). Throws
     * IllegalArgumentException without points or when the points fix no single curve.
     */
    public static void fitPolynomial(float[] x, float[] y, int count, float[] coefficients) {
        if (count < 1) {
            throw new IllegalArgumentException("At least one point must be provided");
        }
        // The degree is capped by the number of points: two points with a coefficient array of
        // length 3 give an n of 2 (a straight line), and the third coefficient is set to 0.
        int n = Math.min(coefficients.length, count);
        double[][] a = new double[n][n + 1];
        for (int p = 0; p < count; p++) {
            double[] powers = new double[2 * n];
            powers[0] = 1;
            for (int k = 1; k < 2 * n; k++) {
                // powers[k] holds x to the power k for this point, the terms the normal sums are
                // built from.
                powers[k] = powers[k - 1] * x[p];
            }
            for (int r = 0; r < n; r++) {
                for (int c = 0; c < n; c++) {
                    // Row r of the normal equations sets the sum over points of x^(r+c) times c_c
                    // equal to the sum of x^r y. Points (0, 1) and (1, 3) give 2 c0 + c1 = 4 and
                    // c0 + c1 = 3, so c0 = 1 and c1 = 2.
                    a[r][c] += powers[r + c];
                }
                a[r][n] += powers[r] * y[p];
            }
        }
        // Gaussian elimination with partial pivoting on the normal equations.
        for (int col = 0; col < n; col++) {
            int pivot = col;
            for (int r = col + 1; r < n; r++) {
                if (Math.abs(a[r][col]) > Math.abs(a[pivot][col])) {
                    pivot = r;
                }
            }
            // Swapping row references moves the row with the largest pivot up, which limits the
            // growth of rounding error.
            double[] swap = a[col];
            a[col] = a[pivot];
            a[pivot] = swap;
            // A near-zero pivot means the sums are singular, e.g. two points with the same x asked
            // to fix a line.
            if (Math.abs(a[col][col]) < 1e-12) {
                throw new IllegalArgumentException("The points do not fix a polynomial");
            }
            for (int r = 0; r < n; r++) {
                // Every other row, above and below, is cleared in this column, so the matrix ends
                // up diagonal and each coefficient takes a single division.
                if (r != col) {
                    double factor = a[r][col] / a[col][col];
                    for (int c = col; c <= n; c++) {
                        a[r][c] -= factor * a[col][c];
                    }
                }
            }
        }
        for (int i = 0; i < coefficients.length; i++) {
            coefficients[i] = i < n ? (float) (a[i][n] / a[i][i]) : 0f;
        }
    }

    /** The rect at offset (two floats, x high) with size (two floats, width high). */
    public static FloatRect rectOf(long offset, long size) {
        // Both longs hold raw float bits: offset has x high and y low, size has width high and
        // height low. right and bottom are offset plus size.
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new FloatRect(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }

    /** A round rect with the same corner radius (two floats, x high) at all four corners. */
    public static RoundRect create(float left, float top, float right, float bottom, long radius) {
        // The same packed radius is used for all four corners.
        return new RoundRect(left, top, right, bottom, radius, radius, radius, radius);
    }
}
