// Stand-in for Firebase Realtime Database's DatabaseReference, because the Firebase SDK isn't served here.
// addValueEventListener reads the subtree once with HTTP GET <url>/<path>.json on a background thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONTokener;

public class DatabaseReference {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String path; // segments joined by '/', "" for the root

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Reference to a child location; the argument may itself be a path like "a/b". */
    public DatabaseReference child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        StringBuilder sb = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(segment);
        }
        return new DatabaseReference(sb.toString());
    }

    /**
     * Reads the data once and never calls the listener again, unlike Firebase, which keeps calling
     * onDataChange on every later change until the listener is removed.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            DataSnapshot snapshot;
            try {
                snapshot = new DataSnapshot(fetch());
            } catch (Exception e) {
                // Any failure, including an unreachable server, goes to onCancelled, while
                // Firebase waits offline and cancels a listener only when the server refuses the
                // read.
                DatabaseError error = new DatabaseError(e.getMessage() != null ? e.getMessage() : e.toString());
                main.post(() -> listener.onCancelled(error));
                return;
            }
            main.post(() -> listener.onDataChange(snapshot));
        }, "DatabaseReference GET /" + path);
        worker.setDaemon(true);
        worker.start();
        return listener;
    }

    /** GETs this location and returns the parsed JSON (null for a missing location). */
    private Object fetch() throws IOException, JSONException {
        String base = FirebaseDatabase.baseUrl();
        if (base == null) {
            throw new IOException("System property " + FirebaseDatabase.URL_PROPERTY + " is not set");
        }
        HttpUrl baseUrl = HttpUrl.parse(base);
        if (baseUrl == null) {
            throw new IOException("Bad database URL: " + base);
        }
        HttpUrl.Builder url = baseUrl.newBuilder();
        String[] segments = path.isEmpty() ? new String[0] : path.split("/");
        if (segments.length == 0) {
            url.addPathSegment(".json");
        }
        for (int i = 0; i < segments.length; i++) {
            url.addPathSegment(i == segments.length - 1 ? segments[i] + ".json" : segments[i]);
        }
        Request request = new Request.Builder().url(url.build()).get().build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + request.url());
            }
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string().trim();
            if (text.isEmpty() || text.equals("null")) {
                return null;
            }
            return DataSnapshot.convert(new JSONTokener(text).nextValue());
        }
    }
}
