/*
 * Holds one downloaded file's display fields as preformatted strings, plus its path.
 */
package com.dratebex.telleny.presentation.dashboard.shell.state

data class DownloadFileUi(
    val fileName: String,
    val extension: String,
    val sizeLabel: String,
    val modifiedAt: String,
    val filePath: String
)
