/*
 * Adapts the platform InputContentInfo to the ContentInfo interface by delegating each call to one
 * held instance, built either from an existing object or from URIs and a description.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfo {

	public final InputContentInfo inputContentInfo;

	/**
	 * The argument is cast, so anything other than an InputContentInfo throws ClassCastException
	 * here.
	 */
	public InputContentInfoWrapper(Object inputContentInfo) {
		this.inputContentInfo = (InputContentInfo) inputContentInfo;
	}

	public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
		this.inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
	}

	@Override
	public Uri getContentUri() {
		return this.inputContentInfo.getContentUri();
	}

	@Override
	public ClipDescription getDescription() {
		return this.inputContentInfo.getDescription();
	}

	@Override
	public void requestPermission() {
		this.inputContentInfo.requestPermission();
	}

	@Override
	public Uri getLinkUri() {
		return this.inputContentInfo.getLinkUri();
	}

	@Override
	public Object unwrap() {
		return this.inputContentInfo;
	}
}
