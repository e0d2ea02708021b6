package net.mivorio.dev354518.app332798;

import android.view.View;

/**
 * Finds a view by id inside a banner's container.
 */
final class ViewFinder {

    /**
     * Returns null for an id that no view in the container has.
     */
    static View findView(View view, int id) {
        return view.findViewById(id);
    }
}
