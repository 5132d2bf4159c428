/*
 * Resolves each FontRequest's provider authority through the package manager and checks the
 * provider's package. query then asks the content provider for matching fonts, turning each cursor
 * row into a ProviderFontInfo. The result holds one array per request, in request order, inside a
 * FlaggedValue.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Asks font providers for the fonts of requests. */
public final class FontProviderQuery {
    private FontProviderQuery() {
    }

    /**
     * For each request (FontRequest) the fonts its provider finds, as a ProviderFontInfo array; the result's a tells a
     * provider error. A provider that is not installed, or not by the requested package, throws.
     */
    public static FlaggedValue a(Context context, List requests) throws PackageManager.NameNotFoundException {
        ArrayList<ProviderFontInfo[]> families = new ArrayList<>();
        for (Object r : requests) {
            FontRequest request = (FontRequest) r;
            ProviderInfo info = context.getPackageManager().resolveContentProvider(request.providerAuthority, 0);
            // The first failing request throws, so no results are returned for the earlier
            // requests either.
            if (info == null) throw new PackageManager.NameNotFoundException("No package found for authority: " + request.providerAuthority);
            if (!info.packageName.equals(request.providerPackage)) {
                throw new PackageManager.NameNotFoundException("Found content provider " + request.providerAuthority + ", but package was not " + request.providerPackage);
            }
            // The authority comes from the resolved ProviderInfo, not from the request.
            families.add(query(context, request, info.authority));
        }
        // The flag is always false here, because every failure leaves by an exception instead.
        return new FlaggedValue(false, families);
    }

    private static ProviderFontInfo[] query(Context context, FontRequest request, String authority) {
        Uri uri = new Uri.Builder().scheme("content").authority(authority).build();
        // File uris are built under "<authority>/file" when a row names a file id.
        Uri fileBase = uri.buildUpon().appendPath("file").build();
        ArrayList<ProviderFontInfo> fonts = new ArrayList<>();
        String[] columns = {"_id", "file_id", "font_ttc_index", "font_weight", "font_italic", "result_code"};
        // A null cursor leaves the list empty, so the request gets an empty array. The cursor is
        // closed on every path.
        try (Cursor c = context.getContentResolver().query(uri, columns, "query = ?", new String[]{request.query}, null)) {
            if (c != null) {
                while (c.moveToNext()) {
                    // A null file_id is stored as -1, and the font's uri is then built from the
                    // row's _id on the base uri.
                    long fileId = c.isNull(1) ? -1 : c.getLong(1);
                    Uri file = fileId == -1 ? ContentUris.withAppendedId(uri, c.getLong(0)) : ContentUris.withAppendedId(fileBase, fileId);
                    // Columns are read by their position in the columns array. A null weight
                    // defaults to 400, and italic is true only when the column holds 1.
                    fonts.add(new ProviderFontInfo(file, c.getInt(2), c.isNull(3) ? 400 : c.getInt(3), c.getInt(4) == 1, c.getInt(5)));
                }
            }
        }
        return fonts.toArray(new ProviderFontInfo[0]);
    }
}
