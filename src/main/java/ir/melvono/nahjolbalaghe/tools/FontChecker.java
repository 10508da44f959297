package ir.melvono.nahjolbalaghe.tools;

import android.os.Build;

public class FontChecker {

    /**
     * True where the platform lays right-to-left text out from the left: it has no right-to-left
     * layout before API 17.
     */
    public static boolean isStartAligned() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1;
    }
}
