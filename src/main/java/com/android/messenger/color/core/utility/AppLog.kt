/*
 * Writes debug, error, info and warning messages to android.util.Log. Each tag names the calling
 * file, method and line, and there are overloads that also attach an exception. Every method reads
 * the caller's stack frame before it checks isDebug, so that frame is built on each call even when
 * nothing is written.
 */
package com.android.messenger.color.core.utility

import android.util.Log

object AppLog {

    fun d(message: String) {
        val frame = Throwable().stackTrace[1]
        if (isDebug()) {
            Log.d(
                "${frame.fileName} in ${frame.methodName} at line ${frame.lineNumber}",
                message
            )
        }
    }

    fun e(message: String) {
        // Index 1 is fixed, so routing these calls through another helper would report the
        // helper's frame instead of the real caller.
        val frame = Throwable().stackTrace[1]
        if (isDebug()) {
            Log.e(
                "${frame.fileName} in ${frame.methodName} at line ${frame.lineNumber}",
                message
            )
        }
    }

    fun i(message: String) {
        val frame = Throwable().stackTrace[1]
        if (isDebug()) {
            Log.i(
                "${frame.fileName} in ${frame.methodName} at line ${frame.lineNumber}",
                message
            )
        }
    }

    fun w(message: String) {
        val frame = Throwable().stackTrace[1]
        if (isDebug()) {
            Log.w(
                "${frame.fileName} in ${frame.methodName} at line ${frame.lineNumber}",
                message
            )
        }
    }

    /**
     * In these overloads the exception is Log's third argument, so its stack trace is printed
     * after the message.
     */
    fun d(message: String, error: Exception) {
        val frame = Throwable().stackTrace[1]
        if (isDebug()) {
            Log.d(
                "${frame.fileName} in ${frame.methodName} at line ${frame.lineNumber}",
                message,
                error
            )
        }
    }

    fun e(message: String, error: Exception) {
        val frame = Throwable().stackTrace[1]
        if (isDebug()) {
            Log.e(
                "${frame.fileName} in ${frame.methodName} at line ${frame.lineNumber}",
                message,
                error
            )
        }
    }

    fun i(message: String, error: Exception) {
        val frame = Throwable().stackTrace[1]
        if (isDebug()) {
            Log.i(
                "${frame.fileName} in ${frame.methodName} at line ${frame.lineNumber}",
                message,
                error
            )
        }
    }

    fun w(message: String, error: Exception) {
        val frame = Throwable().stackTrace[1]
        if (isDebug()) {
            Log.w(
                "${frame.fileName} in ${frame.methodName} at line ${frame.lineNumber}",
                message,
                error
            )
        }
    }

    // Logging is switched off in this build
    private fun isDebug(): Boolean = false
}
