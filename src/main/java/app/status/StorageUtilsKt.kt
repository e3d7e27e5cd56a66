/*
 * Shared storage helpers for the status saver: copying media into save folders, locating and
 * creating the saved-statuses folder, checking permissions and installed packages, counting
 * selections, and queueing a video prefetch job. There are two copy paths, and each reports once
 * through a Boolean callback. copyFile streams from a file path, while copyUriToStatusFolder
 * streams from a content URI into savedStatusFolder after ensureFolder creates it. The top-level
 * lists are process-wide state, and savedItems and fileCache are the same object, so a change made
 * through either name shows through both.
 */
@file:JvmName("StorageUtilsKt")

package app.status

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.media2.LoadingStateCallback
import app.model.StatusMediaItem
import com.lanrinor.statussaver.savevideos.downloader.R
import com.lanrinor.statussaver.savevideos.downloader.service.StatusBackupService
import com.lanrinor.statussaver.savevideos.downloader.shorts.ShortsPreCachingService
import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Post
import com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.model.TrendVideoModel
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SettingActivity
import i.CompatActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@JvmField
var pendingSave = false

@JvmField
val fileCache = ArrayList<StatusMediaItem>()

/** The list the player screens page through: the same list as fileCache. */
@JvmField
val savedItems = fileCache

/**
 * This is read once, when the file's class is initialized. saveMedia builds its pre-30
 * destinations by appending folderPath to it.
 */
val externalStorageRoot = Environment.getExternalStorageDirectory().absolutePath.toString()

@JvmField
val rootPath = externalStorageRoot

private val secondaryCache = ArrayList<Any>()

/**
 * Streams sourcePath into destinationDir + fileName in 1 KB chunks. destinationDir must end with a
 * separator because none is inserted: "/x/Saved/" and "a.jpg" give "/x/Saved/a.jpg". An existing
 * file with that name is truncated and overwritten.
 */
fun copyFile(context: CompatActivity, sourcePath: String, fileName: String, destinationDir: String, callback: (Boolean) -> Unit) {
    var inputStream: FileInputStream? = null
    var fileOutputStream: FileOutputStream? = null
    try {
        val file = File(destinationDir)
        if (!file.exists()) file.mkdirs()
        inputStream = FileInputStream(sourcePath)
        fileOutputStream = FileOutputStream(destinationDir + fileName)
        val buffer = ByteArray(1024)
        while (true) {
            val read = inputStream.read(buffer)
            if (read == -1) {
                break
            }
            fileOutputStream.write(buffer, 0, read)
        }
        inputStream.close()
        fileOutputStream.flush()
        fileOutputStream.close()
        // The scan request is asynchronous, so the callback reports true once the bytes are
        // written, possibly before scanning finishes.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(destinationDir + fileName),
            arrayOf("*/*"),
            MediaScanCallback(1)
        )
        callback.invoke(true)
    } catch (e: Exception) {
        // The streams are closed, and a partly written copy is removed, on this path too.
        inputStream?.close()
        fileOutputStream?.close()
        if (fileOutputStream != null) File(destinationDir + fileName).delete()
        callback.invoke(false)
        Log.e("tag", "${e.message}")
    }
}

/**
 * Unlike copyFile, this leaves an existing file with the same name untouched and reports false, so
 * saving the same status twice does not copy it again.
 */
fun copyUriToStatusFolder(isBusinessWhatsApp: Boolean, context: CompatActivity, contentResolver: ContentResolver, filename: String, sourceUri: Uri, callback: (Boolean) -> Unit) {
    val absolutePath = savedStatusFolder(context, isBusinessWhatsApp)
    var inputStream: InputStream? = null
    var outputStream: FileOutputStream? = null
    try {
        val file = File(ensureFolder(absolutePath), filename)
        if (file.exists()) {
            callback.invoke(false)
            return
        }
        // A null stream from the resolver throws here, and the catch reports it as false.
        inputStream = contentResolver.openInputStream(sourceUri)!!
        outputStream = FileOutputStream(file)
        val buffer = ByteArray(1024)
        while (true) {
            val read = inputStream.read(buffer)
            if (read == -1) {
                break
            }
            outputStream.write(buffer, 0, read)
        }
        inputStream.close()
        outputStream.close()
        // The broadcast names the copied file.
        context.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)))
        callback.invoke(true)
    } catch (e: Exception) {
        // The streams are closed, and a partly written copy is removed, on this path too.
        inputStream?.close()
        outputStream?.close()
        if (outputStream != null) File(absolutePath, filename).delete()
        callback.invoke(false)
    }
}

/**
 * The app's saved-statuses folder (Business or WhatsApp) in its media folder on the primary volume
 * (Android/media/<package>/), where the saved lists read it; ends with "/".
 */
fun savedStatusFolder(context: Context, isBusiness: Boolean): String =
    File(Environment.getExternalStorageDirectory(), "Android/media/" + context.packageName).absolutePath +
        if (isBusiness) ShareAdUtils.businessFolderSuffix else ShareAdUtils.whatsAppFolderSuffix

/**
 * Below API 33 this permission does not exist, so the result there is always true. 0 is
 * PackageManager.PERMISSION_GRANTED.
 */
fun hasNotificationPermission(activity: CompatActivity): Boolean {
    return Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
        activity,
        "android.permission.POST_NOTIFICATIONS"
    ) == 0
}

/**
 * Deletes depth-first and stops at the first child that cannot be deleted, leaving the rest in
 * place. A null or missing path, or any exception, yields false.
 */
fun deleteRecursively(file: File?): Boolean {
    try {
        if (file != null && file.isDirectory && file.exists()) {
            val fileList = file.list()
            if (fileList != null) {
                for (child in fileList) {
                    if (!deleteRecursively(File(file, child))) {
                        return false
                    }
                }
            }
            return file.delete()
        }
        if (file != null && file.isFile) {
            return file.delete()
        }
    } catch (e: Exception) {
    }
    return false
}

