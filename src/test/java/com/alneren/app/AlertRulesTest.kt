package com.alneren.app

import com.alneren.app.domain.sms.AlertSmsDestination
import com.alneren.app.platform.telephony.IncomingCallAlertGate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AlertRulesTest {
    @Test
    fun `the SMS destination keeps digits and a leading plus, and refuses what cannot be dialled`() {
        assertEquals("+48600100200", AlertSmsDestination.normalize("+48 600-100-200"))
        assertEquals("600100200", AlertSmsDestination.normalize("(600) 100 200"))
        for (bad in listOf(null, " ", "+48+600100200", "48+600100200", "+48 600 10", "12345678")) {
            assertNull(bad, AlertSmsDestination.normalize(bad))
        }
    }

    @Test
    fun `the alert gate waits at most its timeout and keeps an early dismissal`() {
        val gate = IncomingCallAlertGate()
        gate.beginWait()
        gate.signalDismiss()
        assertTrue(millis { gate.awaitAcknowledgment() } < 500)

        gate.beginWait()
        val waited = millis { gate.awaitAcknowledgment(timeoutMs = 300) }
        assertTrue(waited in 300..2000)
        // The latch is gone after a wait, so a later one without beginWait returns at once.
        assertTrue(millis { gate.awaitAcknowledgment() } < 500)
    }

    private fun millis(block: () -> Unit): Long {
        val start = System.nanoTime()
        block()
        return (System.nanoTime() - start) / 1_000_000
    }
}
