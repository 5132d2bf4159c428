/*
 * Builds a Typeface from font files. The single-font methods pick the best match with
 * matchFontWeight and open its uri through the content resolver. On API 26 and later they build
 * from the file descriptor; before that they copy the font to a temporary file and load it by
 * path. createFallbackTypeface turns each FontInfo array into a FontFamily and chains the families
 * on API 29 and later. createFromFontFamilyFile loads the resource id paired with the matching
 * entry. Failures along the way give null instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Makes typefaces from font files: fonts a provider returned (content uris) and font resources.
 * This is the typeface role of {@link ViewHelperUtils}; its drag-callback and rectangle methods do
 * nothing here.
 */
public class TypefaceFactory extends ViewHelperUtils {

    /** The typeface of the font among fonts that best matches style (bold bit 1, italic bit 2). */
    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        // Array covariance lets a FontInfo[] go in as FontWeightStyle[], so the cast back to
        // FontInfo in the shared path succeeds for any match.
        return createFromFontWeights(context, fonts, style);
    }

    @Override
    public Typeface createFromFontWeights(Context context, FontWeightStyle[] fonts, int style) {
        FontWeightStyle best = matchFontWeight(fonts, style);
        // A null match also fails instanceof, so an empty array returns null here too.
        if (!(best instanceof FontInfo)) {
            return null;
        }
        FontInfo font = (FontInfo) best;
        // try-with-resources closes the descriptor on every path, including the early returns
        // inside it.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(font.uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            // Typeface.Builder reads the font straight from the descriptor, taking weight, italic
            // and collection index from the FontInfo.
            if (Build.VERSION.SDK_INT >= 26) {
                return new Typeface.Builder(pfd.getFileDescriptor()).setWeight(font.weight).setItalic(font.italic)
                        .setTtcIndex(font.ttcIndex).build();
            }
            // Before API 26 a typeface can only be made from a file path: the font is copied.
            File file = FontFileUtils.getTempFile(context);
            // Without a temporary file there is no path to load from, so the result is null.
            if (file == null) {
                return null;
            }
            try (InputStream in = new FileInputStream(pfd.getFileDescriptor()); OutputStream out = new FileOutputStream(file)) {
                // Copies in 8192-byte chunks until read returns -1 at end of stream. For example,
                // a 20000-byte font takes reads of 8192, 8192 and 3616 bytes.
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                out.close();
                return Typeface.createFromFile(file.getPath());
            } finally {
                // The copy is deleted on both the returning and the throwing path.
                file.delete();
            }
        } catch (IOException | RuntimeException e) {
            // IOException from opening or copying, and any RuntimeException (such as a
            // SecurityException from the resolver), both turn into null.
            return null;
        }
    }

    /**
     * One typeface from several families (each a FontInfo array), the later ones used for
     * characters the earlier ones lack (API 29 and later).
     */
    @Override
    public Typeface createFallbackTypeface(Context context, List fonts, int style) {
        // CustomFallbackBuilder exists only from API 29, so below that the inherited
        // implementation decides.
        if (Build.VERSION.SDK_INT < 29) {
            return super.createFallbackTypeface(context, fonts, style);
        }
        Typeface.CustomFallbackBuilder builder = null;
        for (Object family : fonts) {
            FontFamily.Builder familyBuilder = null;
            // Every element of fonts must be a FontInfo[]. This cast is outside the try, so any
            // other element throws ClassCastException to the caller.
            for (FontInfo info : (FontInfo[]) family) {
                try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(info.uri, "r", null)) {
                    // A null descriptor skips just this font; the rest of the family still loads.
                    if (pfd == null) {
                        continue;
                    }
                    // The italic flag becomes the matching slant constant; weight and collection
                    // index come from the same FontInfo.
                    Font font = new Font.Builder(pfd).setWeight(info.weight)
                            .setSlant(info.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(info.ttcIndex).build();
                    // FontFamily.Builder needs a font to be created, so the first readable font
                    // starts the builder and later ones are added.
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (IOException | RuntimeException e) {
                    // A font that cannot be read is left out of its family.
                }
            }
            // A family whose fonts all failed is dropped, not added empty, and the loop moves to
            // the next family.
            if (familyBuilder == null) {
                continue;
            }
            FontFamily fontFamily = familyBuilder.build();
            // The first surviving family is the primary one and later ones follow in list order.
            // For example, with [A, B, C] where B failed, A is primary and C is its fallback.
            if (builder == null) {
                builder = new Typeface.CustomFallbackBuilder(fontFamily);
            } else {
                builder.addCustomFallback(fontFamily);
            }
        }
        // No family yielded a font, so there is nothing to build.
        if (builder == null) {
            return null;
        }
        // Style bit 1 picks bold weight and bit 2 picks italic slant. For example, style 3 gives
        // bold italic and style 0 gives normal upright.
        return builder.setStyle(new FontStyle((style & 1) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (style & 2) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)).build();
    }

    @Override
    public Typeface createFromFontFamilyFile(Context context, FontFamilyInfo family, Resources resources, int style) {
        // The match is found by identity, and its index picks the parallel resource id, so entries
        // and resourceIds must line up index for index.
        FontWeightStyle best = matchFontWeight(family.entries, style);
        for (int i = 0; i < family.entries.length; i++) {
            if (family.entries[i] == best) {
                return createTypefaceFromFile(context, resources, family.resourceIds[i], null, style);
            }
        }
        // Reached when the match is not one of the entries, including when entries is empty.
        return null;
    }

    @Override
    public FloatRect createFontProvider() {
        // Returns the shared FloatRect.ZERO instead of making a rectangle on each call.
        return FloatRect.ZERO;
    }

    @Override
    public void onEdgeSwiped(View view, int first, int second) {
    }

    @Override
    public void onViewReleased(View view, float xVelocity, float yVelocity) {
    }

    @Override
    public boolean tryCaptureView(View view, int pointerId) {
        return false;
    }

    @Override
    public int clampViewPositionHorizontal(View view, int left) {
        // Returning the view's current left means a horizontal clamp leaves the position
        // unchanged.
        return view.getLeft();
    }
}
