/*
 * Status callback whose default onResult ignores the status, so implementers override it only when
 * they need it.
 */
package unnamed;

/**
 * Told how an e-mail sign-in ended: "emailVerified" when the signed-in account's address is
 * verified, "emailVerificationFailed" otherwise.
 */
public interface SignInCallback {
    default void onResult(String status) {
    }
}
