// Stand-in for the push service's action on a notification: type a, pressed button's id b.
package com.onesignal;

public class aj {

    public static final class a_2 {
        public static final int b = 1;
    }

    public int a;
    public String b;
}
