/*
 * Callback contract for a feedback prompt: shown, closed, or submitted with a star count.
 */
package com.lorrovio.labs.common.fragments

interface FeedbackCallback {
    fun onFeedbackClosed()
    fun onFeedbackSubmit(stars: Int)
    fun onFeedbackShown()
}
