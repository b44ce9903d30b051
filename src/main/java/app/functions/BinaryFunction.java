/*
 * Kotlin function type whose invoke takes two Object arguments and returns an Object.
 */
package app.functions;

import kotlin.Function;

public interface BinaryFunction extends Function<Object> {
    Object invoke(Object first, Object second);
}
