// Stand-in for Volley's Response.ErrorListener (obfuscated name com.a.a.t).
package com.a.a;

public interface t {
    // error response
    void a(z error);
}
