// Plain stand-in for an unnamed library (obfuscated name com.b.a.d) that MainActivity starts:
// nothing says what it did, so it does nothing.
package com.b.a;

import android.content.Context;

public class d {
    public static void a(Context context) {
    }
}
