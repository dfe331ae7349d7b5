@file:JvmName("RemendKt")

package com.dratebex.telleny.streamrender.client.gfm

// Closes the open inline run at the end of a stream buffer so its content
// renders as a finished fragment while streaming; returns the buffer
// unchanged when nothing trailing needs closing, or when the closed text
// would still need another remedy.
fun remend(source: String): String =
	Remend.remedy(source, GfmParse.parse(source))
		?.let { Remend.apply(source, it) }
		?.takeIf { Remend.remedy(it, GfmParse.parse(it)) == null }
		?: source
