package com.alneren.app

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.telecom.Call
import android.telecom.ParcelableCall
import android.telephony.TelephonyManager
import com.alneren.app.domain.caller.TrustedCallerRegistry
import com.alneren.app.domain.model.CallerLookup
import com.alneren.app.domain.model.PhoneNumber
import com.alneren.app.platform.telephony.UnknownCallScreeningService
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Stands in for the contacts: one stored number. */
class FakeContacts : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)).apply {
            queries++
            if (uri.lastPathSegment == CONTACT) addRow(arrayOf("Mama"))
        }

    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        const val CONTACT = "+48600100200"
        var queries = 0
    }
}

@RunWith(RobolectricTestRunner::class)
class CallScreeningTest {
    private lateinit var service: UnknownCallScreeningService

    @Before
    fun setUp() {
        FakeContacts.queries = 0
        Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        service = screeningService()
    }

    private fun details(number: String?, direction: Int = Call.Details.DIRECTION_INCOMING) =
        Call.Details.createFromParcelableCall(
            ParcelableCall.ParcelableCallBuilder()
                .setHandle(number?.let { Uri.fromParts("tel", it, null) })
                .setCallDirection(direction)
                .setChildCallIds(emptyList())
                .setConferenceableCallIds(emptyList())
                .createParcelableCall(),
        )

    /** Screens on another thread, as the alert waits for the user; returns whether the call was allowed. */
    private fun screen(details: Call.Details, whileWaiting: () -> Unit = {}): Boolean {
        val screening = thread { service.onScreenCall(details) }
        whileWaiting()
        screening.join(3000)
        val response = shadowOf(service).lastRespondToCallInput.get().callResponse
        return !response.disallowCall && !response.rejectCall && !response.silenceCall
    }

    @Test
    fun `a contact passes silently, an unknown number gets the alert and is allowed`() {
        assertTrue(screen(details(FakeContacts.CONTACT)))
        assertNull(overlay())

        assertTrue(screen(details("+48 511 222 333")) {
            assertTrue("+48 511 222 333" in awaitOverlay().texts())
            overlay()!!.click("Zamknij")
        })
    }

    @Test
    fun `a call without a number gets the withheld alert without the SMS button`() {
        assertTrue(screen(details(null)) {
            val texts = awaitOverlay().texts()
            assertTrue(texts.containsAll(listOf("Uwaga! Numer zastrzeżony", "Numer ukryty")))
            assertFalse("Wyślij SMS z ostrzeżeniem" in texts)
            overlay()!!.click("Zamknij")
        })
    }

    @Test
    fun `a trusted line that is not a contact gets the verified alert`() {
        // The shipped list is empty: one line is put into the registry that the app's graph holds.
        val registry = service.identifyCaller.field<TrustedCallerRegistry>("trustedCallers")
        TrustedCallerRegistry::class.java.getDeclaredField("byNationalNumber").apply { isAccessible = true }
            .set(registry, mapOf("221234567" to TrustedCallerRegistry.Entry("Urząd Gminy", "22 123 45 67")))

        assertTrue(screen(details("+48 22 123 45 67")) {
            assertEquals(listOf("Zweryfikowany numer", "Urząd Gminy", "22 123 45 67", "Zamknij"), awaitOverlay().texts())
            overlay()!!.click("Zamknij")
        })
    }

    private fun <T> Any.field(name: String): T =
        @Suppress("UNCHECKED_CAST")
        (javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T)

    @Test
    fun `an outgoing call is allowed without a lookup`() {
        assertTrue(screen(details("+48 511 222 333", Call.Details.DIRECTION_OUTGOING)))
        assertEquals(0, FakeContacts.queries)
        assertNull(overlay())
    }

    @Test
    fun `without READ_CONTACTS a contact is not recognised`() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS)
        assertTrue(screen(details(FakeContacts.CONTACT)) {
            assertTrue(FakeContacts.CONTACT in awaitOverlay().texts())
            overlay()!!.click("Zamknij")
        })
        assertEquals(0, FakeContacts.queries)
    }

    @Test
    fun `answering or ending the call closes the alert and stops the voice, ringing keeps it`() {
        val players = recordVoice()
        for (state in listOf(TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE)) {
            val alert = thread { service.notifier.showAlert(CallerLookup.Unknown(PhoneNumber("+48 511 222 333"))) }
            awaitOverlay()
            callState(TelephonyManager.EXTRA_STATE_RINGING)
            assertNotNull(overlay())

            callState(state)
            alert.join(1000)
            assertFalse("the gate still holds the alert", alert.isAlive)
            assertNull(overlay())
            assertEquals(ShadowMediaPlayer.State.END, players.last().state)
        }
    }

    private fun callState(state: String) {
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
        overlay()
    }
}
