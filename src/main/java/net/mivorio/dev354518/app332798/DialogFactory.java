package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Builds the custom pages' DLG_PAGEEXIT dialog, a confirmation to leave the page.
 */
final class DialogFactory {

  /**
   * Built once per activity; yes finishes the activity, no just closes the dialog.
   */
  static Dialog createDialog(final Activity activity) {
    return new AlertDialog.Builder(activity)
        .setMessage(R.string.page_exit_message)
        .setPositiveButton(R.string.page_exit_yes, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            activity.finish();
          }
        })
        .setNegativeButton(R.string.page_exit_no, null)
        .create();
  }

  /**
   * Readies the dialog each time it shows: its title names the page that would be left.
   */
  static void prepareDialog(Dialog dialog) {
    Activity owner = dialog.getOwnerActivity();
    if (owner != null) {
      dialog.setTitle(owner.getString(R.string.page_exit_title, owner.getTitle()));
    }
  }
}
