package com.startapp.sdk.rules.actions;

import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

/** Stand-in for a StartApp SDK rule action: it keeps its values. */
public class CategoryAction extends BaseAction {
    public final InfoEventCategory category;
    public final String location;

    public CategoryAction(InfoEventCategory category, String location) {
        this.category = category;
        this.location = location;
    }
}
