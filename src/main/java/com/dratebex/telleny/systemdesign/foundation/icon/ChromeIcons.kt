/*
 * Adds a rounded-rectangle primitive to Compose's vector PathBuilder.
 */
package com.dratebex.telleny.systemdesign.foundation.icon

import androidx.compose.ui.graphics.vector.PathBuilder

/** Appends a closed rectangle with rounded corners of the given radius to the path. */
public fun PathBuilder.roundRect(left: Float, top: Float, right: Float, bottom: Float, radius: Float) {
    // Traces clockwise from just past the top-left corner, so (0,0,10,6,2) starts at (2,0).
    moveTo(left + radius, top)
    lineTo(right - radius, top)
    // Each arc is a clockwise quarter-turn of the given radius, so the radius must not exceed half
    // the width or the height.
    arcTo(radius, radius, 0f, false, true, right, top + radius)
    lineTo(right, bottom - radius)
    arcTo(radius, radius, 0f, false, true, right - radius, bottom)
    lineTo(left + radius, bottom)
    arcTo(radius, radius, 0f, false, true, left, bottom - radius)
    lineTo(left, top + radius)
    arcTo(radius, radius, 0f, false, true, left + radius, top)
    close()
}

// The icons below call both helpers with the builder as their first argument.
@JvmName("roundRectOn")
private fun roundRect(builder: PathBuilder, left: Float, top: Float, right: Float, bottom: Float, radius: Float) =
    builder.roundRect(left, top, right, bottom, radius)

private fun circle(builder: PathBuilder, cx: Float, cy: Float, r: Float) = builder.circle(cx, cy, r)

/*
 * Builds a fixed set of named line icons. Each one passes its name and a path-drawing lambda to
 * tellenyLineIcon. The lambdas chain moveTo, lineTo, curveTo, arcTo and close calls, plus the
 * roundRect and circle helpers, which take the builder as `this`. Every coordinate lies between
 * 2.6 and 21.3, and centred shapes use 12 as their middle, so all icons share one coordinate
 * space. Because the icons are vals of a Kotlin object, all of them are created together, in
 * declaration order, the first time ChromeIcons is touched; the object holds no other state.
 */

/**
 * Chrome / Settings vocabulary icons.
 */
