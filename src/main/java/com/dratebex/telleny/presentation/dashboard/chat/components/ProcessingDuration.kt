/*
 * The compact elapsed-time label of a running or finished AI turn ("8s", "1m 05s", "1h 02m"), used
 * by the session status strip, the reasoning header and the phone islands.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

/** [seconds] as a compact duration; negative values count as zero. */
fun formatProcessingDuration(seconds: Long): String {
    val total = seconds.coerceAtLeast(0L)
    val hours = total / 3_600L
    val minutes = (total % 3_600L) / 60L
    val secs = total % 60L
    return when {
        hours > 0L -> "${hours}h ${minutes.toString().padStart(2, '0')}m"
        minutes > 0L -> "${minutes}m ${secs.toString().padStart(2, '0')}s"
        else -> "${secs}s"
    }
}
