/*
 * Declares one method that returns a JSONObject for a g file store and a boolean flag.
 */
package com.google.firebase.crashlytics.d.n.j;

import com.google.firebase.crashlytics.d.n.i.g;

import org.json.JSONObject;

public interface e {

    JSONObject a(g fileStore, boolean flag);
}
