// Stand-in for Volley's VolleyError (obfuscated name com.a.a.z).
package com.a.a;

public class z extends Exception {
    public z(Throwable cause) {
        super(cause);
    }
}
