/*
 * Holds a user's profile fields from a JSON reply, mapping "_id" to userId and "usID" to
 * deprecatedID. Unlike the other fields, deprecatedID is a non-null Int.
 */
package com.telvavel.android.Models.UserModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDetailsResponse(
    @Expose
    @SerializedName("_id") val userId: String?,
    @Expose
    @SerializedName("usID")
    val deprecatedID: Int,
    @Expose
    val firstName: String?,
    @Expose
    val lastName: String?,
    @Expose
    val email: String?,
    @Expose
    val gender: String?,
    @Expose
    val postal: String?,
    @Expose
    val modifiedDate: String?,
    @Expose
    val brand: String?,
    @Expose
    val locale: String?,
    @Expose
    val active: Boolean?,
    @Expose
    val migrated: Migrated?
)
