package com.startapp.sdk.adsbase.infoevents;

/** Stand-in for the StartApp SDK's info-event categories. */
public enum InfoEventCategory {
    GENERAL, ERROR, EXCEPTION;

    /** The category of that name, or null. */
    public static InfoEventCategory fromValue(String value) {
        for (InfoEventCategory category : values()) {
            if (category.name().equals(value)) {
                return category;
            }
        }
        return null;
    }
}
