/*
 * Holds four optional onboarding answers as mutable strings, each null until set.
 */
package com.solvenex.wavetrakservices.data.dtomodels

data class WebViewOnboardAnswers (
    var abilityLevel: String? = null,
    var surfFrequency: String? = null,
    var yearsSurfing: String? = null,
    var dateOfBirth: String? = null
)
