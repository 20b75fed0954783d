/*
 * Defines a visibility level that combines protected and package access. It is exposed as the
 * PROTECTED_AND_PACKAGE singleton and normalized to plain protected.
 */
package unnamed

class ProtectedAndPackageVisibility(name: String, isPublicApi: Boolean) : VisibilityKind(name, isPublicApi) {
    companion object {
        @JvmField
        val PROTECTED_AND_PACKAGE = ProtectedAndPackageVisibility("protected_and_package", true)
    }

    /**
     * Returns 0 for an equal kind, null for internal, 1 against private and private-to-this, and
     * -1 against every other kind.
     */
    override fun compareVisibility(visibility: VisibilityKind): Int? {
        return when {
            this == visibility -> 0
            visibility === InternalVisibility.INSTANCE -> null
            visibility === PrivateVisibility.INSTANCE || visibility === PrivateToThisVisibility.INSTANCE -> 1
            else -> -1
        }
    }


    override fun displayName(): String = "protected/*protected and package*/"

    override fun normalized(): VisibilityKind = ProtectedVisibility.INSTANCE
}
