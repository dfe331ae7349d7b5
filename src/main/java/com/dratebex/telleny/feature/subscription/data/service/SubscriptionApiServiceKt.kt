/*
 * Holds a file-private long-poll wait of 25 seconds.
 */
package com.dratebex.telleny.feature.subscription.data.service

private const val LONG_POLL_WAIT_SECONDS = 25
