// Stand-in for the support library's alert dialog and its builder, handing on to the framework's.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;

public class b_2 extends AlertDialog {

    b_2(Context context) {
        super(context);
    }

    public static class a_2 {
        /** Positive button: text l, listener n. Negative button: text i, listener k. */
        public static class Params {
            public CharSequence title, message, i, l;
            public int icon;
            public OnClickListener k, n;
        }

        public final Params a = new Params();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(CharSequence title) {
            a.title = title;
            return this;
        }

        public a_2 a(int iconId) {
            a.icon = iconId;
            return this;
        }

        public a_2 b(CharSequence message) {
            a.message = message;
            return this;
        }

        public a_2 a(OnClickListener positiveListener) {
            a.l = context.getString(android.R.string.ok);
            a.n = positiveListener;
            return this;
        }

        public b_2 a() {
            b_2 dialog = new b_2(context);
            dialog.setTitle(a.title);
            dialog.setIcon(a.icon);
            dialog.setMessage(a.message);
            if (a.l != null) dialog.setButton(BUTTON_POSITIVE, a.l, a.n);
            if (a.i != null) dialog.setButton(BUTTON_NEGATIVE, a.i, a.k);
            return dialog;
        }

        public b_2 b() {
            b_2 dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
