/*
 * Names each project section; projectName is the JSON key that ConfigObject.build looks up.
 */
package com.lorrovio.labs.common.base

enum class ConfigProject(val projectName: String){
    NONE(""),
    COMMONS("commons"),
    POSEIDON("poseidon"),
    ARTEMIS("artemis"),
    MEDUSA("medusa"),
    CLASSIC("classic"),
    INBOX("inbox"),
    GO ("go"),
}
