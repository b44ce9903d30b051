/*
 * Marker interface over Kotlin FunctionBase that declares no methods of its own.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface Callback extends FunctionBase {
}
