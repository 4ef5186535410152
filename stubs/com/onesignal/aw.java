// Stand-in for the push service's entry point, with no server: a notification that a run or a test
// delivers through the current builder's handlers reaches the handlers that the app set.
package com.onesignal;

import android.content.Context;

public final class aw {

    private static a_2 current;

    /** The init builder: b handles opened notifications, c received ones; j is the display type. */
    public static final class a_2 {
        public j b;
        public k c;
        public boolean g, i = true;
        public int j;
    }

    public interface j {
        void a(ak result);
    }

    public interface k {
        void a(ai notification);
    }

    /** Display types while the app is in focus. */
    public static final class l {
        public static final int c = 2;
    }

    public static a_2 b(Context context) {
        current = new a_2();
        return current;
    }

    public static a_2 c() {
        return current;
    }

    public static void a(a_2 builder) {
        current = builder;
    }
}
