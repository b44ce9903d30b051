/*
 * Abstract named task whose subclasses supply a duration. Its queue starts unset and its start
 * time starts at -1.
 */
package app.timer

abstract class TimedTask constructor(val name: String, val daemon: Boolean) {
    var group: okhttp3.internal.concurrent.TaskQueue? = null
    var startTime = -1L
    abstract fun getDuration() : Long

    override fun toString(): String {
        return name
    }
}
