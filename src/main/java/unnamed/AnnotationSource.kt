/*
 * Records no source file; recordSource only reads the no-source marker.
 */
package unnamed

class AnnotationSource(val annotation: Annotation) : ElementSource {

    override fun recordSource() {
        SourceFileHolder.NO_SOURCE_FILE
    }
}
