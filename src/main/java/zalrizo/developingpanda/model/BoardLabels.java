/*
 * Holds one string per education-board key read from a JSON object by Gson. Each private field is
 * bound to an upper-case key through @SerializedName, and a matching getter exposes it read-only.
 * No setters or constructors are declared, so values arrive only through Gson's reflective field
 * writes after it builds the object with the implicit no-argument constructor. A key missing from
 * the JSON leaves its field null, and unknown keys are skipped, so callers must expect null from
 * any getter.
 */
package zalrizo.developingpanda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The 32 keys bound here are the same set BoardNames binds, so one JSON object shape can be read
 * into either class; the order of declaration has no effect on matching.
 */
public class BoardLabels {
    /**
     * Key matching is exact and case-sensitive: "TAMILNADU_BOARD" fills this field, while
     * "TamilNadu_Board" would be skipped and leave it null.
     */
    @SerializedName("TAMILNADU_BOARD")
    @Expose
    private String tamilNaduBoard;

    @SerializedName("TELANGANA_BOARD")
    @Expose
    private String telanganaBoard;

    @SerializedName("TRIPURA_BOARD")
    @Expose
    private String tripuraBoard;

    @SerializedName("UK_BOARD")
    @Expose
    private String ukBoard;

    @SerializedName("UP_BOARD")
    @Expose
    private String upBoard;

    @SerializedName("WB_BOARD")
    @Expose
    private String wbBoard;

    @SerializedName("AP_BOARD")
    @Expose
    private String apBoard;

    @SerializedName("ASSAM_BOARD")
    @Expose
    private String assamBoard;

    @SerializedName("BIHAR_BOARD")
    @Expose
    private String biharBoard;

    /**
     * For example, parsing {"CBSE_BOARD":"A"} sets only this field to "A", and the other 31 fields
     * stay null.
     */
    @SerializedName("CBSE_BOARD")
    @Expose
    private String cbseBoard;

    @SerializedName("CGBSE_BOARD")
    @Expose
    private String cgbseBoard;

    @SerializedName("GOA_BOARD")
    @Expose
    private String goaBoard;

    @SerializedName("GUJARAT_BOARD")
    @Expose
    private String gujaratBoard;


    @SerializedName("HBSE_BOARD")
    @Expose
    private String hbseBoard;

    @SerializedName("HP_BOARD")
    @Expose
    private String hpBoard;

    @SerializedName("ICSE_BOARD")
    @Expose
    private String icseBoard;

    @SerializedName("JAMMU_KASHMIR_BOARD")
    @Expose
    private String jammuKashmirBoard;

    @SerializedName("JHARKHAND_BOARD")
    @Expose
    private String jharkhandBoard;

    @SerializedName("KARNATAKA_BOARD")
    @Expose
    private String karnatakaBoard;

    @SerializedName("KERALA_BOARD")
    @Expose
    private String keralaBoard;

    @SerializedName("MANIPUR_BOARD")
    @Expose
    private String manipurBoard;

    @SerializedName("MEGHALAYA_BOARD")
    @Expose
    private String meghalayaBoard;

    @SerializedName("MIZORAM_BOARD")
    @Expose
    private String mizoramBoard;

    @SerializedName("MP_BOARD")
    @Expose
    private String mpBoard;

    @SerializedName("MAHARASHTRA_BOARD")
    @Expose
    private String maharashtraBoard;

    @SerializedName("NAGALAND_BOARD")
    @Expose
    private String nagalandBoard;

    @SerializedName("NIOS_BOARD")
    @Expose
    private String niosBoard;

    @SerializedName("ORISSA_BOARD")
    @Expose
    private String orissaBoard;

    @SerializedName("PUNJAB_BOARD")
    @Expose
    private String punjabBoard;

    @SerializedName("RAJASTHAN_BOARD")
    @Expose
    private String rajasthanBoard;

    @SerializedName("RSOS_BOARD")
    @Expose
    private String rsosBoard;

    @SerializedName("SIKKIM_BOARD")
    @Expose
    private String sikkimBoard;

    /**
     * Returns the stored reference exactly as Gson set it, with no default value, so an absent key
     * yields null here.
     */
    public String getTamilNaduBoard() {
        return tamilNaduBoard;
    }

    public String getTelanganaBoard() {
        return telanganaBoard;
    }

    public String getTripuraBoard() {
        return tripuraBoard;
    }

    public String getUkBoard() {
        return ukBoard;
    }

    public String getUpBoard() {
        return upBoard;
    }

    public String getWbBoard() {
        return wbBoard;
    }

    public String getApBoard() {
        return apBoard;
    }

    public String getAssamBoard() {
        return assamBoard;
    }

    public String getBiharBoard() {
        return biharBoard;
    }

    public String getCbseBoard() {
        return cbseBoard;
    }

    public String getCgbseBoard() {
        return cgbseBoard;
    }

    public String getGoaBoard() {
        return goaBoard;
    }

    public String getGujaratBoard() {
        return gujaratBoard;
    }

    public String getHbseBoard() {
        return hbseBoard;
    }

    public String getHpBoard() {
        return hpBoard;
    }

    public String getIcseBoard() {
        return icseBoard;
    }

    public String getJammuKashmirBoard() {
        return jammuKashmirBoard;
    }

    public String getJharkhandBoard() {
        return jharkhandBoard;
    }

    public String getKarnatakaBoard() {
        return karnatakaBoard;
    }

    public String getKeralaBoard() {
        return keralaBoard;
    }

    public String getManipurBoard() {
        return manipurBoard;
    }

    public String getMeghalayaBoard() {
        return meghalayaBoard;
    }

    public String getMizoramBoard() {
        return mizoramBoard;
    }

    public String getMpBoard() {
        return mpBoard;
    }

    public String getMaharashtraBoard() {
        return maharashtraBoard;
    }

    public String getNagalandBoard() {
        return nagalandBoard;
    }

    public String getNiosBoard() {
        return niosBoard;
    }

    public String getOrissaBoard() {
        return orissaBoard;
    }

    public String getPunjabBoard() {
        return punjabBoard;
    }

    public String getRajasthanBoard() {
        return rajasthanBoard;
    }

    public String getRsosBoard() {
        return rsosBoard;
    }

    public String getSikkimBoard() {
        return sikkimBoard;
    }
}
