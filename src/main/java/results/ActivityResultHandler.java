/*
 * Unwraps the platform's ActivityResult, checks it, and writes into the input of the screen it was
 * built with, reached through that screen's binding.
 */
package results;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.DirectMessageActivity;

/**
 * Kind 1: the direct message screen's answer from the full-screen editor. With RESULT_OK its
 * edited text ("updateMessage") replaces the message input.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object activity;

    public ActivityResultHandler(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // The cast needs a callback registered with a contract that yields ActivityResult, such as
        // StartActivityForResult; a Boolean permission result would throw here.
        ActivityResult answer = (ActivityResult) result;
        Intent data = answer.getData();
        // A cancelled result, or one with no Intent, leaves the input as it was. activity must be
        // a DirectMessageActivity for the cast below to work.
        if (answer.getResultCode() == Activity.RESULT_OK && data != null) {
            ((EditText) ((DirectMessageActivity) activity).binding.getMessageInput()).setText(data.getStringExtra("updateMessage"));
        }
    }
}
