package net.mivorio.dev354518.app332798;

/**
 * A callback for determining if share is available.
 */
public interface ShareAvailability {

    /**
     * Callback for determining if share is available.
     *
     * @return True if share is available
     */
    public boolean isShareAvailable();
}
