/*
 * Asserts that an f built with 1000L gives true for a(1001L) and false for a(1000L).
 */
package com.google.firebase.crashlytics.d.n.i;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SettingsDataTest {

    @Test
    public void expiresOnlyAfterTheStoredTime() {
        f settings = new f(1000L, new b_2(), new d_2(), new c_2(), 0, 0);
        assertTrue(settings.a(1001L));
        assertFalse(settings.a(1000L));
    }
}
