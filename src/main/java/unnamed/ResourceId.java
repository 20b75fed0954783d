/*
 * Wraps an int resource id as a value object: two instances are equal exactly when their ids
 * match, hashCode follows the int, and toString has StringFormatter combine the id with a fixed
 * prefix and suffix.
 */
package unnamed;

public final class ResourceId extends FunctionTypeUtilsKt {

    public ResourceId(int i) {
        resourceId = i;
    }

    public final int resourceId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResourceId)) return false;
        ResourceId otherName = (ResourceId) other;
        return this.resourceId == otherName.resourceId;
    }
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resourceId);
    }
    @Override
    public final String toString() {
        return StringFormatter.concatIntStrings(this.resourceId, "Res(resourceId=", ")");
    }
}
