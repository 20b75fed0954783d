/*
 * Element that also reports its EntityType through getType.
 */
package unnamed;

public interface TypedEntity extends TypedElement {
  EntityType getType();
}
