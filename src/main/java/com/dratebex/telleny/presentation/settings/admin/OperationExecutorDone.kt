package com.dratebex.telleny.presentation.settings.admin

// No-op completion callback
internal fun operationExecutorDone(): suspend (Unit) -> Unit = {
}
