/*
 * Holds the identity of a function reference (arity, bound receiver, owner class, name, signature
 * and flags) and defines equals and hashCode over exactly those fields. Owner lookup and the
 * string form are delegated to ClassReferences.factory.
 */
package unnamed

import java.io.Serializable

abstract class FunctionReferenceBase(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : ArityProvider, Serializable {
    private val arity: Int = arity

    @JvmField
    protected val receiver: Any? = receiver
    /**
     * The lowest bit of the given flags is dropped, so 5 and 4 are both stored as 2 and compare as
     * equal.
     */
    private val flags: Int = flags shr 1
    /**
     * This is fixed at false, so getOwner() always uses classOf and hashCode() always adds 1237.
     */
    private val isTopLevel: Boolean = false
    private val owner: Class<*>? = owner
    private val signature: String = signature
    private val name: String = name

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FunctionReferenceBase) {
            return false
        }
        // The receiver is compared with ==, so references bound to equal receivers are equal.
        return isTopLevel == other.isTopLevel && arity == other.arity && flags == other.flags &&
            receiver == other.receiver && owner == other.owner &&
            name == other.name && signature == other.signature
    }

    override fun getArity(): Int {
        return arity
    }

    open fun getOwner(): KClassOwner? {
        val owner = this.owner
        if (owner == null) {
            return null
        }
        if (isTopLevel) {
            return ClassReferences.factory.packageOf(owner, "")
        }
        return ClassReferences.factory.classOf(owner)
    }

    override fun hashCode(): Int {
        val receiver = this.receiver
        // The hash combines the same fields as equals, which keeps equal references hashing alike.
        // 1231 and 1237 are the standard Boolean hash values.
        val hash = (receiver?.hashCode() ?: 0) * 31
        val owner = this.owner
        return ((HashUtils.hashStep(
            HashUtils.hashStep((hash + (owner?.hashCode() ?: 0)) * 31, 31, name),
            31,
            signature
        ) + (if (isTopLevel) 1231 else 1237)) * 31 + arity) * 31 + flags
    }

    override fun toString(): String {
        return ClassReferences.factory.render(this)
    }
}
