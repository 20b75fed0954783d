/*
 * Declares a Set whose behavior comes from its base class, built around the given delegate.
 */
package unnamed

import ads_mobile_sdk.dm3

class ForwardingSet(delegate: Set<Any?>) : dm3(delegate),
    Set<Any?>
