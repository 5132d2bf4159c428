/*
 * Immutable pair of a MIME type and one of its extensions; toString prints both, for example
 * "MIMETypeEntry: text/plain, txt".
 */
package unnamed;

/**
 * One mapping read from a .mime.types file: a MIME type and a file extension that has it.
 */
public final class MimeExtensionEntry {
    public final String mimeType;
    public final String extension;

    public MimeExtensionEntry(String mimeType, String extension) {
        this.mimeType = mimeType;
        this.extension = extension;
    }

    @Override
    public String toString() {
        return "MIMETypeEntry: " + mimeType + ", " + extension;
    }
}
