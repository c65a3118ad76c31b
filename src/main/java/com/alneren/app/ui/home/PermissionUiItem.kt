/*
 * Pairs one AppPermission with whether it was found granted.
 */
package com.alneren.app.ui.home

import com.alneren.app.ui.permissions.AppPermission

data class PermissionUiItem(
    val permission: AppPermission,
    val granted: Boolean,
)
