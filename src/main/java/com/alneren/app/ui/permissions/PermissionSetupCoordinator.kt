package com.alneren.app.ui.permissions

/**
 * Решает, какое действие нужно выполнить дальше для полноценной работы приложения.
 * Не имеет знания об Android UI — только логика порядка запросов.
 */
class PermissionSetupCoordinator(
    private val statusReader: PermissionStatusReader,
) {
    /**
     * Возвращает следующее действие, или null если все разрешения получены.
     * Runtime-разрешения запрашиваются по одному, начиная с первого недостающего;
     * специальные доступы — тоже по одному (каждый открывает системный экран).
     */
    fun nextAction(): SetupAction? {
        // Statuses are read fresh on every call, so the result reflects grants made since the last
        // call.
        val missing = AppPermission.setupSequence().filter { !statusReader.isGranted(it) }
        if (missing.isEmpty()) return null

        val runtimeMissing = missing.filter { !it.isSpecialAccess }
        if (runtimeMissing.isNotEmpty()) {
            // Only the first missing runtime permission is requested, so each call yields a single
            // dialog.
            return SetupAction.RequestRuntime(arrayOf(runtimeMissing.first().manifestName))
        }
        // Сначала Overlay, потом CallScreening.
        return when {
            // Reached only when every runtime permission is held. Overlay wins over the
            // call-screening role when both are missing.
            missing.contains(AppPermission.DrawOverlay) -> SetupAction.RequestOverlay
            missing.contains(AppPermission.CallScreeningRole) -> SetupAction.RequestCallScreening
            else -> null
        }
    }
}
