/*
 * Maps a section name to a pair of code strings and stores them in two public static fields shared
 * by every caller. applySection compares the name against twenty-six fixed names, SectionA to
 * SectionZ, and overwrites both fields for the one that matches. Readers then use primaryColor and
 * secondaryColor directly, so they see whichever section was applied last anywhere in the process.
 */
package selrotro.coachingapp.util;

/**
 * Class to pick a pair of codes depending on the section
 */
public class SectionTheme {

    /**
     * primaryColor = the first code of the pair
     * secondaryColor = the second code of the pair
     */
    public static String primaryColor = "a";
    /**
     * Both fields start as "a" and keep that value until a recognised section is applied.
     */
    public static String secondaryColor = "a";


    /**
     * applySection
     *
     * @param section the section name, used to determine the codes to apply
     */
    public static void applySection(String section) {
        // The comparison is exact and case-sensitive, and a null section throws
        // NullPointerException here. The checks are separate ifs without else, but the names all
        // differ, so at most one can match. A name that matches none leaves both fields at their
        // previous values rather than resetting them.
        if (section.equals("SectionA")) {
            primaryColor = "A3";
            secondaryColor = "A4";
        }
        if (section.equals("SectionB")) {
            primaryColor = "A5";
            secondaryColor = "A6";
        }
        if (section.equals("SectionC")) {
            primaryColor = "A7";
            secondaryColor = "A8";
        }
        if (section.equals("SectionD")) {
            // For the letter at alphabet position n, the pair is "A" followed by 2n+1 and 2n+2.
            // SectionD has n=4, which gives "A9" and "A10".
            primaryColor = "A9";
            secondaryColor = "A10";
        }
        if (section.equals("SectionE")) {
            primaryColor = "A11";
            secondaryColor = "A12";
        }
        if (section.equals("SectionF")) {
            primaryColor = "A13";
            secondaryColor = "A14";
        }
        if (section.equals("SectionG")) {
            primaryColor = "A15";
            secondaryColor = "A16";
        }
        if (section.equals("SectionH")) {
            primaryColor = "A17";
            secondaryColor = "A18";
        }
        if (section.equals("SectionI")) {
            primaryColor = "A19";
            secondaryColor = "A20";
        }
        if (section.equals("SectionJ")) {
            primaryColor = "A21";
            secondaryColor = "A22";
        }
        if (section.equals("SectionK")) {
            primaryColor = "A23";
            secondaryColor = "A24";
        }
        if (section.equals("SectionL")) {
            primaryColor = "A25";
            secondaryColor = "A26";
        }
        if (section.equals("SectionM")) {
            primaryColor = "A27";
            secondaryColor = "A28";
        }
        if (section.equals("SectionN")) {
            primaryColor = "A29";
            secondaryColor = "A30";
        }
        if (section.equals("SectionO")) {
            primaryColor = "A31";
            secondaryColor = "A32";
        }
        if (section.equals("SectionP")) {
            primaryColor = "A33";
            secondaryColor = "A34";
        }
        if (section.equals("SectionQ")) {
            primaryColor = "A35";
            secondaryColor = "A36";
        }
        if (section.equals("SectionR")) {
            primaryColor = "A37";
            secondaryColor = "A38";
        }
        if (section.equals("SectionS")) {
            primaryColor = "A39";
            secondaryColor = "A40";
        }
        if (section.equals("SectionT")) {
            primaryColor = "A41";
            secondaryColor = "A42";
        }
        if (section.equals("SectionU")) {
            primaryColor = "A43";
            secondaryColor = "A44";
        }
        if (section.equals("SectionV")) {
            primaryColor = "A45";
            secondaryColor = "A46";
        }
        if (section.equals("SectionW")) {
            primaryColor = "A47";
            secondaryColor = "A48";
        }
        if (section.equals("SectionX")) {
            primaryColor = "A49";
            secondaryColor = "A50";
        }
        if (section.equals("SectionY")) {
            primaryColor = "A51";
            secondaryColor = "A52";
        }
        if (section.equals("SectionZ")) {
            // SectionZ, with n=26, ends the table at "A53" and "A54".
            primaryColor = "A53";
            secondaryColor = "A54";
        }

    }
}
