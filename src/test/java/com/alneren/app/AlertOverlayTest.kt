package com.alneren.app

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import com.alneren.app.domain.model.CallerLookup
import com.alneren.app.domain.model.PhoneNumber
import com.alneren.app.platform.notification.UnknownCallerNotifier
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AlertOverlayTest {
    private lateinit var notifier: UnknownCallerNotifier

    @Before
    fun setUp() {
        notifier = notifier()
    }

    /** Puts the alert up from another thread, as the screening service does. */
    private fun show(lookup: CallerLookup) = thread { notifier.showAlert(lookup) }

    private fun unknown(number: String) = CallerLookup.Unknown(PhoneNumber(number))

    @Test
    fun `the dismiss button releases the waiting alert and closes the window`() {
        val alert = show(unknown("+48 511 222 333"))
        val started = System.currentTimeMillis()
        awaitOverlay().click("Zamknij")
        alert.join(2000)
        assertFalse(alert.isAlive)
        assertTrue(System.currentTimeMillis() - started < 2000)
        assertNull(overlay())
    }

    @Test
    fun `a verified line gets its colours and no voice`() {
        val players = recordVoice()
        show(CallerLookup.Verified("Urząd Gminy", PhoneNumber("+48221234567"), "22 123 45 67"))
        val view = awaitOverlay()
        assertEquals(app.getColor(R.color.verified_background), (view.background as ColorDrawable).color)
        assertEquals(listOf("Zweryfikowany numer", "Urząd Gminy", "22 123 45 67", "Zamknij"), view.texts())
        assertTrue(players.isEmpty())
    }

    @Test
    fun `the SMS button sends the alert text to the caller's normalized number`() {
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS)
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1)
        show(unknown("+48 600-100-200"))
        val view = awaitOverlay()
        view.click("Wyślij SMS z ostrzeżeniem")

        val sms = shadowOf(app.getSystemService(SmsManager::class.java)!!.createForSubscriptionId(1))
        val sent = sms.lastSentMultipartTextMessageParams
        assertEquals("+48600100200", sent.destinationAddress)
        assertEquals(app.getString(R.string.alert_sms_body), sent.parts.joinToString(""))
        assertTrue("SMS wysłany" in view.texts())
        assertEquals("Wysłano SMS z ostrzeżeniem", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `the SMS button tells why it could not send`() {
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        val cases = listOf(
            Triple("12", true, "Nie można wysłać SMS: nieprawidłowy numer"),
            Triple("+48 600 100 200", false, "Brak uprawnienia do wysyłania SMS"),
            Triple("+48 600 100 200", true, "Brak aktywnej karty SIM"),
        )
        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT)
        for ((number, permitted, message) in cases) {
            if (permitted) shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS)
            else shadowOf(app).denyPermissions(Manifest.permission.SEND_SMS)
            val alert = show(unknown(number))
            val view = awaitOverlay()
            view.click("Wyślij SMS z ostrzeżeniem")
            assertTrue(message in view.texts())
            view.click("Zamknij")
            alert.join(1000)
        }
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
