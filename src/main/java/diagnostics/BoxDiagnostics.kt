package diagnostics

import android.content.Context
import io.objectbox.BoxStore

/** A one-line description of a store for debug logs: its directory and object counts. */
class BoxDiagnostics(private val boxStore: BoxStore) {

    fun describe(context: Context): String = context.packageName + " objectbox " + boxStore.diagnose()
}
