package com.alneren.app

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.alneren.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `shows the setup row until everything is granted, then the active card on resume`() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("Ochrona wyłączona").assertIsDisplayed()
        compose.onNodeWithText("Konfiguracja ochrony").assertIsDisplayed()
        compose.onNodeWithText("Nadaj uprawnienia").assertIsDisplayed()

        grantEverything()
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)

        compose.onNodeWithText("Ochrona włączona").assertIsDisplayed()
        compose.onNodeWithText("Nadaj uprawnienia").assertDoesNotExist()
    }

    @Test
    fun `tapping the active card shows the demo alert and plays the voice`() {
        grantEverything()
        val players = recordVoice()
        ActivityScenario.launch(MainActivity::class.java)

        val tapped = System.currentTimeMillis()
        compose.onNodeWithText("Ochrona włączona").performClick()
        assertTrue("the tap waited for the alert", System.currentTimeMillis() - tapped < 2000)

        val alert = awaitOverlay()
        assertTrue(alert.texts().containsAll(listOf("+48 500 000 000", "Polska", "Wyślij SMS z ostrzeżeniem")))
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
        alert.click("Zamknij")
    }
}
