package com.startapp.sdk.rules.transforms;

import org.json.JSONArray;
import org.json.JSONException;

/** Stand-in for the StartApp SDK's rule transform over a JSON array. */
public abstract class ArrayTransform {
    public abstract JSONArray transform(JSONArray rules) throws JSONException;
}
