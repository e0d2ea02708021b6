package net.mivorio.dev354518.app332798;

/**
 * Stand-in for an ad network's banner (the ad service is not rebuilt): inert, as AdNetworkBase.
 */
public final class FallbackNetworkThree
        extends AdNetworkBase {
}
