/*
 * Holds a captured composable call and replays it when invoked with a composer. Mode 0 comes from
 * the first constructor and passes content, style and shape to HostContent.content. Mode 1
 * forwards the three untyped arguments to the owner's call. The flags passed to invoke are
 * ignored, and new flags are rebuilt from the stored changedFlags.
 */
package unnamed

class DualModeLambda : (ComposerImpl, Int) -> Unit {

    @JvmField
    val mode: Int

    @JvmField
    val owner: ComposeHost

    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    @JvmField
    val changedFlags: Int

    constructor(
        content: () -> Any?,
        style: TextStyle,
        shape: ComposeShape,
        owner: ComposeHost,
        changedFlags: Int
    ) {
        mode = 0
        this.owner = owner
        firstArg = content
        secondArg = style
        thirdArg = shape
        this.changedFlags = changedFlags
    }

    constructor(
        owner: ComposeHost,
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        changedFlags: Int
    ) {
        mode = 1
        this.owner = owner
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.changedFlags = changedFlags
    }

    override fun invoke(composer: ComposerImpl, flags: Int) {
        when (mode) {
            0 -> {
                // Bit 1 is set before updateChangedFlags here, while mode 1 sets it on the result;
                // for example, changedFlags 6 goes in as 7.
                val newFlags = CoroutineBuilders.updateChangedFlags(changedFlags or 1)
                HostContent.content(
                    firstArg as () -> Any?,
                    secondArg as TextStyle,
                    thirdArg as ComposeShape,
                    owner,
                    composer,
                    newFlags
                )
            }

            else -> {
                val newFlags = CoroutineBuilders.updateChangedFlags(changedFlags) or 1
                // The casts in mode 0 are not needed here because call takes the arguments
                // untyped.
                owner.call(firstArg, secondArg, thirdArg, composer, newFlags)
            }
        }
    }
}
