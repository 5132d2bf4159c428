/*
 * Exposes the schema type of an implementing object as a string.
 */
package unnamed;

public interface SchemaTyped {
    String getSchemaType();
}
