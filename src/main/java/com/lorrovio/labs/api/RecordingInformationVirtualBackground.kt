/*
 * Lists the virtual background options for a recording, each paired with a lowercase type string,
 * including NONE and NOT_APPLICABLE.
 */
package com.lorrovio.labs.api

enum class RecordingInformationVirtualBackground(val type: String) {
    NONE("none"),
    BLUR("blur"),
    USER_UPLOADED("user_uploaded"),
    TEAM_UPLOADED("team_uploaded"),
    DEFAULT_OFFICE("default_office"),
    DEFAULT_NATURE("default_nature"),
    DEFAULT_ABSTRACT("default_abstract"),
    NOT_APPLICABLE("not_applicable"),
}
