/*
 * Function type whose apply maps six Object arguments to one Object result.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface SenaryFunction extends FunctionBase {
    Object apply(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
