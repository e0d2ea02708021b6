package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * A share item whose sub-menu lists the apps that take the share intent; choosing one starts it
 * (ShareMenuItemClickListener).
 */
public class ShareActionProvider extends ActionProvider {

  /** Starts the chosen app. */
  final Context context;
  /** Name of the ShareChooserModel. */
  final String modelName;
  /** Asked by ShareVisibilityCheck whether sharing is offered. */
  final ShareAvailability availability;
  private Intent shareIntent;

  ShareActionProvider(Context context, String modelName, ShareAvailability availability) {
    super(context);
    this.context = context;
    this.modelName = modelName;
    this.availability = availability;
  }

  void setShareIntent(Intent intent) {
    shareIntent = intent;
  }

  /**
   * No action view: the item shows as a plain item that opens the sub-menu.
   */
  @Override public View onCreateActionView() {
    return null;
  }

  @Override public boolean hasSubMenu() {
    return true;
  }

  /**
   * Models are shared by name, so this provider's intent is handed to the model each time the
   * sub-menu opens, before its items can be chosen.
   */
  @Override public void onPrepareSubMenu(SubMenu subMenu) {
    subMenu.clear();
    final ShareChooserModel model = ShareChooserModel.get(context, modelName);
    model.setIntent(shareIntent);
    final PackageManager pm = context.getPackageManager();
    final List<ResolveInfo> apps = model.getActivities();
    for (int i = 0; i < apps.size(); i++) {
      final ResolveInfo app = apps.get(i);
      subMenu.add(0, i, i, app.loadLabel(pm))
          .setIcon(app.loadIcon(pm))
          .setOnMenuItemClickListener(new ShareMenuItemClickListener(this));
    }
  }
}
