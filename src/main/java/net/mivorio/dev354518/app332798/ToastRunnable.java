/*
 * Shows the stored message as a short toast, with the service as context; nothing appears until
 * run is called.
 */
package net.mivorio.dev354518.app332798;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final RssService service;
    String message;

    public ToastRunnable(RssService service, String message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public void run() {
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(service, message, duration);
        toast.show();
    }
}