object ChromeIcons {
    // ── Navigation / layout chrome ────────────────────────────────────────────────
    val Sidebar   = tellenyLineIcon("Sidebar") {
        roundRect(this, 3.5f, 4.5f, 20.5f, 19.5f, 3f)
        moveTo(9.5f, 4.5f); lineTo(9.5f, 19.5f)
        moveTo(5.9f, 8.2f); lineTo(7.3f, 8.2f)
        moveTo(5.9f, 10.8f); lineTo(7.3f, 10.8f)
    }
    val Chats     = tellenyLineIcon("Chats") {
        // This is one closed subpath. The tail starts at (7.5, 16.5), drops to (4.5, 19.5) and
        // climbs the left side. Each rounded corner is a cubic whose control points sit 1.7 along
        // the edges for a 3-unit corner, for example (4.5, 7.5) to (7.5, 4.5) via (4.5, 5.8) and
        // (5.8, 4.5). That is about 0.55 of the radius, the usual cubic quarter-circle factor.
        // close() draws the bottom edge back to the tail.
        moveTo(7.5f, 16.5f); lineTo(4.5f, 19.5f); lineTo(4.5f, 7.5f); curveTo(4.5f, 5.8f, 5.8f, 4.5f, 7.5f, 4.5f); lineTo(17.5f, 4.5f); curveTo(19.2f, 4.5f, 20.5f, 5.8f, 20.5f, 7.5f); lineTo(20.5f, 13.5f); curveTo(20.5f, 15.2f, 19.2f, 16.5f, 17.5f, 16.5f); close()
    }
    val Library   = tellenyLineIcon("Library") {
        // Both spines share 19.5 as their fourth argument, so they stand on one baseline. The
        // third shape is a leaning quadrilateral, and close() returns it to (13.4, 6.4).
        roundRect(this, 3.5f, 5.5f, 7.5f, 19.5f, 1f)
        roundRect(this, 7.5f, 3.5f, 11.5f, 19.5f, 1f)
        moveTo(3.5f, 8.5f); lineTo(7.5f, 8.5f)
        moveTo(7.5f, 7f); lineTo(11.5f, 7f)
        moveTo(13.4f, 6.4f); lineTo(17f, 5.4f); lineTo(20.6f, 18.4f); lineTo(17f, 19.4f); close()
    }
    val Downloads = tellenyLineIcon("Downloads") {
        // The shaft ends at (12, 12), which is the apex of the arrowhead. The tray is one closed
        // subpath whose notch is two cubics, from (8, 13.5) down to (12, 17) and back up to (16,
        // 13.5). Its corners use 1.1 control offsets on a 2-unit radius.
        moveTo(12f, 3.5f); lineTo(12f, 12f)
        moveTo(8.5f, 8.5f); lineTo(12f, 12f); lineTo(15.5f, 8.5f)
        moveTo(3.5f, 13.5f); lineTo(8f, 13.5f); curveTo(8f, 15.6f, 9.8f, 17f, 12f, 17f); curveTo(14.2f, 17f, 16f, 15.6f, 16f, 13.5f); lineTo(20.5f, 13.5f); lineTo(20.5f, 17.5f); curveTo(20.5f, 18.6f, 19.6f, 19.5f, 18.5f, 19.5f); lineTo(5.5f, 19.5f); curveTo(4.4f, 19.5f, 3.5f, 18.6f, 3.5f, 17.5f); close()
    }
    val Archive   = tellenyLineIcon("Archive") {
        // The box sides start at y 8.5, the lid's fourth argument, at x 5 and 19. That is 1.5 in
        // from the lid's 3.5 and 20.5. The box path has no close(), so its top stays open under
        // the lid.
        roundRect(this, 3.5f, 4.5f, 20.5f, 8.5f, 1.2f)
        moveTo(5f, 8.5f); lineTo(5f, 18f); curveTo(5f, 18.8f, 5.7f, 19.5f, 6.5f, 19.5f); lineTo(17.5f, 19.5f); curveTo(18.3f, 19.5f, 19f, 18.8f, 19f, 18f); lineTo(19f, 8.5f)
        moveTo(10f, 12.5f); lineTo(14f, 12.5f)
    }
    val Canvas    = tellenyLineIcon("Canvas") {
        // The L-shaped stroke on the next line is offset right and down from the sheet, to show a
        // second sheet behind it. The last text line stops at 11.5 instead of 13.5.
        roundRect(this, 5f, 3.5f, 16.5f, 18f, 2f)
        moveTo(8.5f, 21f); lineTo(17.5f, 21f); curveTo(18.6f, 21f, 19.5f, 20.1f, 19.5f, 19f); lineTo(19.5f, 7f)
        moveTo(8f, 8f); lineTo(13.5f, 8f); moveTo(8f, 11f); lineTo(13.5f, 11f); moveTo(8f, 14f); lineTo(11.5f, 14f)
    }
    val Person    = tellenyLineIcon("Person") {
        // The outer ring has radius 8.5 and the head radius 3. The shoulder curve runs from (6.6,
        // 18.2) to (17.4, 18.2), which is 12 ∓ 5.4, and its midpoint is (12, 15).
        circle(this, 12f, 12f, 8.5f)
        circle(this, 12f, 10f, 3f)
        moveTo(6.6f, 18.2f); curveTo(7.8f, 16.1f, 9.7f, 15f, 12f, 15f); curveTo(14.3f, 15f, 16.2f, 16.1f, 17.4f, 18.2f)
    }
    val Community = tellenyLineIcon("Community") {
        // The front figure's body is symmetric about x 9, from 3.5 to 14.5. For the back figure
        // only the right shoulder is drawn, starting at x 16.2. That is clear of the front body,
        // so the two never cross.
        circle(this, 9f, 8.5f, 3.25f)
        moveTo(3.5f, 19.5f); curveTo(3.5f, 15.9f, 6f, 14f, 9f, 14f); curveTo(12f, 14f, 14.5f, 15.9f, 14.5f, 19.5f)
        circle(this, 16f, 7.5f, 2.6f)
        moveTo(16.2f, 12.9f); curveTo(18.8f, 13.2f, 20.5f, 15.2f, 20.5f, 18.5f)
    }
    val Star      = tellenyLineIcon("Star") {
        // The ten vertices alternate between outer tips and inner notches. The top tip (12, 4) and
        // the bottom notch (12, 16.5) lie on x 12. The rest are mirrored pairs: 14.29 and 9.71 are
        // both 2.29 from 12, and 20.18 and 3.82 are both 8.18 from 12. close() adds the final edge
        // to the top.
        moveTo(12f, 4f); lineTo(14.29f, 9.44f); lineTo(20.18f, 9.94f); lineTo(15.71f, 13.81f)
        lineTo(17.05f, 19.56f); lineTo(12f, 16.5f); lineTo(6.95f, 19.56f); lineTo(8.29f, 13.81f)
        lineTo(3.82f, 9.94f); lineTo(9.71f, 9.44f); close()
    }
    val Flag      = tellenyLineIcon("Flag") {
        // The pole rises to y 4, half a unit past the banner's top edge at 4.5. The banner is open
        // on the pole side, and its notch at (15.5, 9) is midway between 4.5 and 13.5.
        moveTo(5.5f, 20.5f); lineTo(5.5f, 4f)
        moveTo(5.5f, 4.5f); lineTo(18.5f, 4.5f); lineTo(15.5f, 9f); lineTo(18.5f, 13.5f); lineTo(5.5f, 13.5f)
    }
    val Reply     = tellenyLineIcon("Reply") {
        // The arrowhead apex (4, 11) is also where the second subpath starts, so the shaft joins
        // the head. The shaft then bends down through a cubic to (20, 17).
        moveTo(9.5f, 5.5f); lineTo(4f, 11f); lineTo(9.5f, 16.5f)
        moveTo(4f, 11f); lineTo(14f, 11f); curveTo(17.6f, 11f, 20f, 13.4f, 20f, 17f); lineTo(20f, 19f)
    }
    val Block     = tellenyLineIcon("Block") {
        // The slash passes through the centre. Its ends lie 6·√2 ≈ 8.49 from (12, 12), just inside
        // the 8.5 radius, so they meet the ring.
        circle(this, 12f, 12f, 8.5f)
        moveTo(6f, 18f); lineTo(18f, 6f)
    }
    val Publish   = tellenyLineIcon("Publish") {
        // The tray's top edge leaves a gap from x 8.5 to 15.5 so the shaft can pass through. The
        // shaft stops at 3.8, just under the apex at 3.6.
        moveTo(12f, 15f); lineTo(12f, 3.8f)
        moveTo(8.2f, 7.4f); lineTo(12f, 3.6f); lineTo(15.8f, 7.4f)
        moveTo(8.5f, 10.5f); lineTo(6.5f, 10.5f); curveTo(5.4f, 10.5f, 4.5f, 11.4f, 4.5f, 12.5f); lineTo(4.5f, 18.5f); curveTo(4.5f, 19.6f, 5.4f, 20.5f, 6.5f, 20.5f); lineTo(17.5f, 20.5f); curveTo(18.6f, 20.5f, 19.5f, 19.6f, 19.5f, 18.5f); lineTo(19.5f, 12.5f); curveTo(19.5f, 11.4f, 18.6f, 10.5f, 17.5f, 10.5f); lineTo(15.5f, 10.5f)
    }
    val Rosette   = tellenyLineIcon("Rosette") {
        // The ribbon tails start at (8.6, 13.8) and (15.4, 13.8), each 3.4 from x 12, and meet at
        // the notch (12, 18.4).
        circle(this, 12f, 9.5f, 5.5f)
        moveTo(8.6f, 13.8f); lineTo(7.2f, 20.5f); lineTo(12f, 18.4f); lineTo(16.8f, 20.5f); lineTo(15.4f, 13.8f)
    }
    val Card      = tellenyLineIcon("Card") {
        // The stripe at y 10 spans x 3 to 21, the same as the card's first and third arguments.
        roundRect(this, 3f, 5.5f, 21f, 18.5f, 2.5f)
        moveTo(3f, 10f); lineTo(21f, 10f)
        moveTo(6.5f, 15f); lineTo(10f, 15f)
    }
    val IdCard    = tellenyLineIcon("IdCard") {
        // The portrait's shoulders are mirrored about the head's x of 8.5: 5.6 and 11.4 are 8.5 ∓
        // 2.9.
        roundRect(this, 3f, 5f, 21f, 19f, 2.5f)
        circle(this, 8.5f, 10.4f, 2f)
        moveTo(5.6f, 15.8f); curveTo(6.2f, 14.4f, 7.2f, 13.7f, 8.5f, 13.7f); curveTo(9.8f, 13.7f, 10.8f, 14.4f, 11.4f, 15.8f)
        moveTo(14f, 10f); lineTo(18f, 10f)
        moveTo(14f, 13.6f); lineTo(17f, 13.6f)
    }
    val Shield    = tellenyLineIcon("Shield") {
        // This outline is repeated literally in AdminShield. Editing one copy does not change the
        // other. The padlock's shackle legs end at y 11, the body's second argument.
        moveTo(12f, 3f); lineTo(19f, 5.8f); lineTo(19f, 11.3f); curveTo(19f, 15.6f, 16.1f, 19.3f, 12f, 21f); curveTo(7.9f, 19.3f, 5f, 15.6f, 5f, 11.3f); lineTo(5f, 5.8f); close()
        roundRect(this, 9.4f, 11f, 14.6f, 15.2f, 1f)
        moveTo(10.5f, 11f); lineTo(10.5f, 9.9f); curveTo(10.5f, 9.1f, 11.2f, 8.4f, 12f, 8.4f); curveTo(12.8f, 8.4f, 13.5f, 9.1f, 13.5f, 9.9f); lineTo(13.5f, 11f)
    }
    val Chart     = tellenyLineIcon("Chart") {
        // The three bars differ only in their first two coordinates. Each has a width of 4 with
        // 2-unit gaps between them, and all share 20 and radius 1.
        roundRect(this, 4f, 13f, 8f, 20f, 1f)
        roundRect(this, 10f, 4f, 14f, 20f, 1f)
        roundRect(this, 16f, 9f, 20f, 20f, 1f)
    }
    val Appearance = tellenyLineIcon("Appearance") {
        // The dividing diameter runs from 3.5 to 20.5, which is 12 ∓ 8.5, so it touches the ring
        // at both ends. The three strokes start on it and stop short of the ring.
        circle(this, 12f, 12f, 8.5f)
        moveTo(12f, 3.5f); lineTo(12f, 20.5f)
        moveTo(12f, 7.5f); lineTo(15.8f, 7.5f)
        moveTo(12f, 11f); lineTo(17.6f, 11f)
        moveTo(12f, 14.5f); lineTo(17.2f, 14.5f)
    }
    val Globe     = tellenyLineIcon("Globe") {
        // Both meridians are pairs of cubics mirrored about x 12, using 8.6 and 15.4, each 3.4
        // away. All four curves meet at the ring's top (12, 3.5) and bottom (12, 20.5).
        circle(this, 12f, 12f, 8.5f)
        moveTo(3.5f, 12f); lineTo(20.5f, 12f)
        moveTo(12f, 3.5f); curveTo(9.6f, 5.9f, 8.6f, 9f, 8.6f, 12f); curveTo(8.6f, 15f, 9.6f, 18.1f, 12f, 20.5f)
        moveTo(12f, 3.5f); curveTo(14.4f, 5.9f, 15.4f, 9f, 15.4f, 12f); curveTo(15.4f, 15f, 14.4f, 18.1f, 12f, 20.5f)
    }
    val Bell      = tellenyLineIcon("Bell") {
        // The clapper's control points share y 21.3 while its ends sit at 20.2. A cubic like that
        // reaches 0.25·20.2 + 0.75·21.3 ≈ 21.03 at its middle.
        moveTo(4.5f, 17.5f); lineTo(6f, 16f); lineTo(6f, 11f); curveTo(6f, 7.7f, 8.7f, 5f, 12f, 5f); curveTo(15.3f, 5f, 18f, 7.7f, 18f, 11f); lineTo(18f, 16f); lineTo(19.5f, 17.5f); close()
        moveTo(10f, 20.2f); curveTo(10.4f, 21.3f, 13.6f, 21.3f, 14f, 20.2f)
    }

