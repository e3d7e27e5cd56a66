/*
 * Three unrelated static helpers: a view lookup that searches only inside the root's children, a
 * pass-through to the language list, and a memory map of a font file.
 */
package androidx.datastore.preferences.protobuf;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.MappedByteBuffer;
import java.util.List;

/**
 * Compiled-name helpers: k = ViewBindings.findChildViewById (the first descendant of a child of
 * rootView with that id), m = the app's language list (LanguageCatalog), v = the font file
 * mapping of the font loader.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static View k(View rootView, int id) {
        // A root that is not a ViewGroup has no children to search, so the result is null even if
        // the root itself carries the id.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            // findViewById also matches the child itself, and children are tried in index order,
            // so the first matching child subtree wins.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @SuppressWarnings("rawtypes")
    public static List m() {
        return LanguageCatalog.languages();
    }

    public static MappedByteBuffer v(Context context, Uri uri) {
        return (MappedByteBuffer) TypefaceCompatUtil.mmap(context, null, uri);
    }
}
