// Stand-in for the support library's activity base: the framework's Activity, which Robolectric runs.
package android.support.v7.app;

import android.app.Activity;

public class c extends Activity {
}
