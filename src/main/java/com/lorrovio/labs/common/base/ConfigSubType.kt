/*
 * Lists known configuration keys, each paired with the Java class its value is expected to have.
 */
package com.lorrovio.labs.common.base

import org.json.JSONArray
import org.json.JSONObject

enum class ConfigSubType(val typeName: String, val classType: Any?){
    /**
     * Boolean and Long entries use javaPrimitiveType, which is a nullable Class in Kotlin; the
     * JSON entries use the org.json classes directly.
     */
    COMMONS_USESSO ("use_sso", Boolean::class.javaPrimitiveType),

    POSEIDON_DEFAULT_TIMEOUT ("default_timeout", Long::class.javaPrimitiveType),

    ARTEMIS_DOWNGRADE ("downgrade", JSONArray::class.java),
    ARTEMIS_GENERAL_CONFIG ("general_config", JSONObject::class.java),
    ARTEMIS_BLACKLIST ("blacklist", JSONArray::class.java),
    ARTEMIS_OPTIMIZATION ("optimization", JSONArray::class.java),

    INBOX_ALLOW_ALIAS ("allow_alias", Boolean::class.javaPrimitiveType),
    INBOX_ALLOW_FOLDER_MANAGEMENT ("allow_folder_management", Boolean::class.javaPrimitiveType),
    INBOX_ALLOW_SCHEDULE_SEND_BUTTON ("allow_schedule_send_button", Boolean::class.javaPrimitiveType),
    INBOX_ALLOW_SCHEDULED_SENDS ("allow_scheduled_sends", Boolean::class.javaPrimitiveType)
}