    // ── Inline / editor glyphs ────────────────────────────────────────────────────
    val Pencil    = tellenyLineIcon("Pencil") {
        // close() returns the outline to the tip at (4, 20). The ferrule stroke has slope +1 while
        // the body edges have slope −1, so it crosses the body at right angles.
        moveTo(4f, 20f); lineTo(4.8f, 16.2f); lineTo(15.4f, 5.6f); curveTo(16.2f, 4.8f, 17.6f, 4.8f, 18.4f, 5.6f); curveTo(19.2f, 6.4f, 19.2f, 7.8f, 18.4f, 8.6f); lineTo(7.8f, 19.2f); close()
        moveTo(13.5f, 7.5f); lineTo(16.5f, 10.5f)
    }
    val Map       = tellenyLineIcon("Map") {
        // The fold lines reuse outline vertices exactly: (9, 4.5)–(9, 17.5) and (15, 6.5)–(15,
        // 19.5).
        moveTo(3.5f, 6.5f); lineTo(9f, 4.5f); lineTo(15f, 6.5f); lineTo(20.5f, 4.5f); lineTo(20.5f, 17.5f); lineTo(15f, 19.5f); lineTo(9f, 17.5f); lineTo(3.5f, 19.5f); close()
        moveTo(9f, 4.5f); lineTo(9f, 17.5f)
        moveTo(15f, 6.5f); lineTo(15f, 19.5f)
    }
    val AdminShield = tellenyLineIcon("AdminShield") {
        moveTo(12f, 3f); lineTo(19f, 5.8f); lineTo(19f, 11.3f); curveTo(19f, 15.6f, 16.1f, 19.3f, 12f, 21f); curveTo(7.9f, 19.3f, 5f, 15.6f, 5f, 11.3f); lineTo(5f, 5.8f); close()
        // The outline is the same as Shield's. Only the inner check mark differs.
        moveTo(9f, 12f); lineTo(11.2f, 14.2f); lineTo(15.2f, 10f)
    }
    val Wrench    = tellenyLineIcon("Wrench") {
        // The last three lineTo calls cut the jaw notch before close() returns to (14.5, 4.2).
        moveTo(14.5f, 4.2f); curveTo(12.6f, 3.6f, 10.6f, 4.6f, 10f, 6.5f); curveTo(9.8f, 7.2f, 9.8f, 7.9f, 10f, 8.6f); lineTo(4.4f, 14.2f); curveTo(3.6f, 15f, 3.6f, 16.3f, 4.4f, 17.1f); curveTo(5.2f, 17.9f, 6.5f, 17.9f, 7.3f, 17.1f); lineTo(12.9f, 11.5f); curveTo(14.8f, 12.1f, 16.9f, 11.1f, 17.5f, 9.2f); curveTo(17.7f, 8.5f, 17.7f, 7.8f, 17.5f, 7.1f); lineTo(15.3f, 9.3f); lineTo(13.4f, 8.6f); lineTo(12.7f, 6.7f); close()
    }
    val Sparkle   = tellenyLineIcon("Sparkle") {
        // Each cubic ends at the next tip, going clockwise from (12, 3.5). Its control points lie
        // near the centre, so each side bows inward. The last curve ends at the start point, so
        // close() adds no visible edge.
        moveTo(12f, 3.5f); curveTo(12.6f, 8.4f, 15.6f, 11.4f, 20.5f, 12f)
        curveTo(15.6f, 12.6f, 12.6f, 15.6f, 12f, 20.5f)
        curveTo(11.4f, 15.6f, 8.4f, 12.6f, 3.5f, 12f)
        curveTo(8.4f, 11.4f, 11.4f, 8.4f, 12f, 3.5f)
        close()
    }
    val SignOut   = tellenyLineIcon("SignOut") {
        // The door bracket is left open on the right at x 13.5, and the arrow shaft starts inside
        // it at x 10.5.
        moveTo(13.5f, 4.5f); lineTo(7.5f, 4.5f); curveTo(6.4f, 4.5f, 5.5f, 5.4f, 5.5f, 6.5f); lineTo(5.5f, 17.5f); curveTo(5.5f, 18.6f, 6.4f, 19.5f, 7.5f, 19.5f); lineTo(13.5f, 19.5f)
        moveTo(10.5f, 12f); lineTo(20.5f, 12f)
        moveTo(17.5f, 9f); lineTo(20.5f, 12f); lineTo(17.5f, 15f)
    }

