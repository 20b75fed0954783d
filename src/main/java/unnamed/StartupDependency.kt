package unnamed

/**
 * A dependency MyApplication's Hilt base still asks the component for at start-up, although no
 * field keeps it; it is created once like the other singletons.
 */
class StartupDependency
