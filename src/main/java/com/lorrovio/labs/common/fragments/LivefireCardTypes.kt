/*
 * Maps card event kinds to lowercase string values, such as reaction_like for Like.
 */
package com.lorrovio.labs.common.fragments

enum class LivefireCardTypes(val value: String) {
    Sent("sent"),
    Open ("open"),
    Click ("click"),
    VideoWatched ("video_watched"),
    Comment ("reaction_comment"),
    Like ("reaction_like")
}
