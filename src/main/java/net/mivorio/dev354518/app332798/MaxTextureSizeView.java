package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/**
 * An empty view that reads the largest bitmap a canvas can draw on its first draw, stores it in
 * BitmapUtils and then takes itself out of its parent.
 */
final class MaxTextureSizeView extends View {
    private boolean measured;

    MaxTextureSizeView(Activity activity) {
        super(activity);
    }

    /**
     * The removal is posted, since a parent must not lose a child while it draws its children.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (this.measured) {
            return;
        }
        this.measured = true;
        BitmapUtils.maxTextureWidth = canvas.getMaximumBitmapWidth();
        BitmapUtils.maxTextureHeight = canvas.getMaximumBitmapHeight();
        post(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) getParent()).removeView(MaxTextureSizeView.this);
            }
        });
    }
}
