/*
 * Merges ruler readings into one extreme value with a fallback, and checks an RSA signature over
 * signed text. Neither helper keeps any state.
 */
package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Merging of ruler values (the smallest or largest value the rulers have in a scope), and
 * verification of a purchase's signature against the app's public key.
 */
public final class MeasureUtils {
    private MeasureUtils() {
    }

    /** The smallest (isMin) or largest value of the rulers set in scope; defaultValue when none is set. */
    public static Float measure(MeasureScope scope, boolean isMin, Ruler[] rulers, float defaultValue) {
        // Starting at the opposite infinity lets the first real value win. For example, with isMin
        // and readings 4, unset and 9, the result is 4.
        float merged = isMin ? Float.POSITIVE_INFINITY : Float.NEGATIVE_INFINITY;
        for (Ruler ruler : rulers) {
            // NaN is passed as the fallback, so a NaN result means the ruler has no value in this
            // scope, and it is skipped.
            float value = ruler.valueIn(scope, Float.NaN);
            if (!Float.isNaN(value)) {
                merged = isMin ? Math.min(merged, value) : Math.max(merged, value);
            }
        }
        // A merged value that is still infinite means no ruler gave a finite value. A ruler that
        // itself returns infinity also ends here and yields defaultValue.
        return Float.isInfinite(merged) ? defaultValue : merged;
    }

    /**
     * Like measure, for rulers that map a value between coordinates: each maps defaultValue
     * within scope, when scope has coordinates (is a Scope); otherwise defaultValue is kept.
     */
    public static Float resolveOffset(MeasureContext scope, boolean isMin, CenterOffsetEvaluator[] rulers, float defaultValue) {
        Object coordinates = scope;
        // With no rulers the merge would stay infinite, so that case returns defaultValue early,
        // as does a scope without coordinates.
        if (!(coordinates instanceof Scope) || rulers.length == 0) {
            return defaultValue;
        }
        float merged = isMin ? Float.POSITIVE_INFINITY : Float.NEGATIVE_INFINITY;
        for (CenterOffsetEvaluator ruler : rulers) {
            // The scope serves as both the source and the target coordinates of the mapping.
            float value = ruler.convertFloat(defaultValue, (Scope) coordinates, (Scope) coordinates);
            merged = isMin ? Math.min(merged, value) : Math.max(merged, value);
        }
        return merged;
    }

    /**
     * Whether signatureBase64 is a valid SHA1withRSA signature of signedData for the base64
     * X.509 public key. Any malformed input or failure counts as not verified.
     */
    public static boolean verifySignature(String publicKeyBase64, String signedData, String signatureBase64) {
        // A null or empty key or signature, or null data, fails before any cryptographic work.
        // Empty signedData is still checked.
        if (publicKeyBase64 == null || signedData == null || signatureBase64 == null
                || publicKeyBase64.isEmpty() || signatureBase64.isEmpty()) {
            return false;
        }
        try {
            // The key is decoded with Android's Base64 and read as an X.509 SubjectPublicKeyInfo.
            // A bad encoding throws and is caught below.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKeyBase64, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(key);
            // The data is hashed as its UTF-8 bytes, so the signature must have been made over the
            // same encoding.
            signature.update(signedData.getBytes("UTF-8"));
            return signature.verify(Base64.decode(signatureBase64, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
