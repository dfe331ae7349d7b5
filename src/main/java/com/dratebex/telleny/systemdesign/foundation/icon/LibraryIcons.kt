/*
 * Defines a fixed set of stroked icon vectors and one list that gathers them. Each icon is built
 * once by handing a name and a block of drawing calls to tellenyLineIcon. Every coordinate falls
 * between about 3 and 22, and most figures are balanced about x = 12, so the icons share one
 * frame. All icon properties are built when LibraryIcons is first accessed; only the combined list
 * waits until it is read.
 */
package com.dratebex.telleny.systemdesign.foundation.icon

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Stroked line icons built with [tellenyLineIcon].
 */
object LibraryIcons {

    /**
     * Each name string passed to tellenyLineIcon equals its property name, here and in every icon
     * below; keep that pairing when adding an icon.
     */
    val Chapters: ImageVector = tellenyLineIcon("Chapters") {
        roundRect(5f, 3.5f, 19f, 20.5f, 2.5f)
        // Rows sit 3.5 apart at y 8.5, 12 and 15.5. Each row begins with a segment only 0.1 long,
        // so its mark comes from the stroke width rather than its length. The last text line stops
        // at 14 instead of 15.6.
        moveTo(8.6f, 8.5f); lineTo(8.7f, 8.5f)
        moveTo(11.2f, 8.5f); lineTo(15.6f, 8.5f)
        moveTo(8.6f, 12f); lineTo(8.7f, 12f)
        moveTo(11.2f, 12f); lineTo(15.6f, 12f)
        moveTo(8.6f, 15.5f); lineTo(8.7f, 15.5f)
        moveTo(11.2f, 15.5f); lineTo(14f, 15.5f)
    }

    val Clock: ImageVector = tellenyLineIcon("Clock") {
        circle(12f, 12f, 8.5f)
        moveTo(12f, 7.2f); lineTo(12f, 12f); lineTo(15.2f, 13.9f)
    }

    val Language: ImageVector = tellenyLineIcon("Language") {
        // Book outline with an "A" on the cover
        moveTo(6f, 18.5f); lineTo(6f, 5.5f); curveTo(6f, 4.4f, 6.9f, 3.5f, 8f, 3.5f)
        lineTo(19f, 3.5f); lineTo(19f, 17f); lineTo(8f, 17f)
        curveTo(6.9f, 17f, 6f, 17.7f, 6f, 18.75f); curveTo(6f, 19.8f, 6.9f, 20.5f, 8f, 20.5f)
        lineTo(19f, 20.5f)
        // The crossbar at y 11.2 meets the letter's legs. The left leg runs from (10, 13.5) to
        // (12.5, 7), so at y 11.2 it sits at x = 10 + 2.5 × (2.3 / 6.5) ≈ 10.9, and the right leg
        // mirrors it at about 14.1, matching the bar's ends at 11 and 14.
        moveTo(10f, 13.5f); lineTo(12.5f, 7f); lineTo(15f, 13.5f)
        moveTo(11f, 11.2f); lineTo(14f, 11.2f)
    }

    val Comments: ImageVector = tellenyLineIcon("Comments") {
        // The front bubble starts at (6.5, 14), drops to the tail tip (3.5, 16.5), rounds three
        // corners and reaches (13.5, 14); close() then draws its bottom edge back to the start.
        // The rear bubble below stays open.
        moveTo(6.5f, 14f); lineTo(3.5f, 16.5f); lineTo(3.5f, 6.5f)
        curveTo(3.5f, 5.4f, 4.4f, 4.5f, 5.5f, 4.5f); lineTo(13.5f, 4.5f)
        curveTo(14.6f, 4.5f, 15.5f, 5.4f, 15.5f, 6.5f); lineTo(15.5f, 12f)
        curveTo(15.5f, 13.1f, 14.6f, 14f, 13.5f, 14f); close()
        moveTo(18.2f, 8.5f); curveTo(19.5f, 8.6f, 20.5f, 9.6f, 20.5f, 10.9f)
        lineTo(20.5f, 20f); lineTo(17.5f, 17.7f); lineTo(11f, 17.7f)
        curveTo(9.8f, 17.7f, 8.8f, 16.9f, 8.6f, 15.9f)
    }

