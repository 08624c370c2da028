/*
 * Mirrors the user's team memberships from the teams API into the local teams table and answers
 * team questions. load fetches the associations, caches them in teamAssociations and calls set,
 * which wipes the table and rewrites it, carrying the active flag over by team id. The other
 * queries read either the table or the cached associations.
 */
package com.lorrovio.prod.android.managers

import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.classes.TeamAssociations
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.database.TeamsTable
import io.reactivex.Observer
import java.util.UUID

object TeamManager {
    /**
     * Each setting has a display title, a description and its default value; mobile access is the
     * only one defined.
     */
    enum class MobileSetting(val title: String, val description: String, val defaultSetting: Boolean) {
        MobileEnabled("Mobile Enabled",
                "Indicates whether this team has access to the LorroVio mobile apps",
                true)
    }

    private var subscriptionId: String = ""
    val allowTeamManagement = BaseController.features.allowTeams
    var teamAssociations: TeamAssociations? = null

    internal fun set() {
        // Returns early only when both lists are present and empty, which keeps the existing rows.
        // If teamAssociations is null the check fails, so every row is deleted and none is
        // written.
        if (teamAssociations?.adminOf?.isEmpty() == true && teamAssociations?.memberOf?.isEmpty() == true) return

        // Captured before the wipe so the active flag can be restored: an active team "A" that
        // comes back in adminOf is saved again with active true.
        val activeTeam = BaseController.appDB.teamsDao().getActive()
        BaseController.appDB.teamsDao().getAll()
                ?.filterNotNull()?.forEach{ BaseController.appDB.teamsDao().delete(it) }

        teamAssociations?.adminOf?.forEach{
            TeamsTable(
                    it.id ?: UUID.randomUUID().toString(),
                    it.name ?: "<None>",
                    it.mobileSettings?.mobileEnabled,
                    true,
                    active =  it.id == activeTeam?.id && activeTeam?.id != null
            ).save()
        }

        // Member teams are only added if not already stored as an admin team
        teamAssociations?.memberOf?.forEach {
            if (BaseController.appDB.teamsDao().get(it.id ?: "") != null) apply { } else {
                TeamsTable(
                        it.id ?: UUID.randomUUID().toString(),
                        it.name ?: "<None>",
                        it.mobileSettings?.mobileEnabled,
                        isMemberOf = true,
                        active = it.id == activeTeam?.id && activeTeam?.id != null
                ).save()
            }
        }
    }

    fun setSubscriptionId(id: String) {
        subscriptionId = id
    }

    fun load(observer: Observer<Boolean>? = null) {
        Api.teams.v2.getTeams(CompoundAccount.clientId, true, object : BaseObserver<TeamAssociations>(){
            override fun onNext(next: TeamAssociations) {
                teamAssociations = next
                set()
                observer?.onNext(true)
            }

            // On failure the cached associations and the table stay as they were.
            override fun onError(error: Throwable) {
                observer?.onError(error)
            }
        })
    }

    fun anyTeamIsActive(): Boolean {
        return BaseController.appDB.teamsDao().getActive() != null
    }

    fun hasTeams(): Boolean {
        val teams = BaseController.appDB.teamsDao().getAll()
        return  (teams != null && teams.isNotEmpty())
    }

    fun getActiveTeam(): TeamsTable? {
        return BaseController.appDB.teamsDao().getActive()
    }

    /**
     * Access is denied only when a cached team has mobileEnabled explicitly false. A null setting,
     * no cached associations or an empty table all count as allowed.
     */
    fun hasMobileAccess(): Boolean {
        var hasAccess = true
        if (teamAssociations != null && hasTeams()){
            teamAssociations?.memberOf?.forEach{
                if (it.mobileSettings?.mobileEnabled == false) hasAccess = false
            }

            if (hasAccess) {
                teamAssociations?.adminOf?.forEach{
                    if (it.mobileSettings?.mobileEnabled == false) hasAccess = false
                }
            }
        }

        return hasAccess
    }
}
