package com.alneren.app.platform.telephony

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IncomingCallAlertGate
    @Inject
    constructor() {
        // Volatile because the screening thread waits while another thread may signal or cancel.
        @Volatile
        private var waitLatch: CountDownLatch? = null

        // A new latch replaces any earlier one. Waiters already blocked on the old latch keep
        // waiting on it until it times out.
        @Synchronized
        fun beginWait() {
            waitLatch = CountDownLatch(1)
        }

        fun signalDismiss() {
            waitLatch?.countDown()
        }

        fun awaitAcknowledgment(timeoutMs: Long = SCREENING_GATE_TIMEOUT_MS) {
            val latch = waitLatch ?: return
            // Returns on dismissal or after the timeout. Either way the latch is cleared, unless a
            // newer one replaced it, so a later wait without beginWait returns at once.
            latch.await(timeoutMs, TimeUnit.MILLISECONDS)
            synchronized(this) { if (waitLatch === latch) waitLatch = null }
        }

        fun cancelWait() {
            waitLatch?.countDown()
            waitLatch = null
        }

        companion object {
            const val SCREENING_GATE_TIMEOUT_MS = 2500L
        }
    }
