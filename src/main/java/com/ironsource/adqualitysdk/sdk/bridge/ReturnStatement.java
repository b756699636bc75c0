/*
 * Return statement of the script language: handle evaluates the expression through
 * ExpressionStatement and sets the completed flag on the Result it gets back. toString puts a
 * decoded keyword before the expression's text, or returns a decoded text alone when there is no
 * expression. decodeDigraph turns cipher text into plain text two chars at a time against the
 * square table alphabet, whose side is shiftKey. It holds SymbolCipherState's lock because its
 * cursor and its row and column registers are static and shared.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class ReturnStatement extends ExpressionStatement {
    private static int counterA = 0;
    /**
     * shiftKey is the side of the square table: a char c sits at row c / shiftKey and column c %
     * shiftKey, so with side 3, char 7 is at row 2, column 1.
     */
    private static char shiftKey = 0x0003;
    private static char[] alphabet = {};
    private static int counterB = 1;

    public ReturnStatement(ExpressionNode argument) {
        super(argument);
    }

    @Override
    public Result handle(RuntimeContext context, Session session) {
        int localCounter = counterA + 69;
        counterB = localCounter % 128;
        Result result = super.handle(context, session);
        // Setting the completed flag is all that makes this a return; the value is the
        // expression's, unchanged.
        result.setCompleted(true);
        localCounter = counterB + 79;
        counterA = localCounter % 128;
        return result;
    }

    // Decodes the cipher text pair by pair against a square lookup table.
    private static String decodeDigraph(int length, byte key, String cipherText) {
        String result;
        // chars must be non-null and hold at least length chars.
        char[] chars = cipherText != null ? cipherText.toCharArray() : null;
        synchronized (SymbolCipherState.lock) {
            char[] lookup = alphabet;
            char item = shiftKey;

            char[] plain = new char[length];

            // With an odd length, the last char is decoded alone by subtracting key, and length
            // drops by one so the pair loop sees an even count; for example, length 5 decodes
            // index 4 alone and then pairs 0-1 and 2-3.
            if (length % 2 != 0) {
                plain[--length] = (char) (chars[length] - key);
            }
            if (length > 1) {
                SymbolCipherState.pos = 0;
                while (SymbolCipherState.pos < length) {
                    SymbolCipherState.first = chars[SymbolCipherState.pos];
                    SymbolCipherState.second = chars[SymbolCipherState.pos + 1];

                    // A doubled char gives no two distinct cells, so both chars are shifted by key
                    // instead of going through the table.
                    if (SymbolCipherState.first == SymbolCipherState.second) {
                        plain[SymbolCipherState.pos] = (char) (SymbolCipherState.first - key);
                        plain[SymbolCipherState.pos + 1] = (char) (SymbolCipherState.second - key);
                    } else {
                        SymbolCipherState.row1 = SymbolCipherState.first / item;
                        SymbolCipherState.col1 = SymbolCipherState.first % item;
                        SymbolCipherState.row2 = SymbolCipherState.second / item;
                        SymbolCipherState.col2 = SymbolCipherState.second % item;

                        // When both chars share a column, each takes the cell one row up, wrapping
                        // from row 0 to the last row; with side 5, rows 0 and 3 become 4 and 2.
                        if (SymbolCipherState.col1 == SymbolCipherState.col2) {
                            SymbolCipherState.row1 = (SymbolCipherState.row1 + item - 1) % item;
                            SymbolCipherState.row2 = (SymbolCipherState.row2 + item - 1) % item;

                            int index1 = SymbolCipherState.row1 * item + SymbolCipherState.col1;
                            int index2 = SymbolCipherState.row2 * item + SymbolCipherState.col2;

                            plain[SymbolCipherState.pos] = lookup[index1];
                            plain[SymbolCipherState.pos + 1] = lookup[index2];
                        } else {
                            // When both chars share a row, each takes the cell one column to the
                            // left, wrapping in the same way.
                            if (SymbolCipherState.row1 == SymbolCipherState.row2) {
                                SymbolCipherState.col1 = (SymbolCipherState.col1 + item - 1) % item;
                                SymbolCipherState.col2 = (SymbolCipherState.col2 + item - 1) % item;

                                int index1 = SymbolCipherState.row1 * item + SymbolCipherState.col1;
                                int index2 = SymbolCipherState.row2 * item + SymbolCipherState.col2;

                                plain[SymbolCipherState.pos] = lookup[index1];
                                plain[SymbolCipherState.pos + 1] = lookup[index2];
                            } else {
                                // Otherwise the two cells are corners of a rectangle, and each
                                // keeps its row and takes the other's column; for example, (1,2)
                                // and (3,0) give (1,0) and (3,2).
                                int index1 = SymbolCipherState.row1 * item + SymbolCipherState.col2;
                                int index2 = SymbolCipherState.row2 * item + SymbolCipherState.col1;

                                plain[SymbolCipherState.pos] = lookup[index1];
                                plain[SymbolCipherState.pos + 1] = lookup[index2];
                            }
                        }
                    }

                    SymbolCipherState.pos = SymbolCipherState.pos + 2;
                }
            }

            result = new String(plain);
        }
        return result;
    }

    @Override
    public String toString() {
        int localCounter = counterB + 1;
        counterA = localCounter % 128;
        if (getExpression() != null) {
            StringBuilder builder = new StringBuilder();
            String prefix = decodeDigraph(AndroidCharacter.getMirror('0') - 41, (byte) (33 - TextUtils.indexOf("", "", 0, 0)), "").intern();
            // The decoded prefix is followed by the expression's own text from super.toString().
            builder.append(prefix).append(super.toString());
            return builder.toString();
        } else {
            // With no expression, only the decoded text is returned.
            String result = decodeDigraph(8 + TextUtils.indexOf("", '0', 0), (byte) (62 + (ViewConfiguration.getKeyRepeatDelay() >> 16)), "").intern();
            localCounter = counterB + 15;
            counterA = localCounter % 128;
            if (localCounter % 2 == 0) {
                return result;
            }
            throw null;
        }
    }
}
