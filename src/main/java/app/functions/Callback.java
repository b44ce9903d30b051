package app.functions;

import app.lambda.FunctionBase;

/**
 * Declares no methods of its own; every member comes from FunctionBase.
 */
public interface Callback extends FunctionBase {
}
