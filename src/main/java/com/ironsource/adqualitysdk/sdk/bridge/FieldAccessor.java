/*
 * Wraps one source, either a reflective Field, a Map or a Collection, together with a target
 * object and a delegate PendingResult, and exposes them to a script bridge by name. get() reads
 * the field's value from the target, or hands back the target itself when a map or collection was
 * supplied. invoke() turns a method name into a case number by hash code and string equality, then
 * calls the matching private accessor. Most methods also advance the static counters slot and tick
 * modulo 128 and test their parity, so these counters are shared by every instance and every
 * thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Each constructor sets exactly one of field, map and collection and leaves the other two null.
 * The has* checks rely on that to tell which kind of source an instance holds.
 */
public final class FieldAccessor<T> extends BaseBridge implements JsBridgeInterface, PendingResult<T>, Accessor {
    /**
     * Source characters for decodeValue, which copies a slice of them starting at offset iArr[0].
     */
    private static char[] charTable3 = {};
    /**
     * Static counters shared by all instances. They are updated by small additions followed by %
     * 128, so they stay within 0 to 127.
     */
    private static int slot = 1;
    /**
     * Key table for decodeString, cloned on each call so that prepareKeys works on a private copy
     * and the shared table is left unchanged.
     */
    private static int[] intTable = {};
    private static int tick = 0;
    private Field field;
    private PendingResult delegate;
    /**
     * Object the field is read from and written to. For map or collection instances it is what
     * get() returns.
     */
    private Object target;
    private Collection collection;
    private Map map;

    @Override
    public final Field getField() {
        int i = slot + 19;
        int i1 = i % 128;
        tick = i1;
        Field field;
        if (i % 2 != 0) {
            field = this.field;
            int i2 = 97 / 0;
        } else {
            field = this.field;
        }
        i1 += 19;
        slot = i1 % 128;
        if (i1 % 2 != 0) {
            return field;
        }
        throw null;
    }

    /**
     * Returns the wrapped map, which is null unless the Map constructor was used.
     */
    private Map getMap() {
        int i = tick + 97;
        int i1 = slot = i % 128;
        int i2 = i % 2;
        Map map = this.map;
        int i3 = i1 + 93;
        tick = i3 % 128;
        int i4 = i3 % 2;
        return map;
    }

    /**
     * Returns the wrapped collection, which is null unless the Collection constructor was used.
     */
    private Collection getCollection() {
        int i = slot + 67;
        tick = i % 128;
        Collection collection = this.collection;
        if (i % 2 == 0) {
            return collection;
        }
        int i1 = 38 / 0;
        return collection;
    }

    /**
     * Returns the object passed to the constructor. invoke exposes it as case 9.
     */
    public final Object getTarget() {
        int i = tick;
        int i1 = i + 13;
        slot = i1 % 128;
        int i2 = i1 % 2;
        Object obj = this.target;
        int i3 = i + 23;
        slot = i3 % 128;
        if (i3 % 2 != 0) {
            return obj;
        }
        int i4 = 97 / 0;
        return obj;
    }

    private PendingResult getDelegate() {
        int i = tick + 109;
        slot = i % 128;
        if (i % 2 != 0) {
            return this.delegate;
        }
        throw null;
    }

    /**
     * Returns false when no map is held; otherwise the result is the parity test of the advanced
     * counter.
     */
    private boolean hasMap() {
        int i = slot + 81;
        int i1 = i % 128;
        tick = i1;
        if (i % 2 == 0) {
            if (this.map != null) {
                i1 += 45;
                slot = i1 % 128;
                return i1 % 2 != 0;
            }
            return false;
        }
        throw null;
    }

    private boolean hasCollection() {
        int i = tick;
        int i1 = i + 109;
        slot = i1 % 128;
        if (i1 % 2 == 0) {
            Collection collection = this.collection;
            int i2 = 34 / 0;
            if (collection == null) {
                return false;
            }
        } else if (this.collection == null) {
            return false;
        }
        i += 45;
        slot = i % 128;
        if (i % 2 != 0) {
            return true;
        }
        throw null;
    }

    /**
     * False when no field is held; otherwise true exactly when tick + 79 is odd. For example, tick
     * 0 gives 79, which stores slot 79 and returns true.
     */
    private boolean hasField() {
        int i = tick;
        int i1 = i + 15;
        slot = i1 % 128;
        int i2 = i1 % 2;
        if (this.field == null) {
            return false;
        }
        i += 79;
        slot = i % 128;
        return i % 2 != 0;
    }

