/*
 * Wraps the remote contacts endpoints in two API generations, reached through the v1 and v2 fields
 * of a Contacts instance. Each method first checks the inherited accessToken and reports a fixed
 * error at once when it is empty. Otherwise it builds a fresh Retrofit client for the inherited
 * environment, creates a service interface and enqueues one asynchronous call. V1 methods report
 * through dedicated callback interfaces and pass a MethodName string as the first service
 * argument. V2 methods report to an optional RxJava Observer: onNext then onComplete on success,
 * or onError alone on any failure.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseClass
import com.lorrovio.labs.api.base.BaseRetrofit
import com.lorrovio.labs.api.callbacks.ContactByIdCallback
import com.lorrovio.labs.api.callbacks.ContactDeleteCallback
import com.lorrovio.labs.api.callbacks.ContactUpdateCallback
import com.lorrovio.labs.api.callbacks.ContactsPagedCallback
import com.lorrovio.labs.api.callbacks.ContactsSearchCallback
import com.lorrovio.labs.api.deserializers.ContactFullDeserializer
import com.lorrovio.labs.api.deserializers.ContactV2Deserializer
import com.lorrovio.labs.api.deserializers.ContactsPagedDeserializer
import com.lorrovio.labs.api.deserializers.ContactsV2PagedDeserializer
import com.lorrovio.labs.api.services.ContactServices
import com.lorrovio.labs.api.services.ContactsServicesV2
import com.lorrovio.labs.common.utils.UrlUtil
import com.fullstory.instrumentation.InstrumentInjector
import com.google.gson.GsonBuilder
import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds no state of its own beyond the two version groups; accessToken and environment come from
 * BaseClass and are read each time a method runs, so no client is cached between calls.
 */
class Contacts : BaseClass() {

    /**
     * Inner-class instance, so its methods read this object's accessToken and environment rather
     * than a copy taken at construction.
     */
    val v1 = V1()
    /**
     * Same sharing as v1: both groups see the same token and environment, and the same Contacts
     * object can serve old and new callers side by side.
     */
    val v2 = V2()

    /**
     * Each value string is passed as the first argument of a ContactServices call. Every V1 method
     * uses one entry, and V2 uses only Update, in addOrUpdate.
     */
    private enum class MethodName(val value: String) {
        ContactsPaged("GetPagedContacts"),
        ContactById("GetContactById"),
        ContactsFromSearch("GetQueriedContacts"),
        Update("UpdateContact"),
        Delete("DeleteContacts")
    }

