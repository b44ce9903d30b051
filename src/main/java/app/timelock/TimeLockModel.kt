/*
 * Pairs a name with an integer time; both are required, with no defaults.
 */
package app.timelock

data class TimeLockModel(
    val name:String,
    val time:Int
    )
