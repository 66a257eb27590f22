package selrotro.coachingapp.store;

/**
 * Class to work as central repository for keys and their names
 */
public class SettingKeys {

    /**
     * these constants hold the key names
     */
    //key constants
    public static String s0 = "i0";
    /**
     * The values count from "i0" as the names do, so s1 holds "i1".
     */
    public static String s1 = "i1";
    public static String s2 = "i2";
    public static String s3 = "i3";


}