    val Bookmark: ImageVector = tellenyLineIcon("Bookmark") {
        // The outline runs up, across and down to (17.5, 20.5), then in to (12, 16.5); close()
        // returns to (6.5, 20.5), which cuts the V notch.
        moveTo(6.5f, 20.5f); lineTo(6.5f, 5.5f); curveTo(6.5f, 4.4f, 7.4f, 3.5f, 8.5f, 3.5f)
        lineTo(15.5f, 3.5f); curveTo(16.6f, 3.5f, 17.5f, 4.4f, 17.5f, 5.5f)
        lineTo(17.5f, 20.5f); lineTo(12f, 16.5f); close()
    }

    val Flame: ImageVector = tellenyLineIcon("Flame") {
        // The outer flame and the inner one each end exactly where they start, at (12, 21) and
        // (12, 18.4), so close() adds no visible edge.
        moveTo(12f, 21f); curveTo(8.4f, 21f, 6f, 18.6f, 6f, 15.2f)
        curveTo(6f, 11.6f, 8.6f, 9.6f, 9.6f, 6.6f)
        curveTo(11f, 8f, 11.4f, 9.6f, 11.2f, 11f)
        curveTo(12.8f, 9.6f, 13.6f, 6.4f, 13f, 3f)
        curveTo(16.4f, 5f, 18f, 9.4f, 18f, 14.6f)
        curveTo(18f, 18.4f, 15.6f, 21f, 12f, 21f); close()
        moveTo(12f, 18.4f); curveTo(10.6f, 18.4f, 9.8f, 17.4f, 9.8f, 16.2f)
        curveTo(9.8f, 14.8f, 11f, 14f, 11.6f, 12.8f)
        curveTo(13.2f, 14f, 14.2f, 15f, 14.2f, 16.2f)
        curveTo(14.2f, 17.4f, 13.4f, 18.4f, 12f, 18.4f); close()
    }

    val SealCheck: ImageVector = tellenyLineIcon("SealCheck") {
        moveTo(12f, 3f); lineTo(14.2f, 4.6f); lineTo(16.9f, 4.5f); lineTo(17.8f, 7.1f)
        lineTo(20f, 8.7f); lineTo(19.2f, 11.3f); lineTo(20f, 13.9f); lineTo(17.8f, 15.5f)
        lineTo(16.9f, 18.1f); lineTo(14.2f, 18f); lineTo(12f, 19.6f); lineTo(9.8f, 18f)
        lineTo(7.1f, 18.1f); lineTo(6.2f, 15.5f); lineTo(4f, 13.9f); lineTo(4.8f, 11.3f)
        lineTo(4f, 8.7f); lineTo(6.2f, 7.1f); lineTo(7.1f, 4.5f); lineTo(9.8f, 4.6f)
        close()
        moveTo(8.8f, 11.4f); lineTo(11f, 13.6f); lineTo(15.2f, 9.2f)
    }

    val PencilLine: ImageVector = tellenyLineIcon("PencilLine") {
        moveTo(5f, 16f); lineTo(5.6f, 13.2f); lineTo(14.2f, 4.6f)
        curveTo(14.9f, 3.9f, 16.1f, 3.9f, 16.8f, 4.6f)
        curveTo(17.5f, 5.3f, 17.5f, 6.5f, 16.8f, 7.2f); lineTo(8.2f, 15.8f); close()
        moveTo(4f, 20.5f); lineTo(20f, 20.5f)
    }

    val Tag: ImageVector = tellenyLineIcon("Tag") {
        moveTo(3.5f, 11.4f); lineTo(3.5f, 5.5f); curveTo(3.5f, 4.4f, 4.4f, 3.5f, 5.5f, 3.5f)
        lineTo(11.4f, 3.5f); lineTo(20.5f, 12.6f); curveTo(21.3f, 13.4f, 21.3f, 14.6f, 20.5f, 15.4f)
        // The edge close() draws from (12.6, 20.5) back to (3.5, 11.4) is the tag's lower-left
        // side; the hole below sits near the rounded corner at (3.5, 3.5).
        lineTo(15.4f, 20.5f); curveTo(14.6f, 21.3f, 13.4f, 21.3f, 12.6f, 20.5f); close()
        circle(8f, 8f, 1.3f)
    }

