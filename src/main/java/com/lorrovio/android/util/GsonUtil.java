/*
 * Creates Gson instances. The login and file-split factories each register one custom type adapter
 * for their response class through buildGsonWithSingleTypeAdapter. That method wraps the pair in a
 * TypeAdapterDescription list and passes it to buildGson, which registers every listed adapter and
 * turns on pretty printing. serializeContactsToJson uses a plain Gson to turn a string map into a
 * JSON object.
 */
package com.lorrovio.android.util;

import com.lorrovio.android.loginv1.LoginResponse;
import com.lorrovio.android.loginv1.LoginResponseTypeAdapter;
import com.lorrovio.android.upload.FileSplitResponse;
import com.lorrovio.android.upload.FileSplitResponseTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtil
{
	public static Gson newLoginResponseGson()
	{
		return 
			buildGsonWithSingleTypeAdapter(LoginResponse.class, new LoginResponseTypeAdapter());
	}
	
	public static Gson newFileSplitResponseGson()
	{
		return 
			buildGsonWithSingleTypeAdapter(FileSplitResponse.class, new FileSplitResponseTypeAdapter());
	}
	
	public static String serializeContactsToJson(Map<String, String> contactData) {
		Gson gson = new GsonBuilder().create();
		return gson.toJson(contactData);
	}
	
	private static Gson buildGsonWithSingleTypeAdapter(Type type, Object adapter)
	{
		List<TypeAdapterDescription> typeAdapters = new ArrayList<TypeAdapterDescription>();
		typeAdapters.add(new TypeAdapterDescription(type, adapter));

		return buildGson(typeAdapters);
	}	
	
	private static Gson buildGson(List<TypeAdapterDescription> typeAdapters)
	{
		GsonBuilder gsonBuilder = new GsonBuilder();
		for (TypeAdapterDescription adapter : typeAdapters)
		{
			gsonBuilder.registerTypeAdapter(adapter.type(), adapter.adapter());
		}
		// Pretty printing adds line breaks and indentation to JSON these instances write; it does
		// not affect parsing.
		gsonBuilder.setPrettyPrinting();
		
		return gsonBuilder.create();
	}
}
