/*
 * Lists the two outcomes a review can be marked with.
 */
package com.dratebex.telleny.systemdesign.component

enum class ReviewMark { Approved, Rejected }
