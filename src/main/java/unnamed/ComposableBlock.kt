/*
 * A recomposition lambda that stores a composable call's arguments and its changed mask, so the
 * call can be replayed with the composer passed at invoke time. Kind 0 replays a transition-based
 * animated content call with its predicate, modifier, spec and content. Kind 1 replays a generic
 * ComposableFunction with four arguments.
 */
package unnamed

class ComposableBlock : Function2<ComposeContext, Int, Unit> {
    val kind: Int
    val target: Any
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val changed: Int

    constructor(function: ComposableFunction, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, changed: Int) {
        kind = 1
        target = function
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.changed = changed
    }

    /**
     * arg1 to arg4 hold predicate, modifier, spec and content in that order, and invoke casts them
     * back from the same slots.
     */
    constructor(
        transition: TransitionHolder, predicate: Function1<Any?, Any?>, modifier: UiModifier,
        spec: AnimationSpecHolder, content: Function3<Any?, Any?, Any?, Any?>, changed: Int
    ) {
        kind = 0
        target = transition
        arg1 = predicate
        arg2 = modifier
        arg3 = spec
        arg4 = content
        this.changed = changed
    }

    /**
     * Both branches set bit 0, but at different steps. Kind 0 ORs 1 into changed before calling
     * updateChangedFlags, while kind 1 ORs 1 into the result afterwards. For changed=4, kind 0
     * passes updateChangedFlags(5) and kind 1 passes updateChangedFlags(4) or 1.
     */
    override operator fun invoke(composer: ComposeContext, flags: Int) {
        when (kind) {
            0 -> {
                androidx.compose.animation.a.c(
                    target as TransitionHolder,
                    arg1 as Function1<Any?, Any?>,
                    arg2 as UiModifier,
                    arg3 as AnimationSpecHolder,
                    arg4 as Function3<Any?, Any?, Any?, Any?>,
                    composer, updateChangedFlags(changed or 1))
            }

            else -> {
                val function = target as ComposableFunction
                val i = updateChangedFlags(changed) or 1
                function.call(arg1, arg2, arg3, arg4, composer, i)
            }
        }
    }
}