    /**
     * Field-backed instance: get and setValue operate on field against target.
     */
    FieldAccessor(Field field, Object target, PendingResult delegate) {
        this.field = field;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * Map-backed instance: get returns target, and setValue does nothing.
     */
    FieldAccessor(Map map, Object target, PendingResult delegate) {
        this.map = map;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * Collection-backed instance: get returns target, and setValue does nothing.
     */
    FieldAccessor(Collection collection, Object target, PendingResult delegate) {
        this.collection = collection;
        this.target = target;
        this.delegate = delegate;
    }

    // Decodes an obfuscated string from packed int blocks using a 16-round Feistel cipher.
    private static String decodeString(int[] iArr, int i) {
        // The lock is needed because index, v0 and v1 are static fields of XteaCipherState; two
        // unsynchronized callers would corrupt each other's blocks.
        synchronized (XteaCipherState.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length << 1];
            int[] iArr2 = (int[]) intTable.clone();
            XteaCipherState.index = 0;
            // Consumes two ints per step, so iArr must have even length or the index + 1 read goes
            // past its end. Each int becomes two chars, so 4 ints yield 8 chars.
            while (XteaCipherState.index < iArr.length) {
                cArr[0] = (char) (iArr[XteaCipherState.index] >> 16);
                cArr[1] = (char) iArr[XteaCipherState.index];
                cArr[2] = (char) (iArr[XteaCipherState.index + 1] >> 16);
                cArr[3] = (char) iArr[XteaCipherState.index + 1];
                XteaCipherState.v0 = (cArr[0] << 16) + cArr[1];
                XteaCipherState.v1 = (cArr[2] << 16) + cArr[3];
                XteaCipherState.prepareKeys(iArr2);
                // Sixteen rounds, each XORing v0 with the next key word, mixing it into v1 and
                // swapping the halves. The swap after the loop undoes the last round's swap before
                // the final key words 16 and 17 are applied.
                for (int i2 = 0; i2 < 16; i2++) {
                    XteaCipherState.v0 ^= iArr2[i2];
                    XteaCipherState.v1 ^= XteaCipherState.mix(XteaCipherState.v0);
                    int i3 = XteaCipherState.v0;
                    XteaCipherState.v0 = XteaCipherState.v1;
                    XteaCipherState.v1 = i3;
                }
                int i4 = XteaCipherState.v0;
                XteaCipherState.v0 = XteaCipherState.v1;
                XteaCipherState.v1 = i4;
                XteaCipherState.v1 ^= iArr2[16];
                XteaCipherState.v0 ^= iArr2[17];
                int i5 = XteaCipherState.index;
                cArr[0] = (char) (XteaCipherState.v0 >>> 16);
                cArr[1] = (char) (XteaCipherState.v0 >>> 0);
                cArr[2] = (char) (XteaCipherState.v1 >>> 16);
                cArr[3] = (char) (XteaCipherState.v1 >>> 0);
                XteaCipherState.prepareKeys(iArr2);
                cArr2[i5 << 1] = cArr[0];
                cArr2[(i5 << 1) + 1] = cArr[1];
                cArr2[(i5 << 1) + 2] = cArr[2];
                cArr2[(i5 << 1) + 3] = cArr[3];
                XteaCipherState.index = i5 + 2;
            }
            // Truncates the output to i chars, so i must not exceed twice the input length. For
            // example, 4 ints with i = 7 keep 7 of the 8 chars.
            return new String(cArr2, 0, i);
        }
    }

    // Decodes an obfuscated string from the shared char table: delta decoding, rotation, reversal and offset.
    private static String decodeValue(String str, boolean z, int[] iArr) {
        // iArr holds the offset into charTable3, the length, a value subtracted from every char,
        // and a rotation amount, in that order.
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            // Shared DeltaCipherState.index makes the lock necessary.
            synchronized (DeltaCipherState.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                char[] cArr = charTable3;
                int i4 = iArr[3];
                int i5 = i2;
                char[] cArr2 = new char[i5];
                System.arraycopy(cArr, i, cArr2, 0, i5);
                if (bytes != null) {
                    char[] cArr3 = new char[i2];
                    DeltaCipherState.index = 0;
                    char c = 0;
                    // Each output char is twice the source char, plus the flag byte, minus the
                    // previous output char. For example, source 50 with flag 1 and previous 0
                    // gives 101; then source 60 with flag 0 gives 120 - 101 = 19.
                    while (DeltaCipherState.index < i2) {
                        if (bytes[DeltaCipherState.index] == 1) {
                            cArr3[DeltaCipherState.index] = (char) (((cArr2[DeltaCipherState.index] << 1) + 1) - c);
                        } else {
                            cArr3[DeltaCipherState.index] = (char) ((cArr2[DeltaCipherState.index] << 1) - c);
                        }
                        c = cArr3[DeltaCipherState.index];
                        DeltaCipherState.index++;
                    }
                    cArr2 = cArr3;
                }
                // Rotates left by i4. For example, "abcde" with i4 = 2 becomes "cdeab".
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, cArr4.length);
                    System.arraycopy(cArr4, 0, cArr2, i2 - i4, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i2 - i4);
                }
                // When z is true, the chars are reversed end to end.
                if (z) {
                    char[] cArr5 = new char[i2];
                    DeltaCipherState.index = 0;
                    while (DeltaCipherState.index < i2) {
                        cArr5[DeltaCipherState.index] = cArr2[(i2 - DeltaCipherState.index) - 1];
                        DeltaCipherState.index++;
                    }
                    cArr2 = cArr5;
                }
                // Subtracts iArr[2], the same value as i3, from every char.
                if (i3 > 0) {
                    DeltaCipherState.index = 0;
                    while (DeltaCipherState.index < i2) {
                        cArr2[DeltaCipherState.index] = (char) (cArr2[DeltaCipherState.index] - iArr[2]);
                        DeltaCipherState.index++;
                    }
                }
                return new String(cArr2);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The generic throws T lets a checked Throwable escape without being declared. The
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final T get() {
        // Reads the field's value reflectively from target. Any exception, such as an inaccessible
        // field or a target of the wrong type, becomes a null result.
        if (hasField()) {
            int i = tick + 89;
            slot = i % 128;
            int i2 = i % 2;
            try {
                return (T) this.field.get(this.target);
            } catch (Exception unused) {
                return null;
            }
        }
        // Map and collection instances return target, not the map or collection itself. An
        // instance holding no source returns null.
        if (!hasCollection()) {
            int i3 = tick + 57;
            slot = i3 % 128;
            int i4 = i3 % 2;
            if (!hasMap()) {
                return null;
            }
        }
        return (T) this.target;
    }

    @Override
    public final Object invoke(String method, List<Object> args, Session session) {
        int c = 5;
        switch (method.hashCode()) {
            case -2039060844:
                if (method.equals(decodeString(new int[]{}, 13 - (android.os.Process.myPid() >> 22)).intern())) {
                    int i = tick + 65;
                    slot = i % 128;
                    int i2 = i % 2;
                    break;
                }
                c = -1;
                break;
            case -1661939189:
                if (method.equals(decodeValue("", true, new int[]{}).intern())) {
                    int i3 = tick + 59;
                    slot = i3 % 128;
                    int i4 = i3 % 2;
                    c = 9;
                    break;
                }
                c = -1;
                break;
            case -1249356250:
                if (method.equals(decodeValue("", false, new int[]{}).intern())) {
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case 100472786:
                if (method.equals(decodeValue("", false, new int[]{}).intern())) {
                    c = 6;
                    break;
                }
                c = -1;
                break;
            case 429960040:
                if (!method.equals(decodeValue("", true, new int[]{}).intern())) {
                    c = -1;
                    break;
                }
                c = 4;
                break;
            case 700591008:
                if (method.equals(decodeString(new int[]{}, 9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    c = 8;
                    break;
                }
                c = -1;
                break;
            case 1406685743:
                if (method.equals(decodeString(new int[]{}, 7 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case 1953253188:
                if (method.equals(decodeString(new int[]{}, 8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    int i5 = tick + 67;
                    slot = i5 % 128;
                    if (i5 % 2 == 0) {
                        c = 3;
                        break;
                    }
                    c = 3;
                    break;
                }
                c = -1;
                break;
            case 1967798203:
                if (method.equals(decodeValue("", true, new int[]{}).intern())) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            case 2058833392:
                if (!method.equals(decodeString(new int[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) + 7).intern())) {
                    c = -1;
                    break;
                }
                int i6 = slot + 103;
                tick = i6 % 128;
                if (i6 % 2 != 0) {
                    c = 2;
                    break;
                }
                c = 2;
                break;
            default:
                c = -1;
                break;
        }
        switch (c) {
            case 0:
                return get();
            case 1:
                // Takes the first argument as an Object through BaseBridge.getArg and casts it to
                // T unchecked.
                setValue((T) BaseBridge.getArg(args, 0, Object.class));
                return null;
            case 2:
                // Returned boxed as a Boolean, since invoke returns Object.
                return hasField();
            case 3:
                return getField();
            case 4: {
                Boolean result = hasCollection();
                int i7 = slot + 15;
                tick = i7 % 128;
                int i8 = i7 % 2;
                return result;
            }
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            case 8:
                return getDelegate();
            case 9:
                return getTarget();
            default:
                return null;
        }
    }

    /**
     * Writes only for field-backed instances; map and collection instances ignore the call. A
     * reflective failure is swallowed, so the caller cannot tell whether the write happened.
     */
    private void setValue(T value) {
        if (hasField()) {
            int i = tick + 63;
            slot = i % 128;
            int i2 = i % 2;
            try {
                this.field.set(this.target, value);
            } catch (Exception unused) {
                return;
            }
            int i3 = tick + 15;
            slot = i3 % 128;
            if (i3 % 2 != 0) {
                return;
            }
            throw null;
        }
    }
}
