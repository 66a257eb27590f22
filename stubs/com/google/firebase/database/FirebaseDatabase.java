// Stand-in for Firebase Realtime Database's FirebaseDatabase, because the Firebase SDK isn't served here.
// It talks to a Realtime-Database-style REST server whose base URL is the system property "firebase.database.url".
package com.google.firebase.database;

public class FirebaseDatabase {
    static final String URL_PROPERTY = "firebase.database.url";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** Reference to the root of the database. */
    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    /** Base URL without a trailing slash, or null when the property is not set. */
    static String baseUrl() {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        url = url.trim();
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
