/*
 * The base of the equality operators. evaluate resolves both operands and, by their runtime types,
 * hands the subclass a numeric comparison result, two strings, or the two raw objects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// An equality operator: numbers by value, strings by content, anything else by reference.
public abstract class BaseComparator extends BinaryOperation {
    BaseComparator(ExpressionNode operand1, ExpressionNode operand2, SourcePosition context) {
        super(operand1, operand2, context);
    }

    public abstract String getSymbol();

    abstract boolean matchesReferences(Object left, Object right);

    abstract boolean matchesStrings(String left, String right);

    abstract boolean matchesCompareResult(int comparison);

    @Override
    public Result evaluate(RuntimeContext context, Session session) {
        Object left = getOperand1().resolve(context, session).getValue();
        Object right = getOperand2().resolve(context, session).getValue();
        // Numbers go through compareNumbers, so Integer 1 and Double 1.0 compare as 0 and count as
        // equal even though their types differ.
        if (left instanceof Number && right instanceof Number) {
            return new Result(matchesCompareResult(BaseOrdering.compareNumbers((Number) left, (Number) right)));
        }
        if (left instanceof String && right instanceof String) {
            return new Result(matchesStrings((String) left, (String) right));
        }
        // Mixed or other types, for example a number and a string, or two lists, fall through to
        // the reference check that the subclass defines.
        return new Result(matchesReferences(left, right));
    }
}
