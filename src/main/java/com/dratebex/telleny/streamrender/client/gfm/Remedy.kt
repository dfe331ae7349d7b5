package com.dratebex.telleny.streamrender.client.gfm

/** A missing-closer remedy: where to insert and what to insert. */
internal data class Remedy(val insertAt: Int, val closers: String)
