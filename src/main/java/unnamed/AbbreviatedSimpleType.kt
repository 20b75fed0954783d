/*
 * Pairs a simple type with an abbreviation type and delegates behaviour to the first one. Every
 * change returns a new instance instead of mutating this one.
 */
package unnamed

class AbbreviatedSimpleType(@JvmField val delegate: SimpleType, val abbreviation: SimpleType)
  : DelegatedSimpleType() {

  override fun getDelegate(): SimpleType = delegate

  override fun replaceDelegate(delegate: SimpleType): DelegatedSimpleType =
    AbbreviatedSimpleType(delegate, abbreviation)

  /**
   * Nullability is applied to both types, so the abbreviation stays in step with the delegate.
   */
  override fun makeNullable(newNullability: Boolean): AbbreviatedSimpleType =
    AbbreviatedSimpleType(
      delegate.makeNullable(newNullability),
      abbreviation.makeNullable(newNullability)
    )

  /**
   * Only the delegate receives the new attributes; the abbreviation keeps its own.
   */
  override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType =
    AbbreviatedSimpleType(delegate.replaceAttributes(newAttributes), abbreviation)

  override fun refineType(kotlinTypeRefiner: TypeCaster): AbbreviatedSimpleType {
    // The refiner leaves both types unchanged
    return AbbreviatedSimpleType(delegate, abbreviation)
  }
}
