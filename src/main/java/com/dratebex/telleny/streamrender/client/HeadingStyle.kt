/*
 * Heading syntax: ATX uses leading # marks, setext an underline.
 */
package com.dratebex.telleny.streamrender.client

public enum class HeadingStyle { Atx, Setext }
