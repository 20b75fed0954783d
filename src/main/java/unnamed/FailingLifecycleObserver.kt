package unnamed

class FailingLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        // Every event throws NullPointerException, whatever the source.
        throw NullPointerException()
    }
}
