/*
 * Serves as one click listener for several screens, where action selects a branch and decides how
 * target and data are cast. Code 0 runs a splash click and dismisses a message bar. Code 1 sends
 * typed feedback by email, code 2 saves a theme choice and recreates the settings screen, and code
 * 4 selects a language. Code 3 toggles notifications or, without permission, shows a dialog whose
 * confirm button gets a code-5 listener that performs the same toggle. Any other code runs a
 * DialogAction and dismisses its dialog.
 */
package app.snackbar

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.datastore.preferences.protobuf.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.lanrinor.statussaver.savevideos.downloader.R
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.AppLanguageActivity
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.FeedbackActivity
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SettingActivity
import com.lanrinor.statussaver.savevideos.downloader.ui.base.BaseApplication

import callbacks.DialogAction

import common.ThemeDialogViews

import compat.AppDialog

import crash.CrashReporter

import databinding.FeedbackBinding
import databinding.SettingBinding

import dialogs.AlertBuilder

import java.util.Locale

import languages.LanguageItem

import app.messages.ui.LanguageListAdapter
import app.messages.ui.LanguageViewHolder

import app.handlers.SplashClickListener

import app.status.ShareAdUtils.logEvent
import app.status.ShareAdUtils.showToast
import app.status.hasNotificationPermission
import app.status.pendingSave

/**
 * target and data must match the types cast in the branch for action, or onClick throws
 * ClassCastException.
 */
