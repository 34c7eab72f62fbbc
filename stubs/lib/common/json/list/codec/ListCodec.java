package lib.common.json.list.codec;

import org.json.JSONArray;

import java.util.List;

/** Stand-in for the ad SDK's list codec: a list of strings as JSON array text. */
public class ListCodec {
    public static String encode(List<String> values) {
        return new JSONArray(values).toString();
    }
}
