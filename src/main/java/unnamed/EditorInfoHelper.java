/*
 * Stores the given MIME type array directly in EditorInfo.contentMimeTypes.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoHelper
{
	public static void setContentMimeTypes(final EditorInfo targetEditorInfo, final String[] contentMimeTypes)
	{
		targetEditorInfo.contentMimeTypes = contentMimeTypes;
	}
}
