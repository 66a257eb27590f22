package selrotro.coachingapp.store;

/**
 * Class to work as central repository for keys and their names
 */
public class SettingKeys {

    /**
     * these constants hold the key names
     */
    //key constants
    public static String keyOne = "i0";
    /**
     * The values count from "i0" while the names count from One, so keyTwo holds "i1".
     */
    public static String keyTwo = "i1";
    public static String keyThree = "i2";
    public static String keyFour = "i3";


}
