// Stand-in for the push service's opened result: notification a, action b.
package com.onesignal;

public class ak {

    public ai a = new ai();
    public aj b = new aj();
}
