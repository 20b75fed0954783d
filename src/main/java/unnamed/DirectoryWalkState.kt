package unnamed

import java.io.File

internal class DirectoryWalkState(private val walker: FileTreeWalker, rootDir: File) : WalkState(rootDir) {

    /**
     * Whether the root directory itself has been returned by [step]
     */
    private var rootVisited = false

    /**
     * Files which have not yet been returned by [step]
     */
    private var children: Array<File>? = null

    /**
     * Next file to be returned from [step]
     */
    private var childIndex = 0

    /**
     * Whether listing the files of the directory has failed
     */
    private var listFailed = false

    /**
     * See [WalkState.step] for implementation details
     */
    override fun step(): File? {
        val options = walker.options
        val f = root
        // Listing happens on the first step only; listFailed stops a retry after a failed listing.
        if (!listFailed && children == null) {
            val onEnter = options.onEnter
            if (onEnter != null && !onEnter.invoke(f)) {
                // A false from onEnter skips the directory entirely: no children, no root, no
                // onLeave.
                return null
            }
            children = f.listFiles()
            // listFiles gives null on an I/O error or a non-directory; onFail is told, yet the
            // root is still returned.
            if (children == null) {
                options.onFail?.invoke(f, DirectoryAccessException(root, reason = "Cannot list files in a directory"))
                listFailed = true
            }
        }
        val files = children
        if (files != null && childIndex < files.size) {
            return files[childIndex++]
        }
        // The root comes after all its children.
        if (!rootVisited) {
            rootVisited = true
            return f
        }
        // Runs on every call after the root has been returned.
        options.onLeave?.invoke(f)
        return null
    }
}
