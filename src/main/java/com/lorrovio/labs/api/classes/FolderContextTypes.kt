/*
 * Lists the context strings a Folder compares against, with the exact raw text in each value.
 */
package com.lorrovio.labs.api.classes

enum class FolderContextTypes(val value: String) {
    Api("SOURCE_API"),
    App("SOURCE_APP"),
    AppSend("APP_SEND"),
    CatchAll("CATCHALL"),
    Favorites("FAVS"),
    Live("METHOD_LIVE"),
    Mobile("METHOD_MOBILE"),
    MobileSend("MOBILE_SEND"),
    QuickSend("QUICK_SEND"),
    Gmail("SOURCE_CE")
}
