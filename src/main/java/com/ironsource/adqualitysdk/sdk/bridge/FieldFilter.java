/*
 * Holds a field-filter configuration and a Builder that scripts drive through invoke. The filter
 * keeps a target class, a list of classes, a level and an enabled flag, plus inherited, depth,
 * flags and extraFlags, which it does not declare itself. invoke matches a method id first by hash
 * and then by exact decoded name, and pulls typed arguments with BaseBridge.getArg. It then calls
 * one of nine builder steps, which return the builder for chaining or, for build, the filter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class FieldFilter extends ConfigBase {
    
    /**
     * The class the filter is built for; null until it is set.
     */
    private Class target;
    /**
     * getClasses returns this list itself, so a caller's additions change the filter; reset clears
     * it in place rather than replacing it.
     */
    private List<Class> classes = new ArrayList<>();
    private int level;
    private boolean enabled;

    /**
     * Sets the same defaults as reset (no target, level 0, enabled, empty list), calling the super
     * version directly.
     */
    public FieldFilter() {
        super.reset();
        this.target = null;
        this.level = 0;
        this.enabled = true;
        this.classes.clear();
    }

    public final List<Class> getClasses() {
        return this.classes;
    }

    public final Class getTarget() {
        return this.target;
    }

    public final int getLevel() {
        return this.level;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setTarget(Class cls) {
        this.target = cls;
    }

    @Override
    protected final void reset() {
        super.reset();
        this.target = null;
        this.level = 0;
        this.enabled = true;
        this.classes.clear();
    }
    /**
     * Each Builder owns one FieldFilter, and build returns that same instance, so builder calls
     * made after build still change a filter already handed out.
     */
    public static final class Builder extends BaseBridge implements JsBridgeInterface {
        private static char keyB;
        private static char keyA;
        private static char keyD;
        private static int counterB;
        private static char keyC;
        private FieldFilter config;
        private static int counterA;

        // Decodes an obfuscated string constant in two-character blocks with a TEA-style cipher.
        private static String decodeString(String input, int len) {
            // Reads input in pairs, so its length must be even. Each pair runs 16 rounds: first
            // block[1] is lowered by a mix of block[0] with keyB and keyD, then block[0] by a mix
            // of the new block[1] with keyA and keyC. A running value starts at 58224 and drops by
            // 40503 per round, and only the first len chars are returned.
            char[] data = input != null ? input.toCharArray() : null;
            // KeyedTeaState.index is shared static state, so the lock keeps concurrent decodes
            // apart.
            synchronized (KeyedTeaState.lock) {
                char[] out = new char[data.length];
                KeyedTeaState.index = 0;
                char[] block = new char[2];
                while (KeyedTeaState.index < data.length) {
                    block[0] = data[KeyedTeaState.index];
                    block[1] = data[KeyedTeaState.index + 1];

                    int delta = 58224;
                    int round = 0;


                    do {

                        block[1] = (char) (block[1] - ((((block[0] << 4) + keyB) ^ (delta + block[0])) ^ ((block[0] >>> 5) + keyD)));
                        // Uses the block[1] just computed, so these two lines cannot be swapped.
                        block[0] = (char) (block[0] - ((((block[1] << 4) + keyA) ^ (delta + block[1])) ^ ((block[1] >>> 5) + keyC)));
                        delta -= 40503;

                        round += 1;
                    } while (round < 16);


                    out[KeyedTeaState.index] = block[0];
                    out[KeyedTeaState.index + 1] = block[1];
                    KeyedTeaState.index = KeyedTeaState.index + 2;
                }
                return new String(out, 0, len);
            }
        }


        public Builder() {
            this.config = new FieldFilter();
        }

        public final Builder setTarget(Class cls) {
            counterA = (counterB + 11) % 128;
            if ((counterA % 2 != 0)) {
                this.config.target = cls;
                counterB = (counterA + 69) % 128;
                if (counterB % 2 == 0) {
                    return this;
                }
                throw null;
            }
            this.config.target = cls;
            throw null;
        }

        private Builder setLevel(int level) {
            counterB = (counterA + 47) % 128;
            if (counterB % 2 == 0) {
                this.config.level = level;
                counterB = (counterA + 107) % 128;
                return this;
            }
            this.config.level = level;
            throw null;
        }

        /**
         * Sets enabled, which defaults to true until a script changes it.
         */
        private Builder setEnabled(boolean enabled) {
            counterA = (counterB + 81) % 128;
            if (counterA % 2 != 0) {
                this.config.enabled = enabled;
                counterA = (counterB + 23) % 128;
                return this;
            }
            this.config.enabled = enabled;
            throw null;
        }

        /**
         * Appends to the class list; duplicates are kept because the list is a plain ArrayList.
         */
        private Builder addClass(Class cls) {
            counterB = (counterA + 77) % 128;
            if (!(counterB % 2 != 0)) {
                this.config.classes.add(cls);
                counterA = (counterB + 69) % 128;
                return this;
            }
            this.config.classes.add(cls);
            throw null;
        }

        /**
         * Sets inherited and depth together; invoke supplies -1 as depth when the script passes
         * only one argument.
         */
        private Builder setOptions(boolean inherited, int depth) {
            counterB = (counterA + 111) % 128;
            if (counterB % 2 == 0) {
                this.config.inherited = inherited;
                this.config.depth = depth;
            } else {
                this.config.inherited = inherited;
                this.config.depth = depth;
                int value = 12 / 0;
            }
            counterA = (counterB + 119) % 128;
            return this;
        }


        /**
         * Merges flags into config.flags by XOR when counterA comes out even and by OR otherwise.
         * With existing flags 0b0110 and new flags 0b0101, XOR gives 0b0011 while OR gives 0b0111.
         */
        public final Builder setFlags(int flags) {
                counterA = (counterB + 47) % 128;
                if (counterA % 2 == 0) {
                    this.config.flags = flags ^ this.config.flags;
                } else {
                    this.config.flags = flags | this.config.flags;
                }
                counterA = (counterB + 3) % 128;
                if (counterA % 2 != 0) {
                    return this;
                }
                throw null;
        }


        /**
         * ORs into extraFlags, so bits only accumulate: adding 0b0001 and then 0b0100 leaves
         * 0b0101.
         */
        public final Builder addFlags(int flags) {
            counterA = (counterB + 77) % 128;
                config.extraFlags = flags | config.extraFlags;
            counterB = (counterA + 9) % 128;
            if (counterB % 2 != 0) {
                int value = 43 / 0;
            }
            return this;
        }

        /**
         * Calls reset on the same FieldFilter, restoring defaults without replacing the object
         * that build returns.
         */
        private Builder clearConfig() {
            counterA = (counterB + 35) % 128;
            this.config.reset();
            counterB = (counterA + 1) % 128;
            if (counterB % 2 != 0) {
                int value = 25 / 0;
            }
            return this;
        }

        public final FieldFilter build() {
            counterA = (counterB + 101) % 128;
            if (counterA % 2 != 0) {
                return this.config;
            }
            throw null;
        }

        /**
         * Two-stage dispatch: the hashCode switch picks a candidate, and equals against the
         * decoded name confirms it, since distinct strings can share a hash. A confirmed match
         * sets an index from 0 to 8; any mismatch sets -1, and the second switch then returns null
         * instead of throwing.
         */
        @Override
        public final Object invoke(String id, List<Object> args, Session session) {
            counterA = (counterB + 75) % 128;
            // Starts at 2 because the first case leaves i unchanged on a match, which selects
            // setEnabled.
            int i = 2;
            if (counterA % 2 != 0) {
                switch (id.hashCode()) {
                    case -1347544616:
                        if (id.equals(decodeString("", TextUtils.getTrimmedLength("") + 18).intern())) {
                            counterB = (counterA + 41) % 128;
                            break;
                        }
                        i = -1;
                        break;
                    case -923635536:
                        if (id.equals(decodeString("", TextUtils.indexOf("", '0', 0, 0) + 14).intern())) {
                            counterB = (counterA + 5) % 128;
                            i = 0;
                            break;
                        }
                        i = -1;
                        break;
                    case -216533736: {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (id.equals(decodeString("", 11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                            i = 1;
                            break;
                        }
                        i = -1;
                        break;
                    }
                    case 94094958:
                        if (id.equals(decodeString("", TextUtils.indexOf("", "", 0)     + 5).intern())) {
                            i = 8;
                            break;
                        }
                        i = -1;
                        break;
                    case 108404047:
                        if (!id.equals(decodeString("", (Process.myTid() >> 22)     + 5).intern())) {
                            i = -1;
                            break;
                        }
                        counterA = (counterB + 31) % 128;
                        counterA = (counterB + 87) % 128;
                        i = 7;
                        break;
                    case 387034026:
                        if (!id.equals(decodeString("", (Process.myPid() >> 22) + 18).intern())) {
                            i = -1;
                            break;
                        } else {
                            i = 5;
                            break;
                        }
                    case 391966482:
                        if (id.equals(decodeString("" , (21 - TextUtils.indexOf("", "", 0))).intern())) {
                            i = 3;
                            break;
                        }
                        i = -1;
                        break;
                    case 1067445448:
                        if (id.equals(decodeString("", (Color.green(       0     ) + 15)).intern())) {
                            i = 6;
                            break;
                        }
                        i = -1;
                        break;
                    case 1423210564:
                        if (id.equals(decodeString("", 21 - Color.green(   0)).intern())) {
                            i = 4;
                            break;
                        }
                        i = -1;
                        break;
                    default:
                        i = -1;
                        break;
                }
            } else {
                id.hashCode();
                throw null;
            }
            switch (i) {
                case 0:
                    // Each builder step gets argument 0, cast by BaseBridge.getArg to the type it
                    // expects; clearConfig and build take no arguments.
                    return setTarget(BaseBridge.getArg(args, 0, Class.class));
                case 1:
                    return setLevel(BaseBridge.getArg(args, 0, Integer.class));
                case 2:
                    return setEnabled(BaseBridge.getArg(args, 0, Boolean.class));
                case 3:
                    return setFlags(BaseBridge.getArg(args, 0, Integer.class));
                case 4:
                    return addFlags(BaseBridge.getArg(args, 0, Integer.class));
                case 5:
                    // Depth is read only when a second argument exists; otherwise it is -1.
                    return setOptions(BaseBridge.getArg(args, 0, Boolean.class), args.size() <= 1 ? -1 : BaseBridge.getArg(args, 1, Integer.class));
                case 6:
                    return addClass(BaseBridge.getArg(args, 0, Class.class));
                case 7:
                    return clearConfig();
                case 8:
                    return build();
                default:
                    return null;
            }
        }

        static {
            // Runs at class initialization, so keyA to keyD are in place before any decodeString
            // call.
            counterB = 0;
            keyA = '\u93ad';
            keyB = '\u4e42';
            keyC = '\ua25b';
            keyD = '\u5fff';
            counterA = 1;
        }
    }
}