    val Hourglass: ImageVector = tellenyLineIcon("Hourglass") {
        moveTo(6.5f, 3.5f); lineTo(17.5f, 3.5f)
        moveTo(6.5f, 20.5f); lineTo(17.5f, 20.5f)
        // The two sides mirror each other about x = 12 (7.5 and 16.5 sum to 24) and meet at the
        // waist (12, 12).
        moveTo(7.5f, 3.5f); curveTo(7.5f, 8f, 12f, 9.5f, 12f, 12f)
        curveTo(12f, 14.5f, 7.5f, 16f, 7.5f, 20.5f)
        moveTo(16.5f, 3.5f); curveTo(16.5f, 8f, 12f, 9.5f, 12f, 12f)
        curveTo(12f, 14.5f, 16.5f, 16f, 16.5f, 20.5f)
    }

    val Heart: ImageVector = tellenyLineIcon("Heart") {
        // The heart starts and ends at its bottom tip (12, 19.8). Each curve on the left has a
        // mirror on the right about x = 12, for example 3.5 and 20.5, or 8 and 16.
        moveTo(12f, 19.8f)
        curveTo(6.6f, 16.2f, 3.5f, 13f, 3.5f, 9.2f)
        curveTo(3.5f, 6.4f, 5.6f, 4.5f, 8f, 4.5f)
        curveTo(9.7f, 4.5f, 11.1f, 5.4f, 12f, 6.9f)
        curveTo(12.9f, 5.4f, 14.3f, 4.5f, 16f, 4.5f)
        curveTo(18.4f, 4.5f, 20.5f, 6.4f, 20.5f, 9.2f)
        curveTo(20.5f, 13f, 17.4f, 16.2f, 12f, 19.8f); close()
    }

    val Bolt: ImageVector = tellenyLineIcon("Bolt") {
        moveTo(13.5f, 3f); lineTo(5.5f, 13.5f); lineTo(11.5f, 13.5f)
        lineTo(10.5f, 21f); lineTo(18.5f, 10.5f); lineTo(12.5f, 10.5f); close()
    }

    val Wand: ImageVector = tellenyLineIcon("Wand") {
        moveTo(4f, 20f); lineTo(14.5f, 9.5f)
        moveTo(12.5f, 7.5f); lineTo(16.5f, 11.5f)
        // Two plus-shaped sparkles: arms 3 long crossing at (17, 5), and arms 2 long crossing at
        // (20, 10.5).
        moveTo(17f, 3.5f); lineTo(17f, 6.5f)
        moveTo(15.5f, 5f); lineTo(18.5f, 5f)
        moveTo(20f, 9.5f); lineTo(20f, 11.5f)
        moveTo(19f, 10.5f); lineTo(21f, 10.5f)
    }

    val Atom: ImageVector = tellenyLineIcon("Atom") {
        moveTo(12f, 3.5f); curveTo(14f, 3.5f, 15f, 7.3f, 15f, 12f)
        curveTo(15f, 16.7f, 14f, 20.5f, 12f, 20.5f)
        curveTo(10f, 20.5f, 9f, 16.7f, 9f, 12f)
        curveTo(9f, 7.3f, 10f, 3.5f, 12f, 3.5f); close()
        moveTo(4.6f, 7.7f); curveTo(5.6f, 6f, 9.4f, 7f, 13.5f, 9.4f)
        curveTo(17.6f, 11.7f, 20.4f, 14.6f, 19.4f, 16.3f)
        curveTo(18.4f, 18f, 14.6f, 17f, 10.5f, 14.6f)
        curveTo(6.4f, 12.3f, 3.6f, 9.4f, 4.6f, 7.7f); close()
        // A 0.01-long segment at the centre, so the nucleus shows only through the stroke's width
        // and cap.
        moveTo(12f, 12f); lineTo(12.01f, 12f)
    }

