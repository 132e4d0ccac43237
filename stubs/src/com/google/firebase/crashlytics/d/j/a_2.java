// Stand-in for the bundled Firebase Crashlytics HTTP methods: the PUT call names PUT alone.
package com.google.firebase.crashlytics.d.j;

public enum a_2 {
    PUT
}
