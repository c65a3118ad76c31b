/*
 * Reports whether one AppPermission is granted by querying the system on every call. Overlay
 * access is read through Settings, the call-screening role through RoleManager, and all other
 * entries through ContextCompat.checkSelfPermission. A permission whose minSdk is above the device
 * API level counts as granted.
 */
package com.alneren.app.ui.permissions

import android.app.role.RoleManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Читает ФАКТИЧЕСКИЕ статусы разрешений у системы (ContextCompat / Settings / RoleManager).
 * Преднамеренно НЕ использует кэш и НЕ хранит SharedPreferences — источник правды только система.
 */
@Singleton
class PermissionStatusReader @Inject constructor(
    @param:ApplicationContext private val context: Context,
) {
    fun isGranted(permission: AppPermission): Boolean {
        // Inapplicable permissions report true so callers never request them; for example,
        // CallScreeningRole on API 28 fails its minSdk of Q (29) and returns true here.
        if (!permission.isApplicableOnThisDevice) return true

        return when (permission) {
            AppPermission.DrawOverlay -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Overlay access is read from the system Settings state rather than from
                    // checkSelfPermission.
                    Settings.canDrawOverlays(context)
                } else {
                    true
                }
            }
            AppPermission.CallScreeningRole -> isCallScreeningRoleHeld()
            else -> {
                ContextCompat.checkSelfPermission(
                    context,
                    permission.manifestName,
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    /** Роль CallScreeningService — запрашивается только через RoleManager; на < Q роли нет. */
    private fun isCallScreeningRoleHeld(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true
        // If no RoleManager service is available, the role is treated as not held.
        val roleManager = ContextCompat.getSystemService(context, RoleManager::class.java) ?: return false
        return roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
    }
}
