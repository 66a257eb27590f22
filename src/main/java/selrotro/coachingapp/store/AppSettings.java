/*
 * Holds a flat record of thirty-five optional strings in memory, with a public getter and setter
 * for each and no other logic. Twenty-six entry fields, entryA to entryZ, are reached as Value1 to
 * Value26 by alphabet position. Nine extra fields, extraA to extraI, are reached as Value27 and
 * Header1 to Header8. Every field starts as null and keeps whatever its setter last stored,
 * including null or an empty string, since no setter checks or converts its argument.
 */
package selrotro.coachingapp.store;

public class AppSettings {

    /**
     * The extra fields back Value27 and the eight Header accessors. Each field letter is one ahead
     * of its Header number, so Header1 uses extraB and Header8 uses extraI.
     */
    private String extraA;
    private String extraB;
    private String extraC;
    private String extraD;
    private String extraE;
    private String extraF;
    private String extraG;
    private String extraH;
    private String extraI;

    /**
     * Each entry letter maps to its alphabet position in the accessor name: entryA is Value1,
     * entryK is Value11 (K is the eleventh letter), and entryZ is Value26.
     */
    private String entryA;
    private String entryB;
    private String entryC;
    private String entryD;
    private String entryE;
    private String entryF;
    private String entryG;
    private String entryH;
    private String entryI;
    private String entryJ;
    private String entryK;
    private String entryL;
    private String entryM;
    private String entryN;
    private String entryO;
    private String entryP;
    private String entryQ;
    private String entryR;
    private String entryS;
    private String entryT;
    private String entryU;
    private String entryV;
    private String entryW;
    private String entryX;
    private String entryY;
    private String entryZ;

    /**
     * Getters are not declared in numeric order, so find an accessor by name rather than by
     * position; getValue19 reads entryS, S being the nineteenth letter.
     */
    public String getValue19() {
        return entryS;
    }


    public String getValue1() {
        return entryA;
    }

    public String getValue2() {
        return entryB;
    }

    public String getValue3() {
        return entryC;
    }

    public String getValue4() {
        return entryD;
    }

    public String getValue5() {
        return entryE;
    }

    public String getValue6() {
        return entryF;
    }

    public String getValue7() {
        return entryG;
    }

    public String getValue8() {
        return entryH;
    }

    public String getValue9() {
        return entryI;
    }

    public String getValue10() {
        return entryJ;
    }

    /**
     * Value20 to Value26 cover entryT to entryZ, the tail of the alphabet, and come before Value11
     * to Value18 further down.
     */
    public String getValue20() {
        return entryT;
    }

    public String getValue21() {
        return entryU;
    }

    public String getValue22() {
        return entryV;
    }

    public String getValue23() {
        return entryW;
    }

    public String getValue24() {
        return entryX;
    }

    public String getValue25() {
        return entryY;
    }

    public String getValue26() {
        return entryZ;
    }

    public String getValue12() {
        return entryL;
    }

    public String getValue13() {
        return entryM;
    }

    /**
     * getValue11 sits after getValue12 and getValue13 but still reads entryK, keeping the
     * letter-position mapping.
     */
    public String getValue11() {
        return entryK;
    }

    public String getValue14() {
        return entryN;
    }

    public String getValue15() {
        return entryO;
    }

    public String getValue16() {
        return entryP;
    }

    public String getValue17() {
        return entryQ;
    }

    public String getValue18() {
        return entryR;
    }

    /**
     * @return The extraA
     */
    public String getValue27() {
        // Value27 departs from the entry letters and reads extraA, the only extra field with no
        // Header accessor.
        return extraA;
    }

    /**
     * @param extraA The extraA
     */
    public void setValue27(String extraA) {
        this.extraA = extraA;
    }

    /**
     * @return The extraB
     */
    public String getHeader1() {
        // Header numbering starts at extraB because Value27 already uses extraA; the pairs run
        // from Header1 with extraB through Header8 with extraI.
        return extraB;
    }

    /**
     * @param extraB The extraB
     */
    public void setHeader1(String extraB) {
        this.extraB = extraB;
    }

    /**
     * @return The extraC
     */
    public String getHeader2() {
        return extraC;
    }

