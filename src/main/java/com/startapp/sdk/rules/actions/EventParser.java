/*
 * Turns a loosely typed rule description (a Map with a numeric "type" and a "params" value) into
 * an action object. The type number picks the expected params shape: 1 is a number, 2 is a list of
 * category strings, 3 is a map with "action" and optional "extras", and 4 is a list holding a
 * category name and an optional location. Input that does not match its shape, and any unknown
 * type, yields a plain BaseAction, so every path returns a non-null object.
 */
package com.startapp.sdk.rules.actions;

import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class EventParser {
    public int code;
    public String text;

    public static BaseAction parse(Object input) {
        if (!(input instanceof Map)) {
            return new BaseAction();
        }

        Map field = (Map) input;
        Object typeObj = field.get("type");
        Object paramsObj = field.get("params");
        // Any Number subtype is accepted and intValue truncates, so a type of 2.9 selects case 2.
        if (!(typeObj instanceof Number)) {
            return new BaseAction();
        }

        switch (((Number) typeObj).intValue()) {
            case 1: {
                if (paramsObj instanceof Number) {
                    int webshots = ((Number) paramsObj).intValue();
                    return new NumberAction(webshots);
                }
                return new BaseAction();
            }
            case 2: {
                if (paramsObj instanceof List) {
                    List<InfoEventCategory> categories = new LinkedList<>();
                    // Non-string items are skipped, and so are strings that fromValue maps to
                    // null.
                    for (Object categoryStrObj : (Iterable) paramsObj) {
                        if (categoryStrObj instanceof String) {
                            InfoEventCategory category = InfoEventCategory.fromValue((String) categoryStrObj);
                            if (category != null) {
                                categories.add(category);
                            }
                        }
                    }

                    // If nothing survived the filtering, the method falls through to BaseAction
                    // rather than building an action with an empty list.
                    if (categories.size() > 0) {
                        return new CategoryListAction(categories);
                    }
                }
                return new BaseAction();
            }
            case 3: {
                if (paramsObj instanceof Map) {
                    Map<Object, Object> paramsMap = (Map) paramsObj;
                    Object actionObj = paramsMap.get("action");
                    if (actionObj instanceof String) {
                        Object extrasObj = paramsMap.get("extras");
                        String action = (String) actionObj;

                        // Extras default to an empty map, so a missing or non-map "extras" still
                        // yields an IntentAction. Entries with non-string keys are dropped, and
                        // values go through String.valueOf, so 5 becomes "5" and null becomes
                        // "null".
                        Map<String, String> extras = new HashMap<>();
                        if (extrasObj instanceof Map) {
                            Map<Object, Object> paramsMapFinal = (Map) extrasObj;

                            for (Map.Entry<Object, Object> entry : paramsMapFinal.entrySet()) {
                                Object param_key = entry.getKey();
                                Object final_Value = entry.getValue();
                                if (param_key instanceof String) {
                                    extras.put((String) param_key, String.valueOf(final_Value));
                                }
                            }
                        }
                        return new IntentAction(action, extras);
                    }
                }
                return new BaseAction();
            }
            case 4: {
                if (paramsObj instanceof List) {
                    List params = (List) paramsObj;
                    if (params.size() > 0) {
                        // The first element is stringified, so a non-string entry such as a number
                        // is still tried as a category name.
                        String categoryName = String.valueOf(params.get(0));
                        InfoEventCategory category = InfoEventCategory.fromValue(categoryName);
                        if (category != null) {
                            // A second element, when present, becomes the location; with only one
                            // element the location is null.
                            if (params.size() > 1) {
                                String location = String.valueOf(params.get(1));
                                return new CategoryAction(category, location);
                            }
                            return new CategoryAction(category, null);
                        }
                    }
                }
                return new BaseAction();
            }
        }
        return new BaseAction();
    }
}
