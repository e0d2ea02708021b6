package net.mivorio.dev354518.app332798;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class BitmapRotator {
	/**
	 * The source bitmap.
	 */
	Bitmap bitmap;

	/**
	 * The degrees of rotation from the original bitmap.
	 */
	int rotation = 0;
	
	/**
	 * The width of the original bitmap.
	 */
	int width;
	
	/**
	 * The height of the original bitmap.
	 */
	int height;
	
	/**
	 * The width and height of the box that bounds the bitmap at the current rotation.
	 */
	int rotatedHeight, rotatedWidth;
	
	public BitmapRotator() {
		// With a null bitmap nothing is measured, so width, height and the rotated size stay zero
		// until a bitmap is set.
		setBitmap(null);
	}
	
	/**
	 * Only the mapped rectangle's size is kept, so translations don't change it; a 100x50 bitmap
	 * at 90 degrees gives a 50x100 box.
	 */
	final void updateRotatedSize() {
        final Matrix r = new Matrix();
        r.preTranslate(-(width / 2), -(height / 2));
        r.postRotate(rotation);
        r.postTranslate(width / 2, width / 2);
 
        final RectF rotatedRect = new RectF(0, 0, width, height);
        r.mapRect(rotatedRect);

        // The int cast truncates fractional sizes at non-right angles.
        rotatedWidth = (int)rotatedRect.width();
        rotatedHeight = (int)rotatedRect.height();
	}

	public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        
        if(this.bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            updateRotatedSize();
        }
	}
}
