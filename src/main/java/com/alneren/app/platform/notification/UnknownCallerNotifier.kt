/*
 * Turns a caller lookup into overlay alert text, shows it, and then waits on the alert gate until
 * acknowledgment. Known contacts produce no alert, while unknown, withheld and verified callers
 * each get their own strings. Warning-themed alerts also play a voice cue. Only unknown callers
 * get the send-SMS option and their raw number. Calling dismiss signals the gate, stops the voice
 * and closes the overlay, which can end a pending showAlert wait.
 */
package com.alneren.app.platform.notification

import android.content.Context
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.alneren.app.R
import com.alneren.app.domain.model.CallerLookup
import com.alneren.app.platform.overlay.OverlayAlertController
import com.alneren.app.platform.overlay.OverlayTheme
import com.alneren.app.platform.telephony.IncomingCallAlertGate
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UnknownCallerNotifier @Inject constructor(
    @ApplicationContext private val context: Context,
    private val overlay: OverlayAlertController,
    private val alertGate: IncomingCallAlertGate,
    private val voiceAnnouncer: VoiceAnnouncer,
) {
    /**
     * Pokazuje alert nad połączeniem i **czeka** do zamknięcia przez użytkownika.
     */
    fun showAlert(lookup: CallerLookup, allowSendSms: Boolean = true) {
        val alert = alertTextFor(lookup) ?: return
        // beginWait comes before the overlay and awaitAcknowledgment after it, so the wait spans
        // the whole display.
        alertGate.beginWait()
        // Unknown and withheld alerts keep the default WARNING theme, so only those two trigger
        // the voice cue.
        if (alert.theme == OverlayTheme.WARNING) {
            voiceAnnouncer.playAlert()
        }
        overlay.showUntilDismissed(
            title = alert.title,
            message = alert.message,
            number = alert.number,
            country = alert.country,
            theme = alert.theme,
            rawNumber = (lookup as? CallerLookup.Unknown)?.number?.raw,
            showSendSms = allowSendSms && lookup is CallerLookup.Unknown,
        )
        alertGate.awaitAcknowledgment()
    }

    /** Anulowanie alertu. */
    fun dismiss() {
        alertGate.signalDismiss()
        voiceAnnouncer.stop()
        overlay.dismiss()
    }

    private fun alertTextFor(lookup: CallerLookup): CallerAlertText? = when (lookup) {
        is CallerLookup.Known -> null
        is CallerLookup.Unknown -> CallerAlertText(
            title = context.getString(R.string.alert_title_unknown),
            message = context.getString(R.string.alert_message_unknown),
            number = lookup.number.raw,
            country = countryNameFor(lookup.number.raw),
        )
        CallerLookup.Withheld -> CallerAlertText(
            title = context.getString(R.string.alert_title_withheld),
            message = context.getString(R.string.alert_message_withheld),
            number = context.getString(R.string.unknown_number_placeholder),
        )
        is CallerLookup.Verified -> CallerAlertText(
            title = context.getString(R.string.alert_title_verified),
            message = lookup.displayName,
            number = lookup.displayNumber,
            theme = OverlayTheme.VERIFIED,
        )
    }

    private fun countryNameFor(rawNumber: String): String? =
        runCatching {
            val util = PhoneNumberUtil.getInstance()
            // Numbers without a plus prefix are interpreted against the device region.
            val parsed = util.parse(rawNumber, defaultRegion())
            val region = util.getRegionCodeForNumber(parsed) ?: return null
            // Country names are localized to Polish; a parse failure or a blank name yields null.
            Locale("", region).getDisplayCountry(Locale("pl")).takeIf { it.isNotBlank() }
        }.getOrNull()

    /**
     * Uses the device locale country, upper-cased, and falls back to PL when the locale has none.
     */
    private fun defaultRegion(): String =
        Locale.getDefault().country.takeIf { it.isNotBlank() }?.uppercase() ?: "PL"
}
