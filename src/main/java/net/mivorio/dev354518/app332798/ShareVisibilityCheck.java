package net.mivorio.dev354518.app332798;

/**
 * Asks the provider's availability callback, if one is set, whether sharing can go ahead.
 */
final class ShareVisibilityCheck implements ActionCondition {
	final ShareActionProvider provider;

	ShareVisibilityCheck(ShareActionProvider provider) {
		this.provider = provider;
	}

	@Override
	public boolean canPerform() {
		// With no availability callback set on the provider, sharing is reported as unavailable.
		boolean result = false;
        if (provider.availability != null) {
            ShareAvailability shareAvailability = provider.availability;

            result = shareAvailability.isShareAvailable();
        }
		return result;
	}
}
