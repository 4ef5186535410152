// Stand-in for the multidex application base; this runtime loads every class without it.
package android.support.d;

public class b_2 extends android.app.Application {
}
