package com.alneren.app.ui.permissions

/** Запечатанное действие: следующий шаг настройки разрешений. */
sealed interface SetupAction {
    /** Запросить runtime-разрешения через стандартный диалог. */
    data class RequestRuntime(val permissions: Array<String>) : SetupAction

    /** Открыть системный экран «Поверх других приложений». */
    data object RequestOverlay : SetupAction

    /** Запросить роль CallScreeningService (RoleManager-интент, Android 10+). */
    data object RequestCallScreening : SetupAction
}
