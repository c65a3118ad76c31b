/*
 * Holds alert overlay text; the country is optional and the theme defaults to WARNING.
 */
package com.alneren.app.platform.notification

import com.alneren.app.platform.overlay.OverlayTheme

data class CallerAlertText(
    val title: String,
    val message: String,
    val number: String,
    val country: String? = null,
    val theme: OverlayTheme = OverlayTheme.WARNING,
)
