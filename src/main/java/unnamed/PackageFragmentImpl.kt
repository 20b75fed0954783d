/*
 * Defines a package fragment over a module and name whose source is always SourceRefs.NONE.
 */
package unnamed

class PackageFragmentImpl(
    module: ModuleInfo,
    fqName: KeyType,
    val kind: Int
) : PackageFragmentBase(module, fqName)
{
    override fun getSource(): SourceRef = SourceRefs.NONE
}
