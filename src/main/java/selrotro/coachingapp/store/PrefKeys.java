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
    public static String prefKeyThree = "z1";
    public static String prefKeyFour = "z2";

    //prefs
    public static SharedPreferences prefs;

    //Json
    public static JSONObject jsonOne;
    /**
     * prefs and all four JSON objects have no initializer, so they are null until assigned.
     * Because they are static, one value of each is shared by the whole process.
     */
    public static JSONObject jsonTwo;
    public static JSONObject jsonThree;
    public static JSONObject jsonFour;
}
