package net.mivorio.dev354518.app332798;

import android.view.View;

/**
 * Finds a view by id inside a banner's container.
 */
final class ViewFinder {

    /**
     * Returns null for a null container as well as for an id that no view in it has.
     */
    static View findView(View view, int id) {
        return view == null ? null : view.findViewById(id);
    }
}
