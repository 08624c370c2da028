/*
 * Starts the Play in-app review flow. It first requests review info, and only when that request
 * succeeds does it launch the review flow on the given activity and report the outcome to the
 * optional observer.
 */
package com.lorrovio.prod.android.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewManagerFactory
import io.reactivex.Observer

object GoogleUtil {
    fun launchAppReviewRequest(context: Context, activity: AppCompatActivity, observer: Observer<Boolean>? = null, withRationale: Boolean? = false) {
        val reviewManager = ReviewManagerFactory.create(context)
        val requestFlow = reviewManager.requestReviewFlow()
        // Both flows finish asynchronously, so this method returns before the observer hears
        // anything.
        requestFlow.addOnCompleteListener { request ->
            if(request.isSuccessful) {
                val reviewInfo = request.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.addOnSuccessListener {
                    observer?.onNext(true)
                }
                flow.addOnFailureListener {
                    observer?.onNext(false)
                }
            }
            else {
                // A failed request reaches the observer through onError rather than onNext(false).
                // No path calls onComplete.
                observer?.onError(Throwable("The initial request was not successful"))
            }
        }
    }
}
