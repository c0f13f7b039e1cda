// Stand-in for Firebase Crashlytics' NativeSessionFileProvider (the files of a native crash session) under its minified member names.
package q2

import java.io.File

interface e {
    fun c(): File
    fun e(): app.adsdk.util.q0_2?
    fun j(): File
    fun k(): File
    fun l(): File
    fun m(): File
    fun p(): File
}
