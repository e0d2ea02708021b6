/*
 * Manages fifteen static fallback ad slots and a shared index used to step through them. The
 * dispatch methods forward the activity's create, resume and destroy events to each non-null slot,
 * in slot order 0 to 14. showNextFallbackNetwork advances the shared index and searches up to
 * maxFallbackIndex for a network to use. It then wires the chosen banner to this manager and to an
 * existing view. All state is static, so every instance reads and changes the same index and
 * slots.
 */
package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.view.View;

public final class FallbackAdManager implements FallbackListener {
	/**
	 * Slots left null are skipped, so a network receives create only if its slot was filled
	 * earlier; fallbackNetwork6 is filled by showNextFallbackNetwork.
	 */
	static void dispatchCreate(Activity activity) {
		if (fallbackNetwork0 != null) {
			fallbackNetwork0.onActivityCreate(activity);
		}

		if (fallbackNetwork1 != null) {
			fallbackNetwork1.onActivityCreate(activity);
		}

		if (fallbackNetwork2 != null) {
			fallbackNetwork2.onActivityCreate(activity);
		}

		if (fallbackNetwork3 != null) {
			fallbackNetwork3.onActivityCreate(activity);
		}

		if (fallbackNetwork4 != null) {
			fallbackNetwork4.onActivityCreate(activity);
		}

		if (fallbackNetwork5 != null) {
			fallbackNetwork5.onActivityCreate(activity);
		}

		if (fallbackNetwork6 != null) {
			fallbackNetwork6.onActivityCreate(activity);
		}

		if (fallbackNetwork7 != null) {
			fallbackNetwork7.onActivityCreate(activity);
		}

		if (fallbackNetwork8 != null) {
			fallbackNetwork8.onActivityCreate(activity);
		}

		if (fallbackNetwork9 != null) {
			fallbackNetwork9.onActivityCreate(activity);
		}

		if (fallbackNetwork10 != null) {
			fallbackNetwork10.onActivityCreate(activity);
		}

		if (fallbackNetwork11 != null) {
			fallbackNetwork11.onActivityCreate(activity);
		}

		if (fallbackNetwork12 != null) {
			fallbackNetwork12.onActivityCreate(activity);
		}

		if (fallbackNetwork13 != null) {
			fallbackNetwork13.onActivityCreate(activity);
		}

		if (fallbackNetwork14 != null) {
			fallbackNetwork14.onActivityCreate(activity);
		}
	}

	static void dispatchStart() {
		if (fallbackNetwork0 != null) {
			FallbackNetworkOne network = fallbackNetwork0;
		}

		if (fallbackNetwork1 != null) {
			FallbackNetworkSix network = fallbackNetwork1;
		}

		if (fallbackNetwork2 != null) {
			DisabledHeaderExtension network = fallbackNetwork2;
		}

		if (fallbackNetwork3 != null) {
			DisabledFooterExtension network = fallbackNetwork3;
		}

		if (fallbackNetwork4 != null) {
			FallbackNetworkTwo network = fallbackNetwork4;
		}

		if (fallbackNetwork5 != null) {
			FallbackNetworkSeven network = fallbackNetwork5;
		}

		if (fallbackNetwork6 != null) {
			LeadBoltBanner network = fallbackNetwork6;
		}

		if (fallbackNetwork7 != null) {
			AdNetworkBase network = fallbackNetwork7;
		}

		if (fallbackNetwork8 != null) {
			FallbackNetworkFive network = fallbackNetwork8;
		}

		if (fallbackNetwork9 != null) {
			NoOpBannerAd network = fallbackNetwork9;
		}

		if (fallbackNetwork10 != null) {
			EmptyAdView network = fallbackNetwork10;
		}

		if (fallbackNetwork11 != null) {
			NoOpInterstitialAd network = fallbackNetwork11;
		}

		if (fallbackNetwork12 != null) {
			FallbackNetworkFour network = fallbackNetwork12;
		}

		if (fallbackNetwork13 != null) {
			FallbackNetworkThree network = fallbackNetwork13;
		}

		if (fallbackNetwork14 != null) {
			NoOpNativeAd network = fallbackNetwork14;
		}
	}

