package unnamed;

/**
 * Owner of declarations (a class or a file facade) that references point to.
 */
public interface DeclarationContainer {
}
