/*
 * Export choices for canvas content: Word or PDF.
 */
package com.dratebex.telleny.presentation.dashboard.chat.intent

enum class CanvasExportFormat { WORD, PDF }
