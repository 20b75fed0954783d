/*
 * Substitutes type arguments by position: a key whose owner is a type parameter gets the argument
 * at that parameter's index.
 */
package unnamed

class IndexedTypeSubstitution(
  private val parameters: Array<TypeParameter>,
  private val arguments: Array<TypeProjection?>,
  private val approximateCapturedTypes: Boolean
) : TypeSubstitution() {

  override fun approximatesCapturedTypes(): Boolean = approximateCapturedTypes

  override fun get(key: AbstractCallableDescriptor): TypeProjection? {
    val descriptor = key.getOwner().descriptor()
    val parameter = descriptor as? TypeParameter ?: return null
    val index = parameter.index
    val arguments = this.arguments
    val projection: TypeProjection?
    if (index < parameters.size && parameters[index].typeConstructor() == parameter.typeConstructor()) {
      projection = arguments[index]
    } else {
      projection = null
    }
    return projection
  }

  /**
   * Emptiness is judged from the arguments, not the parameters.
   */
  override fun isEmpty(): Boolean = arguments.isEmpty()
}
