/*
 * Records a version mismatch for one file and class. The actual and expected versions are
 * required, the compiler and language versions may be null, and toString prints it under the
 * IncompatibleVersionErrorData name.
 */
package unnamed

data class IncompatibleVersionError<T : Any>(
    val actualVersion: T,
    val compilerVersion: T?,
    val languageVersion: VersionInfo2?,
    val expectedVersion: VersionInfo2,
    val filePath: String,
    val classId: ClassIdentifier
) {
    override fun toString(): String {
        return "IncompatibleVersionErrorData(actualVersion=$actualVersion, compilerVersion=$compilerVersion, languageVersion=$languageVersion, expectedVersion=$expectedVersion, filePath=$filePath, classId=$classId)"
    }
}
