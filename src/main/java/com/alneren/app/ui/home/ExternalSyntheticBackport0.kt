/*
 * Declares an empty internal object with no members or state.
 */
package com.alneren.app.ui.home

internal object ExternalSyntheticBackport0