    // ── Controls ──────────────────────────────────────────────────────────────────
    val ChevronRight = tellenyLineIcon("ChevronRight") {
        // The apex is at (15.5, 12), and each arm reaches 6 along both axes.
        moveTo(9.5f, 6f); lineTo(15.5f, 12f); lineTo(9.5f, 18f)
    }
    val ChevronDown  = tellenyLineIcon("ChevronDown") {
        // This is ChevronRight with x and y swapped, point for point.
        moveTo(6f, 9.5f); lineTo(12f, 15.5f); lineTo(18f, 9.5f)
    }
    val Back      = tellenyLineIcon("Back") {
        // The arms reach 7 along each axis, wider than the chevrons' 6.
        moveTo(15f, 5f); lineTo(8f, 12f); lineTo(15f, 19f)
    }
    val Plus      = tellenyLineIcon("Plus") {
        // Both strokes are 14 long and cross at (12, 12).
        moveTo(12f, 5f); lineTo(12f, 19f); moveTo(5f, 12f); lineTo(19f, 12f)
    }
    val Mic       = tellenyLineIcon("Mic") {
        roundRect(this, 9f, 3.5f, 15f, 13.5f, 3f)
        // The holder arc dips to (12, 17), and the stem starts from that same point.
        moveTo(6f, 11f); curveTo(6f, 14.3f, 8.7f, 17f, 12f, 17f); curveTo(15.3f, 17f, 18f, 14.3f, 18f, 11f)
        moveTo(12f, 17f); lineTo(12f, 20.5f)
    }
    val ArrowUp   = tellenyLineIcon("ArrowUp") {
        // The shaft's top end (12, 5.5) is also the arrowhead apex.
        moveTo(12f, 19f); lineTo(12f, 5.5f); moveTo(6.5f, 11f); lineTo(12f, 5.5f); lineTo(17.5f, 11f)
    }
    val Close     = tellenyLineIcon("Close") {
        // The two diagonals cross at (12, 12) and span 11 on each axis.
        moveTo(6.5f, 6.5f); lineTo(17.5f, 17.5f); moveTo(17.5f, 6.5f); lineTo(6.5f, 17.5f)
    }

