/*
 * Supplies desktop platform values: the host OS, detected from the JVM's os.name property, and AWT
 * resize cursors for Compose.
 */
package com.dratebex.telleny.platform

import androidx.compose.ui.input.pointer.PointerIcon
import java.awt.Cursor

val currentPlatform: Platform
    get() {
        val os = System.getProperty("os.name").lowercase()
        return when {
            // Checked before Windows because "darwin" contains "win", so a Darwin name would
            // otherwise be classed as WINDOWS.
            os.contains("mac") || os.contains("darwin") -> Platform.MAC
            os.contains("win") -> Platform.WINDOWS
            os.contains("nux") || os.contains("nix") || os.contains("aix") -> Platform.LINUX
            else -> Platform.LINUX
        }
    }

val horizontalResizeIcon: PointerIcon =
    PointerIcon(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR))
val verticalResizeIcon: PointerIcon =
    PointerIcon(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR))
