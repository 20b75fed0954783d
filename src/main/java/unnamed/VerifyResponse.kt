/*
 * A value type with no fields. Every instance equals every other, all share hash code 961 (31
 * times 31), and all print the same fixed text.
 */
package unnamed

class VerifyResponse {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyResponse) return false
        if (null != null) return false
        if (null != null) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * 31
    }

    override fun toString(): String {
        return "VerifyResponse(success=true, message=null, data=null)"
    }
}
