/*
 * Saves, copies, checks, shares and deletes status media files, choosing paths by API level and by
 * a business-mode flag. saveStatus and the bulk saves read that flag from
 * ShareAdUtils.businessModeLiveData and create the target folders. They then launch StatusSaver or
 * SelectedStatusSaver on the injected scope, with a StatusSaveResultCallback as observer. The
 * static save, copy and exists helpers do blocking file work and report through a Function1 given
 * TRUE or FALSE instead of throwing. Below API 30, paths join the external storage root with the
 * ShareAdUtils folder strings.
 */
package app.status;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.lifecycle.AppLiveData;
import androidx.lifecycle.DialogUtils;
import androidx.lifecycle.StatusSaveResultCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.model.StatusMediaItem;

import com.lanrinor.statussaver.savevideos.downloader.R;

import kotlin.jvm.internal.Ref.BooleanRef;
import jvm.Intrinsics;

import ui.HostActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.Pair;

import helpers.PathUtils;

import prefs.AppPreferences;

import coroutines.CoroutineContextKt;

public class StatusFileManager {
    /**
     * Used for folder lookup, scan broadcasts, media scans, toasts and the content resolver.
     */
    public final Context context;
    /**
     * Scope on which every save coroutine is launched.
     */
    public final CoroutineScope scope;
    public final CoroutineDispatcher dispatcher;
    /**
     * Preference store. deleteFile removes a saved-file record from it, and InitPrefsCoroutine
     * initializes it.
     */
    public final AppPreferences prefs;

    public StatusFileManager(Context context, CoroutineScope coroutineScope, CoroutineDispatcher mainDispatcher, AppPreferences appPreferences) {
        // The other three parameters are null-checked, but context is not.
        Intrinsics.checkNotNullParameter("coroutineScope", coroutineScope);
        Intrinsics.checkNotNullParameter("mainCoroutineDispatcher", mainDispatcher);
        Intrinsics.checkNotNullParameter("prefRepository", appPreferences);
        this.context = context;
        this.scope = coroutineScope;
        this.dispatcher = mainDispatcher;
        this.prefs = appPreferences;
    }

    public static final void saveFromUri(StatusFileManager fileManager, boolean isBusinessWhatsApp, ContentResolver contentResolver, String fileName, Uri uri, Function1 complete) {
        // The target folder comes from savedStatusFolder for the business flag, and ensureFolder
        // is applied to it before the File is built.
        String folderPath = StorageUtilsKt.savedStatusFolder(fileManager.context, isBusinessWhatsApp);
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(StorageUtilsKt.ensureFolder(folderPath), fileName);
            // If a file with the same name exists, the callback gets FALSE; the source is not read
            // and the file is not overwritten.
            if (file.exists()) {
                complete.invoke(Boolean.FALSE);
                return;
            }
            inputStream = contentResolver.openInputStream(uri);
            // A null stream from openInputStream throws here and lands in the catch, which reports
            // FALSE.
            Intrinsics.checkNotNull(inputStream);
            fileOutputStream = new FileOutputStream(file);
            // Copies in 1 KiB chunks until read returns -1: a 3000-byte source takes writes of
            // 1024, 1024 and 952 bytes.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // Both streams are closed before the scan broadcast and the TRUE report.
            inputStream.close();
            fileOutputStream.close();
            // The scan broadcast names the saved file.
            fileManager.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            complete.invoke(Boolean.TRUE);
        } catch (Exception exception) {
            // The streams are closed, and a partly written copy is removed, on this path too.
            try {
                if (inputStream != null) inputStream.close();
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (Exception closeException) {}
            // Deletion depends on the output stream having been opened, so a failure before that
            // point leaves any file already on disk untouched.
            if (fileOutputStream != null) new File(folderPath, fileName).delete();
            complete.invoke(Boolean.FALSE);
        }
    }

