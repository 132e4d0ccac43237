/*
 * Subclass of a_2 that passes its arguments straight through, adding the PUT constant from d.j.a_2
 * as the fourth argument.
 */
package com.google.firebase.crashlytics.d.n.j;

public class f extends a_2 {

    public f(String first, String second, com.google.firebase.crashlytics.d.j.c_2 transport, String baseUrl) {
        super(first, second, transport, com.google.firebase.crashlytics.d.j.a_2.PUT, baseUrl);
    }
}
