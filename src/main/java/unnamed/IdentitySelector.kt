/*
 * Returns every callable member it receives unchanged.
 */
package unnamed

object IdentitySelector : Function1<CallableMember, CallableMember> {
    override fun invoke(member: CallableMember): CallableMember = member
}
