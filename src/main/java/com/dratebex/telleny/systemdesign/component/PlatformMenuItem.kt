package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.Immutable

/**
 * Um item de menu de plataforma. [checkable] quando o item tem um
 * marcador de seleção que o sistema alterna; [separatorBefore] insere
 * um separador antes do item.
 */
@Immutable
data class PlatformMenuItem(
    val id: String,
    val label: String,
    val enabled: Boolean = true,
    val selected: Boolean = false,
    val checkable: Boolean = false,
    val separatorBefore: Boolean = false
)
