package selrotro.coachingapp.network;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFetcher {

    /**
     * This is shared by every call and overwritten by each one. It keeps the last response even
     * when that body fails to parse.
     */
    private static Response lastResponse;

    /**
     * fetchJson reads content from the provided url
     *
     * @param url the specified web address/url
     * @return JSONObject, JSONObject value if successfully executed or null otherwise
     */
    public static JSONObject fetchJson(String url) {
        JSONObject jo = null;
        try {
            // A new client object is built on every call.
            OkHttpClient client = new OkHttpClient();

            final Request request = new Request.Builder()
                    .url(url)
                    .build();

            //save all response to reference
            lastResponse = client.newCall(request).execute();

            //parse the body as a json object
            String jsonData = lastResponse.body().string();

            jo = new JSONObject(jsonData);

        } catch (IOException | JSONException e) {
            // Concatenating with "" passes a string to the log even when the exception has no
            // message; in that case "null" is logged.
            Log.e("TAG", "" + e.getLocalizedMessage());
            jo = null;
        }
        // Only IOException and JSONException are turned into null; any other exception passes to
        // the caller.
        return jo;
    }
}
