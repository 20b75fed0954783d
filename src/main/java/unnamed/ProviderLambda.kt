/*
 * No-argument provider: kind 0 wraps property in a PropertyAdapter, and any other kind resolves
 * the property from its inferred value.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ProviderLambda
(@JvmField val property: LazyProperty, @JvmField val kind: Int
): Lambda<Any?>(0), Function0<Any?>
{

override fun invoke(): Any?
{
if (kind == 0)
{
return PropertyAdapter(property)
}
else
{
return property.resolve(property.infer(), null)
}

}}
