/*
 * Function type whose apply combines four Object arguments into one Object result.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface QuaternaryFunction extends FunctionBase {
    Object apply(Object first, Object second, Object third, Object fourth);
}
