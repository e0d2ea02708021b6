/*
 * Turns a tapped share menu item into an intent from the provider's named chooser model and starts
 * it.
 */
package net.mivorio.dev354518.app332798;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

/**
 * Listener for menu item click.
 */
final class ShareMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
	final ShareActionProvider provider;

	ShareMenuItemClickListener(ShareActionProvider provider) {
		this.provider = provider;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// The item id selects the target; a null intent launches nothing.
		Intent shareIntent = ShareChooserModel.get(provider.context,
				provider.modelName)
				.intentFor(item.getItemId());
		if (shareIntent != null) {
			provider.context.startActivity(shareIntent);
		}
		// True either way, so the click counts as handled.
		return true;
	}
}
