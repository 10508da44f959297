// Stand-in for Volley's Response.Listener (obfuscated name com.a.a.u).
package com.a.a;

public interface u {
    // response
    void a(Object response);
}
