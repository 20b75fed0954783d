/*
 * Produces one of two values on demand, chosen by the id given at construction. Id 0 yields a list
 * of four package views looked up from the owner's module. Any other id builds PrimitiveMappings,
 * which link each primitive type to its array type in both directions. Every invoke call computes
 * a fresh result; this class keeps no cache.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class LazyTypeMapping implements Function0 {
    public final int id;

    public final BuiltIns owner;

    public LazyTypeMapping(BuiltIns owner, int i) {
        this.id = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // The list order follows the four BuiltInPackages names: primary, secondary,
                // tertiary, then quaternary.
                return Arrays.asList(new PackageView[]{this.owner.getModule().getPackage(BuiltInPackages.primaryName), this.owner.getModule().getPackage(BuiltInPackages.secondaryName), this.owner.getModule().getPackage(BuiltInPackages.tertiaryName), this.owner.getModule().getPackage(BuiltInPackages.quaternaryName)});
            default:
                // Three maps are filled in one pass: primitive type to array type, element type to
                // array type, and array type back to element type.
                EnumMap enumMap = new EnumMap(PrimitiveType.class);
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                for (PrimitiveType primitiveType : PrimitiveType.values()) {
                    String typeName = primitiveType.getTypeName().asString();
                    // Each lookup is null-checked. On a null, reportNull is called with 46 after a
                    // null name or 47 after a null type, and if it returns, throw null raises a
                    // NullPointerException, so no partial mapping is ever returned.
                    if (typeName != null) {
                        TypeRef type = this.owner.getClassByName(typeName).getDefaultType();
                        if (type != null) {
                            String arrayTypeName = primitiveType.getArrayTypeName().asString();
                            if (arrayTypeName != null) {
                                TypeRef arrayType = this.owner.getClassByName(arrayTypeName).getDefaultType();
                                if (arrayType != null) {
                                    // A primitive is added to the maps only after both its element
                                    // type and its array type resolve, so all three maps always
                                    // hold matching entries.
                                    enumMap.put((Object) primitiveType, (Object) arrayType);
                                    hashMap.put(type, arrayType);
                                    hashMap2.put(arrayType, type);
                                } else {
                                    BuiltIns.reportNull(47);
                                    throw null;
                                }
                            } else {
                                BuiltIns.reportNull(46);
                                throw null;
                            }
                        } else {
                            BuiltIns.reportNull(47);
                            throw null;
                        }
                    } else {
                        BuiltIns.reportNull(46);
                        throw null;
                    }
                }
                return new PrimitiveMappings(enumMap, hashMap, hashMap2);
        }
    }
}
