/*
 * Drives a step-by-step permission setup from the home screen. Each step asks the setup
 * coordinator for its next action and launches the matching runtime-permission request, overlay
 * settings page or call-screening role request. Both result launchers refresh the home view model
 * and then, unless its state shows protection enabled, ask the coordinator again. Setup therefore
 * advances one action per returned result until nextAction gives null. A permanently denied
 * runtime permission leaves this chain by opening the app's settings page, and the return from
 * that page re-enters the same loop.
 */
package com.alneren.app.ui

import android.app.role.RoleManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alneren.app.R
import com.alneren.app.ui.home.HomeScreen
import com.alneren.app.ui.home.HomeViewModel
import com.alneren.app.ui.permissions.PermissionSetupCoordinator
import com.alneren.app.ui.permissions.PermissionStatusReader
import com.alneren.app.ui.permissions.SetupAction
import com.alneren.app.ui.theme.AlneRenTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject lateinit var permissionStatusReader: PermissionStatusReader

    private val homeViewModel: HomeViewModel by viewModels()
    private lateinit var setupCoordinator: PermissionSetupCoordinator

    private val runtimePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        homeViewModel.refresh()

        // Keys whose grant flag is false. An empty result map, such as a cancelled request, yields
        // no denials and falls through to continuing setup.
        val denied = permissions.filterValues { !it }.keys
        if (denied.isNotEmpty()) {
            // A denied permission without a rationale can no longer be requested in-app.
            val permanentlyDenied = denied.any { permission ->
                !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
            }
            // One permanently denied permission in the set is enough to leave the chain. The
            // settings page result then lands in specialAccessLauncher, which refreshes and
            // resumes.
            if (permanentlyDenied) {
                Toast.makeText(
                    this,
                    R.string.perm_open_settings_hint,
                    Toast.LENGTH_LONG
                ).show()
                launchAppPermissionSettings()
                return@registerForActivityResult
            }
        }

        continueSetupIfNeeded()
    }

    private val specialAccessLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        homeViewModel.refresh()
        continueSetupIfNeeded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than at field initialisation because Hilt assigns the injected reader
        // only during super.onCreate.
        setupCoordinator = PermissionSetupCoordinator(permissionStatusReader)

        setContent {
            AlneRenTheme {
                HomeScreen(
                    onStartSetup = ::startSetup,
                    viewModel = homeViewModel,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up permission changes the user made outside these
        // launchers.
        homeViewModel.refresh()
    }

    private fun startSetup() {
        // The setup button goes straight to the coordinator. Only the result-driven continuations
        // check protectionEnabled first.
        advanceSetup()
    }

    private fun continueSetupIfNeeded() {
        if (homeViewModel.state.value.protectionEnabled) {
            return
        }
        advanceSetup()
    }

    private fun advanceSetup() {
        when (val action = setupCoordinator.nextAction()) {
            SetupAction.RequestOverlay -> launchOverlaySettings()
            is SetupAction.RequestRuntime -> runtimePermissionLauncher.launch(action.permissions)
            SetupAction.RequestCallScreening -> launchCallScreeningRoleRequest()
            // Null means the coordinator has nothing left to request, so the chain ends here.
            null -> Unit
        }
    }

    private fun launchOverlaySettings() {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:$packageName"),
        )
        specialAccessLauncher.launch(intent)
    }

    private fun launchAppPermissionSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:$packageName"),
        )
        specialAccessLauncher.launch(intent)
    }

    private fun launchCallScreeningRoleRequest() {
        // RoleManager and ROLE_CALL_SCREENING exist only from Android Q (API 29). Older devices
        // skip this step and ask for the next action.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            continueSetupIfNeeded()
            return
        }

        val roleManager = ContextCompat.getSystemService(this, RoleManager::class.java)
        if (roleManager == null || !roleManager.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING)) {
            continueSetupIfNeeded()
            return
        }

        // A role already held needs no request dialog, so setup moves on.
        if (roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) {
            continueSetupIfNeeded()
            return
        }

        specialAccessLauncher.launch(
            roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
        )
    }
}
