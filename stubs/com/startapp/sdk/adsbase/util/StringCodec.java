package com.startapp.sdk.adsbase.util;

import java.util.Arrays;

/**
 * Stand-in for the StartApp SDK's string codec. The strings it hides stay hidden: this decodes
 * nothing and gives the codes back as text.
 */
public class StringCodec {
    public static String decode(int[] codes) {
        return Arrays.toString(codes);
    }
}