    /**
     * @param extraC The extraC
     */
    public void setHeader2(String extraC) {
        this.extraC = extraC;
    }

    /**
     * @return The extraD
     */
    public String getHeader3() {
        return extraD;
    }

    /**
     * @param extraD The extraD
     */
    public void setHeader3(String extraD) {
        this.extraD = extraD;
    }

    /**
     * @return The extraE
     */
    public String getHeader4() {
        return extraE;
    }

    /**
     * @param extraE The extraE
     */
    public void setHeader4(String extraE) {
        this.extraE = extraE;
    }

    /**
     * @return The extraF
     */
    public String getHeader5() {
        return extraF;
    }

    /**
     * @param extraF The extraF
     */
    public void setHeader5(String extraF) {
        this.extraF = extraF;
    }

    /**
     * @return The extraG
     */
    public String getHeader6() {
        return extraG;
    }

    /**
     * @param extraG The extraG
     */
    public void setHeader6(String extraG) {
        this.extraG = extraG;
    }

    /**
     * @return The extraH
     */
    public String getHeader7() {
        return extraH;
    }

    /**
     * @param extraH The extraH
     */
    public void setHeader7(String extraH) {
        this.extraH = extraH;
    }

    /**
     * @return The extraI
     */
    public String getHeader8() {
        return extraI;
    }

    /**
     * @param extraI The extraI
     */
    public void setHeader8(String extraI) {
        // Passing null here clears the value, so getHeader8 returns null until another call stores
        // something.
        this.extraI = extraI;
    }

    /**
     * @param entryA The entryA
     */
    public void setValue1(String entryA) {
        this.entryA = entryA;
    }

    /**
     * @param entryB The entryB
     */
    public void setValue2(String entryB) {
        this.entryB = entryB;
    }

    /**
     * @param entryC The entryC
     */
    public void setValue3(String entryC) {
        this.entryC = entryC;
    }

    /**
     * @param entryD The entryD
     */
    public void setValue4(String entryD) {
        this.entryD = entryD;
    }

    /**
     * @param entryE The entryE
     */
    public void setValue5(String entryE) {
        this.entryE = entryE;
    }

    /**
     * @param entryF The entryF
     */
    public void setValue6(String entryF) {
        this.entryF = entryF;
    }

    /**
     * @param entryG The entryG
     */
    public void setValue7(String entryG) {
        this.entryG = entryG;
    }

    /**
     * @param entryH The entryH
     */
    public void setValue8(String entryH) {
        this.entryH = entryH;
    }

    /**
     * The remaining setters have no comments but follow the same letter mapping; for example,
     * setValue9 writes entryI and setValue20 writes entryT.
     */
    public void setValue9(String entryI) {
        this.entryI = entryI;
    }

    public void setValue10(String entryJ) {
        this.entryJ = entryJ;
    }

    public void setValue20(String entryT) {
        this.entryT = entryT;
    }

    public void setValue21(String entryU) {
        this.entryU = entryU;
    }

    public void setValue22(String entryV) {
        this.entryV = entryV;
    }

    public void setValue23(String entryW) {
        this.entryW = entryW;
    }

    public void setValue24(String entryX) {
        this.entryX = entryX;
    }

    public void setValue25(String entryY) {
        this.entryY = entryY;
    }

    public void setValue26(String entryZ) {
        this.entryZ = entryZ;
    }

    /**
     * setValue19 is declared after setValue26 and before setValue11, following neither numeric nor
     * field order. Each setter touches only its own field, so the order in which callers invoke
     * them does not change the result.
     */
    public void setValue19(String entryS) {
        this.entryS = entryS;
    }

    public void setValue11(String entryK) {
        this.entryK = entryK;
    }

    public void setValue12(String entryL) {
        this.entryL = entryL;
    }

    public void setValue13(String entryM) {
        this.entryM = entryM;
    }

    public void setValue14(String entryN) {
        this.entryN = entryN;
    }

    public void setValue15(String entryO) {
        this.entryO = entryO;
    }

    public void setValue16(String entryP) {
        this.entryP = entryP;
    }

    public void setValue17(String entryQ) {
        this.entryQ = entryQ;
    }

    public void setValue18(String entryR) {
        this.entryR = entryR;
    }

}
