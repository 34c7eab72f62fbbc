package com.startapp.sdk.rules.actions;

/** Stand-in for a StartApp SDK rule action: it keeps its values. */
public class NumberAction extends BaseAction {
    public final int value;

    public NumberAction(int value) {
        this.value = value;
    }
}
