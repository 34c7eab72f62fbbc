package fenratec.mobnum.track.montage.llc.utils;

import com.google.gson.Gson;

/** Holds the one Gson instance the app shares. */
public class GsonHelper {
    private static final GsonHelper INSTANCE = new GsonHelper();
    private final Gson gson = new Gson();

    public static GsonHelper getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }
}