    /**
     * Callback-based group. Each method reports exactly one outcome per call: a result method or
     * an error method on the given callback, either synchronously when the token is empty or later
     * from Retrofit's callback.
     */
    inner class V1 {

        /**
         * Fetches one page of contacts; both numbers are sent to the service as strings, and the
         * decoded array goes to onContactsPagedReturned.
         */
        @Deprecated(message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun list(callback: ContactsPagedCallback, pageNumber: Int, pageSize: Int) {

            // An empty token skips the network entirely; the error is delivered synchronously on
            // the caller's thread before this method returns.
            if(accessToken.isNotEmpty()) {

                //we need to make a new Gson version that registers the contact type adapter
                val gsonBuilder = GsonBuilder()
                // The adapter is registered for the whole array type, so Gson hands the entire
                // response body to ContactsPagedDeserializer instead of mapping each element
                // itself.
                gsonBuilder.registerTypeAdapter(Array<Contact>::class.java, ContactsPagedDeserializer())

                val gson = gsonBuilder.create()

                // A new client is built on every call from UrlUtil.getUrl(environment), so a
                // changed environment applies from the next call onward.
                val retrofit = Retrofit.Builder()
                        .baseUrl(UrlUtil.getUrl(environment))
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()

                // prepare call in Retrofit 2.0
                val contactService = retrofit.create<ContactServices>(ContactServices::class.java)

                // The service takes strings here; for example a pageNumber of 3 becomes "3" and a
                // pageSize of 25 becomes "25".
                val pageNumber = "%s".format(pageNumber)
                val pageSize = "%s".format(pageSize)

                // Argument order is method name, page number, page size, then token; the service
                // declaration must keep that order.
                val call = contactService.contactsPaged(MethodName.ContactsPaged.value, pageNumber, pageSize, accessToken)

                // enqueue returns at once; the result arrives later in onResponse or onFailure,
                // never both.
                call.enqueue(object : Callback<Array<Contact>> {
                    override fun onResponse(call: Call<Array<Contact>>, response: Response<Array<Contact>>) {

                        val isSuccessful = response.isSuccessful

                        // A 2xx status hands the deserialized array straight to the callback.
                        if (isSuccessful) {
                            callback.onContactsPagedReturned(response.body()!!)
                        }
                        else if(isSuccessful.not()) {
                            // A non-2xx status reports the HTTP reason phrase from the response,
                            // not any error body the server sent.
                            val msg = response.message()
                            callback.onContactsPagedError(msg)
                        }
                    }

                    // Retrofit calls this for transport or decoding failures; only the throwable's
                    // localized message reaches the callback.
                    override fun onFailure(call: Call<Array<Contact>>, t: Throwable) {
                        val msg = t.localizedMessage
                        callback.onContactsPagedError(msg)
                    }
                })
            }
            else {
                // Same fixed message is used by every method of this class for a missing token.
                callback.onContactsPagedError("API key is missing or invalid. Please check your data and try again.")
            }
        }

        /**
         * Fetches a single contact by id and returns it as a ContactFull through
         * onContactByIdReturned.
         */
        @Deprecated(message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun withId(callback: ContactByIdCallback, contactId: String) {

            if(accessToken.isNotEmpty()) {

                //we need to make a new Gson version that registers the contact type adapter
                val gsonBuilder = GsonBuilder()
                // Here the adapter targets ContactFull itself, because this endpoint returns one
                // object rather than an array.
                gsonBuilder.registerTypeAdapter(ContactFull::class.java, ContactFullDeserializer())

                val gson = gsonBuilder.create()

                val retrofit = Retrofit.Builder()
                        .baseUrl(UrlUtil.getUrl(environment))
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()

                // prepare call in Retrofit 2.0
                val contactService = retrofit.create<ContactServices>(ContactServices::class.java)

                // The id string is passed through as given, with no check for blank values.
                val call = contactService.contactById(MethodName.ContactById.value, contactId, accessToken)

                call.enqueue(object : Callback<ContactFull> {
                    override fun onResponse(call: Call<ContactFull>, response: Response<ContactFull>) {

                        // Logs the raw response line for every reply, successful or not, before
                        // branching on the status.
                        InstrumentInjector.log_d("Poseidon", "Contacts Response: " + response.raw())

                        val isSuccessful = response.isSuccessful

                        if (isSuccessful) {
                            callback.onContactByIdReturned(response.body()!!)
                        }
                        else if(isSuccessful.not()) {
                            val msg = response.message()
                            callback.onContactByIdError(msg)
                        }
                    }

                    // The callback is told first, then the failure is logged, so the log line
                    // never delays the error report.
                    override fun onFailure(call: Call<ContactFull>, t: Throwable) {
                        val msg = t.localizedMessage
                        callback.onContactByIdError(msg)

                        InstrumentInjector.log_d("Poseidon", "Contacts Response Failure: " + t.message)
                    }
                })
            }
            else {
                callback.onContactByIdError("API key is missing or invalid. Please check your data and try again.")
            }
        }

        /**
         * Sends one search term and returns the matching contacts; unlike the V2 search, no paging
         * values are sent.
         */
        @Deprecated(message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun search(callback: ContactsSearchCallback, searchTerm: String) {

            if(accessToken.isNotEmpty()) {

                //we need to make a new Gson version that registers the contact type adapter
                val gsonBuilder = GsonBuilder()
                // Reuses the paged-list deserializer, so search results are decoded with the same
                // rules as a page from list.
                gsonBuilder.registerTypeAdapter(Array<Contact>::class.java, ContactsPagedDeserializer())

                val gson = gsonBuilder.create()

                val retrofit = Retrofit.Builder()
                        .baseUrl(UrlUtil.getUrl(environment))
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()

                // prepare call in Retrofit 2.0
                val contactService = retrofit.create<ContactServices>(ContactServices::class.java)

                // The search term is sent unchanged; an empty string still produces a request.
                val call = contactService.contactsSearch(MethodName.ContactsFromSearch.value, searchTerm, accessToken)

                call.enqueue(object : Callback<Array<Contact>> {
                    override fun onResponse(call: Call<Array<Contact>>, response: Response<Array<Contact>>) {

                        InstrumentInjector.log_d("Poseidon", "Contacts Response: " + response.raw())

                        val isSuccessful = response.isSuccessful

                        if (isSuccessful) {
                            callback.onContactsSearchReturned(response.body()!!)
                        }
                        else if(isSuccessful.not()) {
                            val msg = response.message()
                            callback.onContactsSearchError(msg)
                        }
                    }

                    override fun onFailure(call: Call<Array<Contact>>, t: Throwable) {
                        val msg = t.localizedMessage
                        callback.onContactsSearchError(msg)

                        InstrumentInjector.log_d("Poseidon", "Contacts Response Failure: " + t.message)
                    }
                })
            }
            else {
                callback.onContactsSearchError("API key is missing or invalid. Please check your data and try again.")
            }
        }

        /**
         * Sends every field of the given contact as a separate argument and reports only success
         * or failure, with no contact returned.
         */
        @Deprecated(message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun addOrUpdate(callback: ContactUpdateCallback, contact: ContactFull) {

            if(accessToken.isNotEmpty()) {
                // A plain converter is enough here because the response type is Void, so no body
                // is decoded.
                val retrofit = Retrofit.Builder()
                        .baseUrl(UrlUtil.getUrl(environment))
                        .addConverterFactory(GsonConverterFactory.create()).build()

                // prepare call in Retrofit 2.0
                val contactService = retrofit.create<ContactServices>(ContactServices::class.java)

                // The same MethodName.Update string is used whether the contact is new or
                // existing; the call itself does not distinguish the two.
                val method = MethodName.Update.value
                // Each nullable field falls back to an empty string so no argument is null; for
                // example a contact with city null sends city as "".
                val email = contact.email ?: ""
                val first = contact.firstName ?: ""
                val last = contact.lastName ?: ""
                val phone = contact.phone_number ?: ""
                val addr1 = contact.address_line_1 ?: ""
                val addr2 = contact.address_line_2 ?: ""
                val city = contact.city ?: ""
                val state = contact.state ?: ""
                val country = contact.country ?: ""
                val postalCode = contact.postal_code ?: ""
                val business = contact.business_name ?: ""
                val position = contact.position ?: ""
                val comments = contact.comments ?: ""

                // Thirteen contact fields follow the method name in a fixed order and the token
                // comes last; reordering here would send values under the wrong parameter.
                val call = contactService.addOrUpdate(method,
                        email,
                        first,
                        last,
                        phone,
                        addr1,
                        addr2,
                        city,
                        state,
                        country,
                        postalCode,
                        business,
                        position,
                        comments,
                        accessToken
                )

                // With a Void response, only the status code decides which callback method runs.
                call.enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {

                        InstrumentInjector.log_d("Poseidon", "Contacts Response: " + response.raw())

                        val isSuccessful = response.isSuccessful

                        // Success carries no data, so the callback gets no contact or id back.
                        if (isSuccessful) {
                            callback.onContactUpdateSuccess()
                        }
                        else if(isSuccessful.not()) {
                            val msg = response.message()
                            callback.onContactUpdateFailure(msg)
                        }
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        val msg = t.localizedMessage
                        callback.onContactUpdateFailure(msg)
                    }
                })
            }
            else {
                callback.onContactUpdateFailure("API key is missing or invalid. Please check your data and try again.")
            }
        }

        /**
         * Deletes the contact identified by the id on the given ContactFull; the other fields are
         * not sent.
         */
        @Deprecated(message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun delete(callback: ContactDeleteCallback, contact: ContactFull) {

            if(accessToken.isNotEmpty()) {
                val retrofit = Retrofit.Builder()
                        .baseUrl(UrlUtil.getUrl(environment))
                        .addConverterFactory(GsonConverterFactory.create()).build()

                // prepare call in Retrofit 2.0
                val contactService = retrofit.create<ContactServices>(ContactServices::class.java)

                val method = MethodName.Delete.value
                // A null id is sent as an empty string rather than stopping the call.
                val call = contactService.delete(method, contact.id ?: "", accessToken)

                call.enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {

                        InstrumentInjector.log_d("Poseidon", "Contacts Response: " + response.raw())

                        val isSuccessful = response.isSuccessful

                        if (isSuccessful) {
                            callback.onContactDeleteSuccess()
                        }
                        else if(isSuccessful.not()) {
                            val msg = response.message()
                            callback.onContactDeleteFailure(msg)
                        }
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        val msg = t.localizedMessage
                        callback.onContactDeleteFailure(msg)
                    }
                })
            }
            else {
                callback.onContactDeleteFailure("API key is missing or invalid. Please check your data and try again.")
            }
        }
    }

    /**
     * Observer-based group. The observer is optional, and when it is null the request still runs
     * but every result is dropped by the safe calls.
     */
    inner class V2 {

        /**
         * A call to retrieve a list of contacts in the form of an Array<Contact>
         *
         * @param pageNumber The desired page of contacts to view.
         *
         * @param pageSize The number of contacts per page.
         *
         * @param observer An rxJava observer. Optional. If not provided then no data will be returned.
         */
        fun getContacts(pageNumber: Int, pageSize: Int, observer: Observer<Array<Contact>>? = null) {

            // Same empty-token shortcut as V1; the observer's onError runs synchronously with a
            // plain Throwable carrying the fixed message.
            if(accessToken.isNotEmpty()) {

                // Client creation is delegated to BaseRetrofit with level 2 and the array
                // deserializer, so response decoding here depends on how createRequest registers
                // that type.
                val retrofit = BaseRetrofit.createRequest(
                        environment = environment,
                        apiLevel = 2,
                        deserializer = ContactsV2PagedDeserializer(),
                        type = Array<Contact>::class.java
                )

                // Uses the V2 service interface, whose calls take no MethodName string.
                val contactService = retrofit.create<ContactsServicesV2>(ContactsServicesV2::class.java)

                // Page values are passed as Ints here, unlike the string conversion in V1.list.
                val call = contactService.getContacts(pageNumber, pageSize, accessToken)

                // Each outcome ends the observer's sequence: onNext followed by onComplete, or a
                // single onError.
                call.enqueue(object : Callback<Array<Contact>> {
                    override fun onResponse(call: Call<Array<Contact>>, response: Response<Array<Contact>>) {

                        if (response.isSuccessful) {
                            // A successful response with a null body ends with onError.
                            val body = response.body()
                            // With a 2xx status and a body, the array is emitted once and the
                            // stream completes; a null body is reported as an error using the
                            // reason phrase.
                            if (body != null) { observer?.onNext(body); observer?.onComplete() } else observer?.onError(Throwable(response.message()))
                        }
                        else {
                            // Non-2xx statuses become a Throwable whose message is the HTTP reason
                            // phrase.
                            val msg = response.message()
                            observer?.onError(Throwable(msg))
                        }
                    }

                    // The original throwable is passed through, so the observer can inspect its
                    // type, such as an IOException from the network layer.
                    override fun onFailure(call: Call<Array<Contact>>, t: Throwable) {
                        observer?.onError(t)
                    }
                })
            }
            else {
                // Wrapped in a Throwable so the token error travels the same onError path as
                // network and HTTP errors.
                val msg = "API key is missing or invalid. Please check your data and try again."
                observer?.onError(Throwable(msg))
            }
        }

        /**
         * Searches for contacts that match your search term and returns the results in the form of an Array<Contact>
         *
         * @param searchTerm The search string we will use to find contacts.
         *
         * @param pageNumber The desired page of results from the search.
         *
         * @param pageSize The number of contacts per page of results from the search.
         *
         * @param observer An rxJava observer. Optional. If not provided then no data will be returned.
         */
        fun search(searchTerm: String, pageNumber: Int, pageSize: Int, observer: Observer<Array<Contact>>? = null) {

            // Paged search: same structure as getContacts, but sends the search term along with
            // the page values.
            if(accessToken.isNotEmpty()) {

                // Built exactly as in getContacts, so results decode with the same array
                // deserializer.
                val retrofit = BaseRetrofit.createRequest(
                        environment = environment,
                        apiLevel = 2,
                        deserializer = ContactsV2PagedDeserializer(),
                        type = Array<Contact>::class.java
                )

                val contactService = retrofit.create<ContactsServicesV2>(ContactsServicesV2::class.java)

                // Argument order is term, page number, page size, token.
                val call = contactService.search(searchTerm, pageNumber, pageSize, accessToken)

                call.enqueue(object : Callback<Array<Contact>> {
                    override fun onResponse(call: Call<Array<Contact>>, response: Response<Array<Contact>>) {

                        // This method logs every reply before checking the status, unlike
                        // getContacts.
                        InstrumentInjector.log_d("Poseidon", "Contacts Response: " + response.raw())

                        if (response.isSuccessful) {
                            val body = response.body()
                            // Same null-body rule as getContacts: only a non-null body is emitted
                            // before onComplete.
                            if (body != null) { observer?.onNext(body); observer?.onComplete() } else observer?.onError(Throwable(response.message()))
                        }
                        else {
                            val msg = response.message()
                            observer?.onError(Throwable(msg))
                        }
                    }

                    override fun onFailure(call: Call<Array<Contact>>, t: Throwable) {
                        observer?.onError(t)
                    }
                })
            }
            else {
                // Token check result is reported the same way as in the other V2 methods.
                val msg = "API key is missing or invalid. Please check your data and try again."
                observer?.onError(Throwable(msg))
            }
        }

        /**
         * Adds or updates a contact on a given user account.
         *
         * @param contact The contact we will add or update.
         *
         * @param observer An rxJava observer. Optional. If not provided then no data will be returned.
         */
        fun addOrUpdate(contact: ContactFull, observer: Observer<Boolean>? = null) {

            // Emits true once on success; the Boolean carries no other information.
            if(accessToken.isNotEmpty()) {

                // Builds a level 1 client with no deserializer, because this request goes through
                // ContactServices and the response body is not decoded.
                val retrofit = BaseRetrofit.createRequest(
                        environment = environment,
                        apiLevel = 1
                )

                // prepare call in Retrofit 2.0
                val contactService = retrofit.create<ContactServices>(ContactServices::class.java)

                // Same method name and field handling as V1.addOrUpdate; null fields are sent as
                // empty strings.
                val method = MethodName.Update.value
                val email = contact.email ?: ""
                val first = contact.firstName ?: ""
                val last = contact.lastName ?: ""
                val phone = contact.phone_number ?: ""
                val addr1 = contact.address_line_1 ?: ""
                val addr2 = contact.address_line_2 ?: ""
                val city = contact.city ?: ""
                val state = contact.state ?: ""
                val country = contact.country ?: ""
                val postalCode = contact.postal_code ?: ""
                val business = contact.business_name ?: ""
                val position = contact.position ?: ""
                val comments = contact.comments ?: ""

                // Argument order must match the ContactServices declaration exactly, with the
                // token last.
                val call = contactService.addOrUpdate(method,
                        email,
                        first,
                        last,
                        phone,
                        addr1,
                        addr2,
                        city,
                        state,
                        country,
                        postalCode,
                        business,
                        position,
                        comments,
                        accessToken
                )

                call.enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {

                        InstrumentInjector.log_d("Poseidon", "Contacts Response: " + response.raw())

                        // Any 2xx status counts as success; the observer gets true followed by
                        // onComplete.
                        if (response.isSuccessful) {
                            observer?.onNext(true)
                            observer?.onComplete()
                        }
                        else {
                            // Failure reason is the HTTP reason phrase wrapped in a Throwable.
                            val msg = response.message()
                            observer?.onError(Throwable(msg))
                        }
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        observer?.onError(t)
                    }
                })
            }
            else {
                val msg = "API key is missing or invalid. Please check your data and try again."
                observer?.onError(Throwable(msg))
            }
        }

