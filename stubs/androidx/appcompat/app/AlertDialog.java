package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for AndroidX AppCompat's AlertDialog: hands on to the platform's AlertDialog. */
public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        /** Sets the message. */
        public Builder g(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        /** Sets whether back cancels the dialog. */
        public Builder d(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /** Sets the positive button. */
        public Builder j(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        /** Sets the negative button. */
        public Builder h(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        /** Creates the dialog. */
        public AlertDialog a() {
            return dialog;
        }
    }
}
