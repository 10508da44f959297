// Stand-in for the support library's LoaderManager: hands the calls on to the framework
// LoaderManager, with the callbacks of android.support.v4.app.ad.
package android.support.v4.app;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.support.v4.a.m;

public class SupportLoaderManager {
    private final LoaderManager loaderManager;

    public SupportLoaderManager(LoaderManager loaderManager) {
        this.loaderManager = loaderManager;
    }

    // init loader
    public void a(int id, Bundle args, ad callbacks) {
        loaderManager.initLoader(id, args, new Callbacks(callbacks));
    }

    // restart loader
    public void b(int id, Bundle args, ad callbacks) {
        loaderManager.restartLoader(id, args, new Callbacks(callbacks));
    }

    static class Callbacks implements LoaderManager.LoaderCallbacks<Object> {
        private final ad callbacks;

        Callbacks(ad callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Loader<Object> onCreateLoader(int id, Bundle args) {
            return (Loader<Object>) callbacks.a(id, args);
        }

        @Override
        public void onLoadFinished(Loader<Object> loader, Object data) {
            callbacks.a((m) loader, data);
        }

        @Override
        public void onLoaderReset(Loader<Object> loader) {
            callbacks.a((m) loader);
        }
    }
}
