/*
 * Contract for in-app reviews built on Play's ReviewManager, holding a nullable ReviewInfo and a
 * trigger event; both review calls take an Activity and an app id.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.solvenex.utility.data.observers.SingleLiveEvent

interface ReviewManagerInterface {
    var triggerReview: SingleLiveEvent<Boolean>
    val manager: ReviewManager
    var reviewInfo: ReviewInfo?

    fun initReviews()

    fun askForReview(activity: Activity, appId: String, forcePlayStoreOnFailure: Boolean)
    fun showPlayStoreReviewCenter(activity: Activity, appId: String)
}
