/*
 * Renders an account summary card: a header row with avatar, name, email and plan, an optional
 * badge, and, only when renewal text is given, a divider plus a renewal row with a tappable manage
 * link. AccountCard derives the display name and avatar initial up front, then composes them with
 * theme colors and fonts read from Theme. ManageArrow draws the small arrow beside the manage
 * label. DashedDivider draws a dashed hairline with Canvas.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * The account card: avatar, identity lines, plan label, optional badge and, when a renewal line
 * exists, a manage affordance below a divider.
 *
 *  • [name] is the display name; the [email] is the subordinate line under it. When [name] is
 *    null or blank the email becomes the title and the subordinate line is omitted.
 *  • [badge] is a stamp shown at the end of the identity row, right of the name/plan column.
 *  • [manageLabel] + [onManage]: the tap affordance in the row below the divider — the card body
 *    itself is not tappable. Defaults to "Manage".
 *  • [planLabel] is the plain product name shown under the identity lines.
 *  • [renewalText] is the renewal line, or null; the divider and manage row only render when it
 *    is present.
 *  • [avatarUrl] is the account's profile image, or null for the initial fallback.
 */
@Composable
fun AccountCard(
    email: String,
    planLabel: String?,
    badge: String?,
    renewalText: String?,
    onManage: () -> Unit,
    modifier: Modifier = Modifier,
    manageLabel: String = "Manage",
    name: String? = null,
    avatarUrl: String? = null,
) {
    val colors = Theme.colors
    // A blank name falls back to the email, so "  " and null behave the same and the email becomes
    // the title.
    val displayName = name?.takeIf { it.isNotBlank() } ?: email
    // Takes the first character of the resolved title, so name "ada" gives "A". Only an empty
    // email with no usable name reaches the "?" fallback.
    val initial = displayName.firstOrNull()?.uppercaseChar()?.toString() ?: "?"
    // One shape instance is shared by clip and border so the fill and the outline follow the same
    // 22dp corners.
    val cardShape = RoundedCornerShape(22.dp)
    // The badge and manage label use this accent color; ManageArrow reads the same accent itself,
    // so the arrow matches the label.
    val lavender = colors.accent
    // Modifier order matters: clip comes before background so the paper fill is rounded, and
    // padding comes last so the 18dp inset sits inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(colors.paper)
            .border(0.5.dp, colors.border.copy(alpha = 0.55f), cardShape)
            .padding(18.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            AccountAvatar(initial = initial, photoUrl = avatarUrl, size = 52.dp)
            // weight(1f) gives this column only the width left after the avatar and badge, so long
            // names and emails ellipsize instead of pushing the badge out.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = displayName,
                    style = TextStyle(
                        color = colors.offBlack, fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold, fontFamily = displayFontFamily(),
                    ),
                    maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
                // This compares text, not nullness, so a name that exactly equals the email also
                // hides the second line, which avoids showing the address twice.
                if (displayName != email) {
                    Text(
                        text = email, maxLines = 1, overflow = TextOverflow.Ellipsis,
                        style = TextStyle(color = colors.muted, fontSize = 12.5.sp, fontFamily = bodyFontFamily()),
                    )
                }
                // A null plan drops this row entirely, and the 4dp spacing closes up around it.
                if (planLabel != null) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        Text(
                            planLabel,
                            style = Theme.text.monoLabel.copy(color = colors.accentDark),
                        )
                    }
                }
            }
            // Badge stamp at the end of the identity row — accent border/text on a faint accent wash.
            if (badge != null) {
                Text(
                    badge,
                    modifier = Modifier
                        .clip(RoundedCornerShape(7.dp))
                        .background(lavender.copy(alpha = 0.08f))
                        .border(
                            width = 0.5.dp,
                            color = lavender.copy(alpha = 0.28f),
                            shape = RoundedCornerShape(7.dp),
                        )
                        .padding(horizontal = 8.dp, vertical = 5.dp),
                    style = Theme.text.monoStamp.copy(color = lavender, fontWeight = FontWeight.SemiBold),
                )
            }
        }
        // When renewalText is null there is no divider and no manage row, so onManage can never be
        // invoked for that card.
        if (renewalText != null) {
            Spacer(Modifier.height(12.dp))
            Divider(Modifier, 0.dp, false)
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // No maxLines is set, so a long renewal line wraps. SpaceBetween keeps the manage
                // link at the trailing edge.
                Text(
                    renewalText,
                    style = TextStyle(color = colors.dim, fontSize = 12.5.sp, lineHeight = 16.sp, fontFamily = bodyFontFamily()),
                )
                // Only this inner row is clickable, so the tap target is the label plus arrow, not
                // the whole renewal row or card.
                Row(
                    modifier = Modifier.clickable(onClick = onManage),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        manageLabel,
                        style = TextStyle(color = lavender, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, fontFamily = bodyFontFamily()),
                    )
                    ManageArrow()
                }
            }
        }
    }
}

/** Dashed line — dash 3.5dp, gap 3dp. */
@Composable
private fun DashedDivider() {
    // The color is read in composition because the Canvas draw lambda cannot read composition
    // locals.
    val borderColor = Theme.colors.border
    Canvas(Modifier.fillMaxWidth().height(1.dp)) {
        // Dash lengths are converted to pixels at draw time, so the pattern scales with density.
        // Round caps add half the 0.8dp stroke at each end, so dashes look about 4.3dp long with
        // about 2.2dp gaps.
        drawLine(
            color = borderColor,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = 0.8.dp.toPx(),
            cap = StrokeCap.Round,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(3.5.dp.toPx(), 3.dp.toPx()),
                phase = 0f,
            ),
        )
    }
}

/**
 * Draws a right-pointing arrow in a 13dp box: a horizontal shaft from 17% to 83% of the width at
 * mid-height, and a chevron whose tip lands on the shaft's right end. At 13dp the shaft runs from
 * about 2.2dp to 10.8dp.
 */
@Composable
private fun ManageArrow() {
    val color = Theme.colors.accent
    Canvas(Modifier.size(13.dp)) {
        // One stroke width is shared by the shaft and the head so both parts look equally heavy.
        val s = 1.6.dp.toPx()
        drawLine(color, Offset(size.width * 0.17f, size.height * 0.5f), Offset(size.width * 0.83f, size.height * 0.5f), s, StrokeCap.Round)
        val head = Path().apply {
            moveTo(size.width * 0.5f, size.height * 0.2f)
            lineTo(size.width * 0.83f, size.height * 0.5f)
            lineTo(size.width * 0.5f, size.height * 0.8f)
        }
        // Round joins soften the chevron's tip where its two segments meet at the 83% point.
        drawPath(head, color, style = Stroke(s, cap = StrokeCap.Round, join = StrokeJoin.Round))
    }
}
