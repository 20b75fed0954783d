package unnamed

abstract class WorkerLogTags {

    companion object {
        /**
         * One shared log tag, built once with the prefix from LogManager.tagWithPrefix.
         */
        @JvmField
        val TAG: String = LogManager.tagWithPrefix("ConstraintTrkngWrkr")
    }
}
