// Stand-in for the bundled Firebase Crashlytics settings interface that the settings data f implements.
package com.google.firebase.crashlytics.d.n.i;

public interface e {

    d_2 a();

    c_2 b();
}