class ClickActionListener(
    val action: Int,
    val target: Any,
    val data: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {

            0 -> {
                val dialog = target as MessageBar
                val saveClick = data as SplashClickListener
                saveClick.onClick(v)
                // The wrapped click runs before the bar is dismissed with event 1.
                dialog.dismissWithEvent(1)
            }

            1 -> {
                val binding = target as FeedbackBinding
                val activity = data as FeedbackActivity
                val message = binding.input
                // Input that is empty or only whitespace shows a prompt toast instead of opening
                // the mail chooser.
                if (message.text.toString().trim().isNotEmpty()) {

                    val textFeed = message.text.toString()

                    try {
                        // Subject and body are each passed through Uri.encode, so spaces, newlines
                        // and '&' in the feedback cannot break the mailto query.
                        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse(
                                "mailto:support@mail.example?subject=" + Uri.encode(
                                    "Feedback: " + activity.getString(R.string.app_name) +
                                            " \n                          App Version- 32 \n                          OS Version- " +
                                            Build.VERSION.SDK_INT +
                                            "\n                          Device Model-" +
                                            Build.MANUFACTURER + " " + Build.MODEL
                                ) + "&body=" + Uri.encode(textFeed)
                            )
                        }
                        // A chooser is shown even when one mail app exists; when none can handle
                        // SENDTO the catch below runs.
                        activity.startActivity(
                            Intent.createChooser(
                                emailIntent,
                                activity.getString(R.string.submit_feedback)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        // The user gets a toast and the failure is also recorded with the crash
                        // reporter.
                        showToast(activity.hostActivity(), activity.getString(R.string.no_app_found))
                        CrashReporter.getInstance()
                            .recordException(Exception("sendEmail exception main activity :  \n " + e.message))
                    }
                } else {
                    showToast(activity.hostActivity(), activity.getString(R.string.please_enter_text))
                }
            }

            2 -> {
                // Action 2 closes the theme dialog, then writes both preferences before the
                // activity is recreated.
                val dialog = target as AlertDialog
                val activity = data as SettingActivity
                dialog.dismiss()
                val application = BaseApplication.appContext as BaseApplication
                application.nightModeApplied = false
                val prefs = activity.prefRepository.prefs
                val editor = prefs.edit()
                // Marks that a theme has been chosen; the chosen dark mode value is written by the
                // second editor below.
                editor.putBoolean("isThemeSet", true)
                editor.apply()
                val repository = activity.prefRepository
                val darkMode = activity.pendingDarkMode
                val themePrefs = repository.prefs
                val themeEditor = themePrefs.edit()
                themeEditor.putBoolean("darkModeCheck", darkMode)
                themeEditor.apply()
                application.applyNightMode()
                // The shared pendingSave flag is set before recreate so that it is already set
                // when the recreated screen starts.
                pendingSave = true
                activity.recreate()
            }

            3 -> {
                val activity = target as SettingActivity
                val binding = data as SettingBinding

                // Without notification permission a dialog is shown first; with permission the
                // setting is toggled at once.
                if (!hasNotificationPermission(activity.hostActivity())) {
                    activity.prepareDialog()

                    val host = activity.hostActivity()
                    // Bundles the activity and binding for the code-5 listener, which reads them
                    // back as first and second.
                    val toggleAction = ThemeDialogViews(16, activity, binding)
                    val builder = AlertBuilder(host)
                    val dialogView = host.layoutInflater.inflate(R.layout.dialog_notification_permission, null, false)
                    // Id reported when a required child view is missing
                    var missingId = R.id.btn_action
                    // Each lookup first sets missingId, so if btn_action is found but the next
                    // view is not, the exception names 2131362306.
                    val confirmButton: View? = ViewBindings.k(dialogView, R.id.btn_action)
                    if (confirmButton != null) {
                        missingId = 2131362306
                        if (ViewBindings.k(dialogView, 2131362306) != null) {
                            missingId = 2131362735
                            if (ViewBindings.k(dialogView, 2131362735) != null) {
                                missingId = 2131362755
                                if (ViewBindings.k(dialogView, 2131362755) != null) {
                                    builder.setView(dialogView as MaterialCardView)
                                    val questionDialog = builder.create()

                                    questionDialog.setCancelable(false)

                                    // The later call wins, so the dialog ends up cancellable.
                                    questionDialog.setCancelable(true)

                                    // Tapping confirm dismisses this dialog and runs the same
                                    // toggle as the permitted path.
                                    confirmButton.setOnClickListener(
                                        ClickActionListener(5, questionDialog, toggleAction)
                                    )

                                    questionDialog.show()
                                    // Returning here skips the exception, which is reached only
                                    // when one of the four lookups returned null.
                                    return
                                }
                            }
                        }
                    }
                    val resourceName = dialogView.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)

                } else {
                    // Toggle: reads the stored flag, inverts it, saves it, syncs the switch, then
                    // applies it.
                    val enabled = !activity.prefRepository.notificationsEnabled()
                    activity.prefRepository.saveNotificationsEnabled(enabled)
                    binding.notificationSwitch.isChecked = enabled
                    activity.setNotificationsEnabled(enabled)
                }
            }

            4 -> {
                val holder = target as LanguageViewHolder
                val adapter = data as LanguageListAdapter
                val position = holder.bindingAdapterPosition
                // A position of -1 (RecyclerView.NO_POSITION) means the holder is not bound, so
                // the click is ignored.
                if (position != -1) {

                    // Index in the list from ViewBindings.m() of the first item whose title equals
                    // the clicked item's title; index and i advance together.
                    var newPos = -1

                    val list = ViewBindings.m()
                    val size = list.size
                    var index = 0
                    var i = 0
                    while (i < size) {
                        val item = list[i]
                        i++
                        if ((item as LanguageItem).title == (adapter.getItem(position) as LanguageItem).title) {
                            newPos = index
                            break
                        }
                        index++
                    }

                    // Clicking the already selected language changes nothing and logs no event.
                    if ((ViewBindings.m()[newPos] as LanguageItem).title == adapter.selectedTitle) {
                        return
                    }

                    adapter.selectedTitle = (ViewBindings.m()[newPos] as LanguageItem).title

                    val callback = adapter.selectCallback
                    val language = ViewBindings.m()[newPos] as LanguageItem
                    val languageActivity = callback.owner as AppLanguageActivity
                    languageActivity.selectedLanguageIndex = newPos
                    languageActivity.selectedLanguage = language
                    val languageAdapter = languageActivity.languageAdapter
                    val count = ViewBindings.m().size
                    // Rebinding the full range 0..count refreshes both the old and the new
                    // selected rows.
                    languageAdapter.notifyItemRangeChanged(0, count)
                    val host = languageActivity.hostActivity()
                    // Locale.ROOT keeps the event name independent of the device locale, so a
                    // title such as "English" becomes "lang_select_english".
                    val languageName = language.title.lowercase(Locale.ROOT)
                    logEvent(host, "lang_select_" + languageName)
                }
            }

            5 -> {
                val dialog = target as AppDialog
                val toggleAction = data as ThemeDialogViews
                // The dialog is dismissed before the toggle, which works as in the permitted
                // branch of action 3.
                dialog.dismiss()
                val settingActivity = toggleAction.first as SettingActivity
                val enabled = !settingActivity.prefRepository.notificationsEnabled()
                settingActivity.prefRepository.saveNotificationsEnabled(enabled)
                (toggleAction.second as SettingBinding).notificationSwitch.isChecked = enabled
                settingActivity.setNotificationsEnabled(enabled)
            }

            else -> {
                // Any unlisted action code lands here; the action runs before its dialog is
                // dismissed.
                val dialogAction = target as DialogAction
                val dialog = data as AlertDialog
                dialogAction.perform()
                dialog.dismiss()
            }
        }
    }
}
