/*
 * Holds one ConfigObject per project, used as the fallback that ConfigObject.build reads when the
 * supplied JSON lacks that project's section.
 */
package com.lorrovio.labs.common.base

import org.json.JSONObject

class DefaultConfig {

    var commons = ConfigObject()
    var poseidon = ConfigObject()
    var artemis = ConfigObject()
    var medusa = ConfigObject()
    var classic = ConfigObject()
    var inbox = ConfigObject()
    var go = ConfigObject()
    var jsonFromXML = JSONObject()

    /**
     * Matches on projectName strings, so NONE's empty name or any unknown name returns a new empty
     * ConfigObject that is not kept in any field.
     */
    fun getConfigObjectByTypeName(typeName: String): ConfigObject {
        return when (typeName) {
            ConfigProject.COMMONS.projectName -> commons
            ConfigProject.POSEIDON.projectName -> poseidon
            ConfigProject.ARTEMIS.projectName -> artemis
            ConfigProject.MEDUSA.projectName -> medusa
            ConfigProject.CLASSIC.projectName -> classic
            ConfigProject.INBOX.projectName -> inbox
            ConfigProject.GO.projectName -> go
            else -> ConfigObject()
        }
    }

    fun fromXML(xmlID: Int){
    }
}
