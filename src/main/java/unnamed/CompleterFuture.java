/*
 * Future whose pending description shows the tag held by completerRef, or a notice that the
 * completer was collected and that the future will fail.
 */
package unnamed;

public final class CompleterFuture extends AbstractFutureBase {
    public final CompleterReference completerRef;

    public CompleterFuture(CompleterReference completerRef) {
        this.completerRef = completerRef;
    }

    @Override
    public final String pendingToString() {
        // A null result from get() selects the notice instead of the tag.
        CompleterTag tag = (CompleterTag) this.completerRef.completer.get();
        return tag == null
                ? "Completer object has been garbage collected, future will fail soon"
                : StringHelper.appendAndBuild(new StringBuilder("tag=["), tag.tag, "]");
    }
}
