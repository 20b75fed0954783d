/*
 * A node holding an interaction source, an expanded flag and a color source, all fixed at
 * construction. On both detach and reset it runs a NodeUpdateTask with code 1 under observeReads,
 * so the same update follows either event.
 */
package unnamed;

public final class SwipeableNode extends DelegatingNodeBase implements LocalValueReader, ObserverNode {
	public NodeDelegate layoutNode;
	public final InteractionHandle source;
	public final boolean expanded;

	public final float lastWidth;
	public final ColorSource listener;
	public SwipeableNode(InteractionHandle source, boolean expanded, ColorSource listener) {
		super();
		this.source = source;
		this.expanded = expanded;
		this.lastWidth = Float.NaN;
		this.listener = listener;
	}

	@Override
	public final void onDetach() {
		ReflectionUtils.observeReads(this, new NodeUpdateTask(this, 1));
	}

	@Override
	public final void onReset() {
		ReflectionUtils.observeReads(this, new NodeUpdateTask(this, 1));
	}

}