    public static final void copyFile(StatusFileManager fileManager, String inputPath, String outputPath, String outputFolder, Function1 complete) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            File folder = new File(outputFolder);
            // mkdirs also creates missing parents. Its result is not checked, so a failure shows
            // up when the output stream opens.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            fileInputStream = new FileInputStream(inputPath);
            // The target is outputFolder and outputPath joined with no separator, so outputFolder
            // must end with a slash: "/a/b/" plus "x.jpg" gives "/a/b/x.jpg".
            fileOutputStream = new FileOutputStream(outputFolder + outputPath);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileInputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
            // The scan runs after close and names the single copied path with a wildcard MIME
            // type.
            MediaScannerConnection.scanFile(fileManager.context, new String[]{outputFolder + outputPath}, new String[]{"*/*"}, new MediaScanCallback(0));
            complete.invoke(Boolean.TRUE);
            return;
        } catch (Exception e) {
            // The streams are closed, and a partly written copy is removed, on this path too.
            try {
                if (fileInputStream != null) fileInputStream.close();
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (Exception closeException) {}
            if (fileOutputStream != null) new File(outputFolder + outputPath).delete();
            complete.invoke(Boolean.FALSE);
            // The message is logged after the callback has already received FALSE.
            Log.e("tag", String.valueOf(e.getMessage()));
            return;
        }
    }

    public static final Pair<String, Long> queryFileInfo(StatusFileManager statusFileManager, ContentResolver resolver, Uri uri) {
        Cursor cursor = resolver.query(uri, null, null, null, null);
        // Only the first row is read. getColumnIndexOrThrow throws if either column is missing,
        // and nothing here catches that.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            Pair<String, Long> info = new Pair<>(cursor.getString(cursor.getColumnIndexOrThrow("_display_name")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("last_modified")));
            cursor.close();
            return info;
        }
        // A null or empty cursor yields an empty name with 0 as the modified time.
        if (cursor != null) cursor.close();
        return new Pair<>("", 0L);
    }

    /** queryFileInfo for this manager (the Kotlin loaders call it as a member). */
    public final Pair<String, Long> queryFileInfo(ContentResolver resolver, Uri uri) {
        return queryFileInfo(this, resolver, uri);
    }

    public static final void checkFileExists(StatusFileManager statusFileManager, boolean isBusinessWhatsApp, StatusMediaItem statusMediaItem, Function1 complete) {
        // folderPath is used only in the API 30 branch.
        String folderPath = StorageUtilsKt.savedStatusFolder(statusFileManager.context, isBusinessWhatsApp);
        try {
            File file;
            // On API 30 and above, the saved folder in the app media folder is checked. Below that, the path is the
            // storage root, the status folder and the file name joined with no separator.
            if (Build.VERSION.SDK_INT >= 30) {
                file = new File(folderPath, statusMediaItem.fileName);
            } else {
                String folder = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + (isBusinessWhatsApp ? ShareAdUtils.businessStatusFolder : ShareAdUtils.statusFolder);
                file = new File(folder + statusMediaItem.fileName);
            }
            complete.invoke(file.exists());
            return;
        } catch (Exception exception) {
            // Any exception while building or testing the path reports FALSE instead of
            // propagating.
            complete.invoke(Boolean.FALSE);
            return;
        }
    }

    /**
     * Shares only selected items. Paths under "/storage/emulated" go through FileProvider, whose
     * authority is the package name plus ".provider" and must match the declared provider. Other
     * paths are parsed as URIs. On any failure no chooser appears; the unknown-error toast shows.
     */
    public static void shareMedia(android.app.Activity activity, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter("arrayList", arrayList);
        try {
            ArrayList uris = new ArrayList<>();
            int size = arrayList.size();
            int index = 0;
            // An index loop over the list that skips unselected items. A list with nothing
            // selected still opens a chooser, with an empty stream list.
            while (index < size) {
                Object element = arrayList.get(index);
                index++;
                StatusMediaItem item = (StatusMediaItem) element;
                if (item.isSelected) {
                    Uri uri;
                    if (item.path.startsWith("/storage/emulated")) {
                        uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider",
                                new File(item.path));
                    } else {
                        uri = Uri.parse(item.path);
                    }
                    // A null URI throws here and is caught below, which shows the error toast
                    // instead of sharing.
                    Intrinsics.checkNotNull(uri);
                    uris.add(uri);
                }
            }
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.addFlags(1);
            intent.addFlags(268435456);
            intent.setType("*/*");
            intent.putExtra("android.intent.extra.STREAM", uris);
            // The chooser title is the app name string.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
        } catch (Exception exception) {
            ShareAdUtils.showToast(activity, activity.getString(R.string.str_unknown_error_text));
        }
    }

    public final void createFolders(boolean isBusinessWhatsApp) {
        String home;
        // The folder suffix is picked by the business flag and used by both API branches below.
        if (isBusinessWhatsApp) {
            home = ShareAdUtils.businessStatusFolder;
        } else {
            home = ShareAdUtils.statusFolder;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            File[] mediaFiles = this.context.getExternalMediaDirs();
            Intrinsics.checkNotNullExpressionValue("getExternalMediaDirs(...)", mediaFiles);
            // Only the first media dir is used; with none returned, no folder is created.
            if (mediaFiles.length != 0) {
                File dirFile = new File(mediaFiles[0], home);
                Environment.getExternalStorageState(dirFile);
                // mkdirs creates parents as well, and an existing folder is left as it is.
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                    return;
                }
            }
        } else {
            // PathUtils.concat joins the storage root and the suffix. mkdir creates only the last
            // segment, so a missing parent makes it return false.
            String path = PathUtils.concat(Environment.getExternalStorageDirectory().getAbsolutePath(), home);
            File directory = new File(path);
            boolean exists = directory.exists();
            // Logs when the folder exists or was just created
            if (!exists ? directory.mkdir() : exists) {
                Log.d("Folder", "Already Created");
            }
        }
    }

    public final void saveStatus(StatusMediaItem statusMediaItem, Function1 function1) {
        Intrinsics.checkNotNullParameter("statusMediaItem", statusMediaItem);
        // An item already marked downloaded shows a toast and reports FALSE without launching a
        // save.
        if (statusMediaItem.isDownloaded) {
            Context context = this.context;
            String msg = context.getString(R.string.already_downloaded);
            Intrinsics.checkNotNullExpressionValue("getString(...)", msg);
            ShareAdUtils.showToast(context, msg);
            function1.invoke(Boolean.FALSE);
            return;
        }
        // The business folder is used only when businessModeLiveData holds TRUE; null or false select the
        // regular folder.
        boolean isBusinessWhatsApp = Intrinsics.areEqual(ShareAdUtils.businessModeLiveData.d(), Boolean.TRUE);
        // The observer wraps the item and the caller's callback. It is handed to StatusSaver
        // together with a fresh BooleanRef, which starts false.
        StatusSaveResultCallback observer = new StatusSaveResultCallback(this, statusMediaItem, function1, 2);
        BooleanRef booleanRef = new BooleanRef();
        // Folders are created synchronously on the caller's thread, before the coroutine launches.
        this.createFolders(isBusinessWhatsApp);
        String folder = isBusinessWhatsApp ? ShareAdUtils.businessStatusFolder : ShareAdUtils.statusFolder;
        StatusSaver saver = new StatusSaver(this, isBusinessWhatsApp, statusMediaItem, folder, observer, booleanRef, null);
        // The save runs in a coroutine on this.scope, so saveStatus returns before the save
        // finishes.
        CoroutineContextKt.launch(this.scope, null, 0, saver, 3);
    }

    public final void saveAll(ArrayList arrayList, DialogUtils helper, Function1 function1) {
        // The list must not be null. SelectedStatusSaver decides which of its items are saved.
        Intrinsics.checkNotNullParameter("list", arrayList);
        AppLiveData liveData = ShareAdUtils.businessModeLiveData;
        Object value = liveData.d();
        // The flag is read once for folder creation and again for the saver.
        this.createFolders(Intrinsics.areEqual(value, Boolean.TRUE));
        boolean isBusinessWhatsApp = Intrinsics.areEqual(liveData.d(), Boolean.TRUE);
        // Unlike saveStatus, this observer gets the dialog helper, and no BooleanRef is created.
        StatusSaveResultCallback observer = new StatusSaveResultCallback(helper, this, function1, 1);
        SelectedStatusSaver saver = new SelectedStatusSaver(isBusinessWhatsApp, arrayList, this, observer, null);
        CoroutineContextKt.launch(this.scope, null, 0, saver, 3);
    }

    /** The status list's per-item save, as saveStatus. */
    public final void saveItem(StatusMediaItem statusMediaItem, Function1 function1) {
        saveStatus(statusMediaItem, function1);
    }

    /** Saves the selected items of the list, as saveAll. */
    public final void saveSelected(ArrayList arrayList, DialogUtils helper, Function1 function1) {
        saveAll(arrayList, helper, function1);
    }

    public final void downloadAll(ArrayList arrayList, DialogUtils helper, Function1 function1) {
        // Behaves the same as saveAll and saveSelected; all three end in one SelectedStatusSaver
        // launch.
        saveAll(arrayList, helper, function1);
    }

    /**
     * Deletes one saved file as DeleteStatusesTask deletes the selected ones (API 30+: the document
     * of the granted tree; below: the file) and forgets that it was saved, then reports whether it
     * was deleted.
     */
    public final void deleteFile(StatusMediaItem statusMediaItem, Function1 function1) {
        boolean deleted;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                deleted = android.provider.DocumentsContract.deleteDocument(context.getContentResolver(), statusMediaItem.uri);
            } else {
                deleted = new File(statusMediaItem.path).delete();
            }
        } catch (Exception e) {
            deleted = false;
        }
        // The saved record is removed only after a successful delete, so a failed delete keeps its
        // record in prefs.
        if (deleted) {
            prefs.removeSaved(statusMediaItem.fileName);
        }
        // The callback receives the deleted flag after the prefs update.
        function1.invoke(deleted);
    }
}
