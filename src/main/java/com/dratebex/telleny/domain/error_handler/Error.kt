package com.dratebex.telleny.domain.error_handler

/**
 * Base contract for domain errors consumed by Result-based APIs.
 */
interface Error
