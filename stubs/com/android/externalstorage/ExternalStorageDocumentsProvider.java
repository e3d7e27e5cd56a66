// Stand-in for the device's external-storage documents provider (com.android.externalstorage.documents), over
// the real external storage directory (root "primary"): a document, a folder's children, open and delete.
// A plain ContentProvider, since Robolectric hands queries to the pre-O query that DocumentsProvider refuses.
package com.android.externalstorage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;

public class ExternalStorageDocumentsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    public static final String ROOT_ID = "primary";

    // The contract's call method and extra, as DocumentsContract sends them.
    private static final String METHOD_DELETE_DOCUMENT = "android:deleteDocument";
    private static final String EXTRA_URI = "uri";

    private static final String[] DEFAULT_DOCUMENT_PROJECTION = {
            Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE,
    };

    private static File getRootDirectory() {
        return Environment.getExternalStorageDirectory();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            List<String> paths = uri.getPathSegments();
            String documentId = documentIdOf(uri);
            // Any URI that does not end in children is read as one document; roots and search
            // queries, which the device's provider answers, are not served here.
            boolean children = "children".equals(paths.get(paths.size() - 1));
            return children ? queryChildDocuments(documentId, projection) : queryDocument(documentId, projection);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        try {
            return mimeTypeOf(fileFor(documentIdOf(uri), true));
        } catch (FileNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileFor(documentIdOf(uri), !mode.contains("w"));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Only deleteDocument is served; the contract's other calls (create, rename, copy, move)
        // fall through to ContentProvider.call, where the device's documents provider would carry
        // them out.
        if (extras == null || !METHOD_DELETE_DOCUMENT.equals(method)) {
            return super.call(method, arg, extras);
        }
        Uri uri = extras.getParcelable(EXTRA_URI);
        if (uri == null || !AUTHORITY.equals(uri.getAuthority())) {
            throw new SecurityException("Not a document of " + AUTHORITY + ": " + uri);
        }
        try {
            deleteDocument(documentIdOf(uri));
            return new Bundle();
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Insert not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Delete not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Update not supported");
    }

    private Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        MatrixCursor result = new MatrixCursor(projection != null ? projection : DEFAULT_DOCUMENT_PROJECTION);
        addRow(result, documentId, fileFor(documentId, true));
        return result;
    }

    private Cursor queryChildDocuments(String parentDocumentId, String[] projection) throws FileNotFoundException {
        File parent = fileFor(parentDocumentId, true);
        MatrixCursor result = new MatrixCursor(projection != null ? projection : DEFAULT_DOCUMENT_PROJECTION);
        File[] children = parent.listFiles();
        if (children != null) {
            for (File child : children) {
                addRow(result, documentIdFor(child), child);
            }
        }
        return result;
    }

    private void deleteDocument(String documentId) throws FileNotFoundException {
        File file = fileFor(documentId, true);
        if (!deleteAll(file)) {
            throw new IllegalStateException("Failed to delete " + file);
        }
    }

    /**
     * The document id a URI names: its document part, or a tree's own document. A document under a tree must
     * lie inside the tree.
     */
    private static String documentIdOf(Uri uri) throws FileNotFoundException {
        List<String> paths = uri.getPathSegments();
        boolean tree = DocumentsContract.isTreeUri(uri);
        String documentId = tree && (paths.size() < 4 || !"document".equals(paths.get(2)))
                ? DocumentsContract.getTreeDocumentId(uri)
                : DocumentsContract.getDocumentId(uri);
        if (tree && !isChildDocument(DocumentsContract.getTreeDocumentId(uri), documentId)) {
            throw new SecurityException("Document " + documentId + " is not a descendant of " + DocumentsContract.getTreeDocumentId(uri));
        }
        return documentId;
    }

    private static boolean isChildDocument(String parentDocumentId, String documentId) throws FileNotFoundException {
        try {
            String parent = fileFor(parentDocumentId, false).getCanonicalPath();
            String child = fileFor(documentId, false).getCanonicalPath();
            return child.equals(parent) || child.startsWith(parent.endsWith("/") ? parent : parent + "/");
        } catch (IOException e) {
            return false;
        }
    }

    /** The file of a document id; with mustExist, a missing file is FileNotFoundException. */
    private static File fileFor(String documentId, boolean mustExist) throws FileNotFoundException {
        int colon = documentId.indexOf(':');
        if (colon < 0 || !ROOT_ID.equals(documentId.substring(0, colon))) {
            throw new FileNotFoundException("No root for " + documentId);
        }
        String path = documentId.substring(colon + 1);
        File root = getRootDirectory();
        File file = path.isEmpty() ? root : new File(root, path);
        if (mustExist && !file.exists()) {
            throw new FileNotFoundException("Missing file for " + documentId + " at " + file);
        }
        return file;
    }

    private static String documentIdFor(File file) throws FileNotFoundException {
        String root = getRootDirectory().getAbsolutePath();
        String path = file.getAbsolutePath();
        if (path.equals(root)) {
            return ROOT_ID + ":";
        }
        if (!path.startsWith(root + "/")) {
            throw new FileNotFoundException("Outside the root: " + file);
        }
        return ROOT_ID + ":" + path.substring(root.length() + 1);
    }

    private static void addRow(MatrixCursor result, String documentId, File file) {
        // Write or create is set whatever the file's own permissions, and delete follows the
        // parent's, with no rename or move; the device's provider grants these by the document's
        // own writability.
        int flags = file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE;
        if (file.getParentFile() != null && file.getParentFile().canWrite()) {
            flags |= Document.FLAG_SUPPORTS_DELETE;
        }
        MatrixCursor.RowBuilder row = result.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, documentId);
        row.add(Document.COLUMN_MIME_TYPE, mimeTypeOf(file));
        row.add(Document.COLUMN_DISPLAY_NAME, file.getName());
        row.add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
        row.add(Document.COLUMN_FLAGS, flags);
        row.add(Document.COLUMN_SIZE, file.isDirectory() ? null : file.length());
    }

    private static String mimeTypeOf(File file) {
        if (file.isDirectory()) {
            return Document.MIME_TYPE_DIR;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            if (type != null) {
                return type;
            }
        }
        String guessed = URLConnection.guessContentTypeFromName(name);
        return guessed != null ? guessed : "application/octet-stream";
    }

    private static boolean deleteAll(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                if (!deleteAll(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }
}
