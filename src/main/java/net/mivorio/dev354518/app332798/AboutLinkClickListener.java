/*
 * Click listener that passes its fixed url to the owning About33097's openLink each time the view
 * is clicked.
 */
package net.mivorio.dev354518.app332798;

import android.view.View;

final class AboutLinkClickListener implements View.OnClickListener {
    final About33097 owner;
    final String url;

    AboutLinkClickListener(About33097 owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        owner.openLink(url);
    }
}
