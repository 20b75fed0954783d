/*
 * Hands either an ImmutableMap or a nullable Map straight to the base constructor.
 */
package unnamed

import ads_mobile_sdk.yu

import com.google.common.collect.ImmutableMap

class ModifierMap : yu {
    constructor(modifiers: ImmutableMap<*, *>) : super(modifiers)
    constructor(map: Map<*, *>?) : super(map)
}
