/*
 * Names three upload states: in progress, done, or failed, with no idle value.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

enum class UploadState { UPLOADING, UPLOADED, FAILED }
