/*
 * A ReadResult variant that carries the exception as finalException.
 */
package app.core

internal class Failure(
    @JvmField val finalException: Throwable,
) : ReadResult()
