/*
 * Gson exclusion rule that skips any class or field carrying GsonExclude or GsonIgnore. Both type
 * branches apply the same test, so the constructor's type value does not change the outcome.
 */
package unnamed

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

internal class AnnotationExclusionStrategy internal constructor(private val type: Int) : ExclusionStrategy {
    /**
     * Reads annotations only from the class itself, through Class.getAnnotation.
     */
    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        when (type) {
            0 -> {
                return clazz.getAnnotation(GsonExclude::class.java) != null
                    || clazz.getAnnotation(GsonIgnore::class.java) != null
            }

            else -> {
                return clazz.getAnnotation(GsonExclude::class.java) != null
                    || clazz.getAnnotation(GsonIgnore::class.java) != null
            }
        }
    }

    /**
     * Returning true tells Gson to leave out a field that carries either annotation.
     */
    override fun shouldSkipField(
        f: FieldAttributes
    ): Boolean {
        when (type) {
            0 -> {
                return f.getAnnotation(GsonExclude::class.java) != null
                    || f.getAnnotation(GsonIgnore::class.java) != null
            }

            else -> {
                return f.getAnnotation(GsonExclude::class.java) != null
                    || f.getAnnotation(GsonIgnore::class.java) != null
            }
        }
    }
}
