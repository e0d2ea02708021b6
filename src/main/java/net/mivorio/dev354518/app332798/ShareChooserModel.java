package net.mivorio.dev354518.app332798;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The apps that take a share intent, one per item id (its index in the list). Models are kept by
 * name, so a provider and its click listeners reach the same one.
 */
final class ShareChooserModel {

  private static final Map<String, ShareChooserModel> models = new HashMap<String, ShareChooserModel>();

  private final Context context;
  private Intent intent;
  private List<ResolveInfo> activities = Collections.emptyList();

  private ShareChooserModel(Context context) {
    this.context = context;
  }

  /**
   * The model of that name, created on first use. It holds the application context only.
   */
  static ShareChooserModel get(Context c, String name) {
    synchronized (models) {
      ShareChooserModel model = models.get(name);
      if (model == null) {
        model = new ShareChooserModel(c.getApplicationContext());
        models.put(name, model);
      }
      return model;
    }
  }

  /**
   * Sets the intent to share and looks up again the apps that take it.
   */
  void setIntent(Intent intent) {
    this.intent = intent;
    activities = context.getPackageManager().queryIntentActivities(intent, 0);
  }

  List<ResolveInfo> getActivities() {
    return activities;
  }

  /**
   * The share intent aimed at the app of that item id, or null when there is no such app.
   */
  Intent intentFor(int id) {
    if (intent == null || id < 0 || id >= activities.size()) {
      return null;
    }
    final ActivityInfo info = activities.get(id).activityInfo;
    final Intent chosen = new Intent(intent);
    chosen.setComponent(new ComponentName(info.packageName, info.name));
    return chosen;
  }
}
