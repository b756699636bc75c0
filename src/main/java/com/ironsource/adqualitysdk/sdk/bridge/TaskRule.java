package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public class TaskRule {

    private List<String> methodNames;

    private int methodCount;

    private Task.Builder taskBuilder;

    private RuleMatcher matcher;

    public final RuleMatcher getMatcher() {
        return matcher;
    }

    public final Task create(final RequestData data) {
        return taskBuilder.build(data, methodNames, methodCount);
    }

    public static final class Builder extends BaseBridge implements JsBridgeInterface {

        // Counters that drive the branch choices in invoke and finishBuild.
        private static int flowCounter = 1;
        private static int flowState;

        // Substitution table and table width used by decodeString.
        private static char tableWidth = '\u0006';
        private static char[] cipherTable = {};

        // Values mixed into every output character of decodeWithKey.
        private static long streamKeyLong = 0L;
        private static int streamKeyInt = 0;
        private static char streamKeyChar = '\u2443';

        private TaskRule owner = new TaskRule();

        private RuleMatcher.Builder matcherBuilder;

        public Builder(final List<String> methodNames, final int methodCount) {
            owner.taskBuilder = new Task.Builder();
            owner.methodNames = methodNames;
            owner.methodCount = methodCount;
            matcherBuilder = new RuleMatcher.Builder();
        }

        // Decodes character pairs through the substitution table.
        private static String decodeString(int length, final byte shift, final String encoded) {
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            String result;
            synchronized (PairCipherState.lock) {
                char[] table = cipherTable;
                char width = tableWidth;
                char[] output = new char[length];
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (source[length] - shift);
                }
                if (length > 1) {
                    PairCipherState.index = 0;
                    while (true) {
                        int index = PairCipherState.index;
                        if (index >= length) {
                            break;
                        }
                        PairCipherState.first = source[index];
                        PairCipherState.second = source[PairCipherState.index + 1];
                        if (PairCipherState.first == PairCipherState.second) {
                            output[PairCipherState.index] = (char) (PairCipherState.first - shift);
                            output[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                        } else {
                            PairCipherState.firstRow = PairCipherState.first / width;
                            PairCipherState.firstColumn = PairCipherState.first % width;
                            PairCipherState.secondRow = PairCipherState.second / width;
                            PairCipherState.secondColumn = PairCipherState.second % width;
                            if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                                PairCipherState.firstRow = (PairCipherState.firstRow + width - 1) % width;
                                PairCipherState.secondRow = (PairCipherState.secondRow + width - 1) % width;
                                int firstPosition = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                                int secondPosition = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                                int outputIndex = PairCipherState.index;
                                output[outputIndex] = table[firstPosition];
                                output[outputIndex + 1] = table[secondPosition];
                            } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                                PairCipherState.firstColumn = (PairCipherState.firstColumn + width - 1) % width;
                                PairCipherState.secondColumn = (PairCipherState.secondColumn + width - 1) % width;
                                int firstPosition = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                                int secondPosition = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                                int outputIndex = PairCipherState.index;
                                output[outputIndex] = table[firstPosition];
                                output[outputIndex + 1] = table[secondPosition];
                            } else {
                                int firstPosition = PairCipherState.firstRow * width + PairCipherState.secondColumn;
                                int secondPosition = PairCipherState.secondRow * width + PairCipherState.firstColumn;
                                int outputIndex = PairCipherState.index;
                                output[outputIndex] = table[firstPosition];
                                output[outputIndex + 1] = table[secondPosition];
                            }
                        }
                        PairCipherState.index += 2;
                    }
                }
                result = new String(output);
            }
            return result;
        }

        private TaskRule finishBuild() {
            int step = flowCounter + 91;
            flowState = step % 128;
            owner.matcher = matcherBuilder.build();
            TaskRule result = owner;
            if (step % 2 != 0) {
                int fault = 42 / 0;
            }
            step = flowState + 13;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                int fault = 71 / 0;
            }
            return result;
        }

        @Override
        public final Object invoke(final String method, final List<Object> args, final Session session) {
            int step = flowCounter + 53;
            flowState = step % 128;
            int command;
            switch (method.hashCode()) {
                case -1930334554:
                    if (method.equals(decodeString(15 - TextUtils.getTrimmedLength(""), (byte) (71 - Color.green(0)),
                            "").intern())) {
                        step = flowCounter + 35;
                        flowState = step % 128;
                        command = 7;
                        break;
                    }
                    command = -1;
                    break;
                case -1826216039: {
                    char mask = (char) Color.blue(0);
                    float length = PointF.length(0.0F, 0.0F);
                    if (method.equals(decodeWithKey("", mask, "",
                            length > 0.0F ? 1 : length == 0.0F ? 0 : -1, "\0\0\0\0").intern())) {
                        command = 14;
                        break;
                    }
                    command = -1;
                    break;
                }
                case -994397843:
                    if (method.equals(decodeString(18 - (ViewConfiguration.getTouchSlop() >> 8), (byte) (55 - Color.green(0)),
                            "").intern())) {
                        command = 6;
                        break;
                    }
                    command = -1;
                    break;
                case -941967812: {
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    if (method.equals(decodeWithKey("",
                            (char) (35464 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                            "",
                            -1 - android.os.Process.getGidForName(""), "\0\0\0\0").intern())) {
                        step = flowState + 111;
                        flowCounter = step % 128;
                        command = step % 2 == 0 ? 5 : 3;
                        break;
                    }
                    command = -1;
                    break;
                }
                case -770599694: {
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    if (!method.equals(decodeString((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 18,
                            (byte) (Color.argb(0, 0, 0, 0) + 63),
                            "").intern())) {
                        command = -1;
                        break;
                    }
                    command = 0;
                    break;
                }
                case -235079533:
                    if (method.equals(decodeString(18 - Color.alpha(0), (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 101),
                            "").intern())) {
                        command = 12;
                        break;
                    }
                    command = -1;
                    break;
                case -213689933:
                    if (method.equals(decodeString(TextUtils.lastIndexOf("", '0') + 24, (byte) (MotionEvent.axisFromString("") + 39),
                            "").intern())) {
                        step = flowState + 69;
                        flowCounter = step % 128;
                        command = 5;
                        break;
                    }
                    command = -1;
                    break;
                case 46561673: {
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (method.equals(decodeWithKey("",
                            (char) (5500 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                            "",
                            -1696996861 - (ViewConfiguration.getLongPressTimeout() >> 16), "\0\0\0\0").intern())) {
                        command = 11;
                        break;
                    }
                    command = -1;
                    break;
                }
                case 94094958: {
                    int length = Color.argb(0, 0, 0, 0) + 5;
                    float friction = ViewConfiguration.getScrollFriction();
                    if (method.equals(decodeString(length,
                            (byte) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 56),
                            "").intern())) {
                        command = 17;
                        break;
                    }
                    command = -1;
                    break;
                }
                case 841006591:
                    if (method.equals(decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 25,
                            (byte) (125 - TextUtils.indexOf("", '0')),
                            "").intern())) {
                        command = 8;
                        break;
                    }
                    command = -1;
                    break;
                case 902024524: {
                    int length = ImageFormat.getBitsPerPixel(0) + 11;
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    if (method.equals(decodeString(length, (byte) (120 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                            "").intern())) {
                        command = 15;
                        break;
                    }
                    command = -1;
                    break;
                }
                case 923334616:
                    if (!method.equals(decodeString(-16777199 - Color.rgb(0, 0, 0),
                            (byte) (78 - ExpandableListView.getPackedPositionChild(0L)),
                            "").intern())) {
                        command = -1;
                        break;
                    }
                    command = 16;
                    break;
                case 1080975014:
                    if (method.equals(decodeWithKey("", (char) KeyEvent.getDeadChar(0, 0),
                            "",
                            ViewConfiguration.getMaximumFlingVelocity() >> 16, "\0\0\0\0").intern())) {
                        step = flowCounter + 27;
                        flowState = step % 128;
                        command = 9;
                        break;
                    }
                    command = -1;
                    break;
                case 1083215325:
                    if (!method.equals(decodeWithKey("",
                            (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24186),
                            "",
                            ViewConfiguration.getWindowTouchSlop() >> 8, "\0\0\0\0").intern())) {
                        command = -1;
                        break;
                    }
                    step = flowState + 113;
                    flowCounter = step % 128;
                    command = step % 2 == 0 ? 107 : 13;
                    break;
                case 1202614773:
                    if (method.equals(decodeString(KeyEvent.normalizeMetaState(0) + 21,
                            (byte) (120 - TextUtils.getOffsetAfter("", 0)),
                            "").intern())) {
                        step = flowCounter + 15;
                        flowState = step % 128;
                        command = 2;
                        break;
                    }
                    command = -1;
                    break;
                case 1689765750:
                    if (method.equals(decodeWithKey("",
                            (char) (32087 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                            "",
                            TextUtils.getOffsetAfter("", 0), "\0\0\0\0").intern())) {
                        command = 4;
                        break;
                    }
                    command = -1;
                    break;
                case 1766229249:
                    if (method.equals(decodeString(25 - ExpandableListView.getPackedPositionChild(0L),
                            (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 45),
                            "").intern())) {
                        step = flowCounter + 9;
                        flowState = step % 128;
                        command = 1;
                        break;
                    }
                    command = -1;
                    break;
                case 1833576080:
                    if (method.equals(decodeString(19 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (byte) (View.combineMeasuredStates(0, 0) + 1),
                            "").intern())) {
                        step = flowCounter + 91;
                        flowState = step % 128;
                        command = step % 2 != 0 ? 69 : 10;
                        break;
                    }
                    command = -1;
                    break;
                default:
                    command = -1;
                    break;
            }
            switch (command) {
                case 0: {
                    owner.taskBuilder.setTimeout(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 1: {
                    owner.taskBuilder.setWindow(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 2: {
                    owner.taskBuilder.setLevelUnlimited(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                }
                case 3: {
                    owner.taskBuilder.setPriority(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 4: {
                    owner.taskBuilder.setEnd(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 5: {
                    owner.taskBuilder.setEnabled(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                }
                case 6: {
                    owner.taskBuilder.setLevel(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 7: {
                    owner.taskBuilder.setTimeoutUnlimited(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                }
                case 8: {
                    owner.taskBuilder.setStart(getArg(args, 0, Integer.class).intValue());
                    step = flowCounter + 29;
                    flowState = step % 128;
                    if (step % 2 != 0) {
                        int fault = 63 / 0;
                    }
                    return this;
                }
                case 9: {
                    owner.taskBuilder.setStartUnlimited(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                }
                case 10: {
                    owner.taskBuilder.setCap(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 11: {
                    owner.taskBuilder.setEndUnlimited(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                }
                case 12: {
                    owner.taskBuilder.setWindowUnlimited(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                }
                case 13: {
                    matcherBuilder.assignableTo(getArg(args, 0, Class.class));
                    return this;
                }
                case 14: {
                    matcherBuilder.instanceOf(getArg(args, 0, Class.class));
                    return this;
                }
                case 15: {
                    matcherBuilder.exactType(getArg(args, 0, Class.class));
                    return this;
                }
                case 16: {
                    final Action action = getArg(args, 0, Action.class);
                    matcherBuilder.withAction(action);
                    owner.taskBuilder.setExtra(action);
                    return this;
                }
                case 17:
                    return finishBuild();
                default:
                    return null;
            }
        }

        // Decodes a string with a keystream generated from the seed and key characters.
        private static String decodeWithKey(final String seed, final char seedMask, final String encoded, final int keyOffset, final String key) {
            char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
            char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
            synchronized (StreamCipherState.lock) {
                char[] state = seedChars.clone();
                char[] carry = keyChars.clone();
                state[0] = (char) (seedMask ^ state[0]);
                carry[2] += (char) keyOffset;
                int length = encodedChars.length;
                char[] output = new char[length];
                StreamCipherState.index = 0;
                while (true) {
                    int index = StreamCipherState.index;
                    if (index >= length) {
                        return new String(output);
                    }
                    int carryIndex = (index + 2) % 4;
                    int nextIndex = (index + 3) % 4;
                    int product = state[index % 4] * 32718;
                    char carryChar = carry[carryIndex];
                    char keystream = (char) ((product + carryChar) % 65535);
                    StreamCipherState.keyChar = keystream;
                    carry[nextIndex] = (char) ((state[nextIndex] * 32718 + carryChar) / 65535);
                    state[nextIndex] = keystream;
                    int outputIndex = StreamCipherState.index;
                    output[outputIndex] = (char) (keystream ^ encodedChars[outputIndex] ^ streamKeyLong ^ streamKeyInt ^ streamKeyChar);
                    StreamCipherState.index = outputIndex + 1;
                }
            }
        }
    }
}
