package com.startapp.sdk.rules.actions;

/** Stand-in for a StartApp SDK rule action: it keeps its values. */
public class BaseAction {
}
