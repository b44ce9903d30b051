/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each value to it.
 */
package app.navigation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val kind: Int, private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
	override fun getFunctionDelegate(): Function<*> {
		return function
	}

	override fun onChanged(value: Any?) {
		function.invoke(value)
	}

	/**
	 * Two observers are equal when both expose the same function delegate, so wrapping one lambda
	 * twice gives equal observers. kind is not compared.
	 */
	override fun equals(other: Any?): Boolean = when {
		other !is Observer<*> -> false
		other !is FunctionAdapter -> false
		function != other.functionDelegate -> false
		else -> true
	}

	override fun hashCode(): Int {
		return function.hashCode()
	}
}
