/*
 * Handles one button on the full-screen message screen: with action 0 it opens a chooser dialog
 * for sending, otherwise it copies the typed text. Both paths log an analytics event first, then
 * reject input that is blank after trimming by setting an error on binding.input and focusing it.
 * The send path calls activity.prepareForSend and inflates dialog_choose_whatsapp, and every view
 * it requires must be present. It then toggles two labels from the install state of com.whatsapp
 * and com.whatsapp.w4b and wires three DialogClickListener instances that share one ValueHolder
 * and the dialog.
 */
package app.handlers

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.datastore.preferences.protobuf.ViewBindings
import app.net.http.ValueHolder
import app.status.DialogClickListener
import app.status.ShareAdUtils
import app.status.isPackageInstalled
import app.status.setClickListenerForGroup
import com.lanrinor.statussaver.savevideos.downloader.R
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.FullScreenDirectMessageActivity
import ui.viewbinding.SearchBarBinding

class FullScreenClickListener(
    @JvmField val activity: FullScreenDirectMessageActivity,
    @JvmField val binding: SearchBarBinding,
    @JvmField val action: Int,
) : View.OnClickListener {
    /**
     * The clicked view is not consulted; behaviour is fixed by action at construction, so one
     * instance serves one button.
     */
    override fun onClick(view: View) {
        // 0 sends the message, any other value copies it
        when (action) {
            0 -> onSentClick()
            else -> onCopyClick()
        }
    }

    private fun onCopyClick() {
        // Logged before validation, so blank attempts are counted too.
        ShareAdUtils.logAnalyticsEvent(activity.getHostActivity(), "full_screen_copy")
        val input = binding.input
        // Trimming makes whitespace-only input such as "   " count as empty.
        if (input.text.toString().trim().isEmpty()) {
            input.setError(activity.getString(R.string.enter_message))
            input.requestFocus()
        } else {
            // "clipboard" is the value of Context.CLIPBOARD_SERVICE; the cast throws if the
            // service is not a ClipboardManager.
            val clipboard = activity.getSystemService("clipboard") as ClipboardManager
            // The untrimmed text is copied, so "  hi " keeps its spaces.
            val clip = ClipData.newPlainText("label", input.text.toString())
            clipboard.setPrimaryClip(clip)
            val host = activity.getHostActivity()
            val copiedMessage = activity.getString(R.string.copied)
            ShareAdUtils.showToast(host, copiedMessage)
        }
    }

    private fun onSentClick() {
        ShareAdUtils.logAnalyticsEvent(activity.getHostActivity(), "full_screen_sent")
        val input = binding.input
        if (input.text.toString().trim().isEmpty()) {
            input.setError(activity.getString(R.string.enter_message))
            input.requestFocus()
            // Returning here skips prepareForSend and the dialog entirely.
            return
        }
        // Runs only for non-blank input and before any dialog view is inflated.
        activity.prepareForSend()
        val host = activity.getHostActivity()
        // One ValueHolder is shared by all three dialog listeners below.
        val valueHolder = ValueHolder(activity)
        val builder = AlertDialog.Builder(host)
        val dialogView = LayoutInflater.from(host).inflate(R.layout.dialog_choose_whatsapp, null, false)
        // The layout root must be a CardView or this cast throws ClassCastException.
        val card = dialogView as CardView
        // Each lookup below must find its view; the first missing one throws NullPointerException
        // carrying the resource name, before the dialog is created, although prepareForSend has
        // already run.
        val whatsAppGroup = ViewBindings.k(dialogView, 2131362251) as Group?
        if (whatsAppGroup == null) {
            val id = 2131362251
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
        }
        val businessGroup = ViewBindings.k(dialogView, 2131362257) as Group?
        if (businessGroup == null) {
            val id = 2131362257
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
        }
        if ((ViewBindings.k(dialogView, 2131362303) as ImageView?) == null) {
            val id = 2131362303
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
        }
        val cancelButton = ViewBindings.k(dialogView, 2131362307) as ImageView?
        if (cancelButton == null) {
            val id = 2131362307
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
        }
        if ((ViewBindings.k(dialogView, 2131362363) as ImageView?) == null) {
            val id = 2131362363
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
        }
        if ((ViewBindings.k(dialogView, 2131362665) as TextView?) == null) {
            val id = 2131362665
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
        }
        if ((ViewBindings.k(dialogView, 2131362725) as TextView?) == null) {
            val id = 2131362725
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
        }
        val whatsAppLabel = ViewBindings.k(dialogView, 2131362726) as TextView?
        if (whatsAppLabel == null) {
            val id = 2131362726
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
        }
        if ((ViewBindings.k(dialogView, 2131362727) as TextView?) == null) {
            val id = 2131362727
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
        }
        if ((ViewBindings.k(dialogView, 2131362807) as TextView?) == null) {
            val id = 2131362807
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
        }
        val businessLabel = ViewBindings.k(dialogView, 2131362808) as TextView?
        if (businessLabel == null) {
            val id = 2131362808
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
        }
        if ((ViewBindings.k(dialogView, 2131362809) as TextView?) == null) {
            val id = 2131362809
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
        }
        // The dialog exists before the listeners are built because each DialogClickListener
        // receives it.
        val alertDialog = builder.create()
        alertDialog.setView(card)
        val isWhatsAppInstalled = isPackageInstalled(host, "com.whatsapp")
        val isBusinessInstalled = isPackageInstalled(host, "com.whatsapp.w4b")
        // Net effect of these four cases: whatsAppLabel is visible (0) exactly when
        // com.whatsapp.w4b is absent, and businessLabel exactly when com.whatsapp is absent; for
        // example, only com.whatsapp installed shows whatsAppLabel and hides businessLabel (8).
        if (isWhatsAppInstalled && !isBusinessInstalled) {
            whatsAppLabel.setVisibility(0)
            businessLabel.setVisibility(8)
        } else if (isWhatsAppInstalled && isBusinessInstalled) {
            whatsAppLabel.setVisibility(8)
            businessLabel.setVisibility(8)
        } else if (!isWhatsAppInstalled && isBusinessInstalled) {
            whatsAppLabel.setVisibility(8)
            businessLabel.setVisibility(0)
        } else {
            whatsAppLabel.setVisibility(0)
            businessLabel.setVisibility(0)
        }
        // The index 0, 1 or 2 is what tells the three DialogClickListener instances apart.
        setClickListenerForGroup(whatsAppGroup, DialogClickListener(valueHolder, alertDialog, 0))
        setClickListenerForGroup(businessGroup, DialogClickListener(valueHolder, alertDialog, 1))
        cancelButton.setOnClickListener(DialogClickListener(valueHolder, alertDialog, 2))
        if (alertDialog.getWindow() != null) {
            val window = alertDialog.getWindow()
            // Color 0 is fully transparent, so the window paints no background behind the card.
            if (window != null) window.setBackgroundDrawable(ColorDrawable(0))
        }
        // show comes last, after every listener and the background are in place.
        alertDialog.show()
    }
}
