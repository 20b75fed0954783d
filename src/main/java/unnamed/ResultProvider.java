/*
 * Marker interface merging ResultSupplierBase with Function0, adding no members.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ResultProvider
extends ResultSupplierBase,
Function0 {
}
