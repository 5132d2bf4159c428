/*
 * Immutable record holding a document's status, name, type, size, timing and paging numbers and an
 * open ParcelFileDescriptor input stream, alongside the generation and title kept by
 * TitledGenerationResult.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

public final class FileDescriptorResult extends TitledGenerationResult {
    public final int statusCode;

    public final String fileName;
    public final int flags;
    public final ParcelFileDescriptor.AutoCloseInputStream descriptor;
    public final String contentType;
    public final long lastModified;

    public final long contentLength;
    public final int timeoutMs;
    public final int pageCount;
    public final int pageSize;

    /**
     * The parameter names differ from the fields: documentID becomes statusCode, viaPageNameID
     * becomes pageSize, viaTitleID becomes pageCount, viaPageID becomes timeoutMs and timeResponse
     * becomes lastModified.
     */
    public FileDescriptorResult(int generation, String title, int documentID, long size, String documentName, String viaPageName, int viaPageNameID, int viaTitleID, int viaPageID, long timeResponse, int flags, ParcelFileDescriptor.AutoCloseInputStream stream) {
        super(generation, title);
        this.statusCode = documentID;
        this.contentLength = size;
        this.fileName = documentName;
        this.contentType = viaPageName;
        this.pageSize = viaPageNameID;
        this.pageCount = viaTitleID;
        this.timeoutMs = viaPageID;
        this.lastModified = timeResponse;
        this.flags = flags;
        this.descriptor = stream;
    }

}
