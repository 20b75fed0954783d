/*
 * Setter function for a MutableProperty: invoking it writes the argument through set, returns
 * Unit, and reports that property as both owner and property reference.
 */
package unnamed

import kotlin.Unit

class MutablePropertySetter
(val property: MutableProperty
):CallableBase()
,PropertySetter
{

override fun getOwner(): ReflectedCallable 
{
return property
}

override fun invoke(p1: Any?): Any
{
property.set(p1)
return Unit
}
override fun getPropertyRef(): PropertyBase 
{
return property
}
}
