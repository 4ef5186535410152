// Stand-in for the multidex installer: this runtime has no secondary dex files to load.
package android.support.d;

import android.content.Context;

public final class a_2 {

    public static void a(Context context) {
    }
}
