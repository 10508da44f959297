// Stand-in for the support library's LoaderManager.LoaderCallbacks (obfuscated name
// android.support.v4.app.ad).
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.a.m;

public interface ad {
    // create loader
    m a(int id, Bundle args);

    // load finished
    void a(m loader, Object data);

    // loader reset
    void a(m loader);
}
