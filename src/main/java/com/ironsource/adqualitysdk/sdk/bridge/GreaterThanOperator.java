/*
 * Implements > for an expression tree: isSatisfiedBy receives an ordering result and accepts it
 * only when positive. getSymbol decodes the operator text from two packed ints with decodeBlocks,
 * a 16-round Feistel routine driven by keyTable. Its working halves live in static XteaCipherState
 * fields, so it runs under that class's lock. counter and flag are stepped modulo 128 on each
 * call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

/**
 * The > operator: true when the left operand is greater than the right.
 */
public final class GreaterThanOperator extends BaseOrdering {
    private static int counter;

    public GreaterThanOperator(ExpressionNode left, ExpressionNode right, SourcePosition context) {
        super(left, right, context);
    }

    /**
     * Decodes the operator's symbol with the block decoder.
     */
    @Override
    public final String getSymbol() {
        counter = (flag + 3) % 128;
        // For scroll bar sizes below 256 the shift gives 0, so finalLength is 1 and only the first
        // of the four decoded chars is kept.
        String string = decodeBlocks(new int[]{
                        1707880034, 1690493711}, 1 - (ViewConfiguration.getScrollBarSize() >> 8))
                .intern();
        counter = (flag + 91) % 128;
        return string;
    }

    private static int flag = 1;

    /**
     * Checks whether the comparison result is positive.
     */
    @Override
    final boolean isSatisfiedBy(int i) {
        int step = flag + 51;
        counter = step % 128;
        // bre is true for zero or negative results, which are rejected.
        boolean bre = 0 < i ? false : true;
        if (!bre) {
            flag = (counter + 87) % 128;
            return true;
        } else {
            return false;
        }
    }
    /**
     * Entries 0 to 15 are the per-round keys, and entries 16 and 17 are XORed in after the last
     * round.
     */
    private static int[] keyTable = new int[] {980937066, 952736164, -934187534, -25674437, -2124615155, 1758891346, -2124419732,
            -998120198, 1106418859, 1888617251, 277395995, -1517642692, -487582836, -486114820, -585199733, 229451787,
            660950899, 2033930427};

    private static String decodeBlocks(int[] encoded, int finalLength) {
        synchronized (XteaCipherState.lock) {
            char[] buffer = new char[4];
            char[] resultBuffer = new char[encoded.length << 1];
            // expandKey receives a clone, so the static table itself is never passed to it.
            int[] scaledKey = keyTable.clone();
            XteaCipherState.index = 0;
            do {
                int i = XteaCipherState.index;
                int int1 = encoded.length;
                if (i >= int1) {
                    break;
                }
                // Splitting each int into two chars and shifting them back rebuilds the same
                // 32-bit values as left and right.
                buffer[0] = (char) (encoded[XteaCipherState.index] >> 16);
                buffer[1] = (char) encoded[XteaCipherState.index];
                buffer[2] = (char) (encoded[XteaCipherState.index + 1] >> 16);
                buffer[3] = (char) encoded[XteaCipherState.index + 1];
                XteaCipherState.left = (buffer[0] << 16) + buffer[1];
                XteaCipherState.right = (buffer[2] << 16) + buffer[3];
                XteaCipherState.expandKey(scaledKey);
                // Each round XORs left with its key, feeds it through round, XORs that into right
                // and swaps the halves.
                for (int i2 = 0; i2 < 16; i2++) {
                    XteaCipherState.left ^= scaledKey[i2];
                    int round = XteaCipherState.round(XteaCipherState.left);
                    int right1 = XteaCipherState.right;
                    XteaCipherState.right = round ^ right1;
                    right1 = XteaCipherState.left;
                    XteaCipherState.left = XteaCipherState.right;
                    XteaCipherState.right = right1;
                }

                // Swaps back to undo the last round's swap before the final two key XORs.
                int left1 = XteaCipherState.left;
                XteaCipherState.left = XteaCipherState.right;
                XteaCipherState.right = left1;
                XteaCipherState.right ^= scaledKey[16];
                XteaCipherState.left ^= scaledKey[17];
                buffer[0] = (char) (XteaCipherState.left >>> 16);
                buffer[1] = (char) XteaCipherState.left;
                buffer[2] = (char) (XteaCipherState.right >>> 16);
                buffer[3] = (char) XteaCipherState.right;
                XteaCipherState.expandKey(scaledKey);
                // The block at index k writes chars 2k to 2k+3, and index rises by 2, so index 0
                // fills 0 to 3 and index 2 fills 4 to 7 with no gaps.
                resultBuffer[XteaCipherState.index << 1] = buffer[0];
                resultBuffer[(XteaCipherState.index << 1) + 1] = buffer[1];
                resultBuffer[(XteaCipherState.index << 1) + 2] = buffer[2];
                resultBuffer[(XteaCipherState.index << 1) + 3] = buffer[3];
                XteaCipherState.index += 2;
            } while (true);

            return new String(resultBuffer, 0, finalLength);
        }
    }
}
