// Stand-in for the bundled Firebase Crashlytics file store that j.e takes.
package com.google.firebase.crashlytics.d.n.i;

public class g {
}
