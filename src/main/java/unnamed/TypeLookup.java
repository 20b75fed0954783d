/*
 * Maps each visibility singleton to a rank: the two private kinds map to 0, internal and protected
 * to 1, and public to 2. The map is built once in the static initializer and kept in typeMap.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public abstract class TypeLookup
{
    public static final Map typeMap;
    
    static {
        final Map map = MapsKt.createMapBuilder();
        map.put(PrivateToThisVisibility.INSTANCE, 0);
        map.put(PrivateVisibility.INSTANCE, 0);
        map.put(InternalVisibility.INTERNAL, 1);
        map.put(ProtectedVisibility.INSTANCE, 1);
        map.put(PublicVisibility.INSTANCE, 2);
        typeMap = MapsKt.build(map);
    }
}
