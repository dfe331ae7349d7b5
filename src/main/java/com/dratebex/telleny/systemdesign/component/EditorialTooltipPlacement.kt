/*
 * Names the four sides a tooltip panel can take around its anchor.
 */
package com.dratebex.telleny.systemdesign.component

/** Where the tooltip panel sits relative to its anchor content. */
public enum class EditorialTooltipPlacement {
  Top,
  Bottom,
  Start,
  End,
}