    // ── Media & actions ───────────────────────────────────────────────────────────
    val Minus     = tellenyLineIcon("Minus") {
        // This is the same span as Plus's horizontal stroke.
        moveTo(5f, 12f); lineTo(19f, 12f)
    }
    val Check     = tellenyLineIcon("Check") {
        moveTo(5f, 12.5f); lineTo(9.8f, 17.2f); lineTo(19f, 7f)
    }
    val CheckCircle = tellenyLineIcon("CheckCircle") {
        // The check is scaled down from Check to fit inside the 8.5 ring.
        circle(this, 12f, 12f, 8.5f)
        moveTo(8.2f, 12.3f); lineTo(10.9f, 15f); lineTo(15.9f, 9.3f)
    }
    val ChevronUp    = tellenyLineIcon("ChevronUp") {
        // This is ChevronDown mirrored about y 12: 9.5 becomes 14.5, and 15.5 becomes 8.5.
        moveTo(6f, 14.5f); lineTo(12f, 8.5f); lineTo(18f, 14.5f)
    }
    val Ellipsis     = tellenyLineIcon("Ellipsis") {
        // The three dots are 6 apart, centred on x 12.
        circle(this, 6f, 12f, 0.9f)
        circle(this, 12f, 12f, 0.9f)
        circle(this, 18f, 12f, 0.9f)
    }
    val Camera       = tellenyLineIcon("Camera") {
        // The top bump runs from x 8.3 to 15.7, which is 12 ∓ 3.7. The lens sits at y 12.8, lower
        // than the centre, inside the body.
        moveTo(4.5f, 8.5f); curveTo(4.5f, 7.4f, 5.4f, 6.5f, 6.5f, 6.5f); lineTo(8.3f, 6.5f); lineTo(9.6f, 4.5f); lineTo(14.4f, 4.5f); lineTo(15.7f, 6.5f); lineTo(17.5f, 6.5f); curveTo(18.6f, 6.5f, 19.5f, 7.4f, 19.5f, 8.5f); lineTo(19.5f, 17.5f); curveTo(19.5f, 18.6f, 18.6f, 19.5f, 17.5f, 19.5f); lineTo(6.5f, 19.5f); curveTo(5.4f, 19.5f, 4.5f, 18.6f, 4.5f, 17.5f); close()
        circle(this, 12f, 12.8f, 3.4f)
    }
    val Photo        = tellenyLineIcon("Photo") {
        // The mountain polyline runs from x 6.5 to 20.5, the frame's first and third arguments, so
        // it reaches both sides. The back sheet is an open L path.
        roundRect(this, 6.5f, 6.5f, 20.5f, 17.5f, 2f)
        moveTo(3.5f, 9.5f); lineTo(3.5f, 18.5f); curveTo(3.5f, 19.6f, 4.4f, 20.5f, 5.5f, 20.5f); lineTo(17.5f, 20.5f)
        moveTo(6.5f, 15f); lineTo(10.5f, 11f); lineTo(14f, 14.5f); lineTo(16f, 12.5f); lineTo(20.5f, 16.5f)
        circle(this, 16.2f, 9.6f, 1.1f)
    }
    val Doc          = tellenyLineIcon("Doc") {
        // The outline starts at the fold corner, and close() draws the diagonal from (18.5, 8.5)
        // back to (13.5, 3.5). DocText repeats this outline literally.
        moveTo(13.5f, 3.5f); lineTo(7.5f, 3.5f); curveTo(6.4f, 3.5f, 5.5f, 4.4f, 5.5f, 5.5f); lineTo(5.5f, 18.5f); curveTo(5.5f, 19.6f, 6.4f, 20.5f, 7.5f, 20.5f); lineTo(16.5f, 20.5f); curveTo(17.6f, 20.5f, 18.5f, 19.6f, 18.5f, 18.5f); lineTo(18.5f, 8.5f); close()
        moveTo(13.5f, 3.5f); lineTo(13.5f, 8.5f); lineTo(18.5f, 8.5f)
    }
    val DocText      = tellenyLineIcon("DocText") {
        moveTo(13.5f, 3.5f); lineTo(7.5f, 3.5f); curveTo(6.4f, 3.5f, 5.5f, 4.4f, 5.5f, 5.5f); lineTo(5.5f, 18.5f); curveTo(5.5f, 19.6f, 6.4f, 20.5f, 7.5f, 20.5f); lineTo(16.5f, 20.5f); curveTo(17.6f, 20.5f, 18.5f, 19.6f, 18.5f, 18.5f); lineTo(18.5f, 8.5f); close()
        moveTo(13.5f, 3.5f); lineTo(13.5f, 8.5f); lineTo(18.5f, 8.5f)
        moveTo(8.5f, 12.5f); lineTo(15.5f, 12.5f)
        moveTo(8.5f, 16f); lineTo(13.5f, 16f)
    }
    val Paperclip    = tellenyLineIcon("Paperclip") {
        // This is one open path of straight runs joined by half-turns. Each half-turn is two
        // cubics. The path ends inside the clip at (13.8, 7.6), with no close().
        moveTo(18.5f, 11.5f); lineTo(12.2f, 17.8f); curveTo(10.4f, 19.6f, 7.6f, 19.6f, 5.8f, 17.8f); curveTo(4f, 16f, 4f, 13.2f, 5.8f, 11.4f); lineTo(12.4f, 4.8f); curveTo(13.6f, 3.6f, 15.5f, 3.6f, 16.7f, 4.8f); curveTo(17.9f, 6f, 17.9f, 7.9f, 16.7f, 9.1f); lineTo(10.2f, 15.6f); curveTo(9.6f, 16.2f, 8.6f, 16.2f, 8f, 15.6f); curveTo(7.4f, 15f, 7.4f, 14f, 8f, 13.4f); lineTo(13.8f, 7.6f)
    }
    val Trash        = tellenyLineIcon("Trash") {
        moveTo(4.5f, 6.5f); lineTo(19.5f, 6.5f)
        moveTo(9.5f, 6.5f); lineTo(9.5f, 4.5f); lineTo(14.5f, 4.5f); lineTo(14.5f, 6.5f)
        // The bin narrows from 6.5–17.5 at the top to 7.4–16.6 near the base. The inner strokes
        // tilt in mirror image, 10.2→10.5 and 13.8→13.5.
        moveTo(6.5f, 6.5f); lineTo(7.4f, 18.6f); curveTo(7.5f, 19.7f, 8.3f, 20.5f, 9.4f, 20.5f); lineTo(14.6f, 20.5f); curveTo(15.7f, 20.5f, 16.5f, 19.7f, 16.6f, 18.6f); lineTo(17.5f, 6.5f)
        moveTo(10.2f, 10.5f); lineTo(10.5f, 16.5f)
        moveTo(13.8f, 10.5f); lineTo(13.5f, 16.5f)
    }
    val Gear         = tellenyLineIcon("Gear") {
        // The spokes reach from 8.5 to 6.5 from the centre, for example (6, 6) is 6·√2 ≈ 8.49 away
        // and (7.4, 7.4) is 4.6·√2 ≈ 6.5 away. So every spoke ends on the 6.5 ring drawn last.
        circle(this, 12f, 12f, 3f)
        moveTo(12f, 3.5f); lineTo(12f, 5.5f)
        moveTo(12f, 18.5f); lineTo(12f, 20.5f)
        moveTo(3.5f, 12f); lineTo(5.5f, 12f)
        moveTo(18.5f, 12f); lineTo(20.5f, 12f)
        moveTo(6f, 6f); lineTo(7.4f, 7.4f)
        moveTo(16.6f, 16.6f); lineTo(18f, 18f)
        moveTo(6f, 18f); lineTo(7.4f, 16.6f)
        moveTo(16.6f, 7.4f); lineTo(18f, 6f)
        circle(this, 12f, 12f, 6.5f)
    }
    val Lock         = tellenyLineIcon("Lock") {
        roundRect(this, 5.5f, 10.5f, 18.5f, 20.5f, 2.5f)
        // The shackle legs end at y 10.5, the body's second argument.
        moveTo(8.5f, 10.5f); lineTo(8.5f, 7.5f); curveTo(8.5f, 5.6f, 10.1f, 4f, 12f, 4f); curveTo(13.9f, 4f, 15.5f, 5.6f, 15.5f, 7.5f); lineTo(15.5f, 10.5f)
        moveTo(12f, 14.5f); lineTo(12f, 16.5f)
    }
    val Eye          = tellenyLineIcon("Eye") {
        // The almond is mirrored about x 12, with its tips at 12 ∓ 9.2. The last curve ends at the
        // start point.
        moveTo(2.8f, 12f); curveTo(4.8f, 8f, 8.1f, 6f, 12f, 6f); curveTo(15.9f, 6f, 19.2f, 8f, 21.2f, 12f); curveTo(19.2f, 16f, 15.9f, 18f, 12f, 18f); curveTo(8.1f, 18f, 4.8f, 16f, 2.8f, 12f); close()
        circle(this, 12f, 12f, 3f)
    }
    val EyeSlash     = tellenyLineIcon("EyeSlash") {
        moveTo(2.8f, 12f); curveTo(4.8f, 8f, 8.1f, 6f, 12f, 6f); curveTo(15.9f, 6f, 19.2f, 8f, 21.2f, 12f); curveTo(19.2f, 16f, 15.9f, 18f, 12f, 18f); curveTo(8.1f, 18f, 4.8f, 16f, 2.8f, 12f); close()
        circle(this, 12f, 12f, 3f)
        // The slash passes through the centre of the otherwise identical eye.
        moveTo(4.5f, 4.5f); lineTo(19.5f, 19.5f)
    }
    val Sun          = tellenyLineIcon("Sun") {
        // The rays run from 9.2 to 7.2 from the centre. The diagonals match this: (5.5, 5.5) is
        // 6.5·√2 ≈ 9.19 away and (6.9, 6.9) is 5.1·√2 ≈ 7.21 away.
        circle(this, 12f, 12f, 4f)
        moveTo(12f, 2.8f); lineTo(12f, 4.8f)
        moveTo(12f, 19.2f); lineTo(12f, 21.2f)
        moveTo(2.8f, 12f); lineTo(4.8f, 12f)
        moveTo(19.2f, 12f); lineTo(21.2f, 12f)
        moveTo(5.5f, 5.5f); lineTo(6.9f, 6.9f)
        moveTo(17.1f, 17.1f); lineTo(18.5f, 18.5f)
        moveTo(5.5f, 18.5f); lineTo(6.9f, 17.1f)
        moveTo(17.1f, 6.9f); lineTo(18.5f, 5.5f)
    }
    val Moon         = tellenyLineIcon("Moon") {
        // The inner curves reach (9, 4), and the outer curves return to (19.5, 14.5).
        moveTo(19.5f, 14.5f); curveTo(18.3f, 15.1f, 17f, 15.4f, 15.6f, 15.4f); curveTo(11.3f, 15.4f, 8f, 12f, 8f, 7.8f); curveTo(8f, 6.4f, 8.3f, 5.1f, 9f, 4f); curveTo(5.9f, 5f, 3.8f, 7.9f, 3.8f, 11.3f); curveTo(3.8f, 15.7f, 7.4f, 19.2f, 11.7f, 19.2f); curveTo(15.1f, 19.2f, 18f, 17.2f, 19.5f, 14.5f); close()
    }
    val TextSize     = tellenyLineIcon("TextSize") {
        // These are two letter shapes. The larger has its apex at (8.5, 6.5) and its crossbar at y
        // 14; the smaller has its apex at (17.2, 10.5).
        moveTo(3.5f, 18.5f); lineTo(8.5f, 6.5f); lineTo(13.5f, 18.5f)
        moveTo(5.4f, 14f); lineTo(11.6f, 14f)
        moveTo(14f, 18.5f); lineTo(17.2f, 10.5f); lineTo(20.5f, 18.5f)
        moveTo(15.2f, 15.5f); lineTo(19.3f, 15.5f)
    }
    val Typewriter   = tellenyLineIcon("Typewriter") {
        moveTo(4.5f, 6.5f); lineTo(19.5f, 6.5f)
        // The middle row breaks from 9.5 to 14.5 so the vertical stroke, 12 ∓ 3.25, stands alone
        // in the gap.
        moveTo(4.5f, 12f); lineTo(9.5f, 12f); moveTo(14.5f, 12f); lineTo(19.5f, 12f)
        moveTo(12f, 8.75f); lineTo(12f, 15.25f)
        moveTo(4.5f, 17.5f); lineTo(19.5f, 17.5f)
    }
    val Expand       = tellenyLineIcon("Expand") {
        moveTo(14.5f, 4.5f); lineTo(19.5f, 4.5f); lineTo(19.5f, 9.5f)
        moveTo(19.5f, 4.5f); lineTo(13.5f, 10.5f)
        moveTo(9.5f, 19.5f); lineTo(4.5f, 19.5f); lineTo(4.5f, 14.5f)
        moveTo(4.5f, 19.5f); lineTo(10.5f, 13.5f)
    }
    val Focus        = tellenyLineIcon("Focus") {
        // Each bracket is a 2-radius corner cubic with 1.1 control offsets, and each ends 3 units
        // from the box's edge midpoint.
        moveTo(4.5f, 9f); lineTo(4.5f, 6.5f); curveTo(4.5f, 5.4f, 5.4f, 4.5f, 6.5f, 4.5f); lineTo(9f, 4.5f)
        moveTo(15f, 4.5f); lineTo(17.5f, 4.5f); curveTo(18.6f, 4.5f, 19.5f, 5.4f, 19.5f, 6.5f); lineTo(19.5f, 9f)
        moveTo(19.5f, 15f); lineTo(19.5f, 17.5f); curveTo(19.5f, 18.6f, 18.6f, 19.5f, 17.5f, 19.5f); lineTo(15f, 19.5f)
        moveTo(9f, 19.5f); lineTo(6.5f, 19.5f); curveTo(5.4f, 19.5f, 4.5f, 18.6f, 4.5f, 17.5f); lineTo(4.5f, 15f)
        circle(this, 12f, 12f, 2.5f)
    }
    val Warning      = tellenyLineIcon("Warning") {
        // The stem ends at 13.5, and the 0.4 dot sits below it at 16.6.
        moveTo(10.3f, 4.6f); curveTo(11f, 3.3f, 13f, 3.3f, 13.7f, 4.6f); lineTo(20.6f, 17.2f); curveTo(21.3f, 18.5f, 20.4f, 20f, 18.9f, 20f); lineTo(5.1f, 20f); curveTo(3.6f, 20f, 2.7f, 18.5f, 3.4f, 17.2f); close()
        moveTo(12f, 9f); lineTo(12f, 13.5f)
        circle(this, 12f, 16.6f, 0.4f)
    }
    val Info         = tellenyLineIcon("Info") {
        circle(this, 12f, 12f, 8.5f)
        // Here the dot at 7.9 sits above the stem, the reverse of Warning.
        moveTo(12f, 11f); lineTo(12f, 16.5f)
        circle(this, 12f, 7.9f, 0.4f)
    }
    val Search       = tellenyLineIcon("Search") {
        circle(this, 10.5f, 10.5f, 6f)
        // The handle starts at (15, 15), 4.5·√2 ≈ 6.36 from the lens centre, just outside its
        // radius of 6.
        moveTo(15f, 15f); lineTo(20f, 20f)
    }
    val Refresh      = tellenyLineIcon("Refresh") {
        // The three full quarter-turns use radius 7 with control offsets of 3.9, about 0.55·7. The
        // fourth curve stops at (17.4, 7.5), short of the arrowhead corner (18, 8).
        moveTo(19f, 12f); curveTo(19f, 15.9f, 15.9f, 19f, 12f, 19f); curveTo(8.1f, 19f, 5f, 15.9f, 5f, 12f); curveTo(5f, 8.1f, 8.1f, 5f, 12f, 5f); curveTo(14.2f, 5f, 16.1f, 6f, 17.4f, 7.5f)
        moveTo(18f, 3.8f); lineTo(18f, 8f); lineTo(13.8f, 8f)
    }
    val Stack        = tellenyLineIcon("Stack") {
        roundRect(this, 3.5f, 10f, 20.5f, 20f, 2.5f)
        // The two lines above the card narrow as they rise, from 5.5–18.5 to 7.5–16.5.
        moveTo(5.5f, 7f); lineTo(18.5f, 7f)
        moveTo(7.5f, 4f); lineTo(16.5f, 4f)
    }
    val OpenExternal = tellenyLineIcon("OpenExternal") {
        moveTo(13.5f, 4.5f); lineTo(19.5f, 4.5f); lineTo(19.5f, 10.5f)
        moveTo(19.5f, 4.5f); lineTo(11f, 13f)
        // The box is left open between (10, 6.5) and (17.5, 14), where the arrow exits.
        moveTo(17.5f, 14f); lineTo(17.5f, 17.5f); curveTo(17.5f, 18.6f, 16.6f, 19.5f, 15.5f, 19.5f); lineTo(6.5f, 19.5f); curveTo(5.4f, 19.5f, 4.5f, 18.6f, 4.5f, 17.5f); lineTo(4.5f, 8.5f); curveTo(4.5f, 7.4f, 5.4f, 6.5f, 6.5f, 6.5f); lineTo(10f, 6.5f)
    }
    val Envelope     = tellenyLineIcon("Envelope") {
        roundRect(this, 3.5f, 5.5f, 20.5f, 18.5f, 2.5f)
        // The flap runs from (4, 7) to its point (12, 13) and back to (20, 7).
        moveTo(4f, 7f); lineTo(12f, 13f); lineTo(20f, 7f)
    }
    val Phone        = tellenyLineIcon("Phone") {
        roundRect(this, 7f, 2.8f, 17f, 21.2f, 2.5f)
        moveTo(10.5f, 5.5f); lineTo(13.5f, 5.5f)
        moveTo(11f, 18.4f); lineTo(13f, 18.4f)
    }
    val Laptop       = tellenyLineIcon("Laptop") {
        roundRect(this, 5f, 5.5f, 19f, 15.5f, 1.8f)
        // The base runs from 2.8 to 21.2, wider than the screen on both sides.
        moveTo(2.8f, 18.5f); lineTo(21.2f, 18.5f)
    }
    val Devices      = tellenyLineIcon("Devices") {
        // The monitor path stops at x 14 and y 9.5, so it leaves room for the phone, whose first
        // argument is 16.
        moveTo(14f, 15.5f); lineTo(5f, 15.5f); lineTo(5f, 7.3f); curveTo(5f, 6.3f, 5.8f, 5.5f, 6.8f, 5.5f); lineTo(17.2f, 5.5f); curveTo(18.2f, 5.5f, 19f, 6.3f, 19f, 7.3f); lineTo(19f, 9.5f)
        moveTo(2.8f, 18.5f); lineTo(14f, 18.5f)
        roundRect(this, 16f, 11.5f, 21.2f, 20.5f, 1.4f)
    }
    val PersonAdd    = tellenyLineIcon("PersonAdd") {
        circle(this, 10f, 8.5f, 3.5f)
        moveTo(3.5f, 19.5f); curveTo(3.9f, 16.2f, 6.7f, 14f, 10f, 14f); curveTo(11.4f, 14f, 12.7f, 14.4f, 13.7f, 15.1f)
        // The plus is centred at (18, 16.5), with arms of 3.
        moveTo(18f, 13.5f); lineTo(18f, 19.5f); moveTo(15f, 16.5f); lineTo(21f, 16.5f)
    }
    val Waveform     = tellenyLineIcon("Waveform") {
        // The bars step by 3.2 in x, and each is centred on y 12. For example, 10.5–13.5 and
        // 6.5–17.5 both have their midpoint at 12.
        moveTo(4f, 10.5f); lineTo(4f, 13.5f)
        moveTo(7.2f, 8f); lineTo(7.2f, 16f)
        moveTo(10.4f, 5f); lineTo(10.4f, 19f)
        moveTo(13.6f, 8.5f); lineTo(13.6f, 15.5f)
        moveTo(16.8f, 6.5f); lineTo(16.8f, 17.5f)
        moveTo(20f, 10.5f); lineTo(20f, 13.5f)
    }
    val Checklist    = tellenyLineIcon("Checklist") {
        // Both ticks and both text lines are 8.5 apart in y.
        moveTo(4f, 7f); lineTo(5.5f, 8.5f); lineTo(8f, 5.8f)
        moveTo(4f, 15.5f); lineTo(5.5f, 17f); lineTo(8f, 14.3f)
        moveTo(11f, 7.2f); lineTo(20f, 7.2f)
        moveTo(11f, 15.7f); lineTo(20f, 15.7f)
    }
    val Calendar     = tellenyLineIcon("Calendar") {
        // The rings rise from 3.5 to 7, crossing the body's top edge at 5.5.
        roundRect(this, 4f, 5.5f, 20f, 20f, 2.5f)
        moveTo(4f, 10f); lineTo(20f, 10f)
        moveTo(8.5f, 3.5f); lineTo(8.5f, 7f)
        moveTo(15.5f, 3.5f); lineTo(15.5f, 7f)
    }
    val Book         = tellenyLineIcon("Book") {
        // The pages are mirrored about the spine at x 12, for example 10.3 and 13.7, 7.8 and 16.2.
        // The spine line repeats the fold.
        moveTo(12f, 6.5f); curveTo(10.3f, 5.2f, 7.8f, 4.6f, 4f, 4.8f); lineTo(4f, 18f); curveTo(7.8f, 17.8f, 10.3f, 18.4f, 12f, 19.7f); curveTo(13.7f, 18.4f, 16.2f, 17.8f, 20f, 18f); lineTo(20f, 4.8f); curveTo(16.2f, 4.6f, 13.7f, 5.2f, 12f, 6.5f); close()
        moveTo(12f, 6.5f); lineTo(12f, 19.7f)
    }
    val Flask        = tellenyLineIcon("Flask") {
        moveTo(9.5f, 3.5f); lineTo(14.5f, 3.5f)
        moveTo(10.2f, 3.5f); lineTo(10.2f, 9.2f); lineTo(4.9f, 18.1f)
        curveTo(4.3f, 19.2f, 5f, 20.5f, 6.3f, 20.5f); lineTo(17.7f, 20.5f)
        curveTo(19f, 20.5f, 19.7f, 19.2f, 19.1f, 18.1f); lineTo(13.8f, 9.2f); lineTo(13.8f, 3.5f)
        // The liquid line at y 14.5 ends on the two slanted walls.
        moveTo(7.4f, 14.5f); lineTo(16.6f, 14.5f)
    }
    val Table        = tellenyLineIcon("Table") {
        roundRect(this, 3.5f, 4.5f, 20.5f, 19.5f, 2.5f)
        moveTo(3.5f, 9.5f); lineTo(20.5f, 9.5f)
        moveTo(3.5f, 14.5f); lineTo(20.5f, 14.5f)
        // The column line starts at the header rule (y 9.5), not at the top edge.
        moveTo(9.5f, 9.5f); lineTo(9.5f, 19.5f)
    }
    val Music        = tellenyLineIcon("Music") {
        moveTo(9.5f, 17.5f); lineTo(9.5f, 5.5f); lineTo(19.5f, 3.5f); lineTo(19.5f, 15.5f)
        // Each note head has radius 2.5 and is centred 2.5 left of its stem (7 + 2.5 = 9.5, 17 +
        // 2.5 = 19.5), so the stem touches the head's right edge.
        circle(this, 7f, 17.5f, 2.5f)
        circle(this, 17f, 15.5f, 2.5f)
    }
    val Film         = tellenyLineIcon("Film") {
        roundRect(this, 3.5f, 4.5f, 20.5f, 19.5f, 2.5f)
        // The two band lines at x 7.5 and 16.5 run the full height of the frame.
        moveTo(7.5f, 4.5f); lineTo(7.5f, 19.5f); moveTo(16.5f, 4.5f); lineTo(16.5f, 19.5f)
        moveTo(3.5f, 12f); lineTo(20.5f, 12f)
    }
    val Compress     = tellenyLineIcon("Compress") {
        // This mirrors Expand. The arrow corners point inward, at (10, 14) and (14, 10).
        moveTo(4.5f, 19.5f); lineTo(10f, 14f)
        moveTo(5.5f, 14f); lineTo(10f, 14f); lineTo(10f, 18.5f)
        moveTo(19.5f, 4.5f); lineTo(14f, 10f)
        moveTo(18.5f, 10f); lineTo(14f, 10f); lineTo(14f, 5.5f)
    }
    val Motion       = tellenyLineIcon("Motion") {
        // The arc ends 0.01 before its start. With isMoreThanHalf set, it takes the long way
        // round, so it traces nearly a full circle of radius 1.6. Under the usual endpoint-arc
        // rules, an arc with identical endpoints draws nothing, which is why the end point is
        // offset.
        moveTo(16.2f, 4.6f); arcTo(1.6f, 1.6f, 0f, isMoreThanHalf = true, isPositiveArc = true, 16.19f, 4.6f)
        moveTo(14.6f, 8.2f); lineTo(12.4f, 13.2f); moveTo(10f, 10.2f); lineTo(14.6f, 8.2f); lineTo(17f, 11.4f)
        moveTo(12.4f, 13.2f); lineTo(15f, 16f); lineTo(14.2f, 20.4f); moveTo(12.4f, 13.2f); lineTo(10.2f, 16.8f); lineTo(7f, 17.6f)
        moveTo(3.2f, 8.5f); lineTo(7f, 8.5f); moveTo(2.6f, 11.7f); lineTo(6.6f, 11.7f); moveTo(3.6f, 14.9f); lineTo(6.4f, 14.9f)
    }

