/*
 * Typed failures returned inside Result by the alert SMS sender; SendFailed keeps the underlying
 * send exception.
 */
package com.alneren.app.platform.sms

sealed class AlertSmsError : Exception() {
    data object InvalidNumber : AlertSmsError()

    data object PermissionDenied : AlertSmsError()

    data object NoSim : AlertSmsError()

    data class SendFailed(override val cause: Throwable?) : AlertSmsError()
}
