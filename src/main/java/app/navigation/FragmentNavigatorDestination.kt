/*
 * A navigation destination that also carries a class name, read from the android:name attribute of
 * FragmentNavigator when it is inflated from XML. Equality, hash and text form all include that
 * name.
 */
package app.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.fragment.R

class FragmentNavigatorDestination(navigator: Navigator<out FragmentNavigatorDestination>) : NavDestination(navigator) {
	var className: String? = null

	override fun onInflate(context: Context, attrs: AttributeSet) {
		super.onInflate(context, attrs)
		context.resources.obtainAttributes(attrs, R.styleable.FragmentNavigator).run {
			// className keeps its earlier value when the attribute is absent. recycle releases the
			// typed array once it has been read.
			getString(R.styleable.FragmentNavigator_android_name)?.let { className = it }
			recycle()
		}
	}

	override fun equals(other: Any?) = when {
		this === other -> true
		other !is FragmentNavigatorDestination -> false
		!(super.equals(other)) -> false
		className != other.className -> false
		else -> true
	}

	override fun hashCode(): Int {
		var result = super.hashCode()
		// Combines the base hash with className by a factor of 31, using 0 for null, so
		// destinations that are equal by equals also hash alike.
		result = 31 * result + (className?.hashCode() ?: 0)
		return result
	}

	override fun toString() = buildString {
		val thisName = super.toString()
		val className = className
		append(thisName)
		append(" class=")
		// For example, the result is the base text followed by " class=null" when no name was set.
		if (className == null) append("null") else append(className)
	}
}