    // ── Names the screens read for the icons above ──────────────────────────────────
    @get:JvmName("adminShieldIcon") val adminShield get() = AdminShield
    @get:JvmName("appearanceIcon") val appearance get() = Appearance
    @get:JvmName("backIcon") val back get() = Back
    @get:JvmName("bellIcon") val bell get() = Bell
    @get:JvmName("blockIcon") val block get() = Block
    @get:JvmName("bookIcon") val book get() = Book
    @get:JvmName("calendarIcon") val calendar get() = Calendar
    @get:JvmName("canvasIcon") val canvas get() = Canvas
    @get:JvmName("cardIcon") val card get() = Card
    @get:JvmName("chartIcon") val chart get() = Chart
    @get:JvmName("chatsIcon") val chats get() = Chats
    @get:JvmName("checkIcon") val check get() = Check
    @get:JvmName("checkCircleIcon") val checkCircle get() = CheckCircle
    @get:JvmName("checklistIcon") val checklist get() = Checklist
    @get:JvmName("chevronDownIcon") val chevronDown get() = ChevronDown
    @get:JvmName("chevronRightIcon") val chevronRight get() = ChevronRight
    @get:JvmName("chevronUpIcon") val chevronUp get() = ChevronUp
    @get:JvmName("closeIcon") val close get() = Close
    @get:JvmName("communityIcon") val community get() = Community
    @get:JvmName("compressIcon") val compress get() = Compress
    @get:JvmName("docIcon") val doc get() = Doc
    @get:JvmName("docTextIcon") val docText get() = DocText
    @get:JvmName("downloadsIcon") val downloads get() = Downloads
    @get:JvmName("ellipsisIcon") val ellipsis get() = Ellipsis
    @get:JvmName("externalLinkIcon") val externalLink get() = OpenExternal
    @get:JvmName("eyeIcon") val eye get() = Eye
    @get:JvmName("eyeSlashIcon") val eyeSlash get() = EyeSlash
    @get:JvmName("filmIcon") val film get() = Film
    @get:JvmName("flagIcon") val flag get() = Flag
    @get:JvmName("flaskIcon") val flask get() = Flask
    @get:JvmName("focusIcon") val focus get() = Focus
    @get:JvmName("gearIcon") val gear get() = Gear
    @get:JvmName("globeIcon") val globe get() = Globe
    @get:JvmName("idCardIcon") val idCard get() = IdCard
    @get:JvmName("infoIcon") val info get() = Info
    @get:JvmName("libraryIcon") val library get() = Library
    @get:JvmName("lockIcon") val lock get() = Lock
    @get:JvmName("mapIcon") val map get() = Map
    val Menu get() = TellenyMenuIcon
    @get:JvmName("micIcon") val mic get() = Mic
    @get:JvmName("minusIcon") val minus get() = Minus
    @get:JvmName("moonIcon") val moon get() = Moon
    @get:JvmName("moreVertIcon") val moreVert get() = Ellipsis
    @get:JvmName("musicIcon") val music get() = Music
    @get:JvmName("noteActivityIcon") val noteActivity get() = DocText
    @get:JvmName("openExternalIcon") val openExternal get() = OpenExternal
    @get:JvmName("pencilIcon") val pencil get() = Pencil
    @get:JvmName("personIcon") val person get() = Person
    @get:JvmName("photoIcon") val photo get() = Photo
    @get:JvmName("plusIcon") val plus get() = Plus
    @get:JvmName("publishIcon") val publish get() = Publish
    @get:JvmName("refreshIcon") val refresh get() = Refresh
    @get:JvmName("rosetteIcon") val rosette get() = Rosette
    @get:JvmName("searchIcon") val search get() = Search
    @get:JvmName("securitySettingsIcon") val securitySettings get() = Lock
    val Send get() = TellenySendIcon
    @get:JvmName("shieldIcon") val shield get() = Shield
    @get:JvmName("sidebarIcon") val sidebar get() = Sidebar
    @get:JvmName("signOutIcon") val signOut get() = SignOut
    @get:JvmName("sparkleIcon") val sparkle get() = Sparkle
    @get:JvmName("stackIcon") val stack get() = Stack
    @get:JvmName("starIcon") val star get() = Star
    @get:JvmName("subscriptionIcon") val subscription get() = Card
    @get:JvmName("sunIcon") val sun get() = Sun
    @get:JvmName("tableIcon") val table get() = Table
    @get:JvmName("textSizeIcon") val textSize get() = TextSize
    @get:JvmName("trashIcon") val trash get() = Trash
    @get:JvmName("typewriterIcon") val typewriter get() = Typewriter
    @get:JvmName("warningIcon") val warning get() = Warning
    @get:JvmName("waveformIcon") val waveform get() = Waveform
    @get:JvmName("wrenchIcon") val wrench get() = Wrench
}
