/*
 * Maps a JSON object to one string per upper-case board key using Gson. Field values are set only
 * by Gson's reflection on the private fields, since the class offers getters but no setters or
 * constructor arguments. Each getter returns its field unchanged, so a key absent from the JSON or
 * given as JSON null reads back as null.
 */
package zalrizo.developingpanda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Binds the same 32 keys as BoardLabels. Code that fills both classes from JSON can rely on
 * identical key names, but each class is parsed separately and holds its own values.
 */
public class BoardNames {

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
     * For example, {"CBSE_BOARD":"X","GOA_BOARD":"Y"} leaves this field "X" and goaBoard "Y", with
     * the remaining 30 fields null.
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


    /**
     * The key joins two words with an underscore, so "JAMMU_KASHMIR_BOARD" is the only spelling
     * that fills this field.
     */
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


    /**
     * A duplicate key for the same field is not merged. Gson either rejects it or keeps one value,
     * depending on how the Gson instance is set up.
     */
    @SerializedName("SIKKIM_BOARD")
    @Expose
    private String sikkimBoard;

    /**
     * Reads the value Gson wrote; nothing here trims, validates or substitutes a default.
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

    /**
     * The last getter follows the same rule as the rest: it returns null until a parse has
     * supplied "SIKKIM_BOARD".
     */
    public String getSikkimBoard() {
        return sikkimBoard;
    }
}
