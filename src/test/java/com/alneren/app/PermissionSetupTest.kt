package com.alneren.app

import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.alneren.app.ui.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PermissionSetupTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun startSetup(answer: Int, then: (MainActivity) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            compose.onNodeWithText("Nadaj uprawnienia").performClick()
            val request = shadowOf(activity).lastRequestedPermission
            assertArrayEquals(arrayOf(Manifest.permission.READ_PHONE_STATE), request.requestedPermissions)
            shadowOf(activity).nextStartedActivityForResult // the permission dialog itself
            if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*runtimePermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(answer))
            then(activity)
        }
    }

    @Test
    fun `setup asks for one runtime permission, then overlay access, then the screening role, then stops`() =
        startSetup(PackageManager.PERMISSION_GRANTED) { activity ->
            val shadow = shadowOf(activity)
            val overlaySettings = shadow.nextStartedActivityForResult.intent
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlaySettings.action)

            ShadowSettings.setCanDrawOverlays(true)
            val roles = shadowOf(app.getSystemService(RoleManager::class.java))
            roles.addAvailableRole(RoleManager.ROLE_CALL_SCREENING)
            shadow.receiveResult(overlaySettings, Activity.RESULT_CANCELED, null)
            val roleRequest = shadow.nextStartedActivityForResult.intent
            assertEquals("android.app.role.action.REQUEST_ROLE", roleRequest.action)

            roles.addHeldRole(RoleManager.ROLE_CALL_SCREENING)
            shadow.receiveResult(roleRequest, Activity.RESULT_OK, null)
            assertNull(shadow.nextStartedActivityForResult)
            compose.onNodeWithText("Ochrona włączona").assertExists()
        }

    @Test
    fun `a permanently denied permission opens the app settings with the hint`() =
        startSetup(PackageManager.PERMISSION_DENIED) { activity ->
            assertEquals(
                "Uprawnienie zostało zablokowane. Włącz je w ustawieniach aplikacji.",
                ShadowToast.getTextOfLatestToast(),
            )
            val settings = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
            assertEquals("package:com.alneren.app", settings.dataString)
        }
}