	/**
	 * Uses the same slot order and null skipping as dispatchCreate, forwarding onActivityResume
	 * instead.
	 */
	static void dispatchResume(Activity activity) {
		if (fallbackNetwork0 != null) {
			fallbackNetwork0.onActivityResume(activity);
		}

		if (fallbackNetwork1 != null) {
			fallbackNetwork1.onActivityResume(activity);
		}

		if (fallbackNetwork2 != null) {
			fallbackNetwork2.onActivityResume(activity);
		}

		if (fallbackNetwork3 != null) {
			fallbackNetwork3.onActivityResume(activity);
		}

		if (fallbackNetwork4 != null) {
			fallbackNetwork4.onActivityResume(activity);
		}

		if (fallbackNetwork5 != null) {
			fallbackNetwork5.onActivityResume(activity);
		}

		if (fallbackNetwork6 != null) {
			fallbackNetwork6.onActivityResume(activity);
		}

		if (fallbackNetwork7 != null) {
			fallbackNetwork7.onActivityResume(activity);
		}

		if (fallbackNetwork8 != null) {
			fallbackNetwork8.onActivityResume(activity);
		}

		if (fallbackNetwork9 != null) {
			fallbackNetwork9.onActivityResume(activity);
		}

		if (fallbackNetwork10 != null) {
			fallbackNetwork10.onActivityResume(activity);
		}

		if (fallbackNetwork11 != null) {
			fallbackNetwork11.onActivityResume(activity);
		}

		if (fallbackNetwork12 != null) {
			fallbackNetwork12.onActivityResume(activity);
		}

		if (fallbackNetwork13 != null) {
			fallbackNetwork13.onActivityResume(activity);
		}

		if (fallbackNetwork14 != null) {
			fallbackNetwork14.onActivityResume(activity);
		}
	}

	static void dispatchPause() {
		if (fallbackNetwork0 != null) {
			FallbackNetworkOne network = fallbackNetwork0;
		}

		if (fallbackNetwork1 != null) {
			FallbackNetworkSix network = fallbackNetwork1;
		}

		if (fallbackNetwork2 != null) {
			DisabledHeaderExtension network = fallbackNetwork2;
		}

		if (fallbackNetwork3 != null) {
			DisabledFooterExtension network = fallbackNetwork3;
		}

		if (fallbackNetwork4 != null) {
			FallbackNetworkTwo network = fallbackNetwork4;
		}

		if (fallbackNetwork5 != null) {
			FallbackNetworkSeven network = fallbackNetwork5;
		}

		if (fallbackNetwork6 != null) {
			LeadBoltBanner network = fallbackNetwork6;
		}

		if (fallbackNetwork7 != null) {
			AdNetworkBase network = fallbackNetwork7;
		}

		if (fallbackNetwork8 != null) {
			FallbackNetworkFive network = fallbackNetwork8;
		}

		if (fallbackNetwork9 != null) {
			NoOpBannerAd network = fallbackNetwork9;
		}

		if (fallbackNetwork10 != null) {
			EmptyAdView network = fallbackNetwork10;
		}

		if (fallbackNetwork11 != null) {
			NoOpInterstitialAd network = fallbackNetwork11;
		}

		if (fallbackNetwork12 != null) {
			FallbackNetworkFour network = fallbackNetwork12;
		}

		if (fallbackNetwork13 != null) {
			FallbackNetworkThree network = fallbackNetwork13;
		}

		if (fallbackNetwork14 != null) {
			NoOpNativeAd network = fallbackNetwork14;
		}
	}

	/**
	 * Forwards onActivityDestroy in slot order. The slots keep their instances afterwards, so a
	 * later create reaches the same objects.
	 */
	static void dispatchDestroy(Activity activity) {
		if (fallbackNetwork0 != null) {
			fallbackNetwork0.onActivityDestroy(activity);
		}

		if (fallbackNetwork1 != null) {
			fallbackNetwork1.onActivityDestroy(activity);
		}

		if (fallbackNetwork2 != null) {
			fallbackNetwork2.onActivityDestroy(activity);
		}

		if (fallbackNetwork3 != null) {
			fallbackNetwork3.onActivityDestroy(activity);
		}

		if (fallbackNetwork4 != null) {
			fallbackNetwork4.onActivityDestroy(activity);
		}

		if (fallbackNetwork5 != null) {
			fallbackNetwork5.onActivityDestroy(activity);
		}

		if (fallbackNetwork6 != null) {
			fallbackNetwork6.onActivityDestroy(activity);
		}

		if (fallbackNetwork7 != null) {
			fallbackNetwork7.onActivityDestroy(activity);
		}

		if (fallbackNetwork8 != null) {
			fallbackNetwork8.onActivityDestroy(activity);
		}

		if (fallbackNetwork9 != null) {
			fallbackNetwork9.onActivityDestroy(activity);
		}

		if (fallbackNetwork10 != null) {
			fallbackNetwork10.onActivityDestroy(activity);
		}

		if (fallbackNetwork11 != null) {
			fallbackNetwork11.onActivityDestroy(activity);
		}

		if (fallbackNetwork12 != null) {
			fallbackNetwork12.onActivityDestroy(activity);
		}

		if (fallbackNetwork13 != null) {
			fallbackNetwork13.onActivityDestroy(activity);
		}

		if (fallbackNetwork14 != null) {
			fallbackNetwork14.onActivityDestroy(activity);
		}
	}

	static void dispatchStop() {}

