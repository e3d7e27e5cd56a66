/*
 * Finds videos in the MediaStore whose file path lies under a /Download/WStatusSaver/ folder,
 * newest added first, and passes them as StatusMediaItem records to the callback on the main
 * thread.
 */
package app.status

import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import app.model.StatusMediaItem
import app.storage.DispatchFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StatusFileManager.loadVideos(callback: DispatchFunction) {
	val list = arrayListOf<StatusMediaItem>()
	val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
		MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
	} else {
		MediaStore.Video.Media.EXTERNAL_CONTENT_URI
	}
	val projection = arrayOf(
			MediaStore.Video.Media._ID,
			MediaStore.Video.Media.DISPLAY_NAME,
			MediaStore.Video.Media.DURATION,
			MediaStore.Video.Media.SIZE,
			MediaStore.Video.Media.DATA
	)
	// The pattern has wildcards on both sides, so a path containing /Download/WStatusSaver/ at any
	// depth matches.
	val selection = "${MediaStore.Video.Media.DATA} like?"
	val args = arrayOf("%/Download/WStatusSaver/%")
	val sort = "${MediaStore.Video.Media.DATE_ADDED} DESC"

	// use closes the cursor; if the query returns null the block is skipped and an empty list is
	// still dispatched.
	context.contentResolver.query(collection, projection, selection, args, sort)?.use {
		val idIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
		val nameIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
		val durationIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
		val sizeIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
		val dataIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)

		while (it.moveToNext()) {
			val id = it.getLong(idIndex)
			val name = it.getString(nameIndex)
			val data = it.getString(dataIndex)
			val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
			list.add(StatusMediaItem(data, uri, name, true))
		}
	}

	withContext(Dispatchers.Main, VideoListAction(callback, list))
}
