package i;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** An appcompat AlertDialog, as the confirm dialogs hold it. */
public class f_2 extends AlertDialog {
    public f_2(Context context) {
        super(context);
    }
}
