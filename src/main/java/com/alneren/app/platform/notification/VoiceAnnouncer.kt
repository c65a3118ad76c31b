package com.alneren.app.platform.notification

import android.content.Context
import android.media.MediaPlayer
import com.alneren.app.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Plays the recorded voice warning. */
class VoiceAnnouncer @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private var player: MediaPlayer? = null

    /** Plays the warning once, stopping one that is still playing. */
    fun playAlert() {
        stop()
        player = MediaPlayer.create(context, R.raw.unknown_caller_alert)?.apply { start() }
    }

    fun stop() {
        player?.run {
            stop()
            release()
        }
        player = null
    }
}
