/*
 * Builds and shows AlertDialogs on a given activity. Each helper shows its dialog only when the
 * activity's decor view is currently shown; otherwise it does nothing, so neither a dialog nor any
 * callback happens. The info dialogs have a single close button, the choice dialog takes
 * caller-supplied labels and callbacks, and the phone confirmation shows the number above a
 * localized question with yes and edit buttons.
 */
package com.soldalor.app.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.soldalor.app.R;

public final class DialogUtils
{

    public static void showInfoDialog(final Activity activity, String info) {
        // Skips the dialog while the window is not on screen.
        if (activity.getWindow().getDecorView().isShown()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(info);
            builder.setPositiveButton(activity.getString(R.string.dialog_close), (dialog, which)
                    -> dialog.dismiss());
            builder.show();
        }
    }

    public static void showChoiceDialog(final Activity activity,
                                        String question,
                                        String positiveButton,
                                        DialogInterface.OnClickListener positiveCallback,
                                        String negativeButton,
                                        DialogInterface.OnClickListener negativeCallback) {
        if (activity.getWindow().getDecorView().isShown()) {
            // A null callback still leaves a working button, because AlertDialog buttons dismiss
            // the dialog by themselves.
            new AlertDialog.Builder(activity).setMessage(question)
                    .setPositiveButton(positiveButton, positiveCallback)
                    .setNegativeButton(negativeButton, negativeCallback)
                    .show();
        }
    }


    /**
     * Same as the other showInfoDialog, except the close button runs the caller's callback.
     */
    public static void showInfoDialog(final Activity activity,
                                      String info,
                                      DialogInterface.OnClickListener positiveCallback) {
        if (activity.getWindow().getDecorView().isShown()) {
            new AlertDialog.Builder(activity).setMessage(info)
                    .setPositiveButton(activity.getString(R.string.dialog_close), positiveCallback)
                    .show();
        }
    }

    public static void showConfirmationPhoneDialog(final Activity activity, String phoneNumber,
                                                   DialogInterface.OnClickListener positiveCallback,
                                                   DialogInterface.OnClickListener negativeCallback) {
        if (activity.getWindow().getDecorView().isShown()) {
            String title = activity.getString(R.string.number_confirmation);
            // The number sits on its own line, followed by the prompt asking whether it is
            // correct.
            String message = phoneNumber + "\n" + activity.getString(R.string.is_phone_correct);

            new AlertDialog.Builder(activity).setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(activity.getString(R.string.yes), positiveCallback)
                    .setNegativeButton(activity.getString(R.string.edit), negativeCallback)
                    .show();
        }
    }
}
