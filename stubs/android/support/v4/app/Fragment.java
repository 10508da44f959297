// Stand-in for the support library's Fragment (android.support.v4.app.Fragment, members under their
// obfuscated names): the framework Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    // create view
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // set arguments
    public void b(Bundle arguments) {
        setArguments(arguments);
    }

    // arguments
    public Bundle b() {
        return getArguments();
    }

    // activity
    public Activity c() {
        return getActivity();
    }

    // resources
    public Resources d() {
        return getResources();
    }

    // start activity
    public void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onResume() {
        k();
    }

    // on resume
    public void k() {
        super.onResume();
    }
}
