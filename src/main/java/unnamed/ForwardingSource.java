package unnamed;

/**
 * A {@link Source} which forwards calls to another source.
 */
public abstract class ForwardingSource extends CompositeSource {
    public final Source delegate;

    /**
     * Creates the forwarding source, forwarding calls to {@code delegate}.
     *
     * @param delegate The delegate {@link Source}.
     */
    public ForwardingSource(Source delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isSingleWindow() {
        return delegate.isSingleWindow();
    }

    @Override
    public final Timeline getInitialTimeline() {
        return delegate.getInitialTimeline();
    }

    @Override
    public final SourceItem getItem() {
        return delegate.getItem();
    }

    @Override
    public final void prepareInternal(DataListener listener) {
        // Listener and handler are set before prepareSourceInternal, so both exist while the child
        // is prepared.
        this.listener = listener;
        handler = Constants.createHandler(null);
        prepareSourceInternal();
    }

    @Override
    public void updateItem(SourceItem item) {
        delegate.updateItem(item);
    }

    /**
     * Called when the timeline of the delegate is refreshed.
     *
     * @param timeline the timeline given by the delegate.
     */
    public abstract void prepareSource(Timeline timeline);

    @Override
    public final void onChildInfoRefreshed(Object id, BaseSource source, Timeline timeline) {
        // Every timeline refresh from the child goes to prepareSource, whatever the id.
        prepareSource(timeline);
    }

    @Override
    public final PeriodId getChildPeriodId(Object id, PeriodId period) {
        // Period ids go through wrapPeriod; times and window indexes below pass through unchanged.
        return wrapPeriod(period);
    }

    @Override
    public final long getChildTime(Object id, long time) {
        return time;
    }

    @Override
    public final int getChildWindowIndex(Object id, int windowIndex) {
        return windowIndex;
    }

    /** Can be overridden by subclasses to wrap the {@link PeriodId} passed through. */
    public PeriodId wrapPeriod(PeriodId period) {
        return period;
    }

    public void prepareSourceInternal() {
        // The delegate is registered as the only child, under a null id.
        prepareChild(null, delegate);
    }
}
