/*
 * Handles dialog button clicks, with the mode fixed at construction choosing the action. Modes 0
 * and 1 hide the dim overlay and dismiss through the activity, and 1 also calls finishAffinity.
 * Mode 2 and unknown modes dismiss and log a cancel event. Mode 3 logs an allow event and, on API
 * 30+, opens a folder picker aimed at Android/media.
 */
package app.tabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.os.storage.StorageManager
import android.view.View
import app.status.ShareAdUtils
import com.lanrinor.statussaver.savevideos.downloader.MainActivity
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.UseThisFolder
import androidx.appcompat.app.AlertDialog

class PermissionClickListener(
    val activity: MainActivity,
    val dialog: AlertDialog,
    val mode: Int
) : View.OnClickListener {

    /**
     * Takes the dialog first and delegates with the same values.
     */
    constructor(dialog: AlertDialog, activity: MainActivity, mode: Int) : this(activity, dialog, mode)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.binding().exitDimView.visibility = View.GONE
                activity.dismissDialog(dialog)
            }

            1 -> {
                activity.binding().exitDimView.visibility = View.GONE
                activity.dismissDialog(dialog)
                activity.finishAffinity()
            }

            2 -> {
                dialog.dismiss()
                ShareAdUtils.logAnalyticsEvent(activity.activityContext(), "permission_cancel_clck")
            }

            3 -> {
                ShareAdUtils.logAnalyticsEvent(activity.activityContext(), "permission_allow_clck")
                if (Build.VERSION.SDK_INT >= 30) {
                    val sm =
                        activity.application.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                    // This intent is read only for its initial URI, which is then rewritten.
                    val intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
                    val uri = intent.getParcelableExtra<Parcelable>("android.provider.extra.INITIAL_URI") as Uri
                    var scheme = uri.toString()
                    // A URI ending in /root/X becomes /document/X%3AAndroid%2Fmedia, the encoded
                    // Android/media path under that volume.
                    scheme = scheme.replace("/root/", "/document/")
                    scheme += "%3AAndroid%2Fmedia"
                    val i = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                    i.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(scheme))
                    try {
                        // A launch failure is only logged, and the dialog is still dismissed
                        // below.
                        ShareAdUtils.isPickingFolder = true
                        activity.documentLauncher.launch(i)
                        activity.startActivity(Intent(activity.activityContext(), UseThisFolder::class.java))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
                ShareAdUtils.logAnalyticsEvent(activity.activityContext(), "permission_cancel_clck")
            }
        }
    }
}