        /**
         * Deletes a contact from a given user account.
         *
         * @param contactId The Id of the contact we are targeting for removal.
         *
         * @param observer An rxJava observer. Optional. If not provided then no data will be returned.
         */
        fun delete(contactId: String, observer: Observer<Boolean>? = null) {

            // Deletes by id string directly, unlike V1.delete which takes a whole ContactFull.
            if(accessToken.isNotEmpty()) {

                // No deserializer is given because the Void response has no body to decode.
                val retrofit = BaseRetrofit.createRequest(
                        environment = environment,
                        apiLevel = 2
                )

                val contactService = retrofit.create<ContactsServicesV2>(ContactsServicesV2::class.java)

                // The id is sent as given; an empty id still produces a request.
                val call = contactService.delete( contactId, accessToken )

                call.enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {

                        // Success emits true then completes, matching addOrUpdate so callers can
                        // handle both alike.
                        if (response.isSuccessful) {
                            observer?.onNext(true)
                            observer?.onComplete()
                        }
                        else {
                            val msg = response.message()
                            observer?.onError(Throwable(msg))
                        }
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        observer?.onError(t)
                    }
                })
            }
            else {
                val msg = "API key is missing or invalid. Please check your data and try again."
                observer?.onError(Throwable(msg))
            }
        }

        /**
         * Returns a contact for the specified ContactId
         *
         * @param contactId The Id of the contact we are targeting to be returned.
         *
         * @param observer An rxJava observer. Optional. If not provided then no data will be returned.
         */
        fun byId(contactId: String, observer: Observer<ContactFull>? = null) {

            if(accessToken.isNotEmpty()) {
                // Uses the single-object deserializer with ContactFull as the registered type.
                val retrofit = BaseRetrofit.createRequest(
                        environment = environment,
                        apiLevel = 2,
                        deserializer = ContactV2Deserializer(),
                        type = ContactFull::class.java
                )

                val contactService = retrofit.create<ContactsServicesV2>(ContactsServicesV2::class.java)

                // Looks up by id through the V2 service; byEmail below differs only in the lookup
                // call.
                val call = contactService.getContactById( contactId, accessToken )

                call.enqueue(object : Callback<ContactFull> {
                    override fun onResponse(call: Call<ContactFull>, response: Response<ContactFull>) {

                        if (response.isSuccessful) {
                            // A successful status emits the decoded contact and then completes the
                            // stream.
                            observer?.onNext(response.body()!!)
                            observer?.onComplete()
                        }
                        else {
                            // Status 400 is reported with a fixed not-found message; any other
                            // failing status, such as 500, reports the reason phrase instead.
                            if(response.code() == 400){
                                val msg = "Contact could not be found"
                                observer?.onError(Throwable(msg))
                            }else {
                                val msg = response.message()
                                observer?.onError(Throwable(msg))
                            }
                        }
                    }

                    // Transport and decoding errors pass the original throwable to the observer.
                    override fun onFailure(call: Call<ContactFull>, t: Throwable) {
                        observer?.onError(t)
                    }
                })
            }
            else {
                // Empty token ends the observer with the fixed message before any request is
                // built.
                val msg = "API key is missing or invalid. Please check your data and try again."
                observer?.onError(Throwable(msg))
            }
        }

        /**
         * Returns a contact for the specified ContactEmail
         *
         * @param emailAddress The email address for the contact this method will target a contact to return.
         *
         * @param observer An rxJava observer. Optional. If not provided then no data will be returned.
         */
        fun byEmail(emailAddress: String, observer: Observer<ContactFull>? = null) {

            // Same flow as byId, with the lookup keyed by an email address.
            if(accessToken.isNotEmpty()) {
                val retrofit = BaseRetrofit.createRequest(
                        environment = environment,
                        apiLevel = 2,
                        deserializer = ContactV2Deserializer(),
                        type = ContactFull::class.java
                )

                val contactService = retrofit.create<ContactsServicesV2>(ContactsServicesV2::class.java)

                // The address is sent unchanged, with no format check before the call.
                val call = contactService.getContactByEmail( emailAddress, accessToken )

                call.enqueue(object : Callback<ContactFull> {
                    override fun onResponse(call: Call<ContactFull>, response: Response<ContactFull>) {

                        if (response.isSuccessful) {
                            // The decoded contact is emitted once, then onComplete ends the
                            // stream.
                            observer?.onNext(response.body()!!)
                            observer?.onComplete()
                        }
                        else {
                            // As in byId, 400 maps to the not-found message and every other
                            // failing status uses the reason phrase.
                            if(response.code() == 400){
                                val msg = "Contact could not be found"
                                observer?.onError(Throwable(msg))
                            }else {
                                val msg = response.message()
                                observer?.onError(Throwable(msg))
                            }
                        }
                    }

                    // The original throwable reaches the observer unchanged, as in every other V2
                    // method.
                    override fun onFailure(call: Call<ContactFull>, t: Throwable) {
                        observer?.onError(t)
                    }
                })
            }
            else {
                // Same fixed token error as the rest of the class.
                val msg = "API key is missing or invalid. Please check your data and try again."
                observer?.onError(Throwable(msg))
            }
        }
    }
}
