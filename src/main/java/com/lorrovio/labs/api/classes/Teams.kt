/*
 * Wraps the TeamsV2 service calls in methods that report through an RxJava Observer instead of
 * returning values. Each request method checks the inherited access token, builds a Retrofit
 * service through BaseRetrofit with a deserializer for its result type, and enqueues the call. The
 * Retrofit callback then turns the response into onNext plus onComplete, or into onError. getTeams
 * chains the others: it fetches the team associations, then fetches mobile settings for each
 * listed team and stores them on the team objects before handing the associations on. The observer
 * is optional, so a call without one still sends the request but drops its outcome.
 */
package com.lorrovio.labs.api.classes

import com.lorrovio.labs.api.Video
import com.lorrovio.labs.api.base.BaseClass
import com.lorrovio.labs.api.base.BaseRetrofit
import com.lorrovio.labs.api.deserializers.TeamAssociationsDeserializer
import com.lorrovio.labs.api.deserializers.TeamMobileSettingsDeserializer
import com.lorrovio.labs.api.deserializers.TeamsVideoV2Deserializer
import com.lorrovio.labs.api.services.TeamsV2
import com.lorrovio.labs.common.base.BaseObserver
import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Entry point for team requests; the request methods live in the nested V2 instance, reached as
 * teams.v2.
 */
class Teams : BaseClass() {
    /**
     * Created once with each Teams object and reads that object's access token and environment.
     */
    val v2: V2 = V2()

    private enum class MethodName(val value: String) {
        GetLists("GetLists")
    }

