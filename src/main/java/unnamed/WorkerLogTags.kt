package unnamed

abstract class WorkerLogTags {

    companion object {
        /**
         * One shared log tag, built once with the prefix from androidx.work.Logger.tagWithPrefix.
         */
        @JvmField
        val TAG: String = androidx.work.Logger.tagWithPrefix("ConstraintTrkngWrkr")
    }
}
