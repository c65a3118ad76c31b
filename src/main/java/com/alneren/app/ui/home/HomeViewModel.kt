package com.alneren.app.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alneren.app.domain.model.CallerLookup
import com.alneren.app.domain.model.PhoneNumber
import com.alneren.app.platform.notification.UnknownCallerNotifier
import com.alneren.app.ui.permissions.AppPermission
import com.alneren.app.ui.permissions.PermissionStatusReader

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val permissionStatusReader: PermissionStatusReader,
    private val notifier: UnknownCallerNotifier,
) : ViewModel() {

    /**
     * Seeded with the empty default state; init overwrites it immediately with real statuses.
     */
    private val _state = MutableStateFlow(HomeUiState())
    val state: StateFlow<HomeUiState> = _state.asStateFlow()

    init {
        // Runs once per ViewModel instance, so screens must call refresh again after the user
        // returns from settings.
        refresh()
    }

    /** Читает фактические статусы разрешений и обновляет состояние экрана. */
    fun refresh() {
        // Only permissions applicable on this SDK are listed, so totalCount varies by device.
        val items = AppPermission.setupSequence().map { perm ->
            PermissionUiItem(perm, permissionStatusReader.isGranted(perm))
        }
        _state.value = HomeUiState(
            permissions = items,
            protectionEnabled = items.all { it.granted },
            grantedCount = items.count { it.granted },
            totalCount = items.size,
        )
    }

    /** Показывает тестовое оповещение о звонке с неизвестного номера. */
    fun triggerDemoAlert() {
        // The notifier call runs in viewModelScope and is cancelled when the ViewModel is cleared.
        // showAlert blocks until the alert is dismissed, so it runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            notifier.showAlert(CallerLookup.Unknown(PhoneNumber("+48 500 000 000")))
        }
    }
}
