/*
 * Holds one module descriptor node, fixed at construction and read-only.
 */
package unnamed

class ModuleOwner(
    val ownerModuleDescriptor: ModuleDescriptorNode
)
