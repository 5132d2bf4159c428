package unnamed;

import java.util.List;

/**
 * The entries of an enum class, in ordinal order.
 */
public interface EnumCollection extends List {
}
