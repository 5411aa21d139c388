/*
 * Holds a billing address as city, country, region and two address lines.
 */
package com.telvavel.android.Models.UserModel

import com.google.gson.annotations.Expose

class BillingAddress(
    @Expose
    var city: String,
    @Expose
    var country: String,
    @Expose
    var region: String,
    @Expose
    var addressLineOne: String,
    @Expose
    var addressLineTwo: String
)
