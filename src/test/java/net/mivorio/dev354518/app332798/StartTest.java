/*
 * Starts the app through its launcher activity, looked up from the package manager and started
 * with that intent, and waits for the list icons. It then prints every shown text to standard
 * output, checks the six rows and draws the window into a PNG. Native graphics mode makes the
 * drawing produce real pixels, and the qualifiers fix the screen at 360 by 640 dp at xhdpi.
 */
package net.mivorio.dev354518.app332798;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from its launcher intent, prints each text on its first screen and writes a
 * screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

  @Test public void startsOnTheMainList() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    // The class is found by name from the launch intent, so the test follows whichever activity
    // the manifest marks as launcher.
    Class<?> launcher = Class.forName(launch.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
    ListView list = (ListView) activity.findViewById(R.id.section_list);
    MainListTest.awaitIcons((BaseListAdapter) list.getAdapter());

    View decor = activity.getWindow().getDecorView();
    printTexts(decor);
    assertEquals(6, list.getChildCount());

    // The bitmap takes the decor view's laid-out size, so the picture covers the whole window.
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    File file = new File("target/screenshot.png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value of 100 is ignored.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + file.getAbsolutePath());
  }

  private static void printTexts(View view) {
    // Walks depth first: a shown TextView is printed, containers are searched child by child, and
    // hidden TextViews and all other views are skipped.
    if (view instanceof TextView && view.isShown()) {
      System.out.println(((TextView) view).getText());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
