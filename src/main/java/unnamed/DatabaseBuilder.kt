/*
 * Collects database settings before a database is built. List and set fields gather callbacks,
 * converters and specs, and flags hold defaults such as requiring migrations. addMigrations
 * records the start and end version of every migration it is given, and also hands the migrations
 * to the migration container.
 */
package unnamed

import android.content.Context
import java.util.concurrent.Executor

class DatabaseBuilder(val context: Context, val name: String?) {

    val callbacks = ArrayList<Any>()
    val typeConverters = ArrayList<Any>()
    val autoMigrationSpecs = ArrayList<Any>()
    val migrationContainer = AudioResourceHolder(13)
    val orderedEntries = LinkedHashSet<Any>()
    var migrationStartAndEndVersions: HashSet<Int>? = null
    val journalMode = JournalMode.AUTOMATIC
    var requireMigration = true
    val autoCloseTimeout: Long = -1
    var fallbackToDestructiveMigration = false
    var queryExecutor: Executor? = null
    var transactionExecutor: Executor? = null
    var callback: PackageReceiver? = null
    var allowMainThreadQueries = false

    fun addMigrations(vararg migrations: Migration) {
        // The version set stays null until the first addMigrations call, so null means
        // addMigrations was never called. A call with no arguments still creates an empty set.
        if (this.migrationStartAndEndVersions == null) {
            this.migrationStartAndEndVersions = HashSet()
        }

        for (migration in migrations) {
            val hashSet = this.migrationStartAndEndVersions!!
            hashSet.add(migration.startVersion)
            hashSet.add(migration.endVersion)
        }

        this.migrationContainer.addMigrations(*migrations)
    }

}
