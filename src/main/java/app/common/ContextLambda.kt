package app.common

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * Produces the file of the settings store from [context]; kind 3 is the only kind.
 */
class ContextLambda(private val context: Context, val kind: Int) : () -> File {
    override fun invoke(): File = context.preferencesDataStoreFile("settings")
}
