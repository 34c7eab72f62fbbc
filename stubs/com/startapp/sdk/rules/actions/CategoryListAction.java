package com.startapp.sdk.rules.actions;

import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

import java.util.List;

/** Stand-in for a StartApp SDK rule action: it keeps its values. */
public class CategoryListAction extends BaseAction {
    public final List<InfoEventCategory> categories;

    public CategoryListAction(List<InfoEventCategory> categories) {
        this.categories = categories;
    }
}
