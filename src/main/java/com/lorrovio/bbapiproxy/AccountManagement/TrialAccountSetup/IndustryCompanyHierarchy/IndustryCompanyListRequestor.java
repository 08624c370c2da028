/*
 * Fetches the industry, company and title hierarchy over HTTP and hands it to a callback as nested
 * maps. The constructor builds a Retrofit client whose Gson converter routes Industry[] through
 * IndustryCompanyDeserializer. ExecuteGet then sends an asynchronous GET, and onServiceResponse
 * indexes every industry, company and title by display text before calling
 * IndustryCompanyResponseCallback. The constructor must complete before ExecuteGet, since it is
 * the only place retrofit is set.
 */
package com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup.IndustryCompanyHierarchy;

import android.content.Context;

import com.lorrovio.bbapiproxy.Exceptions.IndustryCompanyListException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public class IndustryCompanyListRequestor {
    /**
     * Sent as the "method" query parameter, which selects the server action on the single api.php
     * endpoint.
     */
    private String methodName = "GetIndustryCompanyTitleHierarchy";

    private IndustryCompanyResponseCallback callbacks;
    private Context appContext;
    private Retrofit retrofit;

    /**
     * Each setup step is wrapped separately, so the thrown IndustryCompanyListException message
     * names the failing step and keeps the original exception inside it.
     */
    public IndustryCompanyListRequestor(IndustryCompanyResponseCallback callingClass,
                                        Context context,
                                        String baseUrl) throws IndustryCompanyListException {
        this.callbacks = callingClass;
        this.appContext = context;

        GsonBuilder gsonBuilder;
        try {
            gsonBuilder = new GsonBuilder();
        } catch (Exception ex) {
            throw new IndustryCompanyListException("new GsonBuilder() failed", ex);
        }

        IndustryCompanyDeserializer deserializer;
        try {
            deserializer = new IndustryCompanyDeserializer();
        } catch (Exception ex) {
            throw new IndustryCompanyListException("new IndustryCompanyDeserializer() failed", ex);
        }

        try {
            // With this registration, every Industry[] response body passes through the
            // deserializer, which reads the "info" array first.
            gsonBuilder.registerTypeAdapter(Industry[].class, deserializer);
        } catch (Exception ex) {
            throw new IndustryCompanyListException("gsonBuilder.registerTypeAdapter failed", ex);
        }

        Gson gsonObject;
        try {
            gsonObject = gsonBuilder.create();
        } catch (Exception ex) {
            throw new IndustryCompanyListException("gsonBuilder.create() failed", ex);
        }

        Retrofit.Builder builder;
        try {
            builder = new Retrofit.Builder();
        } catch (Exception ex) {
            throw new IndustryCompanyListException("new Retrofit.Builder() failed", ex);
        }

        try {
            // Retrofit parses the URL here, so a malformed baseUrl fails construction at this
            // step.
            builder.baseUrl(baseUrl);
        } catch (Exception ex) {
            throw new IndustryCompanyListException("builder.baseUrl failed", ex);
        }

        GsonConverterFactory factory;
        try {
            factory = GsonConverterFactory.create(gsonObject);
        } catch (Exception ex) {
            throw new IndustryCompanyListException("GsonConverterFactory.create failed", ex);
        }

        try {
            builder.addConverterFactory(factory);
        } catch (Exception ex) {
            throw new IndustryCompanyListException("builder.addConverterFactory failed", ex);
        }

        try {
            retrofit = builder.build();
        } catch (Exception ex) {
            throw new IndustryCompanyListException("builder.build failed", ex);
        }
    }

    /**
     * Creates the service proxy and enqueues the request, so the result arrives later through the
     * callback instead of being returned.
     */
    public void ExecuteGet() {
        IndustryCompanyListService service =
                retrofit.create(IndustryCompanyListService.class);

        Call<Industry[]> responseCall = service.getIndustryCompanyList(methodName);

        responseCall.enqueue(new Callback<Industry[]>() {
            @Override
            public void onResponse(Call<Industry[]> call, Response<Industry[]> response) {
                // Only successful status codes are forwarded; for any other code, no callback is
                // made.
                if (response.isSuccessful()) {
                    onServiceResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<Industry[]> call, Throwable t) {
                // Network and conversion failures reach the caller as a null map.
                onServiceResponse(null);
            }
        });
    }

    private void onServiceResponse(Industry[] fullResponse) {
        //  A failed request is reported to the caller as null
        if (fullResponse == null) {
            callbacks.IndustryCompanyListRequestReturned(null);
            return;
        }

        //  Parsing the JSON tree should have the industry list as an array
        //  Need to process the array to convert the array to a hashmap
        //  Then, need to process each company, and process each title into a hashmap
        HashMap<String, Industry> industryHashMap = new HashMap<>();
        // Every level is keyed by display text, so when two companies in one industry are both
        // displayed as "X", only the later one stays in the map.
        for (int i=0; i<fullResponse.length; i++) {
            Industry currentIndustry = fullResponse[i];
            HashMap<String, Company> companyHash = new HashMap<String, Company>();
            // Each industry needs a companies array and each company a titles array; if either is
            // absent, the field is null and the loop throws.
            Company[] companies = currentIndustry.companies;
            for (int j=0; j<companies.length; j++) {
                HashMap<String, Title> titleHash = new HashMap<>();
                Title[] titles = companies[j].titles;
                for (int k=0; k<titles.length; k++) {
                    titleHash.put(titles[k].display, titles[k]);
                }
                // The maps are attached to the parsed objects themselves, so the callback receives
                // the same Industry instances, each holding its company map, whose companies hold
                // their title maps.
                companies[j].setTitleHashMap(titleHash);
                companyHash.put(companies[j].display, companies[j]);
            }
            fullResponse[i].setCompanyHashMap(companyHash);
            industryHashMap.put(fullResponse[i].display, fullResponse[i]);
        }

        callbacks.IndustryCompanyListRequestReturned(industryHashMap);
    }

    public interface IndustryCompanyListService {
        @Headers("Content-type: application/json")
        @GET("/app/api/api.php")
        Call<Industry[]> getIndustryCompanyList(@Query("method") String methodName);
    }
}
