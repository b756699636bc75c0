package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class ItemInfo {

    private String label;
    private String description;
    private String code;
    private String value;
    private boolean active;

    public ItemInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            this.label = jsonObject.optString(decodeString(7 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (byte) (37 - ImageFormat.getBitsPerPixel(0)), "").intern());
            this.description = jsonObject.optString(decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 6,
                    (byte) (AndroidCharacter.getMirror('0') - 19), "").intern());
            this.code = jsonObject.optString(decodeString(5 - Color.green(0), (byte) (57 - MotionEvent.axisFromString("")), "").intern());
            this.value = jsonObject.optString(decodeString(7 - (ViewConfiguration.getPressedStateDuration() >> 16),
                    (byte) (KeyEvent.keyCodeFromString("") + 53), "").intern());
            this.active = jsonObject.optBoolean(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 10,
                    (byte) (TextUtils.indexOf("", '0', 0) + 95), "").intern());
        }
    }

    public final boolean isActive() {
        int step = counter + 35;
        index = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return this.active;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getLabel() {
        int current = counter;
        int step = current + 125;
        index = step % 128;
        int parity = step % 2;
        String label = this.label;
        int next = current + 45;
        index = next % 128;
        if ((next % 2 != 0 ? 15 : 3) != 15) {
            return label;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getValue() {
        int current = index;
        int step = current + 17;
        counter = step % 128;
        if ((step % 2 == 0 ? 63 : 1) != 63) {
            String value = this.value;
            current += 9;
            counter = current % 128;
            if ((current % 2 == 0 ? 34 : 61) != 34) {
                return value;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getCode() {
        int current = counter;
        int step = current + 5;
        index = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            String code = this.code;
            current += 91;
            index = current % 128;
            if ((current % 2 != 0 ? 37 : 92) == 92) {
                return code;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getDescription() {
        int step = index + 75;
        int current = counter = step % 128;
        int parity = step % 2;
        String description = this.description;
        int next = current + 117;
        index = next % 128;
        if ((next % 2 != 0 ? 8 : 65) != 65) {
            try {
                int i = 20 / 0;
                return description;
            } catch (Throwable e) {
                throw e;
            }
        }
        return description;
    }

    private static int counter = 1;
    private static int index;

    // Digraph substitution over the char grid in table, with base as the grid width
    private static String decodeString(int length, byte shift, String encoded) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (DecodeRegisters.lock) {
            char[] grid = table;
            char width = base;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                DecodeRegisters.index = 0;
                while (true) {
                    int position = DecodeRegisters.index;
                    if (position >= length) {
                        break;
                    }
                    DecodeRegisters.first = source[position];
                    DecodeRegisters.second = source[DecodeRegisters.index + 1];
                    if (DecodeRegisters.first == DecodeRegisters.second) {
                        decoded[DecodeRegisters.index] = (char) (DecodeRegisters.first - shift);
                        decoded[DecodeRegisters.index + 1] = (char) (DecodeRegisters.second - shift);
                    } else {
                        DecodeRegisters.firstRow = DecodeRegisters.first / width;
                        DecodeRegisters.firstColumn = DecodeRegisters.first % width;
                        DecodeRegisters.secondRow = DecodeRegisters.second / width;
                        DecodeRegisters.secondColumn = DecodeRegisters.second % width;
                        if (DecodeRegisters.firstColumn == DecodeRegisters.secondColumn) {
                            DecodeRegisters.firstRow = ((DecodeRegisters.firstRow + width) - 1) % width;
                            DecodeRegisters.secondRow = ((DecodeRegisters.secondRow + width) - 1) % width;
                            int firstCell = (DecodeRegisters.firstRow * width) + DecodeRegisters.firstColumn;
                            int secondCell = (DecodeRegisters.secondRow * width) + DecodeRegisters.secondColumn;
                            int target = DecodeRegisters.index;
                            decoded[target] = grid[firstCell];
                            decoded[target + 1] = grid[secondCell];
                        } else if (DecodeRegisters.firstRow == DecodeRegisters.secondRow) {
                            DecodeRegisters.firstColumn = ((DecodeRegisters.firstColumn + width) - 1) % width;
                            DecodeRegisters.secondColumn = ((DecodeRegisters.secondColumn + width) - 1) % width;
                            int firstCell = (DecodeRegisters.firstRow * width) + DecodeRegisters.firstColumn;
                            int secondCell = (DecodeRegisters.secondRow * width) + DecodeRegisters.secondColumn;
                            int target = DecodeRegisters.index;
                            decoded[target] = grid[firstCell];
                            decoded[target + 1] = grid[secondCell];
                        } else {
                            int firstCell = (DecodeRegisters.firstRow * width) + DecodeRegisters.secondColumn;
                            int secondCell = (DecodeRegisters.secondRow * width) + DecodeRegisters.firstColumn;
                            int target = DecodeRegisters.index;
                            decoded[target] = grid[firstCell];
                            decoded[target + 1] = grid[secondCell];
                        }
                    }
                    DecodeRegisters.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    private static char[] table = {};

    private static char base = '\u0005';
}
