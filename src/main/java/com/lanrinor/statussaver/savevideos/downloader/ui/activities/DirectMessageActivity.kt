/*
 * Lets the user enter a phone number and a message and open them as a pre-filled send link in one
 * of two chat app packages, with a banner ad on the screen. onCreate inflates the layout and
 * checks that every required view is there. It copies the views it uses into a
 * DirectMessageBinding, starts the banner and attaches click and text listeners that receive this
 * activity and that binding. sendWhatsAppMessage reads the same binding, checks both inputs,
 * builds the link and starts it only when the target package is installed. injectDependencies
 * fills the inherited ad, consent, preference and network fields once, guarded by a flag.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities

import app.ads.interstitial.InterstitialAdManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.protobuf.ViewBindings
import base.BaseAdActivity
import callbacks.ContextAvailableListener
import listeners.ActivityClickListener
import com.google.android.material.button.MaterialButton
import com.hbb20.CountryCodePicker
import com.lanrinor.statussaver.savevideos.downloader.R
import config.AdSettings
import consent.ConsentManager
import databinding.DirectMessageBinding
import app.di.factory.AppComponent as ActivityComponentImpl
import directmessage.DirectMessageActivityInjector
import app.handlers.MessageInputListener
import g.ResultContract
import paths.PathUtils
import prefs.AppPreferences
import results.ActivityResultHandler
import app.status.NetworkChecker
import app.status.ShareAdUtils
import app.status.isPackageInstalled
import watchers.MessageTextWatcher
import java.net.URLEncoder

class DirectMessageActivity : BaseAdActivity() {

    /**
     * Assigned near the start of onCreate; sendWhatsAppMessage and every listener read views
     * through it, so touching it before that assignment throws the lateinit exception.
     */
    lateinit var binding: DirectMessageBinding

    /**
     * Set to true on the first injectDependencies call, so later calls on the same instance leave
     * the fields as they are.
     */
    @JvmField
    var dependenciesInjected = false

    init {
        // Dependencies are injected once a context is available
        addOnContextAvailableListener(ContextAvailableListener(this, 6))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The analytics event is sent before finish, while the activity is still active, so a back
     * press is counted even though the screen then closes.
     */
    override fun handleBackPressed() {
        ShareAdUtils.logAnalyticsEvent(activityContext(), "direct_chat_back_clck")
        finish()
    }

    /**
     * Casts the generated component to the concrete component type, then takes each field either
     * from one of its create calls or from a provider on its singleton component.
     */
    override fun injectDependencies() {
        if (!dependenciesInjected) {
            dependenciesInjected = true

            val component = generatedComponent() as DirectMessageActivityInjector as ActivityComponentImpl
            adsConfig = component.createAdsConfig()
            val singletonComponent = component.singletonComponent
            consentManager = singletonComponent.consentManagerProvider.get() as ConsentManager
            adsConfigCopy = component.createAdsConfigCopy()
            settingsViewModelFactory = component.createDialogUtils()

            appPreferences = singletonComponent.appPreferencesProvider.get() as AppPreferences
            networkChecker = singletonComponent.networkCheckerProvider.get() as NetworkChecker
            interstitialAdManager = singletonComponent.interstitialAdManagerProvider.get() as InterstitialAdManager
        }
    }

    /**
     * The flag picks the link form, the package and the toast text: true uses the regular package,
     * false uses the business package; either way the method returns early if an input is blank.
     */
    fun sendWhatsAppMessage(isWhatsAppNormal: Boolean) {

        // Because of trim, input made only of spaces counts as empty; the phone field is checked
        // first, so when both are empty only it gets the error and the focus.
        if ((binding.phoneInput as EditText).text.toString().trim().isEmpty()) {
            (binding.phoneInput as EditText).error = getString(R.string.enter_wp)
            (binding.phoneInput as EditText).requestFocus()
            return
        }
        if ((binding.messageInput as EditText).text.toString().trim().isEmpty()) {
            (binding.messageInput as EditText).error = getString(R.string.enter_msg_wp)
            (binding.messageInput as EditText).requestFocus()
            return
        }


        val countryCode =
            (binding.countryCodePicker as CountryCodePicker).selectedCountryCode
        // The number used in the link is this join with every whitespace character removed
        // afterwards.
        val fullNumber =
            PathUtils.join(countryCode, (binding.phoneInput as EditText).text.toString().trim())
        val message = (binding.messageInput as EditText).text.toString().trim()
        // Spaces typed inside the number vanish here, e.g. "98 76 5" contributes "98765", so the
        // number part of the link has no gaps.
        val number =
            fullNumber.replace(Regex("\\s"), "")
                .replace(Regex("\\s"), "")

        // Only the message is URL-encoded with UTF-8, which keeps spaces and ampersands from
        // breaking the query: "hi & bye" becomes "hi+%26+bye". The number is put in as it is after
        // whitespace removal.
        val url = if (isWhatsAppNormal) {
            "https://api.whatsapp.com/send?phone=$number&text=${
                URLEncoder.encode(
                    message,
                    "UTF-8"
                )
            }"
        } else {
            "https://wa.me/$number?text=${URLEncoder.encode(message, "UTF-8")}"
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // Setting the package sends the intent to that one app, so the link is not offered to
        // another handler such as a browser.
        if (isWhatsAppNormal) {
            intent.setPackage("com.whatsapp")

            intent.data = Uri.parse(url)

            // Both inputs are cleared only after startActivity runs; when the package is missing,
            // the text stays and only a toast is shown.
            if (isPackageInstalled(activityContext(), "com.whatsapp")) {
                startActivity(intent)
                (binding.messageInput as EditText).setText("")
                (binding.phoneInput as EditText).setText("")
            } else {
                ShareAdUtils.showToast(
                    activityContext(), getString(R.string.wptoast)
                )
            }
        } else {
            // Same flow as the regular branch, but with the business package and its own toast
            // text.
            intent.setPackage("com.whatsapp.w4b")

            intent.data = Uri.parse(url)

            if (isPackageInstalled(activityContext(), "com.whatsapp.w4b")) {
                startActivity(intent)
                (binding.messageInput as EditText).setText("")
                (binding.phoneInput as EditText).setText("")
            } else {
                ShareAdUtils.showToast(
                    activityContext(), getString(R.string.wtobtoast)
                )
            }
        }

    }

    /**
     * Order matters here: binding is assigned before setContentView and before the banner setup or
     * any listener reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_direct_message, null, false)

        // Every required view must be present in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each lookup is cast to a nullable view type, and a null result falls through ?: to
        // missingView. missingView returns Nothing and throws an NPE with the resource name, so
        // every view past this block is non-null; some are checked but not kept.
        val adContainer = ViewBindings.k(root, R.id.ad_banner_container) as LinearLayout? ?: missingView(R.id.ad_banner_container)
        ViewBindings.k(root, R.id.ad_holder) as ConstraintLayout? ?: missingView(R.id.ad_holder)
        val businessButton = ViewBindings.k(root, R.id.btn_send_whatsapp) as MaterialButton? ?: missingView(R.id.btn_send_whatsapp)
        val whatsAppButton = ViewBindings.k(root, R.id.btn_send_business) as MaterialButton? ?: missingView(R.id.btn_send_business)
        ViewBindings.k(root, 2131362069) as ConstraintLayout? ?: missingView(2131362069)
        val countryCodePicker = ViewBindings.k(root, R.id.ccp_country) as CountryCodePicker? ?: missingView(R.id.ccp_country)
        val messageInput = ViewBindings.k(root, R.id.et_message) as EditText? ?: missingView(R.id.et_message)
        val phoneInput = ViewBindings.k(root, R.id.et_phone) as EditText? ?: missingView(R.id.et_phone)
        val backButton = ViewBindings.k(root, R.id.btn_back) as ImageView? ?: missingView(R.id.btn_back)
        val pasteButton = ViewBindings.k(root, 2131362308) as ImageView? ?: missingView(2131362308)
        ViewBindings.k(root, 2131362579) as ScrollView? ?: missingView(2131362579)
        ViewBindings.k(root, 2131362742) as TextView? ?: missingView(2131362742)
        val charCountText = ViewBindings.k(root, R.id.tv_char_count) as TextView? ?: missingView(R.id.tv_char_count)
        ViewBindings.k(root, R.id.tv_title) as TextView? ?: missingView(R.id.tv_title)

        // Only the views that later code reads are copied into the binding; the checked-only views
        // are not stored.
        val newBinding = DirectMessageBinding(0)
        newBinding.adContainer = adContainer
        newBinding.businessButton = businessButton
        newBinding.whatsAppButton = whatsAppButton
        newBinding.countryCodePicker = countryCodePicker
        newBinding.messageInput = messageInput
        newBinding.phoneInput = phoneInput
        newBinding.pasteButton = pasteButton
        newBinding.backButton = backButton
        newBinding.charCountText = charCountText
        binding = newBinding
        setContentView(root as ConstraintLayout)

        ShareAdUtils.logAnalyticsEvent(activityContext(), "direct_chat_scr_appear")

        // The banner flag, container and unit id go into inherited fields, and bannerEnabled is
        // set before loadBannerAd, which is called once here.
        val bannerFlag = AdSettings.bannerFlag
        val container = binding.adContainer as LinearLayout
        val adUnitId = getString(R.string.banner_direct_message)
        adsFlag = bannerFlag
        bannerContainer = container
        bannerAdUnitId = adUnitId
        bannerEnabled = true
        loadBannerAd()

        // The full-screen editor is started for its result: its text comes back into the input.
        val resultContract = ResultContract(1)
        val editorLauncher = registerForResult(ActivityResultHandler(1, this), resultContract)
        (ViewBindings.k(root, 2131362742) as TextView).setOnClickListener {
            // The editor receives the joined number with its whitespace left in, unlike
            // sendWhatsAppMessage, and the message text untrimmed, so it sees exactly what was
            // typed.
            editorLauncher.launch(Intent(this, FullScreenDirectMessageActivity::class.java)
                .putExtra("phoneNumber", PathUtils.join(countryCodePicker.selectedCountryCode, phoneInput.text.toString().trim()))
                .putExtra("textBody", messageInput.text.toString()))
        }

        val clipboard = activityContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        (binding.backButton as ImageView).setOnClickListener(ActivityClickListener(10, this))

        (binding.messageInput as EditText).addTextChangedListener(MessageTextWatcher(2, binding))

        (binding.businessButton as MaterialButton).setOnClickListener(MessageInputListener(this, binding, 0))
        (binding.whatsAppButton as MaterialButton).setOnClickListener(MessageInputListener(this, binding, 1))
        (binding.pasteButton as ImageView).setOnClickListener(MessageInputListener(this, binding, 2))
    }
}