    val Columns: ImageVector = tellenyLineIcon("Columns") {
        moveTo(3.5f, 9f); lineTo(12f, 4f); lineTo(20.5f, 9f); close()
        // The four columns are symmetric about x = 12 (6.5 with 17.5, 10.2 with 13.8) and stop at
        // y 17, leaving a gap above the base line at 20.
        moveTo(6.5f, 9f); lineTo(6.5f, 17f)
        moveTo(10.2f, 9f); lineTo(10.2f, 17f)
        moveTo(13.8f, 9f); lineTo(13.8f, 17f)
        moveTo(17.5f, 9f); lineTo(17.5f, 17f)
        moveTo(3.5f, 20f); lineTo(20.5f, 20f)
    }

    val Masks: ImageVector = tellenyLineIcon("Masks") {
        moveTo(5f, 4.5f); curveTo(9.6f, 6f, 14.4f, 6f, 19f, 4.5f)
        lineTo(19f, 11f); curveTo(19f, 16f, 15.8f, 20f, 12f, 20f)
        curveTo(8.2f, 20f, 5f, 16f, 5f, 11f); close()
        moveTo(8.2f, 10.6f); lineTo(10.4f, 10f)
        moveTo(13.6f, 10f); lineTo(15.8f, 10.6f)
        moveTo(9.4f, 16f); curveTo(10.8f, 14.6f, 13.2f, 14.6f, 14.6f, 16f)
    }

    val Smile: ImageVector = tellenyLineIcon("Smile") {
        circle(12f, 12f, 8.5f)
        moveTo(9.2f, 9.6f); lineTo(9.2f, 10.2f)
        moveTo(14.8f, 9.6f); lineTo(14.8f, 10.2f)
        moveTo(8.4f, 13.8f); curveTo(9.8f, 16.4f, 14.2f, 16.4f, 15.6f, 13.8f)
    }

    val Quote: ImageVector = tellenyLineIcon("Quote") {
        moveTo(10f, 7f); curveTo(7f, 7.6f, 5f, 10f, 5f, 13.5f); lineTo(5f, 17f)
        lineTo(9.5f, 17f); lineTo(9.5f, 12.5f); lineTo(6f, 12.5f)
        // The second mark is the first moved 9 units right: 10 → 19, 5 → 14, 9.5 → 18.5, 6 → 15.
        moveTo(19f, 7f); curveTo(16f, 7.6f, 14f, 10f, 14f, 13.5f); lineTo(14f, 17f)
        lineTo(18.5f, 17f); lineTo(18.5f, 12.5f); lineTo(15f, 12.5f)
    }

    val Megaphone: ImageVector = tellenyLineIcon("Megaphone") {
        moveTo(4f, 10f); lineTo(4f, 14f); lineTo(8f, 14f); lineTo(18.5f, 19f)
        lineTo(18.5f, 5f); lineTo(8f, 10f); close()
        moveTo(8f, 10f); lineTo(8f, 14f)
        moveTo(8.5f, 14.2f); lineTo(10f, 19.5f)
    }

    val PaperPlane: ImageVector = tellenyLineIcon("PaperPlane") {
        moveTo(20.5f, 3.5f); lineTo(3.5f, 10.5f); lineTo(10.5f, 13.5f)
        lineTo(13.5f, 20.5f); close()
        moveTo(10.5f, 13.5f); lineTo(20.5f, 3.5f)
    }

    val ArrowUpCircle: ImageVector = tellenyLineIcon("ArrowUpCircle") {
        circle(12f, 12f, 8.5f)
        // The shaft ends at 7.8, which is 0.2 short of the head's tip at 7.6.
        moveTo(12f, 16.5f); lineTo(12f, 7.8f)
        moveTo(8.6f, 11f); lineTo(12f, 7.6f); lineTo(15.4f, 11f)
    }

    val ArrowForwardCircle: ImageVector = tellenyLineIcon("ArrowForwardCircle") {
        circle(12f, 12f, 8.5f)
        // This arrow is the up arrow turned a quarter turn about (12, 12): the shaft start (12,
        // 16.5) becomes (7.5, 12), and the head corner (8.6, 11) becomes (13, 8.6).
        moveTo(7.5f, 12f); lineTo(16.2f, 12f)
        moveTo(13f, 8.6f); lineTo(16.4f, 12f); lineTo(13f, 15.4f)
    }

