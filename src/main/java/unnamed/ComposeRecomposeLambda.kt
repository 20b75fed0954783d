/*
 * Restart block holding nine content arguments and a changed mask, so the composition can call
 * target.content again with the same arguments.
 */
package unnamed

class ComposeRecomposeLambda(
    private val target: ComposeHost,
    private val content1: Any?,
    private val content2: Any?,
    private val content3: Any?,
    private val content4: Any?,
    private val content5: Any?,
    private val content6: Any?,
    private val content7: Any?,
    private val content8: Any?,
    private val content9: Any?,
    private val changed: Int
): (ComposerHandle, Int) -> Unit {
    /**
     * The incoming changed value is ignored; only the stored mask is used.
     */
    override fun invoke(composer: ComposerHandle, ignoredChanged: Int) {
        // re-invokes the content with its updated change flags and the low bit set
        target.content(
            content1, content2, content3, content4, content5, content6, content7, content8, content9,
            composer, RecomposeFlags.updateChangedFlags(changed) or 1
        )
    }
}
