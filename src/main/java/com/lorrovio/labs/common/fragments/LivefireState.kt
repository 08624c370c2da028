package com.lorrovio.labs.common.fragments

//state passed back when an event occurs in the fragment
enum class LivefireState {
    Ready,
    Opened,
    Closed,
    OpenUrl,
    MenuItemTapped,
    EmptyStateClick,
    ErrorClick
}
