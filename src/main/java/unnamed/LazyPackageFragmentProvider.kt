/*
 * Supplies at most one package fragment per name, built from a resource stream and memoized
 * through the storage manager. Names outside KnownPackages.basePackage, or whose stream is null,
 * yield no fragment, and getSubPackages always returns an empty set.
 */
package unnamed

class LazyPackageFragmentProvider(
	private val storageManager: ModuleDescriptor,
	finder: AudioResourceHolder,
	private val moduleDescriptor: TargetModule
): PackageFragmentProvider {
	/**
	 * Being lateinit, it must be assigned before any read; this class never reads it.
	 */
	lateinit var fallbackProvider: FallbackProvider

	private val packageFragmentCache = storageManager.memoize { loadPackageFragment(it) }

	override fun isEmpty(fqName: KeyType): Boolean {
		val cached = packageFragmentCache.cache[fqName]
		// A fragment that is not computed yet is looked up directly, without filling the cache
		return (if (cached != null && cached != ComputationState.COMPUTING) packageFragmentCache(fqName) else loadPackageFragment(fqName)) == null
	}

	override fun getPackageFragments(fqName: KeyType): List<PackageFragment> {
		return listOfNotNull(
			packageFragmentCache(fqName)
		)
	}

	override fun collectPackageFragments(fqName: KeyType, packageFragments: ArrayList<PackageFragment>) {
		packageFragments.addIfNotNull(packageFragmentCache(fqName))
	}

	fun loadPackageFragment(fqName: KeyType): StreamPackageFragment? {
		val finder = if (fqName.startsWith(KnownPackages.basePackage)) {
			ResourceLoader.openStream(ResourcePaths.pathFor(fqName))
		} else {
			return null
		}
		// A null stream gives a null fragment; otherwise the name, storage manager, module and
		// stream go to createPackageFragment.
		return finder?.let {
			CoroutineScopeFactory.createPackageFragment(fqName, storageManager, moduleDescriptor, it)
		}
	}

	override fun getSubPackages(fqName: KeyType, nameFilter: (Any?) -> Boolean): Collection<KeyType> = emptySet()
}
