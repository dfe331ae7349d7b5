/*
 * Decodes a BlurHash string into an opaque ARGB pixel grid, or reads just its average colour.
 * decode reads a size flag and a quantised maximum through decode83. It then dequantises one DC
 * and several AC colour terms into linear light using the srgbToLinear table. Finally it sums
 * cosine-weighted terms for each pixel and converts back with linearToSrgb. The lookup tables are
 * built once, on first use of the object, and are only read afterwards.
 */
package com.dratebex.telleny.presentation.community.ui.cover

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.withSign

/**
 * A BlurHash decoder (woltapp/blurhash algorithm), zero-dependency.
 *
 * A blurhash encodes `componentsX × componentsY` colour components. Decoding turns the string into
 * a low-resolution pixel grid.
 */
object BlurHash {

    private const val ALPHABET =
        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#\$%*+,-.:;=?@[]^_{|}~"

    /** Base83 character → digit lookup, -1 for bytes outside the alphabet. */
    private val digits = IntArray(128) { -1 }.also { table ->
        ALPHABET.forEachIndexed { i, c -> table[c.code] = i }
    }

    /** sRGB byte → linear-light float, computed once. */
    private val srgbToLinear = FloatArray(256) { i ->
        val v = i / 255f
        // This is the sRGB transfer curve: a linear segment below the threshold and a 2.4 power
        // above it, so one table lookup replaces a pow call for each channel.
        if (v <= 0.04045f) v / 12.92f else ((v + 0.055f) / 1.055f).toDouble().pow(2.4).toFloat()
    }

    /**
     * Decodes [hash] into a `width * height` row-major ARGB grid, or `null` when the string is
     * malformed. [punch] scales contrast (1 is neutral).
     */
    fun decode(hash: String, width: Int, height: Int, punch: Float = 1f): IntArray? {
        if (width <= 0 || height <= 0 || hash.length < 6) return null
        val sizeFlag = decode83(hash, 0, 1) ?: return null
        // Example: a flag of 21 gives numX = 4 and numY = 3, which means 12 components and an
        // expected length of 4 + 24 = 28 characters.
        val numX = (sizeFlag % 9) + 1
        val numY = (sizeFlag / 9) + 1
        // A length mismatch rejects the hash before any component index could run past the end of
        // the string.
        if (hash.length != 4 + 2 * numX * numY) return null
        // This scale is shared by all AC terms; a punch above 1 makes them stronger and so raises
        // the contrast.
        val maxValue = ((decode83(hash, 1, 2) ?: return null) + 1) / 166f * punch

        // Dequantise the colour components; index 0 is the DC (the average colour), the rest AC terms.
        val components = numX * numY
        val r = FloatArray(components)
        val g = FloatArray(components)
        val b = FloatArray(components)
        // The DC term spans four characters and packs 8-bit sRGB red, green and blue, each turned
        // into linear light through the table.
        val dc = decode83(hash, 2, 6) ?: return null
        r[0] = srgbToLinear[(dc shr 16) and 0xFF]
        g[0] = srgbToLinear[(dc shr 8) and 0xFF]
        b[0] = srgbToLinear[dc and 0xFF]
        for (i in 1 until components) {
            // AC term i takes two characters starting at 4 + 2i, so term 1 reads characters 6 and
            // 7.
            val value = decode83(hash, 4 + i * 2, 6 + i * 2) ?: return null
            // The value holds three base-19 digits, one per channel. Each digit maps through (d -
            // 9) / 9 into -1..1, is squared with its sign kept, and is then scaled by maxValue.
            r[i] = signedPow2((value / (19 * 19) - 9) / 9f) * maxValue
            g[i] = signedPow2((((value / 19) % 19) - 9) / 9f) * maxValue
            b[i] = signedPow2(((value % 19) - 9) / 9f) * maxValue
        }

        // Cosine bases are pixel-independent, so fold them into coefficient tables once.
        val cosX = FloatArray(width * numX) { i ->
            val x = i / numX
            val cx = i % numX
            cos(Math.PI * x * cx / width).toFloat()
        }
        val cosY = FloatArray(height * numY) { i ->
            val y = i / numY
            val cy = i % numY
            cos(Math.PI * y * cy / height).toFloat()
        }

        val out = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                var rr = 0f
                var gg = 0f
                var bb = 0f
                for (cy in 0 until numY) {
                    val basisY = cosY[y * numY + cy]
                    for (cx in 0 until numX) {
                        val basis = cosX[x * numX + cx] * basisY
                        val ci = cy * numX + cx
                        rr += r[ci] * basis
                        gg += g[ci] * basis
                        bb += b[ci] * basis
                    }
                }
                // Alpha is always fully opaque; linearToSrgb has already clamped and rounded each
                // channel before packing.
                out[y * width + x] = (0xFF shl 24) or
                    (linearToSrgb(rr) shl 16) or
                    (linearToSrgb(gg) shl 8) or
                    linearToSrgb(bb)
            }
        }
        return out
    }

    /**
     * The average (DC) colour alone - a cheap single-colour fallback when a full decode is not
     * wanted.
     */
    fun averageColor(hash: String): Int? {
        if (hash.length < 6) return null
        val dc = decode83(hash, 2, 6) ?: return null
        return (0xFF shl 24) or dc // dc packs to 0x00RRGGBB already sRGB
    }

    /** Reads `[from, to)` of [text] as a base-83 integer, or null on an invalid character. */
    private fun decode83(text: String, from: Int, to: Int): Int? {
        var value = 0
        for (index in from until to) {
            val code = text[index].code
            val digit = if (code < 128) digits[code] else -1
            if (digit < 0) return null
            // Callers read at most four characters, and 83^4 = 47,458,321 stays well inside Int.
            value = value * 83 + digit
        }
        return value
    }

    /** A sign-preserving square, used to shape AC component magnitudes. */
    private fun signedPow2(value: Float): Float = (value * value).withSign(value)

    /** A linear-light float back to an 8-bit sRGB channel. */
    private fun linearToSrgb(value: Float): Int {
        val v = value.coerceIn(0f, 1f)
        val srgb = if (v <= 0.0031308f) v * 12.92f else 1.055f * v.toDouble().pow(1.0 / 2.4).toFloat() - 0.055f
        // Adding 0.5 before truncating rounds to the nearest level, and the final clamp keeps the
        // byte within 0..255.
        return (srgb * 255f + 0.5f).toInt().coerceIn(0, 255)
    }
}
