/*
 * Robolectric tests that build the about activity through its whole lifecycle, check its name and
 * version labels, and check where its two links and its Home item lead. Each test builds its own
 * activity. Started intents are read back one at a time from the activity's shadow, oldest first.
 */
package net.mivorio.dev354518.app332798;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

  @Test public void showsNameAndVersionAndEachLinkOpensItsUrl() {
    About33097 about = Robolectric.buildActivity(About33097.class).setup().get();
    assertEquals("Mivorio", ((TextView) about.findViewById(R.id.about_name)).getText().toString());
    assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());

    ShadowActivity shadow = shadowOf(about);
    // Each click is followed at once by taking the next started intent, so site and privacy each
    // pair with their own click.
    about.findViewById(R.id.about_site_link).performClick();
    Intent site = shadow.getNextStartedActivity();
    about.findViewById(R.id.about_privacy_link).performClick();
    Intent privacy = shadow.getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, site.getAction());
    assertEquals(Uri.parse("https://example.com/"), site.getData());
    assertEquals(Intent.ACTION_VIEW, privacy.getAction());
    assertEquals(Uri.parse("https://example.com/privacy.html"), privacy.getData());
  }

  @Test public void homeReturnsToTheMainList() {
    About33097 about = Robolectric.buildActivity(About33097.class).setup().get();
    // Clicking android.R.id.home stands in for the action bar's Up button.
    shadowOf(about).clickMenuItem(android.R.id.home);
    Intent started = shadowOf(about).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    // Masking with the flag checks only that CLEAR_TOP is set, so other flags on the intent don't
    // fail the test.
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
  }
}
