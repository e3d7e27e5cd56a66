/*
 * Intercepts rich-content commits from an input method and offers each one first to a handler,
 * then to the wrapped connection. Platform content is wrapped before it reaches the handler.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import ads.FullScreenAdLoader;

import editor.ContentCommitHandler;

public final class ContentInputConnection extends InputConnectionWrapper {

	public final ContentCommitHandler commitCallback;

	public ContentInputConnection(InputConnection target, ContentCommitHandler commitCallback) {
		super(target, false);
		this.commitCallback = commitCallback;
	}

	@Override
	public boolean commitContent(InputContentInfo editorInfo, int flags, Bundle opts) {
		FullScreenAdLoader contentInfo;
		// With no content, or on API levels below 25, the handler receives null instead of a
		// wrapped object.
		if (editorInfo == null || Build.VERSION.SDK_INT < 25) {
			contentInfo = null;
		} else {
			contentInfo = new FullScreenAdLoader(26, new InputContentInfoWrapper(editorInfo));
		}
		boolean handled = this.commitCallback.commitContent(contentInfo, flags, opts);
		// The wrapped connection is tried only when the handler declines, so the result is true if
		// either side accepts the content.
		if (!handled && super.commitContent(editorInfo, flags, opts)) {
			return true;
		}
		return handled;
	}
}
