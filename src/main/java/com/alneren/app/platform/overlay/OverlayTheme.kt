package com.alneren.app.platform.overlay

/** Colour set of the alert overlay: WARNING for unknown and withheld callers, VERIFIED for trusted lines. */
enum class OverlayTheme {
    WARNING,
    VERIFIED,
}
