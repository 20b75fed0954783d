/*
 * Builds a FileWalk over a file in the given direction, leaving its other three arguments null.
 * Both constructors pass 0 to the base.
 */
package unnamed

import java.io.File
import kotlin.io.FileWalkDirection

open class FileTreeWalkKt : FilePathHelpers {
    constructor() : super(0)

    constructor(i: Int) : super(0)

    companion object {
        @JvmStatic
        fun createWalk(file: File, direction: FileWalkDirection): FileWalk {
            return FileWalk(file, direction, null, null, null)
        }
    }
}
