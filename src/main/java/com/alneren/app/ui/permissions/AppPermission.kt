package com.alneren.app.ui.permissions

import android.Manifest
import android.os.Build

import androidx.annotation.StringRes

import com.alneren.app.R

/**
 * Разрешения, необходимые приложению, с привязкой к [minSdk], ниже которого данное разрешение
 * неприменимо (оно всегда считается выданным — его проверять не нужно).
 *
 * [isSpecialAccess] отмечает разрешения, которые нельзя запросить через обычный runtime-диалог
 * и которые требуют перехода в системные настройки (специальный доступ).
 */
enum class AppPermission(
    val manifestName: String,
    @param:StringRes val labelResId: Int,
    val minSdk: Int,
    val isSpecialAccess: Boolean = false,
) {
    /**
     * Runtime permissions come first in declaration order; setupSequence relies on this order.
     */
    ReadPhoneState(
        manifestName = Manifest.permission.READ_PHONE_STATE,
        labelResId = R.string.perm_phone_state_label,
        minSdk = Build.VERSION_CODES.LOLLIPOP,
    ),
    ReadContacts(
        manifestName = Manifest.permission.READ_CONTACTS,
        labelResId = R.string.perm_contacts_label,
        minSdk = Build.VERSION_CODES.LOLLIPOP,
    ),
    SendSms(
        manifestName = Manifest.permission.SEND_SMS,
        labelResId = R.string.perm_sms_label,
        minSdk = Build.VERSION_CODES.LOLLIPOP,
    ),
    /**
     * Special access: granted through the system settings screen, not the runtime dialog.
     */
    DrawOverlay(
        manifestName = Manifest.permission.SYSTEM_ALERT_WINDOW,
        labelResId = R.string.perm_overlay_label,
        minSdk = Build.VERSION_CODES.M,
        isSpecialAccess = true,
    ),
    /**
     * This is a role name, not a manifest permission, so checkSelfPermission must never be used
     * for it.
     */
    CallScreeningRole(
        manifestName = "android.app.role.CALL_SCREENING",
        labelResId = R.string.perm_screening_label,
        minSdk = Build.VERSION_CODES.Q,
        isSpecialAccess = true,
    );

    /**
     * Below minSdk a permission is treated as granted and is left out of the setup sequence.
     */
    val isApplicableOnThisDevice: Boolean get() = Build.VERSION.SDK_INT >= minSdk

    companion object {
        /** Последовательность запросов: сначала обычные runtime, затем специальные доступы. */
        fun setupSequence(): List<AppPermission> =
            entries.filter { it.isApplicableOnThisDevice }
    }
}
