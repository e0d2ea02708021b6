/*
 * Forwards refresh completion to its owner by calling refresh with true.
 */
package net.mivorio.dev354518.app332798;

final class RefreshCallback implements RefreshCompleteListener {
    final Rss50956 owner;

    RefreshCallback(Rss50956 owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        owner.refresh(true);
    }
}
