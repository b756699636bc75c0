package com.ironsource.adqualitysdk.sdk.bridge;

// A logical operator over two operands; each subclass evaluates them in its own way.
public abstract class BaseLogical extends BinaryOperation {
    BaseLogical(ExpressionNode operand1, ExpressionNode operand2, SourcePosition context) {
        super(operand1, operand2, context);
    }

    public abstract String getSymbol();
}