    val Ruler: ImageVector = tellenyLineIcon("Ruler") {
        moveTo(3.5f, 15.5f); lineTo(15.5f, 3.5f); lineTo(20.5f, 8.5f); lineTo(8.5f, 20.5f); close()
        moveTo(7f, 12f); lineTo(9f, 14f)
        moveTo(10f, 9f); lineTo(11.5f, 10.5f)
        moveTo(13f, 6f); lineTo(15f, 8f)
    }

    val HandTap: ImageVector = tellenyLineIcon("HandTap") {
        moveTo(10f, 20.5f); lineTo(6.6f, 16.6f)
        curveTo(6f, 15.9f, 6.1f, 14.9f, 6.8f, 14.4f)
        curveTo(7.4f, 13.9f, 8.3f, 14f, 8.8f, 14.6f); lineTo(9.5f, 15.4f)
        lineTo(9.5f, 8.5f)
        curveTo(9.5f, 7.7f, 10.2f, 7f, 11f, 7f); curveTo(11.8f, 7f, 12.5f, 7.7f, 12.5f, 8.5f)
        lineTo(12.5f, 12f)
        lineTo(16.6f, 12.8f); curveTo(17.7f, 13f, 18.4f, 14f, 18.2f, 15.1f)
        lineTo(17.2f, 20.5f)
        // The arc above the finger runs from x 7.6 to 14.4 and is centred on x = 11, midway
        // between the finger's sides at 9.5 and 12.5.
        moveTo(7.6f, 6.4f); curveTo(8.2f, 4.6f, 9.5f, 3.5f, 11f, 3.5f); curveTo(12.5f, 3.5f, 13.8f, 4.6f, 14.4f, 6.4f)
    }

    val TextLines: ImageVector = tellenyLineIcon("TextLines") {
        moveTo(4f, 6f); lineTo(20f, 6f)
        moveTo(4f, 10f); lineTo(16f, 10f)
        moveTo(4f, 14f); lineTo(20f, 14f)
        moveTo(4f, 18f); lineTo(13f, 18f)
    }

    val Figure: ImageVector = tellenyLineIcon("Figure") {
        circle(12f, 5f, 1.9f)
        moveTo(12f, 8.6f); lineTo(12f, 14.2f)
        moveTo(7.2f, 10.2f); lineTo(12f, 8.8f); lineTo(16.8f, 10.2f)
        moveTo(9.6f, 20.5f); lineTo(12f, 14.2f); lineTo(14.4f, 20.5f)
    }

    val ShieldAlert: ImageVector = tellenyLineIcon("ShieldAlert") {
        moveTo(12f, 3f); lineTo(19f, 5.8f); lineTo(19f, 11.3f)
        curveTo(19f, 15.6f, 16.1f, 19.3f, 12f, 21f)
        curveTo(7.9f, 19.3f, 5f, 15.6f, 5f, 11.3f); lineTo(5f, 5.8f); close()
        moveTo(12f, 8f); lineTo(12f, 12.6f)
        // A 0.1-long segment forms the alert's dot, 3 units below the end of the bar.
        moveTo(12f, 15.6f); lineTo(12f, 15.7f)
    }

    val Scribble: ImageVector = tellenyLineIcon("Scribble") {
        moveTo(11f, 15f); lineTo(11.6f, 12.2f); lineTo(18.2f, 5.6f)
        curveTo(18.9f, 4.9f, 20.1f, 4.9f, 20.8f, 5.6f)
        curveTo(21.5f, 6.3f, 21.5f, 7.5f, 20.8f, 8.2f); lineTo(14.2f, 14.8f); close()
        moveTo(3f, 19f); curveTo(4.4f, 16.4f, 5.8f, 16.4f, 6.4f, 18f)
        curveTo(7f, 19.6f, 8.6f, 19.6f, 10f, 17.6f)
    }

