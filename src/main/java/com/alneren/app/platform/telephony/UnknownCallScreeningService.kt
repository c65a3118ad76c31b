/*
 * Screens calls by looking up the incoming number on the IO dispatcher and holding the screening
 * callback until the lookup returns. Known callers are let through silently; verified, unknown and
 * withheld callers get an alert first and are then let through too. Every path answers with a
 * default response.
 */
package com.alneren.app.platform.telephony

import android.telecom.Call
import com.alneren.app.domain.model.CallerLookup
import com.alneren.app.domain.usecase.IdentifyCallerUseCase
import com.alneren.app.platform.notification.UnknownCallerNotifier
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class UnknownCallScreeningService : Hilt_UnknownCallScreeningService() {
    @Inject
    lateinit var identifyCaller: IdentifyCallerUseCase

    @Inject
    lateinit var notifier: UnknownCallerNotifier

    override fun onScreenCall(callDetails: Call.Details) {
        // Outgoing calls skip the lookup and the alert.
        if (callDetails.callDirection != Call.Details.DIRECTION_INCOMING) {
            allow(callDetails)
            return
        }

        // Null when the call has no handle; identifyCaller receives that null as is.
        val number = callDetails.handle?.schemeSpecificPart
        // runBlocking holds the callback thread, so respondToCall always follows the finished
        // lookup.
        val lookup =
            runBlocking(Dispatchers.IO) {
                identifyCaller(number)
            }

        when (lookup) {
            is CallerLookup.Known -> allow(callDetails)
            is CallerLookup.Verified, is CallerLookup.Unknown, CallerLookup.Withheld -> {
                notifier.showAlert(lookup)
                allow(callDetails)
            }
        }
    }

    /**
     * An unmodified builder disallows nothing, so the call rings normally.
     */
    private fun allow(details: Call.Details) {
        respondToCall(
            details,
            CallResponse.Builder().build(),
        )
    }
}
