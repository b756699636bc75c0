/*
 * Holds twelve string values that callers set and read by name through invoke, and can serialise
 * nine of them into one JSONObject. invoke matches the hash of the called name, confirms it
 * against a name produced at call time by decodeSimple or decodeText, and picks a branch number.
 * It then dispatches to a setter, a getter or buildJson. The accessors and several dispatch cases
 * advance two static counters shared by every instance, and in most accessors the parity of the
 * advanced counter decides whether the call completes or throws, so a call's outcome depends on
 * all earlier calls in the process.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.safedk.android.internal.partials.IronSourceNetworkBridge;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBridge extends BaseBridge implements JsBridgeInterface {
  /**
   * XORed into every character that decodeSimple produces, after the seed-times-position term.
   */
  private static long keyLongB = 7214887859272684907L;
  /**
   * XORed, together with keyLongA and keyIntA, into every character that decodeText produces.
   */
  private static char keyChar = '\u5c1d';
  // Counters whose parity selects between the real path and a deliberate throw.
  private static int stateIndex = 1;
  /**
   * Every write to either counter is a non-negative sum reduced modulo 128, so both stay in 0..127
   * and each reduction keeps the sum's parity; being static, they form one sequence across all
   * instances and calls.
   */
  private static int stateCounter = 0;
  /**
   * Mixed into each decodeText output character alongside keyIntA and keyChar.
   */
  private static long keyLongA;
  private static int keyIntA;

  /**
   * Each valueN field is written only by its setter and read by its getter; buildJson also reads
   * nine of them, leaving out value1, value2 and value11.
   */
  private String value12;
  private String value9;
  private String value10;
  private String value8;
  private String value4;
  private String value5;
  private String value6;
  private String value3;
  private String value7;
  private String value2;
  private String value1;
  private String value11;

  /**
   * Returns a getter's value or the JSON from buildJson, and null after any setter, an unmatched
   * name or a branch number with no case; exceptions thrown by an accessor propagate to the
   * caller, since nothing here catches them.
   */
  @Override
  public final Object invoke(String callingMethod, List<Object> args, Session session) {
    // A matching hash only makes a name a candidate: each case still compares the full string,
    // since different strings can share a hash, and a failed comparison sets branch to -1.
    int hashCode = callingMethod.hashCode();
    // The initial 9 is the branch case 1076166944 relies on: its match breaks without assigning
    // branch, so that name reaches getValue8 through case 9.
    int branch = 9;
    // Constant 1 used as the true result in the equals ternaries below.
    int truthy = 1;
    // Maps the called method name to the branch index used below.
    switch (hashCode) {
      case -2118395364:
        // In the decodeText calls the second and fourth arguments add a literal to a platform call
        // result, here ViewConfiguration.getEdgeSlop() shifted right by 16, so the expected name
        // is recomputed on every call from those results.
        if (callingMethod.equals(decodeText("", (char) (44914 - (ViewConfiguration.getEdgeSlop() >> 16)),
            "",
            -856122119 - TextUtils.lastIndexOf("", '0'), "\0\0\0\0").intern())) {
          branch = 7;
          break;
        }
        branch = -1;
        break;
      case -2061646392:
        if (callingMethod.equals(decodeText("", (char) KeyEvent.getDeadChar(0, 0),
            "",
            android.os.Process.getThreadPriority(0) + 20 >> 6, "\0\0\0\0").intern())) {
          branch = 12;
          break;
        }
        branch = -1;
        break;
      case -1670022962:
        // Comparing the ternary's result with 55 is equivalent to testing equals directly; several
        // cases below use the same shape with other constant pairs.
        if ((callingMethod.equals(decodeSimple("",
            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7789).intern()) ? 55 : 28) != 55) {
          branch = -1;
          break;
        }
        branch = 20;
        break;
      case -1616003519: {
        char seedChar = (char) (KeyEvent.normalizeMetaState(0) + 26828);
        float minVolume = AudioTrack.getMinVolume();
        if (callingMethod.equals(decodeText("", seedChar,
            "",
            -362296941 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "\0\0\0\0").intern())) {
          branch = 3;
          break;
        }
        branch = -1;
        break;
      }
      case -1585083924: {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        if ((!callingMethod.equals(decodeText("",
            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6300),
            "",
            (ViewConfiguration.getLongPressTimeout() >> 16) + 1342075155, "\0\0\0\0").intern()) ? 0 : truthy)
            != 0) {
          branch = 4;
          break;
        }
        branch = -1;
        break;
      }
      case -1581443134:
        if (callingMethod.equals(decodeText("", (char) (ViewConfiguration.getEdgeSlop() >> 16),
            "",
            1332483191 - AndroidCharacter.getMirror('0'), "\0\0\0\0").intern())) {
          branch = 21;
          break;
        }
        branch = -1;
        break;
      case -1448564938:
        if (callingMethod.equals(decodeSimple("",
            41771 - TextUtils.indexOf("", "", 0)).intern())) {
          branch = 19;
          break;
        }
        branch = -1;
        break;
      case -1295434132: {
        if ((!callingMethod.equals(decodeSimple("",
            Color.blue(0) + 58657).intern()) ? 0 : truthy) != 0) {
          // Advances the counter from stateIndex by 61 into stateCounter; the parity is computed
          // but not used, and branch 22 is chosen regardless.
          int next = stateIndex + 61;
          stateCounter = next % 128;
          int parity = next % 2;
          branch = 22;
          break;
        }
        branch = -1;
        break;
      }
      case -1207642840:
        if ((callingMethod.equals(decodeText("", (char) (android.os.Process.getGidForName("") + 20678),
            "",
            -118238440 - TextUtils.getOffsetBefore("", 0), "\0\0\0\0").intern()) ? 71 : 55) != 71) {
          branch = -1;
          break;
        }
        branch = 6;
        break;
      case -1027873480: {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        if (callingMethod.equals(decodeText("",
            (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
            "",
            android.os.Process.getThreadPriority(0) + 20 >> 6, "\0\0\0\0").intern())) {
          branch = 10;
          break;
        }
        branch = -1;
        break;
      }
      case -869156349: {
        if ((callingMethod.equals(decodeText("", (char) (50459 - TextUtils.indexOf("", "", 0)),
            "", TextUtils.getOffsetBefore("", 0), "\0\0\0\0")
            .intern()) ? 0 : 1) != 0) {
          branch = -1;
          break;
        }
        // Here the counter parity picks the method: with stateCounter 0 the sum is 55, odd, so
        // branch 24 runs buildJson; with stateCounter 1 the sum is 56, even, and branch 15 returns
        // getValue6.
        int next = stateCounter + 55;
        stateIndex = next % 128;
        branch = (next % 2 == 0 ? 0 : 1) != 1 ? 15 : 24;
        break;
      }
      case -841872307:
        if (callingMethod.equals(decodeSimple("",
            33403 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
          branch = 2;
          break;
        }
        branch = -1;
        break;
      case -587837303:
        if (callingMethod.equals(decodeSimple("",
            38370 - TextUtils.indexOf("", '0')).intern())) {
          branch = 16;
          break;
        }
        branch = -1;
        break;
      case -75693804: {
        if ((callingMethod.equals(decodeSimple("",
            51131 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()) ? 15 : 44) != 15) {
          branch = -1;
          break;
        }
        int next = stateCounter + 107;
        stateIndex = next % 128;
        int parity = next % 2;
        branch = 1;
        break;
      }
      case 476302072:
        if (callingMethod.equals(decodeSimple("",
            49499 - TextUtils.indexOf("", "", 0, 0)).intern())) {
          branch = 23;
          break;
        }
        branch = -1;
        break;
      case 684328276: {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        if (callingMethod.equals(decodeText("",
            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
            "",
            ImageFormat.getBitsPerPixel(0) + 1, "\0\0\0\0").intern())) {
          int next = stateIndex + 47;
          stateCounter = next % 128;
          int parity = next % 2;
          branch = 13;
          break;
        }
        branch = -1;
        break;
      }
      case 1014959530: {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        if (callingMethod.equals(decodeText("",
            (char) (52177 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
            "",
            1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "\0\0\0\0").intern())) {
          branch = 18;
          break;
        }
        branch = -1;
        break;
      }
      case 1076166944: {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        if (callingMethod.equals(decodeText("",
            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 32610),
            "",
            -1461016160 - Color.alpha(0), "\0\0\0\0").intern())) {
          // branch keeps its initial 9 here.
          break;
        }
        branch = -1;
        break;
      }
      case 1243605525:
        if (callingMethod.equals(decodeText("",
            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 2049),
            "",
            View.resolveSize(0, 0), "\0\0\0\0").intern())) {
          branch = 17;
          break;
        }
        branch = -1;
        break;
      case 1330288580: {
        if ((callingMethod.equals(decodeText("", (char) Color.alpha(0),
            "",
            TextUtils.indexOf("", '0', 0) + 1, "\0\0\0\0").intern()) ? 68 : 73) != 68) {
          branch = -1;
          break;
        }
        int next = stateCounter + 93;
        stateIndex = next % 128;
        // An even sum yields 106, which no case below handles, so invoke returns null; an odd sum
        // yields 11, which returns getValue4 after a further counter check.
        branch = (next % 2 == 0 ? 0 : 1) != 1 ? 106 : 11;
        break;
      }
      case 1390601082: {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        if ((callingMethod.equals(decodeSimple("",
            46748 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern()) ? 0 : 8) != 8) {
          int next = stateIndex + 111;
          stateCounter = next % 128;
          int parity = next % 2;
          branch = 14;
          break;
        }
        branch = -1;
        break;
      }
      case 1799130848: {
        if (callingMethod.equals(decodeText("", (char) (1757 - TextUtils.indexOf("", "", 0, 0)),
            "",
            -1741657732 - (ViewConfiguration.getWindowTouchSlop() >> 8), "\0\0\0\0").intern())) {
          // stateIndex is written twice from the same base; the second value, (base + 9) % 128, is
          // the one that remains.
          int base = stateCounter;
          int next = base + 11;
          stateIndex = next % 128;
          int parity = next % 2;
          int nextAgain = base + 9;
          stateIndex = nextAgain % 128;
          int parityAgain = nextAgain % 2;
          branch = 5;
          break;
        }
        branch = -1;
        break;
      }
      case 1850298156: {
        if (callingMethod.equals(decodeText("",
            (char) (45913 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
            "",
            2075682672 - TextUtils.indexOf("", "", 0), "\0\0\0\0").intern())) {
          int next = stateIndex + 57;
          stateCounter = next % 128;
          // An odd sum yields 34, which has no case and ends in null; an even sum yields 8 and
          // stores the argument through setValue8.
          branch = next % 2 != 0 ? 34 : 8;
          break;
        }
        branch = -1;
        break;
      }
      case 1951713542: {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (callingMethod.equals(decodeText("",
            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
            "",
            1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "\0\0\0\0").intern())) {
          branch = 15;
          break;
        }
        branch = -1;
        break;
      }
      case 1984415776: {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        if (callingMethod.equals(decodeSimple("",
            1608 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
          branch = 0;
          break;
        }
        branch = -1;
        break;
      }
      default:
        branch = -1;
        break;
    }
    // Even branch numbers from 0 to 22 call setters and then return null, odd numbers from 1 to 23
    // return getters, and 24 returns buildJson.
    switch (branch) {
      case 0:
        // Each setter takes the first element of args as a String through the inherited getArg.
        setValue12(getArg(args, 0, String.class));
        break;
      case 1:
        return getValue12();
      case 2:
        setValue10(getArg(args, 0, String.class));
        break;
      case 3:
        return getValue10();
      case 4:
        setValue11(getArg(args, 0, String.class));
        break;
      case 5:
        return getValue11();
      case 6:
        setValue9(getArg(args, 0, String.class));
        break;
      case 7:
        return getValue9();
      case 8:
        setValue8(getArg(args, 0, String.class));
        break;
      case 9:
        return getValue8();
      case 10:
        setValue4(getArg(args, 0, String.class));
        break;
      case 11: {
        String result = getValue4();
        // After getValue4 has returned, one more counter step decides: an odd sum returns the
        // value, an even sum throws instead.
        int next = stateCounter + 29;
        stateIndex = next % 128;
        if (next % 2 != 0) {
          return result;
        }
        try {
          // throw null raises a NullPointerException, which the catch rethrows unchanged; the same
          // shape recurs in the accessors below.
          throw null;
        } catch (Throwable e) {
          throw e;
        }
      }
      case 12:
        setValue5(getArg(args, 0, String.class));
        break;
      case 13:
        return getValue5();
      case 14:
        setValue6(getArg(args, 0, String.class));
        break;
      case 15:
        return getValue6();
      case 16:
        setValue3(getArg(args, 0, String.class));
        break;
      case 17:
        return getValue3();
      case 18:
        setValue7(getArg(args, 0, String.class));
        break;
      case 19:
        return getValue7();
      case 20:
        setValue2(getArg(args, 0, String.class));
        break;
      case 21:
        return getValue2();
      case 22:
        setValue1(getArg(args, 0, String.class));
        break;
      case 23:
        return getValue1();
      case 24:
        return buildJson();
      default:
        break;
    }
    return null;
  }

  /**
   * Advances stateCounter by 57 into stateIndex and returns value1 only when the sum is odd.
   * Example: stateCounter 0 gives 57, so value1 is returned and stateIndex becomes 57;
   * stateCounter 1 gives 58 and a NullPointerException.
   */
  private Object getValue1() {
    int next = stateCounter + 57;
    stateIndex = next % 128;
    boolean odd;
    if (next % 2 == 0) {
      odd = false;
    } else {
      odd = true;
    }

    if (odd) {
      return this.value1;
    } else {
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * Throws when stateIndex is even, since stateIndex + 19 is then odd. value2 is assigned before
   * that check, so the field is updated even on a call that throws.
   */
  private void setValue2(String value) {
    int next = stateIndex + 19;
    int counter = next % 128;
    stateCounter = counter;
    boolean even;
    if (next % 2 != 0) {
      even = false;
    } else {
      even = true;
    }

    this.value2 = value;
    if (even) {
      counter += 15;
      stateIndex = counter % 128;
      int parity = counter % 2;
      return;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * The store to value1 precedes the division by zero, which runs when stateIndex is even.
   * Example: stateIndex 1 gives 20, so no exception, stateCounter becomes 20 and stateIndex
   * becomes 47.
   */
  private void setValue1(String value) {
    int next = stateIndex + 19;
    stateCounter = next % 128;
    int parity = next % 2;
    this.value1 = value;
    if (parity != 0) {
      try {
        int trap = 50 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }

    // next is the unreduced sum, so stateIndex ends as (old stateIndex + 46) % 128.
    next += 27;
    stateIndex = next % 128;
    parity = next % 2;
  }

  /**
   * Returns value5 only when stateIndex is odd: the first sum is then even, the reduced counter
   * stays even, and counter + 63 is odd. Example: stateIndex 1 gives 110, then 173, leaving
   * stateIndex 45. An even stateIndex ends in an ArithmeticException.
   */
  private String getValue5() {
    int next = stateIndex + 109;
    int counter = next % 128;
    stateCounter = counter;
    String result;
    if (next % 2 != 0) {
      result = this.value5;
      try {
        int trap = 74 / 0;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      result = this.value5;
    }

    counter += 63;
    stateIndex = counter % 128;
    if (counter % 2 != 0) {
      return result;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Reads stateCounter as base; the first stateIndex write is replaced by (base + 55) % 128, and
   * an odd base makes that sum even and ends in an ArithmeticException after value6 is stored.
   */
  private void setValue6(String value) {
    int base = stateCounter;
    int next = base + 41;
    stateIndex = next % 128;
    int parity = next % 2;
    boolean even = false;
    this.value6 = value;
    next = base + 55;
    stateIndex = next % 128;
    if (next % 2 == 0) {
      even = true;
    }

    if (even) {
      try {
        int trap = 5 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * The only setter with no exception path: it stores value5 and leaves stateCounter at
   * (stateIndex + 73) % 128, overwriting the first write from stateIndex + 83.
   */
  private void setValue5(String value) {
    int base = stateIndex;
    int next = base + 83;
    stateCounter = next % 128;
    int parity = next % 2;
    this.value5 = value;
    base = base + 73;
    stateCounter = base % 128;
    parity = base % 2;
  }

  /**
   * Stores value3, then throws an ArithmeticException when stateIndex is even; otherwise
   * stateIndex becomes (stateCounter + 5) % 128 using the new stateCounter.
   */
  private void setValue3(String value) {
    int next = stateIndex + 37;
    int counter = next % 128;
    stateCounter = counter;
    int parity = next % 2;
    this.value3 = value;
    if (parity != 0) {
      try {
        parity = 20 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }

    next = counter + 5;
    stateIndex = next % 128;
    parity = next % 2;
  }

  /**
   * Stores value4, then throws when stateIndex was even: counter keeps the parity of stateIndex +
   * 55, so counter + 85 is even exactly in that case.
   */
  private void setValue4(String value) {
    int next = stateIndex + 55;
    int counter = next % 128;
    stateCounter = counter;
    int parity = next % 2;
    this.value4 = value;
    next = counter + 85;
    stateIndex = next % 128;
    boolean even;
    if (next % 2 == 0) {
      even = true;
    } else {
      even = false;
    }

    if (even) {
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * Stores value12 and throws when stateIndex + 83 is odd, that is when stateIndex is even.
   */
  private void setValue12(String value) {
    int next = stateIndex + 83;
    stateCounter = next % 128;
    boolean odd;
    if (next % 2 != 0) {
      odd = true;
    } else {
      odd = false;
    }

    this.value12 = value;
    if (odd) {
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * Throws when stateCounter is odd; when it is even, base + 113 is odd and base + 95 is odd too,
   * so the inner throw never runs and the call completes with stateIndex at (base + 95) % 128.
   */
  private void setValue9(String value) {
    int base = stateCounter;
    int next = base + 113;
    stateIndex = next % 128;
    int parity = next % 2;
    boolean odd = false;
    if (parity != 0) {
      odd = true;
    }

    this.value9 = value;
    if (odd) {
      next = base + 95;
      stateIndex = next % 128;
      parity = next % 2;
      if (parity == 0) {
        try {
          throw null;
        } catch (Throwable e) {
          throw e;
        }
      }
    } else {
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * Stores value8 and throws when stateIndex is even; otherwise stateIndex becomes the reduced sum
   * plus 87, again modulo 128.
   */
  private void setValue8(String value) {
    int next = stateIndex + 87;
    int counter = next % 128;
    stateCounter = counter;
    boolean odd;
    if (next % 2 != 0) {
      odd = true;
    } else {
      odd = false;
    }

    this.value8 = value;
    if (!odd) {
      counter += 87;
      stateIndex = counter % 128;
      int parity = counter % 2;
    } else {
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * Both writes go to stateCounter, the second from stateIndex + 37; value9 is returned when
   * stateIndex is odd and a NullPointerException is thrown when it is even.
   */
  private String getValue9() {
    int base = stateIndex;
    int next = base + 91;
    stateCounter = next % 128;
    int parity = next % 2;
    String result = this.value9;
    base = base + 37;
    stateCounter = base % 128;
    boolean odd;
    if (base % 2 != 0) {
      odd = true;
    } else {
      odd = false;
    }

    if (odd) {
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      return result;
    }
  }

  /**
   * Returns value10 when stateIndex is odd: stateIndex + 13 is even, the reduced counter is even,
   * counter + 113 is odd, so the division by zero is skipped. An even stateIndex leads to a
   * NullPointerException.
   */
  private String getValue10() {
    int next = stateIndex + 13;
    int counter = next % 128;
    stateCounter = counter;
    if (next % 2 == 0) {
      String result = this.value10;
      counter += 113;
      stateIndex = counter % 128;
      if (counter % 2 == 0) {
        try {
          int trap = 98 / 0;
        } catch (Throwable e) {
          throw e;
        }
      }

      return result;
    } else {
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * Has no exception path; it returns value2 and leaves stateCounter at (stateIndex + 97) % 128.
   */
  private Object getValue2() {
    int base = stateIndex;
    int next = base + 67;
    stateCounter = next % 128;
    int parity = next % 2;
    Object result = this.value2;
    base += 97;
    stateCounter = base % 128;
    parity = base % 2;
    return result;
  }

  /**
   * Starts from the imported jsonObjectInit helper and adds nine fields under KeyNames keys;
   * putOpt adds nothing for a null value, so unset fields are absent rather than stored as null.
   */
  private JSONObject buildJson() {
    JSONObject json = IronSourceNetworkBridge.jsonObjectInit();
    try {
      json.putOpt(KeyNames.KEY_VALUE12, this.value12);
      json.putOpt(KeyNames.KEY_VALUE9, this.value9);
      json.putOpt(KeyNames.KEY_VALUE10, this.value10);
      json.putOpt(KeyNames.KEY_VALUE8, this.value8);
      json.putOpt(KeyNames.KEY_VALUE4, this.value4);
      json.putOpt(KeyNames.KEY_VALUE5, this.value5);
      json.putOpt(KeyNames.KEY_VALUE6, this.value6);
      json.putOpt(KeyNames.KEY_VALUE3, this.value3);
      json.putOpt(KeyNames.KEY_VALUE7, this.value7);
    } catch (JSONException e) {
      return json;
    }
    // This counter step has no exception path, so buildJson never throws on parity.
    int next = stateIndex + 125;
    stateCounter = next % 128;
    int parity = next % 2;
    return json;
  }

  /**
   * Stores value7 and throws when stateIndex is even, as stateIndex + 41 is then odd; otherwise
   * stateCounter ends at (stateIndex + 81) % 128.
   */
  private void setValue7(String value) {
    int base = stateIndex;
    int next = base + 41;
    stateCounter = next % 128;
    boolean even;
    if (next % 2 != 0) {
      even = false;
    } else {
      even = true;
    }

    this.value7 = value;
    if (!even) {
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      base += 81;
      stateCounter = base % 128;
      int parity = base % 2;
    }
  }

  /**
   * Returns value3 when stateIndex is odd, since stateIndex + 47 is then even; an even stateIndex
   * throws.
   */
  private String getValue3() {
    int next = stateIndex + 47;
    stateCounter = next % 128;
    boolean odd;
    if (next % 2 != 0) {
      odd = true;
    } else {
      odd = false;
    }

    if (odd) {
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      return this.value3;
    }
  }

  /**
   * Reads stateCounter: an odd value makes stateCounter + 101 even and throws, an even value
   * returns value6 and sets stateCounter to the reduced sum plus 49, modulo 128.
   */
  private String getValue6() {
    int next = stateCounter + 101;
    int counter = next % 128;
    stateIndex = counter;
    if ((next % 2 == 0 ? 0 : 1) != 1) {
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      String result = this.value6;
      next = counter + 49;
      stateCounter = next % 128;
      int parity = next % 2;
      return result;
    }
  }

  /**
   * The second stateCounter write, from stateIndex + 31, decides: an even sum (odd stateIndex)
   * returns value7, an odd sum throws.
   */
  private String getValue7() {
    int base = stateIndex;
    int next = base + 41;
    stateCounter = next % 128;
    int parity = next % 2;
    String result = this.value7;
    base += 31;
    stateCounter = base % 128;
    boolean even;
    if (base % 2 != 0) {
      even = false;
    } else {
      even = true;
    }

    if (even) {
      return result;
    } else {
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * Returns value4 when stateIndex is odd: counter keeps the parity of stateIndex + 75, which is
   * then even, so counter + 9 is odd. An even stateIndex throws.
   */
  private String getValue4() {
    int next = stateIndex + 75;
    int counter = next % 128;
    stateCounter = counter;
    int parity = next % 2;
    String result = this.value4;
    next = counter + 9;
    stateIndex = next % 128;
    boolean even;
    if (next % 2 == 0) {
      even = true;
    } else {
      even = false;
    }

    if (even) {
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      return result;
    }
  }

  /**
   * Returns value12 when stateIndex is odd, because stateIndex + 97 and the reduced counter are
   * then even and counter + 45 is odd; an even stateIndex throws.
   */
  private String getValue12() {
    int next = stateIndex + 97;
    int counter = next % 128;
    stateCounter = counter;
    int parity = next % 2;
    String result = this.value12;
    counter += 45;
    stateIndex = counter % 128;
    if (counter % 2 != 0) {
      return result;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Returns value11 when stateCounter is even, since stateCounter + 109 is then odd; an odd
   * stateCounter throws.
   */
  private Object getValue11() {
    int next = stateCounter + 109;
    stateIndex = next % 128;
    if ((next % 2 == 0 ? 1 : 0) != 1) {
      return this.value11;
    } else {
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * No exception path; it returns value8 and leaves stateIndex at the reduced counter plus 9,
   * modulo 128.
   */
  private String getValue8() {
    int next = stateIndex + 51;
    int counter = next % 128;
    stateCounter = counter;
    int parity = next % 2;
    String result = this.value8;
    next = counter + 9;
    stateIndex = next % 128;
    parity = next % 2;
    return result;
  }

  /**
   * Stores value10 and throws when stateIndex is even, because stateIndex + 73 is then odd.
   */
  private void setValue10(String value) {
    int next = stateIndex + 73;
    stateCounter = next % 128;
    boolean even;
    if (next % 2 != 0) {
      even = false;
    } else {
      even = true;
    }

    this.value10 = value;
    if (!even) {
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * Stores value11, then throws when stateCounter is odd because base + 47 is even; an even
   * stateCounter makes base + 1 odd and returns normally.
   */
  private void setValue11(String value) {
    int base = stateCounter;
    int next = base + 47;
    stateIndex = next % 128;
    int parity = next % 2;
    this.value11 = value;
    if (parity != 0) {
      next = base + 1;
      stateIndex = next % 128;
      if (next % 2 != 0) {
        return;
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

  // Decodes a string masked with a position-scaled seed and a fixed key.
  private static String decodeSimple(String encoded, int seed) {
    char[] chars = encoded != null ? encoded.toCharArray() : null;
    // The lock is held for the whole loop because seed and index live in the shared XorCipherState
    // fields rather than in locals, so two threads cannot use them at once.
    synchronized (XorCipherState.lock) {
      XorCipherState.seed = seed;
      char[] result = new char[chars.length];
      XorCipherState.index = 0;
      while (XorCipherState.index < chars.length) {
        // Multiplication binds tighter than XOR, so character i is XORed with seed * i and with
        // keyLongB, and the char cast keeps the low 16 bits. Example: at position 0 the seed term
        // is zero, so the first output character is the input character XOR keyLongB, truncated.
        result[XorCipherState.index] = (char) (chars[XorCipherState.index] ^ XorCipherState.seed * XorCipherState.index ^ keyLongB);
        XorCipherState.index++;
      }
      return new String(result);
    }
  }

  // Decodes a string with a keyed stream cipher whose state evolves per character.
  private static String decodeText(String encoded, char k1, String k2, int k3, String k4) {
    // The loop indexes payload and k4 modulo 4 and the setup writes slot 2 of k4's copy, so both
    // must hold at least four characters.
    char[] secondaryKey = k4 != null ? k4.toCharArray() : null;
    char[] primaryKey = k2 != null ? k2.toCharArray() : null;
    char[] payload = encoded != null ? encoded.toCharArray() : null;
    synchronized (StreamCipherState.lock) {
      // state and derivedKey are clones because the loop rewrites both; k1 is folded into the
      // first state slot and k3 added to slot 2 of the derived key before any output is made.
      char[] state = payload.clone();
      char[] derivedKey = secondaryKey.clone();
      state[0] ^= k1;
      derivedKey[2] += k3;
      // The output length comes from k2, one character per key character, not from the payload.
      char[] output = new char[primaryKey.length];
      StreamCipherState.index = 0;
      while (StreamCipherState.index < output.length) {
        // The two indices run ahead of the position: at i = 0 they are 2 and 3, at i = 1 they are
        // 3 and 0, so each step reads the derived-key slot two ahead and rewrites the slot three
        // ahead.
        int firstIndex = (StreamCipherState.index + 2) % 4;
        int secondIndex = (StreamCipherState.index + 3) % 4;
        // current is the product-plus-key sum reduced modulo 65535; the next line stores the
        // integer quotient of a similar sum back into derivedKey, and current then replaces
        // state[secondIndex], so each position changes what later positions read.
        StreamCipherState.current = (char) ((state[StreamCipherState.index % 4] * 32718 + derivedKey[firstIndex]) % 65535);
        derivedKey[secondIndex] = (char) ((state[secondIndex] * 32718 + derivedKey[firstIndex]) / 65535);
        state[secondIndex] = StreamCipherState.current;
        // Each output character is current XORed with the matching k2 character and the three
        // static keys.
        output[StreamCipherState.index] = (char) (StreamCipherState.current ^ primaryKey[StreamCipherState.index] ^ keyLongA ^ keyIntA ^ keyChar);
        StreamCipherState.index++;
      }
      return new String(output);
    }
  }

}
