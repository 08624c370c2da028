/*
 * Lists login progress states, including fragment added and removed, completion, and error.
 */
package com.lorrovio.labs.common.fragments

enum class LoginState {
    Ready,
    FragmentAdded,
    FragmentRemoved,
    Start,
    Complete,
    Error
}
