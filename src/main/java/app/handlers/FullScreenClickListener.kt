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
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.FullScreenDirectMessageActivity
import ui.viewbinding.SearchBarBinding

/**
 * One listener class serves both buttons; the action passed at construction picks the behaviour.
 */
class FullScreenClickListener(
    @JvmField val activity: FullScreenDirectMessageActivity,
    @JvmField val binding: SearchBarBinding,
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0 sends the message, any other value copies it
        when (action) {
            0 -> onSentClick()
            else -> onCopyClick()
        }
    }

    private fun onCopyClick() {
        val activity = activity
        ShareAdUtils.logAnalyticsEvent(activity.getHostActivity(), "full_screen_copy")
        val binding = binding
        val input = binding.input
        // Whitespace-only input counts as empty: the field shows an error, takes focus, and
        // nothing is copied.
        if (input.text.toString().trim().isEmpty()) {
            input.setError(activity.getString(2131886459))
            input.requestFocus()
        } else {
            val clipboard = activity.getSystemService("clipboard") as ClipboardManager
            // The full untrimmed text is copied, including any surrounding whitespace.
            val clip = ClipData.newPlainText("label", input.text.toString())
            clipboard.setPrimaryClip(clip)
            val host = activity.getHostActivity()
            val string = activity.getString(2131886178)
            ShareAdUtils.showToast(host, string)
        }
    }

    private fun onSentClick() {
        val activity = activity
        ShareAdUtils.logAnalyticsEvent(activity.getHostActivity(), "full_screen_sent")
        val binding = binding
        val input = binding.input
        // Same blank check as copying; the early return keeps prepareForSend from running on blank
        // input.
        if (input.text.toString().trim().isEmpty()) {
            input.setError(activity.getString(2131886459))
            input.requestFocus()
            return
        }
        activity.prepareForSend()
        val host = activity.getHostActivity()
        val valueHolder = ValueHolder(activity)
        val dialog = AlertDialog.Builder(host)
        // Inflated with no parent and not attached; the card is handed to the dialog through
        // setView below.
        val inflate = LayoutInflater.from(host).inflate(2131558446, null, false)
        val card = inflate as CardView
        // Every required view is checked before the dialog is built, so a layout mismatch throws
        // here with the resource name instead of failing later.
        val whatsapp = ViewBindings.k(inflate, 2131362251) as Group?
        if (whatsapp == null) {
            val id = 2131362251
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        }
        val wa_business = ViewBindings.k(inflate, 2131362257) as Group?
        if (wa_business == null) {
            val id = 2131362257
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        }
        // Presence-only check: this view is not used below but must exist in the layout.
        if ((ViewBindings.k(inflate, 2131362303) as ImageView?) == null) {
            val id = 2131362303
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        }
        val cancel_layout = ViewBindings.k(inflate, 2131362307) as ImageView?
        if (cancel_layout == null) {
            val id = 2131362307
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        }
        if ((ViewBindings.k(inflate, 2131362363) as ImageView?) == null) {
            val id = 2131362363
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        }
        if ((ViewBindings.k(inflate, 2131362665) as TextView?) == null) {
            val id = 2131362665
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        }
        if ((ViewBindings.k(inflate, 2131362725) as TextView?) == null) {
            val id = 2131362725
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        }
        val whatsapp_icon = ViewBindings.k(inflate, 2131362726) as TextView?
        if (whatsapp_icon == null) {
            val id = 2131362726
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        }
        if ((ViewBindings.k(inflate, 2131362727) as TextView?) == null) {
            val id = 2131362727
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        }
        if ((ViewBindings.k(inflate, 2131362807) as TextView?) == null) {
            val id = 2131362807
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        }
        val whatsapp_business = ViewBindings.k(inflate, 2131362808) as TextView?
        if (whatsapp_business == null) {
            val id = 2131362808
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        }
        if ((ViewBindings.k(inflate, 2131362809) as TextView?) == null) {
            val id = 2131362809
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        }
        val show = dialog.create()
        show.setView(card)
        val isWhatsAppInstalled = isPackageInstalled(host, "com.whatsapp")
        val isBusinessInstalled = isPackageInstalled(host, "com.whatsapp.w4b")
        // 0 is VISIBLE, 8 is GONE. Only WhatsApp installed: first label shown. Both installed:
        // both hidden. Only Business: second shown. Neither: both shown.
        if (isWhatsAppInstalled && !isBusinessInstalled) {
            whatsapp_icon.setVisibility(0)
            whatsapp_business.setVisibility(8)
        } else if (isWhatsAppInstalled && isBusinessInstalled) {
            whatsapp_icon.setVisibility(8)
            whatsapp_business.setVisibility(8)
        } else if (!isWhatsAppInstalled && isBusinessInstalled) {
            whatsapp_icon.setVisibility(8)
            whatsapp_business.setVisibility(0)
        } else {
            whatsapp_icon.setVisibility(0)
            whatsapp_business.setVisibility(0)
        }
        // Codes 0, 1 and 2 tell one DialogClickListener type which target was tapped; all share
        // the same ValueHolder and dialog.
        setClickListenerForGroup(whatsapp, DialogClickListener(valueHolder, show, 0))
        setClickListenerForGroup(wa_business, DialogClickListener(valueHolder, show, 1))
        cancel_layout.setOnClickListener(DialogClickListener(valueHolder, show, 2))
        if (show.getWindow() != null) {
            val window = show.getWindow()
            // Color 0 is fully transparent, so only the card's own background shows.
            if (window != null) window.setBackgroundDrawable(ColorDrawable(0))
        }
        show.show()
    }
}