	/**
	 * The index is static, so a reset through any instance restarts the search for all of them,
	 * beginning at index 1 on the next call.
	 */
	@Override
	public final void resetFallbackIndex() {
		mCurrentFallbackIndex = 0;
	}

	/**
	 * Does nothing for a null view. Otherwise it steps the shared index and looks for a network in
	 * the remaining range. If one is chosen, it marks the banner visible, sets this manager as its
	 * listener and hands it the view that ViewFinder returns for the banner's layout id.
	 */
	@Override
	public final void showNextFallbackNetwork(Activity activity, View view) {
		if (view != null) {
			// The index is advanced before the search. From 0 the search starts at 1, and the
			// index stays 1 if nothing matches, so the next call starts at 2.
			int j = mCurrentFallbackIndex + 1;
			mCurrentFallbackIndex = j;

			BaseAdBanner network = null;
			// The range includes maxFallbackIndex, so the first search covers 1 through 9; a match
			// stores j, so the following call resumes after it.
			for (; j <= maxFallbackIndex; j++) {
				// LeadBolt sits at index -1 and is only picked when the flag is set
				if (!isDebugEnabled || j != -1) {
					continue;
				}

				mCurrentFallbackIndex = j;
				// Created lazily once and kept in its static slot, so later picks and the dispatch
				// methods reuse the same banner.
				if (fallbackNetwork6 == null) {
					fallbackNetwork6 = new LeadBoltBanner();
				}

				network = fallbackNetwork6;
				break;
			}

			// isVisible and listener are set before onViewInflated runs, so the hook already sees
			// them.
			if (network != null) {
				network.listener = this;
				network.isVisible = true;
			}

			if (network != null) {
				int layoutResId = network.getLayoutResId();
				// The layout id doubles as a view id for the lookup. The banner is handed an
				// existing view here rather than inflating one as showBanner does, and it gets no
				// view if none is found.
				View adView = ViewFinder.findView(view, layoutResId);
				if (adView != null) {
					network.onViewInflated(activity, adView);
				}
			}
		}
	}

	private static final boolean isDebugEnabled = false;
	private static final boolean isTestMode = false;
	/**
	 * Static and shared by all instances; only showNextFallbackNetwork and resetFallbackIndex
	 * change it.
	 */
	private static int mCurrentFallbackIndex = 0;
	private static final int maxFallbackIndex;
	/**
	 * Slots 0 to 14, visited in this order by the dispatch methods; each stays null until
	 * assigned.
	 */
	private static FallbackNetworkOne fallbackNetwork0 = null;
	private static FallbackNetworkSix fallbackNetwork1 = null;
	private static DisabledHeaderExtension fallbackNetwork2 = null;
	private static DisabledFooterExtension fallbackNetwork3 = null;
	private static FallbackNetworkTwo fallbackNetwork4 = null;
	private static FallbackNetworkSeven fallbackNetwork5 = null;
	private static LeadBoltBanner fallbackNetwork6 = null;
	private static AdNetworkBase fallbackNetwork7 = null;
	private static FallbackNetworkFive fallbackNetwork8 = null;
	private static NoOpBannerAd fallbackNetwork9 = null;
	private static EmptyAdView fallbackNetwork10 = null;
	private static NoOpInterstitialAd fallbackNetwork11 = null;
	private static FallbackNetworkFour fallbackNetwork12 = null;
	private static FallbackNetworkThree fallbackNetwork13 = null;
	private static NoOpNativeAd fallbackNetwork14 = null;

	private static int networkStatus1 = -1;
	private static int networkStatus2 = -1;
	private static int networkStatus3 = -1;
	private static int networkStatus4 = -1;
	private static int networkStatus5 = -1;
	private static int networkStatus6 = -1;
	private static int networkStatus7 = 0;
	private static int networkStatus8 = -1;
	private static int networkStatus9 = -1;
	private static int networkStatus10 = -1;
	private static int networkStatus11 = -1;
	private static int networkStatus12 = -1;
	private static int networkStatus13 = -1;
	private static int networkStatus14 = -1;
	private static int networkStatus15 = -1;
	private static int networkStatus16 = -1;
	private static int networkStatus17 = -1;
	private static int networkStatus18 = -1;
	private static int networkStatus19 = -1;
	private static int networkStatus20 = -1;
	private static int networkStatus21 = -1;
	private static int networkStatus22 = -1;
	private static int networkStatus23 = -1;
	private static int networkStatus24 = -1;
	private static int networkStatus25 = -1;
	private static int networkStatus26 = -1;
	private static int networkStatus27 = -1;
	private static int networkStatus28 = -1;
	private static int networkStatus29 = -1;
	private static int networkStatus30 = -1;

	private static boolean isFallbackActive = false;

	static {
		// This is Math.max(0, 9) with the flag off and Math.max(1, 9) with it on, so the bound is
		// 9 either way.
		maxFallbackIndex = Math.max(isDebugEnabled ? 1 : 0, 9);
	}
}
