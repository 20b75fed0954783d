package unnamed

/** Owns the ad shown in a container and lets it go when the container is emptied. */
interface ViewReleaser {
    fun release()
}
