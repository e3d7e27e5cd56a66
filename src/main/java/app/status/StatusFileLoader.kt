/*
 * Gathers saved status files of one media kind, for the business or the regular variant, and hands
 * the list to a callback. On API 30 and later it walks the children of a stored document tree
 * through the content resolver; on older versions it lists a folder under external storage. Both
 * paths skip .nomedia entries, filter by mediaType and build StatusMediaItem records with
 * formatted date and time, then end at the same withContext call.
 */
package app.status

import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import app.adapters.ComparatorAdapter
import app.comparators.DateComparator
import app.media2.FetchCallback
import app.model.StatusMediaItem
import app.paths.PathUtils
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Arrays

internal suspend fun StatusFileManager.loadStatusFiles(
        isBusiness: Boolean, mediaType: Int, callback: FetchCallback
) {
	val fileList = arrayListOf<StatusMediaItem>()
	// The tree Uri is used only on the API 30+ path, and the folder suffix only on the older path.
	val treeUri =
			if (isBusiness) ShareAdUtils.getSavedBStatusesUri()
			else ShareAdUtils.getSavedStatusesUri()

	val folderSuffix = if (isBusiness)
			ShareAdUtils.getBusinessFolderSuffix() else
			ShareAdUtils.getWhatsAppFolderSuffix()

	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
		var cursor: Cursor? = null
		try {
			val resolver = context.contentResolver
			// The child-documents Uri is built from the tree root's own document id, and only the
			// id column is fetched, so each file's name and date come from a separate
			// queryFileInfo call.
			val docUri =
					DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri))
			cursor = resolver.query(docUri, arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID), null, null, null)
			if (cursor != null) {
				// On an empty cursor moveToFirst fails and isAfterLast is already true, so the
				// loop adds nothing.
				cursor.moveToFirst()
				while (!cursor.isAfterLast) {
					val fileUri =
							DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0))
					val filePath = fileUri.toString()
					// Matching is by substring over the whole Uri string: with mediaType 1, a
					// child ending in .jpg is kept and one ending in .mp4 is dropped.
					if (!filePath.contains(".nomedia")) {
						// 2 keeps .mp4 files, 3 keeps .opus files, any other type keeps the rest
						val isMatch = when (mediaType) {
							2 -> filePath.contains(".mp4")
							3 -> filePath.contains(".opus")
							else -> !filePath.contains(".mp4") && !filePath.contains(".opus")
						}
						if (isMatch) {
							val (name, date) = queryFileInfo(resolver, fileUri)
							fileList.add(
									StatusMediaItem().apply {
										uri = fileUri
										path = fileUri.toString()
										fileName = name
										this.date = date
										showDate = formatDate(ShareAdUtils.getDateFormat(), date)
										showTime = formatDate(ShareAdUtils.getTimeFormat(), date)
										isDownloaded = true
									}
							)
						}
					}
					cursor.moveToNext()
				}
				// Sorting runs once after all rows are read; if an exception is thrown inside the
				// loop, the catch closes the cursor and the partly filled list goes on unsorted.
				fileList.sortWith(ComparatorAdapter(DateComparator(2)))
				cursor.close()
			}
		} catch (_: Exception) {
			cursor?.close()
		}
	} else {
		val base = Environment.getExternalStorageDirectory().absolutePath
		var sourceFile = File(PathUtils.join(base, folderSuffix))
		if (!sourceFile.exists()) {
			sourceFile = File(PathUtils.join(base, folderSuffix))
		}
		if (sourceFile.exists()) {
			sourceFile.listFiles()?.let { files ->
				try {
					// Here the File array is sorted before filtering, and each date comes from
					// lastModified rather than from a resolver query.
					Arrays.sort(files, ComparatorAdapter(DateComparator(3)))
					for (file in files) {
						if (!file.isDirectory) {
							val fileUri = Uri.fromFile(file)
							val filePath = fileUri.toString()
							if (!filePath.contains(".nomedia")) {
								val isMatch = when (mediaType) {
									2 -> filePath.contains(".mp4")
									3 -> filePath.contains(".opus")
									else -> !filePath.contains(".mp4") && !filePath.contains(".opus")
								}
								if (isMatch) {
									fileList.add(
											StatusMediaItem().apply {
												uri = fileUri
												path = file.toString()
												fileName = file.name
												date = file.lastModified()
												showDate = formatDate(ShareAdUtils.getDateFormat(), date)
												showTime = formatDate(ShareAdUtils.getTimeFormat(), date)
												isDownloaded = true
											}
									)
								}
							}
						}
					}
				} catch (_: Exception) {
				}
			}
		}
	}

	// Reached on both paths even after a swallowed exception, so the callback may receive an empty
	// or partial list.
	withContext(dispatcher, FileListAction(callback, fileList))
}

/** loadStatusFiles as the saved list constructs and launches it: a suspend lambda with a trailing continuation. */
class StatusFileLoader(
	private val isBusiness: Boolean,
	private val manager: StatusFileManager,
	private val mediaType: Int,
	private val callback: FetchCallback,
	@Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	/**
	 * The scope argument is not used; the call only forwards the stored settings.
	 */
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
			manager.loadStatusFiles(isBusiness, mediaType, callback)
}
