/*
 * Pins how EventParser.parse turns a rule map, made of an integer type and its params, into an
 * action. Type 1 gives a NumberAction, 2 a CategoryListAction, 3 an IntentAction and 4 a
 * CategoryAction. Input it cannot read gives a plain BaseAction, not an exception or null: a value
 * that is not a map, a type or params of the wrong kind, no usable entries, or an unknown type.
 */
package com.startapp.sdk.rules.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventParserTest {

    /**
     * Keys and values are typed Object so the cases below can put wrongly typed values in.
     */
    private static Map<String, Object> rule(Object type, Object params) {
        Map<String, Object> rule = new HashMap<>();
        rule.put("type", type);
        rule.put("params", params);
        return rule;
    }

    /**
     * getClass equality is used, so any subclass of BaseAction fails this check.
     */
    private static void assertPlain(Object input) {
        assertEquals(BaseAction.class, EventParser.parse(input).getClass());
    }

    @Test
    public void eachRuleTypeGivesItsActionAndMalformedRulesAPlainOne() {
        assertEquals(5, ((NumberAction) EventParser.parse(rule(1, 5))).value);

        // Unknown names and non-strings are dropped and the order is kept: "ERROR", "unknown", 3,
        // "GENERAL" give [ERROR, GENERAL].
        List<Object> names = Arrays.asList("ERROR", "unknown", 3, "GENERAL");
        assertEquals(Arrays.asList(InfoEventCategory.ERROR, InfoEventCategory.GENERAL),
                ((CategoryListAction) EventParser.parse(rule(2, names))).categories);

        // Extra values are turned into strings and entries with non-string keys are dropped:
        // {count=2, 7=dropped} becomes {count="2"}.
        Map<Object, Object> extras = new HashMap<>();
        extras.put("count", 2);
        extras.put(7, "dropped");
        Map<String, Object> intent = new HashMap<>();
        intent.put("action", "android.intent.action.VIEW");
        intent.put("extras", extras);
        IntentAction intentAction = (IntentAction) EventParser.parse(rule(3, intent));
        assertEquals("android.intent.action.VIEW", intentAction.action);
        assertEquals(Collections.singletonMap("count", "2"), intentAction.extras);

        // The first element is the category and the optional second is the location, which stays
        // null when absent.
        CategoryAction located = (CategoryAction) EventParser.parse(rule(4, Arrays.asList("EXCEPTION", "splash")));
        assertEquals(InfoEventCategory.EXCEPTION, located.category);
        assertEquals("splash", located.location);
        assertNull(((CategoryAction) EventParser.parse(rule(4, Collections.singletonList("ERROR")))).location);

        assertPlain("not a map");
        assertPlain(rule("1", 5));
        assertPlain(rule(1, "5"));
        // A list with no known name is treated as malformed, not as an empty CategoryListAction.
        assertPlain(rule(2, Collections.singletonList("unknown")));
        assertPlain(rule(2, "ERROR"));
        // An intent map without an action is malformed, even when its extras are valid.
        assertPlain(rule(3, Collections.singletonMap("extras", extras)));
        assertPlain(rule(4, Collections.emptyList()));
        assertPlain(rule(4, Collections.singletonList("unknown")));
        assertPlain(rule(9, 5));
    }
}
