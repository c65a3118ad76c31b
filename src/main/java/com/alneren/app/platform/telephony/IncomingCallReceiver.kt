package com.alneren.app.platform.telephony

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.alneren.app.platform.notification.UnknownCallerNotifier
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Closes the caller alert once the call is answered or ended. */
@AndroidEntryPoint
class IncomingCallReceiver : Hilt_IncomingCallReceiver() {
    @Inject
    lateinit var notifier: UnknownCallerNotifier

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
            // RINGING leaves the alert up.
            TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE -> notifier.dismiss()
        }
    }
}
