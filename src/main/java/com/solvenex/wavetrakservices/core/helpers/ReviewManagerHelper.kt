/*
 * Runs the Play in-app review. initReviews creates the ReviewManager and fetches a ReviewInfo
 * asynchronously. askForReview launches the review flow with it, and can open the Play Store
 * listing when the launch fails. Call initReviews first: askForReview does nothing until
 * reviewInfo arrives.
 */
package com.solvenex.wavetrakservices.core.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.solvenex.utility.data.observers.SingleLiveEvent
import com.solvenex.wavetrakservices.core.coreinterfaces.ReviewManagerInterface
import timber.log.Timber

class ReviewManagerHelper(val context: Context) : ReviewManagerInterface {

    override lateinit var manager: ReviewManager

    override var reviewInfo: ReviewInfo? = null

    override var triggerReview: SingleLiveEvent<Boolean> = SingleLiveEvent()


    override fun initReviews() {
        manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        // On failure, reviewInfo stays null, so later askForReview calls do nothing.
        request.addOnCompleteListener { reviewFlowTask ->
            if(reviewFlowTask.isSuccessful){
                reviewInfo = reviewFlowTask.result
                Timber.d("Success: user completed in app review $reviewInfo")
            }else{
                Timber.d("Error: ${reviewFlowTask.exception}")
            }

        }
    }

    override fun askForReview(activity: Activity, appId: String, forcePlayStoreOnFailure: Boolean) {
        //Only launch once the review info has been fetched
        if (reviewInfo != null) {
            val flow = manager.launchReviewFlow(activity, reviewInfo!!)
            flow.addOnFailureListener {
                Timber.d("Error: failed to launch in app review manager")
                if(forcePlayStoreOnFailure){
                    showPlayStoreReviewCenter(activity, appId)
                }
            }
            // Completion does not tell whether the user actually left a review.
            flow.addOnCompleteListener { success ->
                Timber.d("Success: launched in app review manager")
            }
        }
    }

    override fun showPlayStoreReviewCenter(activity: Activity, appId : String){
        //redirect to in app store reviews
        val playStoreIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$appId")
        )
        // Without an app that handles the market scheme, this throws ActivityNotFoundException.
        activity.startActivity(playStoreIntent)
    }
}
