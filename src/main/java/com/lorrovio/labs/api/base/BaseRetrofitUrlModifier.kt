package com.lorrovio.labs.api.base

/**
 * Enum provides connection controlling parameters so base urls are identified in a central spot
 */
enum class BaseRetrofitUrlModifier {
    /**
     * Standard url base, it's a signal that the path need not be changed
     */
    None,

    /**
     * Used to identify url changes for Bixel client
     */
    Bixel,

    /**
     * Used to identify url changes for LiveFire client
     */
    Livefire,

    /**
     * Used to identify url changes for Provider client
     */
    Provider,

    /**
     * Used to identify url changes for Lumberjack client
     */
    Lumberjack,

    /**
     * When a call needs to use the `Snippets` path for calls, it should use this modifier
     */
    Snippets
}
