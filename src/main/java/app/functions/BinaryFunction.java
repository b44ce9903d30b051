package app.functions;

import app.lambda.FunctionBase;

public interface BinaryFunction extends FunctionBase {
    /**
     * Both arguments and the result are untyped, so callers must cast them.
     */
    Object invoke(Object first, Object second);
}
