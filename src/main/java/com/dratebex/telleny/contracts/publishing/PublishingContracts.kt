package com.dratebex.telleny.contracts.publishing

/** Publish idempotency header. */
const val PUBLISH_IDEMPOTENCY_HEADER = "Idempotency-Key"
