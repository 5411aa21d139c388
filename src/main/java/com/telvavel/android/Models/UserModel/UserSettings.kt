/*
 * Holds a user's unit set, metric unless given, and a wave model.
 */
package com.telvavel.android.Models.UserModel

@Suppress("VarCouldBeVal")
class UserSettings(
    val units: Unit = Unit.metricUnits(),
    var bwWindWaveModel: String?
)
