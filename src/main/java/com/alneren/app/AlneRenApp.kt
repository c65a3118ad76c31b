/*
 * Application class that Hilt extends with generated code to start dependency injection.
 */
package com.alneren.app

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class AlneRenApp : Hilt_AlneRenApp()
