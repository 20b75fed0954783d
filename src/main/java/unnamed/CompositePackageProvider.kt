/*
 * Presents a list of package providers as a single provider, answering each query by asking every
 * member in list order and merging what they return.
 */
package unnamed

class CompositePackageProvider(
    @JvmField val providers: List<PackageProvider>,
    @JvmField val debugName: String,
) : PackageProvider {

    init {
        // Sizes are read but the results are unused
        providers.size
        providers.toSet().size
    }

    /**
     * True only if PackageUtils.isEmpty holds for every provider, and also true when the list is
     * empty.
     */
    override fun isPackageInAll(fqName: KeyType): Boolean {
        return providers.all { PackageUtils.isEmpty(it, fqName) }
    }

    override fun getPackageFragments(fqName: KeyType): List<Any?> {
        val result = ArrayList<Any?>()
        for (provider in providers) {
            PackageUtils.collectFragments(provider, fqName, result)
        }
        // Returns a read-only copy of the gathered fragments.
        return result.toList()
    }

    /**
     * Appends to the caller's list instead of building a new one.
     */
    override fun addPackageFragments(fqName: KeyType, packageFragments: ArrayList<Any?>) {
        for (provider in providers) {
            PackageUtils.collectFragments(provider, fqName, packageFragments)
        }
    }

    override fun getSubPackagesOf(fqName: KeyType, nameFilter: Function1<Any?, Boolean>): Collection<Any?> {
        // The HashSet drops sub-packages that more than one provider reports and does not keep
        // their order.
        val result = HashSet<Any?>()
        for (provider in providers) {
            result.addAll(provider.getSubPackagesOf(fqName, nameFilter))
        }
        return result
    }

    override fun toString(): String {
        return debugName
    }
}
