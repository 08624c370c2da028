/*
 * Keeps one shared client object for each API area. Assigning accessToken or environment copies
 * the value into every client, so all clients use the same credentials and host. The expected
 * order is build first, which hands the client id and secret to account and can switch the
 * environment. After that, the token is assigned. shutdown blanks the token on each client.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.classes.Folders
import com.lorrovio.labs.api.classes.Teams
import com.lorrovio.labs.common.enums.Environment
import com.lorrovio.labs.common.utils.UrlUtil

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
    /**
     * Unlike the vals above, these four clients can be replaced. A replacement is not updated by
     * the setters until accessToken or environment is assigned again.
     */
    var lists = Lists()
    var util = Utils()
    var configuration = Configuration()
    var teams = Teams()

    /**
     * Every client listed above must also appear in this setter, in the environment setter and in
     * shutdown. A client left out of any of them keeps a stale token or host.
     */
    var accessToken: String = ""
        set(value) {
            field = value
            account.accessToken = value
            contacts.accessToken = value
            emails.accessToken = value
            videos.accessToken = value
            snippets.accessToken = value
            liveFire.accessToken = value
            templates.accessToken = value
            lists.accessToken = value
            folders.accessToken = value
            teams.accessToken = value
            util.accessToken = value
            provider.accessToken = value
            configuration.accessToken = value

        }

    /**
     * Only the backing field starts as DEV; the setter does not run for an initializer. The
     * clients therefore keep their own environment until this property is first assigned.
     */
    var environment: Environment = Environment.DEV
        set(value) {
            field = value
            account.environment = value
            contacts.environment = value
            emails.environment = value
            videos.environment = value
            snippets.environment = value
            liveFire.environment = value
            templates.environment = value
            lists.environment = value
            folders.environment = value
            teams.environment = value
            util.environment = value
            provider.environment = value
            configuration.environment = value
            // Metrics has a fixed host of its own; LOCAL sends it to the local base URL instead.
            if (value == Environment.LOCAL) Metrics.setIsLocal(true, UrlUtil.getUrl(value) + "/")
        }

    var appVersion: String = "0.0.0.0"

    /**
     * Credentials go to account before anything else. The environment setter, and its fan-out to
     * every client, runs only when environment is non-null; null keeps the current environment.
     */
    fun build(
        environment: Environment? = null,
        clientId: String,
        clientSecret: String
    ) {

        account.setClient(clientId = clientId, clientSecret = clientSecret)

        if (environment != null) {
            this.environment = environment
        }
        if (!hasBuilt) {
            hasBuilt = true
        }
    }

    private var hasBuilt = false

    /**
     * Only the clients' tokens are cleared. Environment and Api.accessToken keep their values, so
     * reading accessToken afterwards still returns the previous token.
     */
    fun shutdown() {
        account.accessToken = ""
        contacts.accessToken = ""
        emails.accessToken = ""
        videos.accessToken = ""
        snippets.accessToken = ""
        liveFire.accessToken = ""
        templates.accessToken = ""
        lists.accessToken = ""
        folders.accessToken = ""
        teams.accessToken = ""
        util.accessToken = ""
        provider.accessToken = ""
        configuration.accessToken = ""
        teams.accessToken = ""
    }

}
