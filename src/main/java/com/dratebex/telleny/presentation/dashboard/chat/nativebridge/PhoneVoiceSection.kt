/*
 * One titled section of voice models; countLabel is passed in, not computed from the models.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

data class PhoneVoiceSection(
    val id: String,
    val title: String,
    val countLabel: String,
    val models: List<PhoneVoiceModel>,
)