    val FlagFinish: ImageVector = tellenyLineIcon("FlagFinish") {
        moveTo(5.5f, 20.5f); lineTo(5.5f, 4f)
        // The pole itself is the flag's left side, so this stroke is open there; the lines at y 9
        // and x = 12 split the flag into four cells.
        moveTo(5.5f, 4.5f); lineTo(18.5f, 4.5f); lineTo(18.5f, 13.5f); lineTo(5.5f, 13.5f)
        moveTo(5.5f, 9f); lineTo(18.5f, 9f)
        moveTo(12f, 4.5f); lineTo(12f, 13.5f)
    }

    val MyShelf: ImageVector = tellenyLineIcon("MyShelf") {
        roundRect(3.5f, 9f, 16f, 20f, 2.5f)
        moveTo(5.5f, 6f); lineTo(14f, 6f)
        moveTo(7.5f, 3f); lineTo(12f, 3f)
        circle(18.2f, 10.2f, 2.2f)
        // The shoulder arc spans x 14.6 to 21.8 and is centred on x 18.2, the same x as the circle
        // above it.
        moveTo(14.6f, 17.6f); curveTo(15f, 15.6f, 16.4f, 14.4f, 18.2f, 14.4f)
        curveTo(20f, 14.4f, 21.4f, 15.6f, 21.8f, 17.6f)
    }

    val Copyright: ImageVector = tellenyLineIcon("Copyright") {
        circle(12f, 12f, 8.5f)
        // An open arc goes from (14.8, 9.4) around the left to (14.8, 14.6), passing 3.8 from the
        // centre at its top, left and bottom points.
        moveTo(14.8f, 9.4f); curveTo(14.1f, 8.6f, 13.1f, 8.2f, 12f, 8.2f)
        curveTo(9.9f, 8.2f, 8.2f, 9.9f, 8.2f, 12f); curveTo(8.2f, 14.1f, 9.9f, 15.8f, 12f, 15.8f)
        curveTo(13.1f, 15.8f, 14.1f, 15.4f, 14.8f, 14.6f)
    }

    val Teddy: ImageVector = tellenyLineIcon("Teddy") {
        circle(12f, 13f, 6.5f)
        circle(6.8f, 6.8f, 2.2f)
        circle(17.2f, 6.8f, 2.2f)
        moveTo(10.4f, 15.4f); curveTo(11.2f, 16.4f, 12.8f, 16.4f, 13.6f, 15.4f)
        moveTo(9.8f, 11.6f); lineTo(9.8f, 11.7f)
        moveTo(14.2f, 11.6f); lineTo(14.2f, 11.7f)
    }

    val Buildings: ImageVector = tellenyLineIcon("Buildings") {
        moveTo(3.5f, 20.5f); lineTo(20.5f, 20.5f)
        // The tall block is open at its base, so the ground line closes it; the annex reuses its
        // right wall at x 13.
        moveTo(5f, 20.5f); lineTo(5f, 4.5f); lineTo(13f, 4.5f); lineTo(13f, 20.5f)
        moveTo(13f, 10f); lineTo(19f, 10f); lineTo(19f, 20.5f)
        moveTo(8f, 8f); lineTo(10f, 8f)
        moveTo(8f, 11.5f); lineTo(10f, 11.5f)
        moveTo(8f, 15f); lineTo(10f, 15f)
        moveTo(15.5f, 14f); lineTo(16.5f, 14f)
    }

    // Every icon above, in declaration order.
    val all: List<ImageVector> by lazy {
        // lazy builds this list once, on first read, and it holds the same ImageVector instances
        // as the properties. A new icon appears here only if it is added to this call by hand.
        listOf(
            Chapters, Clock, Language, Comments, Bookmark,
            Flame, SealCheck, PencilLine, Tag, Hourglass,
            Heart, Bolt, Wand, Atom, Columns,
            Masks, Smile, Quote, Megaphone, PaperPlane,
            ArrowUpCircle, ArrowForwardCircle, Ruler, HandTap, TextLines,
            Figure, ShieldAlert,
            Scribble, FlagFinish, MyShelf, Copyright, Teddy, Buildings,
        )
    }
}
