/*
 * Adapter that takes each row view from its BaseListAdapter parent and sets a background on it by
 * row position. With styleMode at 0, as the constructor leaves it, every row gets the plain
 * background. Otherwise rows get grouped-panel backgrounds, either the stretched pair or top,
 * middle, bottom and single pieces.
 */
package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ListItemBackgroundAdapter
        extends BaseListAdapter {
    /**
     * Together with a nonzero styleCount, a nonzero value turns on the grouped-panel backgrounds.
     */
    private int styleMode;
    private int styleCount;
    private int plainBackground;
    private int stretchedTopBackground;
    private int stretchedMiddleBackground;
    private int singleBackground;
    private int topBackground;
    private int middleBackground;
    private int bottomBackground;
    /**
     * When true, only the first row differs from the rest, and no row gets a bottom piece.
     */
    private boolean stretched;

    public ListItemBackgroundAdapter(Context context) {
        super(context);
        styleMode = 0;
        styleCount = 3;
        plainBackground = R.drawable.dash_list_selector_holo_light_000;
        stretchedTopBackground = R.drawable.selector_panel_list_top_when_stretched_000;
        stretchedMiddleBackground = R.drawable.selector_panel_list_middle_when_stretched_000;
        singleBackground = R.drawable.selector_panel_list_single_000;
        topBackground = R.drawable.selector_panel_list_top_000;
        middleBackground = R.drawable.selector_panel_list_middle_000;
        bottomBackground = R.drawable.selector_panel_list_bottom_000;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Every branch below sets a background, so a recycled convertView never keeps the one from
        // its old position; a null view is returned as is.
        View view = super.getView(position, convertView, parent);
        if (view != null) {
            if (styleMode != 0 && styleCount != 0) {
                if (stretched) {
                    if (position == 0) {
                        view.setBackgroundResource(stretchedTopBackground);
                    } else {
                        view.setBackgroundResource(stretchedMiddleBackground);
                    }
                } else {
                    // Example with three rows: positions 0, 1 and 2 get top, middle and bottom. A
                    // list with one row gets the single background instead.
                    if (position == 0) {
                        if (super.getCount() == 1) {
                            view.setBackgroundResource(singleBackground);
                        } else {
                            view.setBackgroundResource(topBackground);
                        }
                    } else if (position == super.getCount() - 1) {
                        view.setBackgroundResource(bottomBackground);
                    } else {
                        view.setBackgroundResource(middleBackground);
                    }
                }
            } else {
                view.setBackgroundResource(plainBackground);
            }
        }

        return view;
    }
}
