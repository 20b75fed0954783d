/*
 * Wraps an annotation set so that lookups, emptiness checks and iteration only see annotations
 * whose qualified name the filter accepts, consulting the delegate on each call.
 */
package unnamed

class FilteredAnnotations(
    val delegate: AnnotationSet,
    val fqNameFilter: NameFilter
) : AnnotationSet {
    // True when no annotation passes the filter
    override fun isEmpty(): Boolean {
        return delegate.none {
            // An entry whose qualified name is null is treated as rejected, so it never counts as
            // present.
            it.qualifiedName()?.let { name -> fqNameFilter.invoke(name) as Boolean } == true
        }
    }
    override fun findAnnotation(fqName: QualifiedName): AnnotationEntry? {
        // The filter is checked first, so the delegate is never asked about a rejected name.
        return if (fqNameFilter.invoke(fqName) as Boolean) {
            delegate.findAnnotation(fqName)
        } else {
            null
        }
    }
    override fun containsFqName(fqName: QualifiedName): Boolean {
        return fqNameFilter.invoke(fqName) as Boolean && delegate.containsFqName(fqName)
    }
    override fun iterator(): Iterator<AnnotationEntry> {
        return delegate.filter {
            it.qualifiedName()?.let { name -> fqNameFilter.invoke(name) as Boolean } == true
        }.iterator()
    }
}
