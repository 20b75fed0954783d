package unnamed

/**
 * Marks a class or field that Gson leaves out of (de)serialization; read by AnnotationExclusionStrategy.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD)
annotation class GsonIgnore
