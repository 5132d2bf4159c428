/*
 * Logs the answer to a picture upload under the volleyLib tag, naming the picture by its kind.
 */
package unnamed;

import android.util.Log;

/**
 * Answer of an image upload (kind 21 background image, 22 company logo, 23 top header picture):
 * the upload is logged. DEFAULT_PARSER is the shared instance for uses that name no image.
 */
public final class ImageResponseParser implements LogSink {
    /**
     * Kind 0 matches none of 21-23, so its log lines say "image".
     */
    public static final ImageResponseParser DEFAULT_PARSER = new ImageResponseParser((byte) 0);
    public final byte kind;

    public ImageResponseParser(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        // Codes are 21-23 here, unlike the 0-2 kinds of the download listeners; any other value
        // logs as image.
        String image = kind == 21 ? "Background_Image" : kind == 22 ? "Company_Logo" : kind == 23 ? "Top_Header_Info_Picture" : "image";
        Log.d("volleyLib", image + " uploaded: " + response);
    }
}
