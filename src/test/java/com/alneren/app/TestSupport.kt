/*
 * Test helpers for Robolectric that grant the app what it asks for, build the call screening
 * service, and read or press the alert windows it shows. Call recordVoice before the code under
 * test, because it only catches players created after it runs. overlay and click run the main
 * thread's queued work first, so assertions see its results.
 */
package com.alneren.app

import android.Manifest
import android.app.Application
import android.app.role.RoleManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alneren.app.platform.notification.UnknownCallerNotifier
import com.alneren.app.platform.telephony.UnknownCallScreeningService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow

val app: Application get() = ApplicationProvider.getApplicationContext()

val runtimePermissions =
    arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS)

/**
 * Grants the three runtime permissions, the overlay permission and the call screening role.
 */
fun grantEverything() {
    shadowOf(app).grantPermissions(*runtimePermissions)
    ShadowSettings.setCanDrawOverlays(true)
    shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_CALL_SCREENING)
}

/** A screening service as the system starts it, with the fields that Hilt injects. */
fun screeningService(): UnknownCallScreeningService =
    Robolectric.buildService(UnknownCallScreeningService::class.java).create().get()

/**
 * Builds a fresh service on each call, so two calls give notifiers of different services.
 */
fun notifier(): UnknownCallerNotifier = screeningService().notifier

/** The players that the voice warning creates, each playable. */
fun recordVoice(): List<ShadowMediaPlayer> {
    val players = mutableListOf<ShadowMediaPlayer>()
    // Every media source reports a duration of 600 ms and no preparation delay.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600, 0) }
    ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    return players
}

/** The alert window over the call screen, once the main thread has run what was posted to it. */
fun overlay(): View? {
    shadowOf(Looper.getMainLooper()).idle()
    // Picks the most recently added overlay window, or null if none was added.
    return Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views
        .lastOrNull { (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }
}

/** Waits for an alert that another thread puts up. */
fun awaitOverlay(): View {
    // Polls up to 200 times, 10 ms apart, so it waits about two seconds before failing.
    repeat(200) {
        overlay()?.let { return it }
        Thread.sleep(10)
    }
    error("no alert window")
}

/**
 * Collects the text of each TextView leaf in depth-first order, including button labels.
 */
fun View.texts(): List<String> =
    if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
    else listOfNotNull((this as? TextView)?.text?.toString())

fun View.click(text: String) {
    // Checks only non-group views, and returns the first whose text matches exactly.
    fun find(view: View): View? =
        if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else view.takeIf { (it as? TextView)?.text?.toString() == text }
    checkNotNull(find(this)) { "no '$text' in $this" }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
