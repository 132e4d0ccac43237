// Stand-in for a bundled Firebase Crashlytics settings part: the settings data f only holds it.
package com.google.firebase.crashlytics.d.n.i;

public class b_2 {
}
