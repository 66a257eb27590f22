package selrotro.coachingapp.store;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class PrefKeys {

    /*
    Class to work as central repository for pref keys and their names
     */

    //define the key constants
    public static String prefKeyOne = "z1";
    public static String prefKeyTwo = "z2";
    public static String prefKeyThree = "z3";
    public static String prefKeyFour = "z4";

    //prefs
    public static SharedPreferences sharedPrefs;

    //Json
    public static JSONObject jsonData;
    /**
     * sharedPrefs and all the JSON objects have no initializer, so they are null until assigned.
     * Because they are static, one value of each is shared by the whole process.
     */
    public static JSONObject courseJson;
    public static JSONObject currentJson;
    public static JSONObject response;
    public static JSONObject peopleNotices, sectionNotices, homeNotices;

    //URLs
    public static String sessionPrefix, sessionUrl, aboutPrefix, aboutUrl;
}
