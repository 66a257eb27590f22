package selrotro.coachingapp.store;

/**
 * Class to work as central repository for keys and their names
 */
public class SettingKeys {

    /**
     * these constants hold the key names
     */
    //key constants
    public static String feedbackUrl = "i0";
    /**
     * The values count from "i0", so subjectKey holds "i1".
     */
    public static String subjectKey = "i1";
    public static String emailKey = "i2";
    public static String messageKey = "i3";


}
