/*
 * Version number that checks compatibility against a metadata version. The upper limit is 1.9.0
 * when useCurrentVersion is set and 2.0.0 otherwise, raised to the given version when that is
 * newer. Only major and minor are compared.
 */
package unnamed

class VersionInfo2(versionArray: IntArray, val useCurrentVersion: Boolean) : VersionNumber(*versionArray) {
    constructor(vararg numbers: Int) : this(
        numbers,
        useCurrentVersion = false
    )

    fun isCompatibleWith(metadataVersionFromLanguageVersion: VersionInfo2): Boolean {
        var version: VersionNumber = VERSION_1_9_0
        if (major == 2 && minor == 0 && version.major == 1 && version.minor == 8) {
            return true
        }
        if (!useCurrentVersion) {
            version = NEXT_VERSION
        }

        // The newer of the allowed limit and the given version
        val maxVersion = if (version.major > metadataVersionFromLanguageVersion.major ||
            (version.major >= metadataVersionFromLanguageVersion.major && version.minor > metadataVersionFromLanguageVersion.minor)) {
            version
        } else metadataVersionFromLanguageVersion

        // Version 1.0 and every 0.x version are refused whatever the limit.
        if (major == 1 && minor == 0 || major == 0) {
            return false
        }

        // Example: 2.1 with useCurrentVersion false and a given 1.9 has a limit of 2.0, and 2.1 is
        // newer, so the result is false.
        return !(major > maxVersion.major || (major >= maxVersion.major && minor > maxVersion.minor))
    }

    companion object {
        @JvmField
        val VERSION_1_9_0 = VersionInfo2(1, 9, 0)

        @JvmField
        val NEXT_VERSION = if (VERSION_1_9_0.major == 1 && VERSION_1_9_0.minor == 9) {
            VersionInfo2(2, 0, 0)
        } else {
            VersionInfo2(VERSION_1_9_0.major, VERSION_1_9_0.minor + 1, 0)
        }

        init {
            VersionInfo2()
        }
    }
}
