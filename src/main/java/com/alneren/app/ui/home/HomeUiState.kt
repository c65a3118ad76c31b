/*
 * Immutable home-screen snapshot of permission items with granted and total counts.
 */
package com.alneren.app.ui.home

data class HomeUiState(
    val permissions: List<PermissionUiItem> = emptyList(),
    val protectionEnabled: Boolean = false,
    val grantedCount: Int = 0,
    val totalCount: Int = 0,
)
