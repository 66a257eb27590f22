package selrotro.coachingapp.store;

/**
 * Holds string settings with one getter and one setter per field. No method validates, trims or
 * converts a value. Whatever a setter receives, including null or an empty string, is exactly what
 * the matching getter returns. Nothing here is synchronized, so an instance shared between threads
 * needs outside coordination.
 */
public class AppSettings {

    /**
     * The extra fields start as null, as all object fields in Java do. They stay null until their
     * setter runs, so callers that read them earlier must handle null.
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
     * The entry fields follow the same rule. Their getters and setters are not declared in letter
     * order, so find each one by name rather than by position.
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
     * Every getter returns the stored reference directly. String is immutable, so callers cannot
     * change the stored value through it.
     */
    public String getEntryS() {
        return entryS;
    }


    public String getEntryA() {
        return entryA;
    }

    public String getEntryB() {
        return entryB;
    }

    public String getEntryC() {
        return entryC;
    }

    public String getEntryD() {
        return entryD;
    }

    public String getEntryE() {
        return entryE;
    }

    public String getEntryF() {
        return entryF;
    }

    public String getEntryG() {
        return entryG;
    }

    public String getEntryH() {
        return entryH;
    }

    public String getEntryI() {
        return entryI;
    }

    public String getEntryJ() {
        return entryJ;
    }

    public String getEntryT() {
        return entryT;
    }

    public String getEntryU() {
        return entryU;
    }

    public String getEntryV() {
        return entryV;
    }

    public String getEntryW() {
        return entryW;
    }

    public String getEntryX() {
        return entryX;
    }

    public String getEntryY() {
        return entryY;
    }

    public String getEntryZ() {
        return entryZ;
    }

    public String getEntryL() {
        return entryL;
    }

    public String getEntryM() {
        return entryM;
    }

    public String getEntryK() {
        return entryK;
    }

    public String getEntryN() {
        return entryN;
    }

    public String getEntryO() {
        return entryO;
    }

    public String getEntryP() {
        return entryP;
    }

    public String getEntryQ() {
        return entryQ;
    }

    public String getEntryR() {
        return entryR;
    }

    /**
     * @return The extraA
     */
    public String getExtraA() {
        return extraA;
    }

    /**
     * @param extraA The extraA
     */
    public void setExtraA(String extraA) {
        // Setters replace the previous value without any check, so passing null returns a field to
        // its initial state.
        this.extraA = extraA;
    }

    /**
     * @return The extraB
     */
    public String getExtraB() {
        return extraB;
    }

    /**
     * @param extraB The extraB
     */
    public void setExtraB(String extraB) {
        this.extraB = extraB;
    }

    /**
     * @return The extraC
     */
    public String getExtraC() {
        return extraC;
    }

    /**
     * @param extraC The extraC
     */
    public void setExtraC(String extraC) {
        this.extraC = extraC;
    }

    /**
     * @return The extraD
     */
    public String getExtraD() {
        return extraD;
    }

    /**
     * @param extraD The extraD
     */
    public void setExtraD(String extraD) {
        this.extraD = extraD;
    }

    /**
     * @return The extraE
     */
    public String getExtraE() {
        return extraE;
    }

    /**
     * @param extraE The extraE
     */
    public void setExtraE(String extraE) {
        this.extraE = extraE;
    }

    /**
     * @return The extraF
     */
    public String getExtraF() {
        return extraF;
    }

    /**
     * @param extraF The extraF
     */
    public void setExtraF(String extraF) {
        this.extraF = extraF;
    }

    /**
     * @return The extraG
     */
    public String getExtraG() {
        return extraG;
    }

    /**
     * @param extraG The extraG
     */
    public void setExtraG(String extraG) {
        this.extraG = extraG;
    }

    /**
     * @return The extraH
     */
    public String getExtraH() {
        return extraH;
    }

    /**
     * @param extraH The extraH
     */
    public void setExtraH(String extraH) {
        this.extraH = extraH;
    }

    /**
     * @return The extraI
     */
    public String getExtraI() {
        return extraI;
    }

    /**
     * @param extraI The extraI
     */
    public void setExtraI(String extraI) {
        this.extraI = extraI;
    }

    /**
     * @param entryA The entryA
     */
    public void setEntryA(String entryA) {
        this.entryA = entryA;
    }

    /**
     * @param entryB The entryB
     */
    public void setEntryB(String entryB) {
        this.entryB = entryB;
    }

    /**
     * @param entryC The entryC
     */
    public void setEntryC(String entryC) {
        this.entryC = entryC;
    }

    /**
     * @param entryD The entryD
     */
    public void setEntryD(String entryD) {
        this.entryD = entryD;
    }

    /**
     * @param entryE The entryE
     */
    public void setEntryE(String entryE) {
        this.entryE = entryE;
    }

    /**
     * @param entryF The entryF
     */
    public void setEntryF(String entryF) {
        this.entryF = entryF;
    }

    /**
     * @param entryG The entryG
     */
    public void setEntryG(String entryG) {
        this.entryG = entryG;
    }

    /**
     * @param entryH The entryH
     */
    public void setEntryH(String entryH) {
        this.entryH = entryH;
    }

    /**
     * The setters from here on have no doc comments but behave the same way as the documented ones
     * above.
     */
    public void setEntryI(String entryI) {
        this.entryI = entryI;
    }

    public void setEntryJ(String entryJ) {
        this.entryJ = entryJ;
    }

    public void setEntryT(String entryT) {
        this.entryT = entryT;
    }

    public void setEntryU(String entryU) {
        this.entryU = entryU;
    }

    public void setEntryV(String entryV) {
        this.entryV = entryV;
    }

    public void setEntryW(String entryW) {
        this.entryW = entryW;
    }

    public void setEntryX(String entryX) {
        this.entryX = entryX;
    }

    public void setEntryY(String entryY) {
        this.entryY = entryY;
    }

    public void setEntryZ(String entryZ) {
        this.entryZ = entryZ;
    }

    public void setEntryS(String entryS) {
        this.entryS = entryS;
    }

    public void setEntryK(String entryK) {
        this.entryK = entryK;
    }

    public void setEntryL(String entryL) {
        this.entryL = entryL;
    }

    public void setEntryM(String entryM) {
        this.entryM = entryM;
    }

    public void setEntryN(String entryN) {
        this.entryN = entryN;
    }

    public void setEntryO(String entryO) {
        this.entryO = entryO;
    }

    public void setEntryP(String entryP) {
        this.entryP = entryP;
    }

    public void setEntryQ(String entryQ) {
        this.entryQ = entryQ;
    }

    public void setEntryR(String entryR) {
        this.entryR = entryR;
    }

}
