/*
 * Declares extension fields, each built once at class load. Each one binds a containing options
 * type's default instance to a value type, a field number and a FieldKind. Scalar extensions pass
 * a default value (0 or FALSE) and null in the slot where message extensions pass the payload's
 * default instance. The messageExtension calls take no separate default value.
 */
package unnamed;

public abstract class MessageFields {
  /**
   * Numbers repeat only across different containing types, never within one. Primary and List use
   * 100; Secondary, Nested and Flag use 100 and 101; Counter uses 101 to 104; Trailing uses 101
   * and 102. A new extension on a type needs a number that type does not yet use.
   */
  public static final ExtensionField primaryPayloadExtension = ExtensionFields.singularExtension(PrimaryOptions.defaultInstance, PrimaryPayload.defaultInstance, PrimaryPayload.defaultInstance, 100, FieldKind.MESSAGE, PrimaryPayload.class);
  /**
   * Same payload type and number as primaryPayloadExtension, but the containing type is
   * SecondaryOptions.
   */
  public static final ExtensionField secondaryPayloadExtension = ExtensionFields.singularExtension(SecondaryOptions.defaultInstance, PrimaryPayload.defaultInstance, PrimaryPayload.defaultInstance, 100, FieldKind.MESSAGE, PrimaryPayload.class);
  public static final ExtensionField secondaryIntExtension = ExtensionFields.singularExtension(SecondaryOptions.defaultInstance, Integer.valueOf(0), null, 101, FieldKind.INT32, Integer.class);
  public static final ExtensionField nestedPayloadExtension = ExtensionFields.singularExtension(NestedOptions.defaultInstance, NestedPayload.defaultInstance, NestedPayload.defaultInstance, 100, FieldKind.MESSAGE, NestedPayload.class);
  public static final ExtensionField nestedIntExtension = ExtensionFields.singularExtension(NestedOptions.defaultInstance, Integer.valueOf(0), null, 101, FieldKind.INT32, Integer.class);
  public static final ExtensionField flagPayloadExtension = ExtensionFields.messageExtension(FlagOptions.defaultInstance, SharedPayload.defaultInstance, 100, FieldKind.MESSAGE, SharedPayload.class);
  public static final ExtensionField flagBoolExtension = ExtensionFields.singularExtension(FlagOptions.defaultInstance, Boolean.FALSE, null, 101, FieldKind.BOOL, Boolean.class);
  public static final ExtensionField listPayloadExtension = ExtensionFields.messageExtension(ListOptions.defaultInstance, SharedPayload.defaultInstance, 100, FieldKind.MESSAGE, SharedPayload.class);
  public static final ExtensionField counterFirstIntExtension = ExtensionFields.singularExtension(CounterOptions.defaultInstance, Integer.valueOf(0), null, 101, FieldKind.INT32, Integer.class);
  /**
   * This and trailingNestedExtension both nest NestedOptions messages at number 102, inside
   * CounterOptions and TrailingOptions.
   */
  public static final ExtensionField counterNestedExtension = ExtensionFields.messageExtension(CounterOptions.defaultInstance, NestedOptions.defaultInstance, 102, FieldKind.MESSAGE, NestedOptions.class);
  public static final ExtensionField counterSecondIntExtension = ExtensionFields.singularExtension(CounterOptions.defaultInstance, Integer.valueOf(0), null, 103, FieldKind.INT32, Integer.class);
  public static final ExtensionField counterThirdIntExtension = ExtensionFields.singularExtension(CounterOptions.defaultInstance, Integer.valueOf(0), null, 104, FieldKind.INT32, Integer.class);
  public static final ExtensionField trailingIntExtension = ExtensionFields.singularExtension(TrailingOptions.defaultInstance, Integer.valueOf(0), null, 101, FieldKind.INT32, Integer.class);
  public static final ExtensionField trailingNestedExtension = ExtensionFields.messageExtension(TrailingOptions.defaultInstance, NestedOptions.defaultInstance, 102, FieldKind.MESSAGE, NestedOptions.class);
}
