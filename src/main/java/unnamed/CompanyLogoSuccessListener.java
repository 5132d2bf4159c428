package unnamed;

/** Success of the company logo upload: only logged (a LogoSuccessListener made without arguments). */
public final class CompanyLogoSuccessListener extends LogoSuccessListener {
}
