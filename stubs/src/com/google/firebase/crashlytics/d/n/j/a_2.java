// Stand-in for the bundled Firebase Crashlytics network call that the PUT call f extends.
package com.google.firebase.crashlytics.d.n.j;

import com.google.firebase.crashlytics.d.j.c_2;

public abstract class a_2 {

    public a_2(String first, String second, c_2 transport, com.google.firebase.crashlytics.d.j.a_2 method, String baseUrl) {
    }
}
