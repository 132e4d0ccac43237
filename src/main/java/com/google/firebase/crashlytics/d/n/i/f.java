/*
 * Holds a timestamp and three settings parts, all set once in the constructor and read back
 * through getters. a(long) lets callers test the stored timestamp against another time.
 */
package com.google.firebase.crashlytics.d.n.i;

public class f implements e {

    /**
     * Timestamp read by both a(long) and d().
     */
    public final long d;

    public final b_2 a;
    public final d_2 b;
    public final c_2 c;

    public f(long timestamp, b_2 app, d_2 settings, c_2 user, int firstExtra, int secondExtra) {
        this.d = timestamp;
        this.a = app;
        this.b = settings;
        this.c = user;
    }

    @Override
    public d_2 a() {
        return this.b;
    }

    // True when the stored time lies before the given time.
    public boolean a(long time) {
        return this.d < time;
    }

    @Override
    public c_2 b() {
        return this.c;
    }

    public b_2 c() {
        return this.a;
    }

    public long d() {
        return this.d;
    }
}
