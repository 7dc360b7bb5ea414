/*
 * Wraps AlertDialog.Builder: every dialog is built and shown at once, and the methods return
 * nothing, so callers keep no handle to dismiss them.
 */
package app.ads.support;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/**
 * The app's alert dialogs: a message with OK/Cancel, a confirm dialog with given buttons, and a
 * dialog around a custom view.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * A message with an OK button that runs listener, and Cancel; title may be null.
     */
    public static void showDialog(Context context, String message, String title,
                                  DialogInterface.OnClickListener listener) {
        // Note the argument order: showDialog takes message before title, while showConfirmDialog
        // takes title first. Cancel has a null listener, so it only closes the dialog.
        showConfirmDialog(context, title, message, context.getString(android.R.string.ok), listener,
                context.getString(android.R.string.cancel), null);
    }

    /**
     * Null or empty title and button texts are left out.
     */
    public static void showConfirmDialog(Context context, String title, String message,
                                         String positiveText, DialogInterface.OnClickListener positive,
                                         String negativeText, DialogInterface.OnClickListener negative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        // TextUtils.isEmpty treats null and "" alike, so either leaves the part out; with both
        // button texts empty the dialog has no buttons.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positive);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negative);
        }
        builder.show();
    }

    /**
     * No buttons are added, so the custom view must offer its own way to close, or the user
     * dismisses it with back or an outside touch.
     */
    public static void showCustomDialog(Context context, View view) {
        new AlertDialog.Builder(context).setView(view).show();
    }
}
