package com.dratebex.telleny.localization.internal

/** No-op on JVM. */
internal fun clearPersistedLocaleOverride() {
    // Nothing to clear on JVM.
}
