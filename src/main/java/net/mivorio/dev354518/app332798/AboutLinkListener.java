/*
 * Click listener that keeps one URL and, on every click of the view it is set on, passes that URL
 * to openLink of its About33097 owner.
 */
package net.mivorio.dev354518.app332798;

import android.view.View;

final class AboutLinkListener implements View.OnClickListener {
    final String url;
    final About33097 owner;

    AboutLinkListener(About33097 owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        this.owner.openLink(this.url);
    }
}
