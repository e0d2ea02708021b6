package net.mivorio.dev354518.app332798;

import android.view.View;

/**
 * Takes a single view through setEmptyViewInternal. What happens with it is up to the implementer.
 */
public interface EmptyViewAware {
    void setEmptyViewInternal(View view);
}
