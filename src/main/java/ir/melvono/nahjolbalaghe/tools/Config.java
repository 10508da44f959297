package ir.melvono.nahjolbalaghe.tools;

/**
 * The display settings, filled by AppHelper.loadPreferences.
 */
public class Config {
    /** A font file under assets. */
    public static String fontName;
    /** A decimal text size. */
    public static String fontSize;
    public static boolean nightMode;
    /** When true, the lists and detail screens redraw with the settings. */
    public static boolean initialized;
}
