/*
 * The base of the ordering operators. evaluate turns the two operand values into a single
 * compareTo-style integer, and the subclass's isSatisfiedBy maps that integer to true or false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// An ordering operator: tests how its two operands compare.
public abstract class BaseOrdering extends BinaryOperation {
    BaseOrdering(ExpressionNode operand1, ExpressionNode operand2, SourcePosition context) {
        super(operand1, operand2, context);
    }

    public abstract String getSymbol();

    abstract boolean isSatisfiedBy(int comparison);

    @SuppressWarnings("unchecked")
    @Override
    public Result evaluate(RuntimeContext context, Session session) {
        Object left = getOperand1().resolve(context, session).getValue();
        Object right = getOperand2().resolve(context, session).getValue();
        // Values that are not both numbers are compared through Comparable. That throws
        // ClassCastException when the left value is not Comparable or the types do not match, and
        // NullPointerException when the left value is null.
        int comparison = left instanceof Number && right instanceof Number
                ? compareNumbers((Number) left, (Number) right) : ((Comparable<Object>) left).compareTo(right);
        return new Result(isSatisfiedBy(comparison));
    }

    // Compares as doubles when either is a floating-point number, else as longs.
    static int compareNumbers(Number left, Number right) {
        // Any floating-point operand makes both sides compare as doubles. For example, 2 against
        // 2.5 gives -1 here, while comparing longValue() would truncate 2.5 to 2 and give 0.
        if (left instanceof Double || right instanceof Double || left instanceof Float || right instanceof Float) {
            return Double.compare(left.doubleValue(), right.doubleValue());
        }
        // Integer types compare as longs, so int and long mix without overflow.
        return Long.compare(left.longValue(), right.longValue());
    }
}
