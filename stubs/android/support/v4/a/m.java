// Stand-in for the support library's Loader (obfuscated name android.support.v4.a.m): the type of
// the loaders handed between the app and the loader manager; each is a framework Loader.
package android.support.v4.a;

public interface m {
}
