/*
 * Names three environments with lowercase string values.
 */
package com.lorrovio.labs.common.enums

enum class Environment(val value:String) {
    LOCAL("local"),
    DEV("dev"),
    PROD("prod")
    ;

    companion object {
        /**
         * The match is exact and case-sensitive, so any other string, such as "Prod", falls back
         * to DEV.
         */
        fun fromValue(value: String): Environment {
            return when (value) {
                LOCAL.value -> LOCAL
                DEV.value -> DEV
                PROD.value -> PROD
                else -> DEV
            }
        }
    }
}
