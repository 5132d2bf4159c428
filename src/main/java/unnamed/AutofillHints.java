/*
 * Registers autofill hint keys with ConstraintDependencyUpdater.hintSet during class
 * initialization, one call per hint string, grouped by kind: account, card, address, name, phone,
 * gender, birth date and SMS code. Only the result for "password" is stored, in passwordHint.
 * Because the whole set runs in a single static block, every call finishes before any code can
 * read passwordHint.
 */
package unnamed;

public final class AutofillHints {

    /**
     * Created before the static block runs, because static initializers execute in source order.
     */
    public static final AutofillHints INSTANCE = new AutofillHints();

    /**
     * Static final with no initializer, so it must be assigned exactly once, in the static block
     * below.
     */
    public static final HintKeySet passwordHint;

    static {
        ConstraintDependencyUpdater.hintSet("username");
        // The result of this call is the only one kept; the other hintSet calls run for their
        // effect inside hintSet.
        passwordHint = ConstraintDependencyUpdater.hintSet("password");
        ConstraintDependencyUpdater.hintSet("emailAddress");
        ConstraintDependencyUpdater.hintSet("newUsername");
        ConstraintDependencyUpdater.hintSet("newPassword");
        ConstraintDependencyUpdater.hintSet("postalAddress");
        ConstraintDependencyUpdater.hintSet("postalCode");
        ConstraintDependencyUpdater.hintSet("creditCardNumber");
        ConstraintDependencyUpdater.hintSet("creditCardSecurityCode");

        // Credit Card expiration information (excluding security code)
        ConstraintDependencyUpdater.hintSet("creditCardExpirationDate");
        ConstraintDependencyUpdater.hintSet("creditCardExpirationMonth");
        ConstraintDependencyUpdater.hintSet("creditCardExpirationYear");
        ConstraintDependencyUpdater.hintSet("creditCardExpirationDay");

        // Address
        ConstraintDependencyUpdater.hintSet("addressCountry");
        ConstraintDependencyUpdater.hintSet("addressRegion");
        ConstraintDependencyUpdater.hintSet("addressLocality");
        ConstraintDependencyUpdater.hintSet("streetAddress");
        ConstraintDependencyUpdater.hintSet("extendedAddress");
        ConstraintDependencyUpdater.hintSet("extendedPostalCode");

        // Person Name
        ConstraintDependencyUpdater.hintSet("personName");
        ConstraintDependencyUpdater.hintSet("personGivenName");
        ConstraintDependencyUpdater.hintSet("personFamilyName");
        ConstraintDependencyUpdater.hintSet("personMiddleName");
        ConstraintDependencyUpdater.hintSet("personMiddleInitial");
        ConstraintDependencyUpdater.hintSet("personNamePrefix");
        ConstraintDependencyUpdater.hintSet("personNameSuffix");

        // Phone
        ConstraintDependencyUpdater.hintSet("phoneNumber");
        ConstraintDependencyUpdater.hintSet("phoneNumberDevice");
        ConstraintDependencyUpdater.hintSet("phoneCountryCode");
        ConstraintDependencyUpdater.hintSet("phoneNational");

        // Gender
        ConstraintDependencyUpdater.hintSet("gender");

        // Full birth date (dob)
        ConstraintDependencyUpdater.hintSet("birthDateFull");
        ConstraintDependencyUpdater.hintSet("birthDateDay");
        ConstraintDependencyUpdater.hintSet("birthDateMonth");
        ConstraintDependencyUpdater.hintSet("birthDateYear");

        // SMS otp code
        ConstraintDependencyUpdater.hintSet("smsOTPCode");
    }

}
