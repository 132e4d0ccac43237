// Stand-in for the bundled Firebase Crashlytics transport that the PUT call takes.
package com.google.firebase.crashlytics.d.j;

public class c_2 {
}
