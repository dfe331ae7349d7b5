package com.dratebex.telleny.core.presentation.update

/**
 * Where in the update flow a failure occurred.
 */
enum class AppUpdateFailure { Check, Download, Verification, Install }
