/*
 * Interface with a single method, k0, that returns a String.
 */
package com.google.firebase.iid.b;

public interface a_2 {
    String k0();
}
