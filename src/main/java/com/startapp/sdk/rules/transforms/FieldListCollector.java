/*
 * Gathers one string field from each object in the input array and returns a new one-element array
 * holding that list, encoded by ListCodec. The field name comes from the KEY constant, which is
 * decoded once when the class loads.
 */
package com.startapp.sdk.rules.transforms;

import lib.common.json.list.codec.ListCodec;

import com.startapp.sdk.adsbase.util.StringCodec;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FieldListCollector extends ArrayTransform {

    private static final String KEY = StringCodec.decode(new int[]{101, -15, 2, 8, -10, 6, -2, -23, 19, 12, -8});

    @Override
    public final JSONArray transform(JSONArray runRules) throws JSONException {
        JSONArray result = new JSONArray();
        List<String> finalArray = new ArrayList<>(runRules.length());
        int size = runRules.length();

        // getJSONObject throws for an item that is not an object, and getString throws when the
        // key is absent, so a single bad entry aborts the whole transform with JSONException.
        for (int i = 0; i < size; i++) {
            JSONObject field = runRules.getJSONObject(i);
            if (field != null) {
                finalArray.add(field.getString(KEY));
            }
        }

        result.put(ListCodec.encode(finalArray));
        return result;
    }
}
