/*
 * Holds a process-wide one-shot flag. request sets it, and consume reads and clears it, so only
 * the first consume after a request returns true.
 */
package com.dratebex.telleny.presentation.settings.subscription

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Одноразовый запрос «открыть экран тарифов»: [request] взводит флаг,
 * [consume] возвращает его и сбрасывает.
 */
@StabilityInferred(parameters = 1)
object OpenPlansRequest {
    private var pending = false

    /** Пометить «при следующем открытии тарифов сразу показать экран планов». */
    fun request() {
        pending = true
    }

    fun consume(): Boolean {
        val was = pending
        pending = false
        return was
    }
}