    /**
     * Declared inner so its methods can reach accessToken and environment through the enclosing
     * Teams instance. Both are read each time a method runs, so a token set on the Teams object
     * after construction is still used.
     */
    inner class V2 {
        /**
         * Retrieves a Team Association object. This object contains information about the
         * teams the user is associated with, as an admin and as a member.
         * @param clientId The client id of your partner app.
         * @param observer A base observable or callback. Receives a TeamAssociations object on success.
         */
        fun getTeamAssociations(clientId: String, observer: Observer<TeamAssociations>? = null) {
            // With an empty token no request is sent, and the observer gets an error at once on
            // the calling thread.
            when (accessToken.isNotEmpty()) {
                true -> {
                    // A fresh service is built on every call, and the deserializer and target
                    // class passed here decide how the body is parsed. clientId is sent along with
                    // the token.
                    BaseRetrofit.createRequest(environment, 2, TeamAssociationsDeserializer(), TeamAssociations::class.java)
                            .create(TeamsV2::class.java)
                            .getTeamAssociations(clientId, accessToken)
                            .enqueue(object : Callback<TeamAssociations> {
                                // Runs for any HTTP response. isSuccessful holds only for status
                                // codes 200 to 299, so every other code reaches the false branch
                                // below.
                                override fun onResponse(call: Call<TeamAssociations>, response: Response<TeamAssociations>) {
                                    when (response.isSuccessful) {
                                        true -> {
                                            val body = response.body()
                                            // A successful response with no parsed body is
                                            // reported as an error carrying the HTTP status
                                            // message, so onNext is never called with null.
                                            if (body != null) { observer?.onNext(body); observer?.onComplete() } else observer?.onError(Throwable(response.message()))
                                        }
                                        false -> observer?.onError(Throwable(response.message()))
                                    }
                                }

                                // Retrofit calls this instead of onResponse when no response was
                                // obtained, for example on a network failure. The Throwable is
                                // passed on unchanged.
                                override fun onFailure(call: Call<TeamAssociations>, t: Throwable) {
                                    observer?.onError(t)
                                }
                            })
                }
                false -> observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        /**
         * Retrieves a team's mobile settings.
         * @param teamId The team id.
         * @param observer A base observable or callback. Receives a TeamMobileSettings object on success.
         */
        fun getMobileTeamSettings(teamId: String, observer: Observer<TeamMobileSettings>? = null) {
            // Follows the same flow as getTeamAssociations, but sends the team id and parses the
            // result as TeamMobileSettings. Each call ends in one onNext or one onError, and
            // getTeams counts on this to track its settings calls.
            when (accessToken.isNotEmpty()) {
                true -> {
                    BaseRetrofit.createRequest(environment, 2, TeamMobileSettingsDeserializer(), TeamMobileSettings::class.java)
                            .create(TeamsV2::class.java)
                            .getTeamMobileSettings(teamId, accessToken)
                            .enqueue(object : Callback<TeamMobileSettings> {
                                override fun onResponse(call: Call<TeamMobileSettings>, response: Response<TeamMobileSettings>) {
                                    when (response.isSuccessful) {
                                        true -> {
                                            val body = response.body()
                                            if (body != null) { observer?.onNext(body); observer?.onComplete() } else observer?.onError(Throwable(response.message()))
                                        }
                                        false -> observer?.onError(Throwable(response.message()))
                                    }
                                }

                                override fun onFailure(call: Call<TeamMobileSettings>, t: Throwable) {
                                    observer?.onError(t)
                                }
                            })
                }
                false -> observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        /**
         * Retrieves the videos of a team.
         * @param teamId The team id.
         * @param observer A base observable or callback. Receives an array of Video objects on success.
         */
        fun getTeamVideos(teamId: String, includeMobileSettings: Boolean? = true, username: String, observer: Observer<Array<Video>>? = null) {
            when (accessToken.isNotEmpty()) {
                true -> {
                    // The result type here is Array<Video>, so the observer receives the whole
                    // list in a single onNext.
                    BaseRetrofit.createRequest(environment, 2, TeamsVideoV2Deserializer(), Array<Video>::class.java)
                            .create(TeamsV2::class.java)
                            .getTeamVideos(teamId, accessToken)
                            .enqueue(object : Callback<Array<Video>> {
                                override fun onResponse(call: Call<Array<Video>>, response: Response<Array<Video>>) {
                                    when (response.isSuccessful) {
                                        true -> {
                                            val body = response.body()
                                            if (body != null) { observer?.onNext(body); observer?.onComplete() } else observer?.onError(Throwable(response.message()))
                                        }
                                        false -> observer?.onError(Throwable(response.message()))
                                    }
                                }

                                override fun onFailure(call: Call<Array<Video>>, t: Throwable) {
                                    observer?.onError(t)
                                }
                            })
                }
                false -> observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        /**
         * Retrieves a Team Association object. This object contains information about the
         * teams the user is associated with, as an admin and as a member.
         * @param clientId The client id of your partner app.
         * @param includeMobileSettings Will include mobile settings if `true`.
         * @param observer A base observable or callback. Receives a TeamAssociations object on success.
         */
        fun getTeams(clientId: String, includeMobileSettings: Boolean? = true, observer: Observer<TeamAssociations>? = null) {
            // With an empty token the observer gets an error at once, and neither the associations
            // request nor any settings request is made.
            when (accessToken.isNotEmpty()) {
                true -> {
                    // The associations call comes first and everything else happens inside its
                    // onNext. Because of this, the outer observer does not complete before the
                    // settings requests have reported.
                    getTeamAssociations(clientId, object : BaseObserver<TeamAssociations>() {
                        override fun onNext(value: TeamAssociations) {
                            // includeMobileSettings is nullable. Only true takes the settings
                            // path, while false and null pass the associations on untouched.
                            when (includeMobileSettings) {
                                true -> {
                                    // Fetch the mobile settings of every team and pass the associations
                                    // on once all of these calls have finished, successfully or not
                                    var adminCompleteCount = 0
                                    var memberCompleteCount = 0

                                    // A null adminOf or memberOf list counts as zero teams.
                                    // Example: two admin teams and one member team give 3, and the
                                    // associations are emitted when the third settings call
                                    // reports.
                                    val membershipCount = (value.adminOf?.size ?: 0) + (value.memberOf?.size ?: 0)

                                    when (membershipCount) {
                                        // With no teams there are no settings calls to wait for,
                                        // so the associations are emitted here directly. Without
                                        // this branch no callback would run, and the observer
                                        // would never hear back.
                                        0 -> {
                                            observer?.onNext(value)
                                            observer?.onComplete()
                                        }
                                        else -> {
                                            // Process adminOf
                                            value.adminOf?.forEach { team ->
                                                getMobileTeamSettings(team.id ?: "", object : BaseObserver<TeamMobileSettings>() {
                                                    // Runs for one admin team. The settings are stored
                                                    // on the same team object that sits inside value, so
                                                    // the associations emitted later carry them.
                                                    override fun onNext(teamSettings: TeamMobileSettings) {
                                                        team.mobileSettings = teamSettings

                                                        // Both counters are local vars captured by every
                                                        // callback of this getTeams call. They are shared
                                                        // across all its teams and start again at zero on
                                                        // the next call.
                                                        adminCompleteCount++
                                                        if (adminCompleteCount + memberCompleteCount == membershipCount) {
                                                            observer?.onNext(value)
                                                            observer?.onComplete()
                                                        }
                                                    }

                                                    // A failed settings request still counts toward the
                                                    // total. That team's mobileSettings is left as it
                                                    // was, the overall result is neither blocked nor
                                                    // failed, and the error itself is not passed on.
                                                    override fun onError(error: Throwable) {
                                                        adminCompleteCount++
                                                        if (adminCompleteCount + memberCompleteCount == membershipCount) {
                                                            observer?.onNext(value)
                                                            observer?.onComplete()
                                                        }
                                                    }
                                                })
                                            }

                                            // Process memberOf
                                            value.memberOf?.forEach { team ->
                                                getMobileTeamSettings(team.id ?: "", object : BaseObserver<TeamMobileSettings>() {
                                                    // Handles member teams the same way as the admin
                                                    // callbacks. The two counters only record which list
                                                    // a finished call came from, since the check always
                                                    // uses their sum.
                                                    override fun onNext(teamSettings: TeamMobileSettings) {
                                                        team.mobileSettings = teamSettings

                                                        memberCompleteCount++
                                                        if (adminCompleteCount + memberCompleteCount == membershipCount) {
                                                            observer?.onNext(value)
                                                            observer?.onComplete()
                                                        }
                                                    }

                                                    override fun onError(error: Throwable) {
                                                        memberCompleteCount++
                                                        if (adminCompleteCount + memberCompleteCount == membershipCount) {
                                                            observer?.onNext(value)
                                                            observer?.onComplete()
                                                        }
                                                    }
                                                })
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    // Reached for false or null; no settings requests are made.
                                    observer?.onNext(value)
                                    observer?.onComplete()
                                }
                            }
                        }

                        // An error from the associations request ends getTeams with that error,
                        // and no settings requests are made.
                        override fun onError(error: Throwable) {
                            observer?.onError(error)
                        }
                    })
                }
                false -> observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }
    }
}
