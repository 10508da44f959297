package ir.melvono.nahjolbalaghe;

/**
 * Base of the screens that use the action bar, the fragment manager and the loader manager.
 */
public class BaseActivity extends android.support.v7.a.g {
}
