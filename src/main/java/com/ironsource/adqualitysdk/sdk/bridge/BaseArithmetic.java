/*
 * The base of the binary arithmetic operators. evaluate resolves the left operand and then the
 * right one, and passes their values to the subclass's compute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// An arithmetic operator: computes on the numbers of its two operands.
public abstract class BaseArithmetic extends BinaryOperation {
    BaseArithmetic(ExpressionNode operand1, ExpressionNode operand2, SourcePosition context) {
        super(operand1, operand2, context);
    }

    public abstract String getSymbol();

    public abstract Number compute(Number left, Number right);

    @Override
    public Result evaluate(RuntimeContext context, Session session) {
        // The casts throw ClassCastException for a non-number value such as a string, while a null
        // value reaches compute unchanged.
        Number left = (Number) getOperand1().resolve(context, session).getValue();
        Number right = (Number) getOperand2().resolve(context, session).getValue();
        return new Result(compute(left, right));
    }
}
