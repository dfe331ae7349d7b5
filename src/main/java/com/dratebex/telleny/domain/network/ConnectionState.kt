/*
 * Lists five connectivity states, with failures split into network and unknown errors.
 */
package com.dratebex.telleny.domain.network

/**
 * Global connectivity state.
 */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    ERROR_NETWORK,
    ERROR_UNKNOWN
}
