/*
 * Extends the weight and slant with the data that identifies one file from a font provider.
 * resultCode lets a caller skip files the provider did not return successfully.
 */
package unnamed;

import android.net.Uri;

/**
 * One font file a font provider returned: its content uri, the index in a collection file, weight,
 * slant and the provider's result code for it (0 OK).
 */
public class FontInfo extends FontWeightStyle {
    public final Uri uri;
    public final int ttcIndex;
    public final int resultCode;

    public FontInfo(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        super(weight, italic);
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.resultCode = resultCode;
    }
}
