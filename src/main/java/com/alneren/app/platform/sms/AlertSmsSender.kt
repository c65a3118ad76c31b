/*
 * Sends the app's fixed alert text by SMS to one number and reports the outcome as a Result
 * carrying AlertSmsError instead of throwing. sendToCaller validates the number, checks SEND_SMS
 * permission and SIM readiness, then picks an SmsManager: the default SMS subscription, else the
 * first active subscription, else the platform default. Choosing the manager and sending both run
 * inside runCatching, so any exception from them becomes SendFailed.
 */
package com.alneren.app.platform.sms

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.alneren.app.R
import com.alneren.app.domain.sms.AlertSmsDestination
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AlertSmsSender
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
    ) {
        // Checks run in a fixed order and the first failure wins, so an invalid number on a device
        // without permission yields InvalidNumber.
        fun sendToCaller(destination: String): Result<Unit> {
            val normalized =
                AlertSmsDestination.normalize(destination)
                    ?: return Result.failure(AlertSmsError.InvalidNumber)
            if (!hasSendPermission()) {
                return Result.failure(AlertSmsError.PermissionDenied)
            }
            if (!hasActiveSim()) {
                return Result.failure(AlertSmsError.NoSim)
            }

            val body = context.getString(R.string.alert_sms_body)
            return runCatching {
                val smsManager = smsManager()
                // divideMessage splits the text into carrier-sized segments; a body that fits one
                // segment gives a single part and takes the single-message call.
                val parts = smsManager.divideMessage(body)
                if (parts.size > 1) {
                    // No sent or delivery intents are passed, so success only means the platform
                    // accepted the request without throwing.
                    smsManager.sendMultipartTextMessage(normalized, null, parts, null, null)
                } else {
                    smsManager.sendTextMessage(normalized, null, body, null, null)
                }
            }.fold(
                onSuccess = { Result.success(Unit) },
                onFailure = { Result.failure(AlertSmsError.SendFailed(it)) },
            )
        }

        fun hasSendPermission(): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) ==
                PackageManager.PERMISSION_GRANTED

        // Unknown SIM state counts as ready: a missing TelephonyManager or a failing query returns
        // true, so only a known non-ready state blocks sending.
        private fun hasActiveSim(): Boolean {
            val telephony = ContextCompat.getSystemService(context, TelephonyManager::class.java) ?: return true
            return runCatching { telephony.simState == TelephonyManager.SIM_STATE_READY }
                .getOrDefault(true)
        }

        private fun smsManager(): SmsManager {
            val subscriptionId = resolveSmsSubscriptionId()
            return if (subscriptionId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                smsManagerForSubscription(subscriptionId)
            } else {
                defaultSmsManager()
            }
        }

        // Returns INVALID_SUBSCRIPTION_ID when no subscription is found, which makes smsManager
        // fall back to the default manager.
        private fun resolveSmsSubscriptionId(): Int {
            val defaultSubId = SubscriptionManager.getDefaultSmsSubscriptionId()
            if (defaultSubId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                return defaultSubId
            }
            val manager =
                ContextCompat.getSystemService(context, SubscriptionManager::class.java)
                    ?: return SubscriptionManager.INVALID_SUBSCRIPTION_ID
            // Listing active subscriptions needs READ_PHONE_STATE; without it the list is never
            // queried.
            if (!hasPhoneStatePermission()) {
                return SubscriptionManager.INVALID_SUBSCRIPTION_ID
            }
            return runCatching {
                // With no default SMS subscription set, the first listed active subscription is
                // used.
                manager.activeSubscriptionInfoList?.firstOrNull()?.subscriptionId
                    ?: SubscriptionManager.INVALID_SUBSCRIPTION_ID
            }.getOrDefault(SubscriptionManager.INVALID_SUBSCRIPTION_ID)
        }

        // From API 31 the manager comes from the system service; when that is null the static
        // factory is used, as on older versions.
        private fun smsManagerForSubscription(subscriptionId: Int): SmsManager {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val base = context.getSystemService(SmsManager::class.java)
                base?.createForSubscriptionId(subscriptionId)
                    ?: SmsManager.getSmsManagerForSubscriptionId(subscriptionId)
            } else {
                @Suppress("DEPRECATION")
                SmsManager.getSmsManagerForSubscriptionId(subscriptionId)
            }
        }

        private fun defaultSmsManager(): SmsManager {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                context.getSystemService(SmsManager::class.java) ?: SmsManager.getDefault()
            } else {
                @Suppress("DEPRECATION")
                SmsManager.getDefault()
            }
        }

        private fun hasPhoneStatePermission(): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED
    }
