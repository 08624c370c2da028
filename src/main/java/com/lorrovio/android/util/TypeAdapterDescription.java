/*
 * Pairs a target type with its adapter object so GsonUtil.buildGson can register each pair.
 */
package com.lorrovio.android.util;

import java.lang.reflect.Type;

public class TypeAdapterDescription
{
	private Type _type;
	private Object _adapter;
	
	public TypeAdapterDescription (Type type, Object adapter)
	{
		_type = type;
		_adapter = adapter;
	}
	
	Type type() { return _type; }
	Object adapter() { return _adapter; }
}