/**
 * Returns the folder for absolutePath, creating it and its parents when it is absent. On API 30
 * and above, an existing parent is deleted first; File.delete removes only an empty directory, so
 * a non-empty parent stays.
 */
fun ensureFolder(absolutePath: String): File {
    val file = File(absolutePath)
    if (!file.exists()) {
        if (Build.VERSION.SDK_INT >= 30) {
            val appMediaFolder = file.parentFile!!
            if (appMediaFolder.exists()) appMediaFolder.delete()
        }
        file.mkdirs()
    }
    return file
}

/**
 * Formats the epoch-millisecond value using the default locale and the default time zone.
 */
fun formatDate(outputPattern: String, value: Long): String {
    val sdf = SimpleDateFormat(outputPattern, Locale.getDefault())
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = value
    return sdf.format(calendar.time)
}

/**
 * Matching is case-sensitive, so "clip.mp3" counts as audio but "clip.MP3" does not.
 */
fun isAudioFile(filename: String): Boolean {
    for (extension in listOf(
        ".mp3",
        ".wav",
        ".ogg",
        ".flac",
        ".aac",
        ".m4a",
        ".wma",
        ".ac3",
        ".opus"
    )) if (filename.endsWith(extension)) return true
    return false
}

/**
 * Scans every running service, with Int.MAX_VALUE lifting the count limit, for a class name equal
 * to StatusBackupService.
 */
fun isStatusBackupServiceRunning(activity: SettingActivity): Boolean {
    for (runningServiceInfo in (activity.getSystemService("activity") as ActivityManager).getRunningServices(Int.MAX_VALUE)) if (StatusBackupService::class.java.name == runningServiceInfo.service.className) return true
    return false
}

/**
 * Only NameNotFoundException is caught; any other exception from the lookup propagates to the
 * caller.
 */
fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
    context.packageManager.getPackageInfo(packageName, 1)
    true
} catch (e: PackageManager.NameNotFoundException) {
    Log.d("Tag", "$packageName not installed")
    false
}

fun isAppInstalled(context: Context, packageName: String): Boolean = isPackageInstalled(context, packageName)

/**
 * Reports through the callback before returning. On API 30 and above, access means a persisted
 * grant on ShareAdUtils.statusTreeUri that is both readable and writable, so a read-only grant
 * gives false. Older versions check WRITE_EXTERNAL_STORAGE instead.
 */
fun checkStorageAccess(context: Context, callback: LoadingStateCallback) {
    var hasAccess: Boolean
    if (Build.VERSION.SDK_INT >= 30) {
        val urisList = context.contentResolver.persistedUriPermissions
        var hasPermission = false
        for (uriPermission in urisList) {
            if (uriPermission.uri == ShareAdUtils.statusTreeUri) {
                val isWritePermission = uriPermission.isWritePermission
                if (isWritePermission && uriPermission.isReadPermission) {
                    hasPermission = true
                }
            }
        }
        hasAccess = hasPermission
    } else {
        hasAccess = ContextCompat.checkSelfPermission(
            context,
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ) == PackageManager.PERMISSION_GRANTED
    }
    callback.invoke(hasAccess)
}

/**
 * Every referenced id must resolve under the group's root view, otherwise the !! throws.
 */
fun setClickListenerForGroup(group: Group, onClickListener: View.OnClickListener) {
    val referencedIds = group.referencedIds
    for (id in referencedIds) {
        group.rootView.findViewById<View>(id)!!.setOnClickListener(onClickListener)
    }
}

/**
 * Flips the item's isSelected flag, then moves selectionCountLiveData up for a newly selected item
 * and down for a deselected one.
 */
fun toggleSelection(statusMediaItem: StatusMediaItem) {
    statusMediaItem.isSelected = !statusMediaItem.isSelected
    val selectionCountLiveData = ShareAdUtils.selectionCountLiveData
    if (selectionCountLiveData.d() as Int? == -1) {
        selectionCountLiveData.k(0)
    }
    if (statusMediaItem.isSelected) {
        selectionCountLiveData.k((selectionCountLiveData.d() as Int?)?.plus(1) ?: 1)
    } else {
        selectionCountLiveData.k((selectionCountLiveData.d() as Int?)?.minus(1) ?: 1)
    }
}

/**
 * Queues one ShortsPreCachingService work request whose input holds a URL array aligned by index
 * with posts. A Post's URL is built from two string resources placed around its id, a
 * TrendVideoModel contributes its url, and any other item leaves null. An empty list queues
 * nothing.
 */
fun prefetchShortsVideos(context: Context, posts: List<Any?>) {
    if (!posts.isEmpty()) {
        // Exceptions and OutOfMemoryError raised while building or queueing the request are
        // swallowed, so the prefetch is skipped without notice.
        try {
            val map = LinkedHashMap<String, Any?>()
            val urls = arrayOfNulls<String>(posts.size)
            posts.mapIndexed { index, item ->
                if (item is Post) {
                    urls[index] =
                        context.getString(R.string.meme_video_url_without_parameters) + item.id + context.getString(
                            R.string.meme_video_url_mime
                        )
                } else if (item is TrendVideoModel) {
                    urls[index] = item.url
                }
            }
            map["KEY_PRE_FETCH_SHORTS_VIDEO_URLS"] = urls
            val builder = OneTimeWorkRequest.Builder(ShortsPreCachingService::class.java)
            val inputData = Data.Builder().putAll(map).build()
            builder.setInputData(inputData)
            val request = builder.build()
            val workManager = WorkManager.getInstance(context)
            workManager.enqueue(request)
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
    }
}
