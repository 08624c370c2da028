package com.lorrovio.labs.api

import com.lorrovio.labs.api.classes.Folders
import com.lorrovio.labs.api.classes.Teams
import com.lorrovio.labs.common.enums.Environment

/**
 * Singleton access point to all data across the LorroVio platform
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
object Api {

    val account = Account()
    val contacts = Contacts()
    val emails = Emails()
    val videos = Videos()
    val snippets = Snippets()
    val liveFire = LiveFire()
    val templates = Templates()
    val folders = Folders()
    val provider = Provider()
    var lists = Lists()
    var util = Utils()
    var configuration = Configuration()
    var teams = Teams()

    /**
     * Setting the token pushes the same value into every client, so all later calls share one
     * token.
     */
    var accessToken: String = ""
        set(value) {
            field = value
            account.setAccessToken(value)
            contacts.setAccessToken(value)
            emails.setAccessToken(value)
            videos.setAccessToken(value)
            snippets.setAccessToken(value)
            liveFire.setAccessToken(value)
            templates.setAccessToken(value)
            lists.setAccessToken(value)
            folders.setAccessToken(value)
            teams.setAccessToken(value)
            util.setAccessToken(value)
            provider.setAccessToken(value)
            configuration.setAccessToken(value)

        }

    /**
     * Starts on DEV until build or a direct assignment changes it. Each assignment reaches every
     * client.
     */
    var environment: Environment = Environment.DEV
        set(value) {
            field = value
            account.setEnvironment(value)
            contacts.setEnvironment(value)
            emails.setEnvironment(value)
            videos.setEnvironment(value)
            snippets.setEnvironment(value)
            liveFire.setEnvironment(value)
            templates.setEnvironment(value)
            lists.setEnvironment(value)
            folders.setEnvironment(value)
            teams.setEnvironment(value)
            util.setEnvironment(value)
            provider.setEnvironment(value)
            configuration.setEnvironment(value)
        }

    var appVersion: String = "0.0.0.0"

    /**
     * Stores the client id and secret on the account client. A null environment keeps the current
     * one.
     */
    fun build(
        environment: Environment? = null,
        clientId: String,
        clientSecret: String
    ) {

        account.setClient(clientId = clientId, clientSecret = clientSecret)

        // Assigning through the property runs the setter, so every client gets the new
        // environment.
        if (environment != null) {
            this.environment = environment
        }
        if (!hasBuilt) {
            hasBuilt = true
        }
    }

    private var hasBuilt = false

    /**
     * Clears the token on each client with an empty string. The accessToken property above keeps
     * its last value.
     */
    fun shutdown() {
        account.setAccessToken("")
        contacts.setAccessToken("")
        emails.setAccessToken("")
        videos.setAccessToken("")
        snippets.setAccessToken("")
        liveFire.setAccessToken("")
        templates.setAccessToken("")
        lists.setAccessToken("")
        folders.setAccessToken("")
        teams.setAccessToken("")
        util.setAccessToken("")
        provider.setAccessToken("")
        configuration.setAccessToken("")
        teams.setAccessToken("")
    }

}
