package com.startapp.sdk.rules.actions;

import java.util.Map;

/** Stand-in for a StartApp SDK rule action: it keeps its values. */
public class IntentAction extends BaseAction {
    public final String action;
    public final Map<String, String> extras;

    public IntentAction(String action, Map<String, String> extras) {
        this.action = action;
        this.extras = extras;
    }
}
