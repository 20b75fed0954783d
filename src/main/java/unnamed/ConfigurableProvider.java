/*
 * Marker interface joining ProviderContract and ReflectedFunction without adding members.
 */
package unnamed;

public interface ConfigurableProvider
extends ProviderContract,
ReflectedFunction {
}
