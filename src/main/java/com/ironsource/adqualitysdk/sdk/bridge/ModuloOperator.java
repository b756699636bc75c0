package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The % operator: the remainder of dividing the left operand by the right.
 */
public final class ModuloOperator extends BaseArithmetic {
    public ModuloOperator(ExpressionNode left, ExpressionNode right, SourcePosition context) {
        super(left, right, context);
    }

    private static char[] MATRIX = new char[]{
            ' '
    };

    @Override
    public final String getSymbol() {
        flag = (counter + 13) % 128;
        String string = decodeTable("\u0001", true, new int[] {
                0, 1, 28, 0
        }).intern();
        flag = (counter + 57) % 128;
        return string;
    }

    private static int counter;


    @Override
    public final Number compute(Number num, Number num2) {
        int step = flag + 81;
        int current = step % 128;
        counter = current;
        if (!(num instanceof Double)) {
            flag = (current + 109) % 128;
            if (!(num2 instanceof Double)) {
                if (!(num instanceof Long)) {
                    current += 15;
                    flag = current % 128;
                    if (!(num2 instanceof Long)) {
                        Integer result = Integer.valueOf(num.intValue() % num2.intValue());
                        int next = flag + 73;
                        counter = next % 128;
                        if (next % 2 == 0) {
                            return result;
                        }
                        throw null;
                    }
                }

                return Long.valueOf(num.longValue() % num2.longValue());
            }
        }

        return Double.valueOf(num.doubleValue() % num2.doubleValue());
    }

    private static int flag = 1;

    private static String decodeTable(String encoded, boolean reverse, int[] params) {

        try {
            byte[] buffer;
            String string;
            buffer = encoded == null ? null : encoded.getBytes("ISO-8859-1");
            synchronized (DeltaCipherState.lock) {

                int offset = params[0];
                int length = params[1];

                int shift = params[2];
                int decodedShift = params[3];

                char[] table = ModuloOperator.MATRIX;
                char[] decodedTable = new char[length];
                System.arraycopy(table, offset, decodedTable, 0, length);
                char[] temp;
                int i;
                if (buffer != null) {
                    temp = new char[length];
                    DeltaCipherState.index = 0;
                    int prev = 0;
                    do {

                        i = DeltaCipherState.index;
                        int j = length;
                        if (i >= j) {
                            break;
                        }
                        if (buffer[DeltaCipherState.index] == 1) {
                            temp[DeltaCipherState.index] = (char) ((decodedTable[DeltaCipherState.index] << 1) + 1 - prev);
                        } else {
                            temp[DeltaCipherState.index] = (char) ((decodedTable[DeltaCipherState.index] << 1) - prev);
                        }

                        prev = temp[DeltaCipherState.index];
                        DeltaCipherState.index++;
                    } while (true);


                    decodedTable = temp;
                }
                if (decodedShift > 0) {
                    temp = new char[length];
                    System.arraycopy(decodedTable, 0, temp, 0, length);
                    System.arraycopy(temp, 0, decodedTable, length - decodedShift, decodedShift);
                    System.arraycopy(temp, decodedShift, decodedTable, 0, length - decodedShift);
                }
                if (reverse) {
                    temp = new char[length];
                    DeltaCipherState.index = 0;
                    do {
                        i = DeltaCipherState.index;
                        int j = length;
                        if (i >= j) {
                            break;
                        }
                        temp[DeltaCipherState.index] = decodedTable[j - i - 1];
                        DeltaCipherState.index++;
                    } while (true);


                    decodedTable = temp;
                }
                if (shift > 0) {
                    DeltaCipherState.index = 0;
                    do {
                        int i2 = DeltaCipherState.index;
                        int j = length;
                        if (i2 >= j) {
                            break;
                        }
                        decodedTable[DeltaCipherState.index] -= params[2];
                        DeltaCipherState.index++;
                    } while (true);


                }
                string = new String(decodedTable);
            }
            return string;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
