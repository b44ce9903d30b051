/*
 * Function type whose invoke maps three Object arguments to an Object result.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface TernaryFunction extends FunctionBase {
    Object invoke(Object first, Object second, Object third);
}
