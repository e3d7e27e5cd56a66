/*
 * Builds the list of status media items for one media type and hands it to a callback. On API 30
 * and later it reads the children of a document tree URI with a ContentResolver query. Below API
 * 30 it lists a directory on external storage, trying a newer location first and an older one
 * second. Both paths apply the same extension filter, build StatusMediaItem objects with formatted
 * date and time, and pass each to checkFileExists. The finished list is delivered on
 * environment.dispatcher at the end of load, even when it is empty or partial after a failure.
 */
package app.status

import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.util.Log

import app.adapters.ComparatorAdapter
import app.comparators.DateComparator
import app.media2.ListResultCallback
import app.model.StatusMediaItem
import app.paths.PathUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

import java.io.File
import java.util.Arrays

/**
 * Implements a suspend function type taking a CoroutineScope, so an instance can be launched
 * directly; the scope argument is ignored and all work happens in load.
 */
class StatusLoader(
    private val businessMode: Boolean,
    private val environment: StatusFileManager,
    private val mediaType: Int,
    private val callback: ListResultCallback,
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form launched as a suspend lambda passes a trailing continuation. */
    constructor(businessMode: Boolean, environment: StatusFileManager, mediaType: Int, callback: ListResultCallback, completion: Continuation<*>?) : this(businessMode, environment, mediaType, callback)

    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * The query or directory listing runs on whatever context the caller launched in; only the
     * final callback switches to environment.dispatcher.
     */
    suspend fun load() {
        val fileList: ArrayList<StatusMediaItem> = ArrayList()
        val sdkVersion = Build.VERSION.SDK_INT
        val selectedType = mediaType
        val fileManager = environment

        // API 30 and later go through DocumentsContract on a tree URI, while older versions use
        // plain File access in the else branch.
        if (sdkVersion >= 30) {
            var cursor: Cursor? = null
            try {
                val contentResolver = fileManager.context.getContentResolver()
                val rootUri = if (businessMode) ShareAdUtils.businessMediaUri else ShareAdUtils.whatsAppMediaUri

                val docId = DocumentsContract.getDocumentId(rootUri)
                // The children URI lists only the direct entries of the tree's root document;
                // nothing here descends into subdirectories.
                val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(rootUri, docId)

                // Only the document ID column is requested; the display name and modification time
                // come later, from one queryFileInfo call per accepted entry.
                cursor = contentResolver.query(
                    childrenUri,
                    arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID),
                    null, null, null
                )

                if (cursor != null) {
                    run l@{
                        while (cursor.moveToNext()) {
                            val textParts = cursor.getString(0)
                            @Suppress("DEPRECATION")
                            val docUri = DocumentsContract.buildDocumentUriUsingTree(rootUri, textParts)

                            val uriStr = docUri.toString()

                            if (!uriStr.endsWith(".nomedia")) {
                                var mediaCriteria = true

                                // mediaType 2 keeps only .mp4 and 3 keeps only .opus; any other
                                // value keeps everything except those two, e.g. with type 1 a .jpg
                                // passes while clip.mp4 and voice.opus are dropped.
                                if (selectedType == 2) {
                                    mediaCriteria = uriStr.endsWith(".mp4")
                                } else if (selectedType == 3) {
                                    mediaCriteria = uriStr.endsWith(".opus")
                                } else if (uriStr.endsWith(".mp4") || uriStr.endsWith(".opus")) {
                                    mediaCriteria = false
                                }

                                if (mediaCriteria) {
                                    // queryFileInfo returns a pair of display name and
                                    // modification time; if either cast fails, the catch below
                                    // ends the scan early.
                                    val fileInfo = StatusFileManager.queryFileInfo(fileManager, contentResolver, docUri)
                                    val displayName = fileInfo.first as String
                                    val lastModified = fileInfo.second as Number

                                    // One millisecond value feeds date, which the sort uses, and
                                    // both the showDate and showTime strings.
                                    val lastModifiedLong = lastModified.toLong()
                                    val mediaItem = StatusMediaItem()
                                    mediaItem.uri = docUri
                                    // On this branch path holds the content URI string rather than
                                    // a file system path; StatusSaver reads uri, not path, on API
                                    // 30 and later.
                                    mediaItem.path = docUri.toString()
                                    mediaItem.fileName = displayName
                                    mediaItem.date = lastModifiedLong
                                    mediaItem.showDate = FormatUtils.format(ShareAdUtils.dateFormat, lastModifiedLong)
                                    mediaItem.showTime = FormatUtils.format(ShareAdUtils.timeFormat, lastModifiedLong)

                                    // StatusCheckCallback is built with 0 here and with 1 on the
                                    // legacy branch, each time bound to the same item that is
                                    // added next.
                                    StatusFileManager.checkFileExists(fileManager, businessMode, mediaItem, StatusCheckCallback(0, mediaItem))
                                    fileList.add(mediaItem)
                                }
                            }
                        }
                        // Sorting happens once, after the whole cursor is read, so an exception in
                        // the loop leaves the delivered list unsorted.
                        val comparator = DateComparator(4)
                        fileList.sortWith(ComparatorAdapter(3, comparator))
                    }
                    cursor.close()
                }
            } catch (ex: Exception) {
                // Any exception, such as a SecurityException from the query, is swallowed here;
                // items collected before it still reach the callback.
                cursor?.close()
            }
        } else {
            // Stays false only when neither candidate directory exists, in which case an empty
            // list is delivered.
            var legacyDirFound = false
            val externalStorage = Environment.getExternalStorageDirectory().getAbsolutePath()
            Log.d("TAG", "getLiveStatusData: " + externalStorage)

            // The location under Android/media is tried first; the one at the storage root is used
            // only when the first is missing.
            val targetPath = if (businessMode) {
                PathUtils.join(externalStorage, "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")
            } else {
                PathUtils.join(externalStorage, "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
            }

            var dir = File(targetPath)
            if (!dir.exists()) {
                val fallback = if (businessMode) {
                    PathUtils.join(externalStorage, "/WhatsApp Business/Media/.Statuses")
                } else {
                    PathUtils.join(externalStorage, "/WhatsApp/Media/.Statuses")
                }
                dir = File(fallback)
                legacyDirFound = dir.exists()
            } else {
                legacyDirFound = true
            }

            if (legacyDirFound) {
                Log.d("TAG", "getLiveStatusData: " + dir)
                // listFiles gives null when the path cannot be listed as a directory; that case
                // only logs an error.
                val files = dir.listFiles()
                // Any failure while sorting or reading stops the scan; the items found so far are still delivered
                try {
                    if (files != null) {
                        val byDate = DateComparator(5)
                        // Here the whole file array is sorted before filtering, unlike the API 30
                        // branch, which sorts the filtered list.
                        Arrays.sort<File>(files, ComparatorAdapter(4, byDate))

                        for (f in files) {
                            if (f.isDirectory()) {
                                continue
                            }
                            // Uri.fromFile gives a file: URI whose string ends in the file name,
                            // so the extension tests work as they do on the content URI branch.
                            val fileUri = Uri.fromFile(f)
                            val uriString = fileUri.toString()
                            if (uriString.endsWith(".nomedia")) {
                                continue
                            }
                            var accept = true
                            if (selectedType == 2) {
                                accept = uriString.endsWith(".mp4")
                            } else if (selectedType == 3) {
                                accept = uriString.endsWith(".opus")
                            } else if (uriString.endsWith(".mp4") || uriString.endsWith(".opus")) {
                                accept = false
                            }
                            if (!accept) {
                                continue
                            }
                            val mediaItem = StatusMediaItem()
                            mediaItem.uri = fileUri
                            // path is the absolute file path here, which StatusSaver copies from
                            // on versions before API 30.
                            mediaItem.path = f.getAbsolutePath()
                            mediaItem.fileName = f.getName()
                            val modified = f.lastModified()
                            mediaItem.date = modified
                            mediaItem.showDate = FormatUtils.format(ShareAdUtils.dateFormat, modified)
                            mediaItem.showTime = FormatUtils.format(ShareAdUtils.timeFormat, mediaItem.date)
                            StatusFileManager.checkFileExists(fileManager, businessMode, mediaItem, StatusCheckCallback(1, mediaItem))
                            fileList.add(mediaItem)
                        }
                    } else {
                        Log.e("TAG", "getLiveStatusData: ")
                    }
                } catch (ex: Exception) {
                }
            }
        }

        // The callback runs exactly once per load, on environment.dispatcher, with the list as
        // built, even after errors.
        withContext(environment.dispatcher) {
            callback.invoke(fileList)
        }
    }
}
