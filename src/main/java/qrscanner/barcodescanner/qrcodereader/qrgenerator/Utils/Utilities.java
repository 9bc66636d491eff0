/*
 * Holds public static string fields, each set to text equal to its own name except HISTORY_LIST.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils;

public class Utilities {

    /**
     * None of these fields is final, so a reassignment anywhere changes the value every reader
     * sees.
     */
    public static String Sound_setting = "Sound_setting";
    public static String Vib_setting = "Vib_setting";
    public static String Save_his_setting = "Save_his_setting";
    public static String Clip_setting = "Clip_setting";
    public static String Web_setting = "Web_setting";
    /**
     * The value is lowercase without the underscore, unlike the field name.
     */
    public static String HISTORY_LIST = "historylist";



}
