/*
 * Abstraction over committed rich content, letting callers read its URIs and request access to it.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {

	Uri getContentUri();

	ClipDescription getDescription();

	void requestPermission();

	Uri getLinkUri();

	Object unwrap();
}
