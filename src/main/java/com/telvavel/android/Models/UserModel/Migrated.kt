/*
 * Holds an optional telephone number and optional billing address for a migrated user.
 */
package com.telvavel.android.Models.UserModel

import com.google.gson.annotations.Expose

class Migrated(
    @Expose
    val telephone: String?,
    @Expose
    val billingAddress: BillingAddress?
)
