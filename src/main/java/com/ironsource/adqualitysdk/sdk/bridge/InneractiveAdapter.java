/*
 * Gives a generic bridge layer named access to an ad SDK's classes, getters and version. The
 * bridge supplies string keys. resolveClass maps a name to an SDK class, and getHandlers returns a
 * map from name to a BridgeFunction that casts its arguments and calls one private static helper.
 * Every name is held in the packed character table and rebuilt by decode when it is compared or
 * registered. Class initialization fills that table before any method can run. Most methods also
 * advance the shared static counters cursor and cursorPrev, so the counter values depend on the
 * order in which the helpers are called.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore;
import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.Tap;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRenderer;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.inneractive.sdk.external.VideoContentListenerAdapter;
import com.fyber.inneractive.sdk.mraid.IAMraidKit;
import com.fyber.inneractive.sdk.ui.IAmraidWebViewController;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.fyber.inneractive.sdk.video.IAVideoKit;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InneractiveAdapter
  extends BaseBridge
{
  // Parity counters; every update adds an odd step, which decides the branches taken below.
  private static int cursor = 1;
  private static int cursorPrev;
  // Packed character table and key used by decode().
  private static char[] encodedChars;
  /**
   * XORed into every decoded character together with the character's position, so a single key
   * gives each position a different mask.
   */
  private static long decodeKey;

  /**
   * Runs once, when the class is first initialized, so encodedChars and decodeKey are set before
   * any decode call in this class.
   */
  static
  {
    try {
      // The table holds exactly 1352 chars; every offset plus length passed to decode must stay
      // within this bound.
      char[] chars = new char[1352];
      // asCharBuffer reads two bytes per char in the buffer's default big-endian order, so 2704
      // bytes are consumed to fill the 1352 slots.
      ByteBuffer.wrap(""
          .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1352);
      encodedChars = chars;
      decodeKey = 7789617240097832718L;
    } catch (Throwable thrown) {
      // rethrow lets any failure, checked or not, escape the static initializer without a throws
      // clause; the class then fails to initialize.
      throw rethrow(thrown);
    }
  }

  /**
   * Passes the adapter name straight to BaseBridge, which owns it; this class keeps no instance
   * state of its own.
   */
  public InneractiveAdapter(String adapterName)
  {
    super(adapterName);
  }

  /**
   * Backs one handler in getHandlers: returns whatever unit controller the spot currently has
   * selected, unchanged.
   */
  private static InneractiveUnitController unitControllerOf(InneractiveAdSpot spot)
  {
    int next = cursor + 13;
    cursorPrev = next % 128;
    int parity = next % 2;
    InneractiveUnitController selectedUnitController = spot.getSelectedUnitController();
    int after = cursorPrev + 89;
    cursor = after % 128;
    int parityAfter = after % 2;
    return selectedUnitController;
  }

  /**
   * Reads the click-through URL from the spot's current ad content. getAdContent() is dereferenced
   * directly, so the spot must already hold content or a NullPointerException follows.
   */
  private static String clickThroughUrlOf(InneractiveAdSpot spot)
  {
    int next = cursor + 39;
    cursorPrev = next % 128;
    int branch = next % 2 != 0 ? 23 : 27;
    String clickThroughUrl = spot.getAdContent().getClickThroughUrl();
    if (branch != 27) {
      try {
        int trap = 71 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    return clickThroughUrl;
  }

  /**
   * Reports whether the spot's loaded content is a fullscreen ad. Like the other content helpers,
   * it requires getAdContent() to be non-null.
   */
  private static boolean isFullscreenAdOf(InneractiveAdSpot spot)
  {
    int next = cursorPrev + 71;
    cursor = next % 128;
    int parity = next % 2;
    boolean fullscreenAd = spot.getAdContent().isFullscreenAd();
    int after = cursor + 13;
    cursorPrev = after % 128;
    int parityAfter = after % 2;
    return fullscreenAd;
  }

  /**
   * Reports whether the spot's loaded content is a video ad, reading it through the same
   * getAdContent() path as isFullscreenAdOf.
   */
  private static boolean isVideoAdOf(InneractiveAdSpot spot)
  {
    int next = cursorPrev + 113;
    cursor = next % 128;
    int branch = next % 2 == 0 ? 1 : 0;
    boolean videoAd = spot.getAdContent().isVideoAd();
    if (branch != 0) {
      try {
        int trap = 25 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    return videoAd;
  }

  /**
   * Returns the request the spot is currently processing; the bridge can pass the result on to the
   * spotIdOf handler.
   */
  private static InneractiveAdRequest currentRequestOf(InneractiveAdSpot spot)
  {
    int next = cursor + 3;
    cursorPrev = next % 128;
    int branch = next % 2 != 0 ? 1 : 0;
    InneractiveAdRequest currentProcessedRequest = spot.getCurrentProcessedRequest();
    if (branch != 0) {
      try {
        int trap = 69 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    return currentProcessedRequest;
  }

  /**
   * Maps a display-type name to a UnitDisplayType constant, or returns null when no name matches.
   * A null argument throws at hashCode().
   */
  private static Enum displayTypeOf(String s)
  {
    // Two stages: the first switch narrows by hash and then confirms with equals against a decoded
    // name, because different strings can share a hash; the second switch turns the resulting
    // index into a constant.
    int hashCode = s.hashCode();
    // Starts at 3 (BANNER), so a confirmed match that breaks without setting index yields BANNER.
    // The 1951953708 branch does exactly that.
    int index = 3;
    int none = 0;
    // Every mismatch sets index to -1, and the later switch maps -1 to null. An unknown string
    // therefore never falls back to BANNER.
    switch (hashCode) {
      case -2032180703: {
        // decode arguments here come from platform calls with fixed results. Color.rgb(0,0,0) is
        // 0xFF000000, that is -16777216, so the length is -16777209 + 16777216 = 7. uptimeMillis
        // is positive, so its sign term adds 1 and the offset becomes 1345.
        char c = (char) (AndroidCharacter.getMirror('0') + 12092);
        int length = -16777209 - Color.rgb(0, 0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        if ((s.equals(decode(c, length, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1344).intern()) ? 1
            : none) != 1) {
          index = -1;
          break;
        }
        index = 7;
        break;
      }
      case -1841345251: {
        if ((s.equals(decode((char) (ViewConfiguration.getJumpTapTimeout() >> 16), 6 - Color.argb(0, 0, 0, 0),
            1330 - TextUtils.lastIndexOf("", '0')).intern()) ? 95 : 42) != 95) {
          index = -1;
          break;
        }
        // On a match, the counter parity chooses the result. An even value breaks with index still
        // 3 (BANNER); an odd value sets 5 (SQUARE).
        int next = cursorPrev + 109;
        cursor = next % 128;
        if (next % 2 == 0) {
          break;
        }
        index = 5;
        break;
      }
      case -1372958932: {
        if ((s.equals(decode((char) KeyEvent.normalizeMetaState(0),
            12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
            ExpandableListView.getPackedPositionChild(0L) + 1292).intern()) ? 87 : 72) != 87) {
          index = -1;
          break;
        }
        // Parity chooses again: an odd value sets index 1 (LANDSCAPE), otherwise 0 (INTERSTITIAL).
        int next = cursor + 99;
        cursorPrev = next % 128;
        if ((next % 2 != 0 ? 13 : 46) != 13) {
          index = 0;
          break;
        }
        index = 1;
        break;
      }
      case -1201514634: {
        char c = (char) (20592 - TextUtils.indexOf("", ""));
        float length = PointF.length(0.0F, 0.0F);
        if ((s.equals(decode(c, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 8,
            1337 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()) ? 1 : none) != 1) {
          index = -1;
          break;
        }
        int next = cursorPrev + 19;
        cursor = next % 128;
        int parity = next % 2;
        index = 6;
        break;
      }
      case -77725029:
        if (s.equals(decode((char) (4253 - Color.argb(0, 0, 0, 0)), Color.green(0) + 9,
            1302 - MotionEvent.axisFromString("")).intern())) {
          int next = cursorPrev + 47;
          cursor = next % 128;
          int parity = next % 2;
          // This hash shares index 1 with one path of the -1372958932 branch, so two distinct
          // names can both produce LANDSCAPE.
          index = 1;
          break;
        }
        index = -1;
        break;
      case 73622449:
        if (s.equals(decode((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 2064),
            TextUtils.indexOf("", '0', 0, 0) + 6, 1312 - (android.os.Process.myPid() >> 22)).intern())) {
          index = 2;
          break;
        }
        index = -1;
        break;
      case 543046670:
        if (s.equals(decode((char) (TextUtils.indexOf("", '0') + 13796),
            8 - (ViewConfiguration.getPressedStateDuration() >> 16),
            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1323).intern())) {
          index = 4;
          break;
        }
        index = -1;
        break;
      case 1951953708: {
        float length = PointF.length(0.0F, 0.0F);
        if (s.equals(decode((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
            6 - (android.os.Process.myTid() >> 22), 1317 - View.MeasureSpec.makeMeasureSpec(0, 0))
            .intern())) {
          int next = cursorPrev + 71;
          cursor = next % 128;
          int parity = next % 2;
          break;
        }
        index = -1;
        break;
      }
      default:
        index = -1;
        break;
    }
    // Only indices 0 to 7 produce a constant; -1 and any other value return null.
    switch (index) {
      case 0:
        return UnitDisplayType.INTERSTITIAL;
      case 1:
        return UnitDisplayType.LANDSCAPE;
      case 2:
        return UnitDisplayType.MRECT;
      case 3:
        return UnitDisplayType.BANNER;
      case 4:
        return UnitDisplayType.REWARDED;
      case 5:
        return UnitDisplayType.SQUARE;
      case 6: {
        UnitDisplayType type = UnitDisplayType.VERTICAL;
        int next = cursor + 59;
        cursorPrev = next % 128;
        int parity = next % 2;
        return type;
      }
      case 7:
        return UnitDisplayType.DEFAULT;
      default:
        return null;
    }
  }

  /**
   * Returned as Object so the bridge receives the SDK's internal content object without needing
   * its type.
   */
  private static Object adContentOf(InneractiveAdSpot spot)
  {
    int next = cursorPrev + 97;
    cursor = next % 128;
    int branch = next % 2 == 0 ? 1 : 0;
    com.fyber.inneractive.sdk.c.f_2 adContent = spot.getAdContent();
    if (branch == 1) {
      try {
        int trap = 52 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    int after = cursor + 35;
    cursorPrev = after % 128;
    int parityAfter = after % 2;
    return adContent;
  }

  /**
   * Gives the content controller currently selected on a unit controller, typed as Object for the
   * bridge. It pairs with unitControllerOf: the bridge gets the unit controller from a spot, then
   * passes it here.
   */
  private static Object selectedContentControllerOf(InneractiveUnitController controller)
  {
    int next = cursor + 31;
    cursorPrev = next % 128;
    int parity = next % 2;
    InneractiveContentController selectedContentController = controller.getSelectedContentController();
    int after = cursor + 95;
    cursorPrev = after % 128;
    int parityAfter = after % 2;
    return selectedContentController;
  }

  /**
   * Resolves a bridge-side name to a class of the ad SDK. Unknown or unmatched names return null,
   * and the caller must handle that.
   */
  @Override
  final Class resolveClass(String s)
  {
    int hashCode = s.hashCode();
    // Starts at 49, which the final switch maps to null. A path that leaves the labelled block
    // without assigning index therefore resolves to null.
    int index = 49;
    int one = 1;
    int zero = 0;
    // A confirmed match leaves through break lookup, which skips the index = -1 below. A plain
    // break after a failed equals falls through to -1, so a name whose hash matches but whose text
    // differs still yields null.
    lookup: {
      switch (hashCode) {
        case -1764994669:
          if (s.equals(decode((char) (ExpandableListView.getPackedPositionChild(0L) + 32494),
              Drawable.resolveOpacity(0, 0) + 10, 864 - (ViewConfiguration.getJumpTapTimeout() >> 16))
              .intern())) {
            index = 29;
            break lookup;
          }
          break;
        case -1757761411:
          if (s.equals(decode((char) TextUtils.indexOf("", "", 0, 0), 27 - Color.green(0),
              AndroidCharacter.getMirror('0') + 755).intern())) {
            index = 26;
            break lookup;
          }
          break;
        case -1751837367: {
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          if (s.equals(decode((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
              31 - (ViewConfiguration.getFadingEdgeLength() >> 16),
              (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 105).intern())) {
            index = 2;
            break lookup;
          }
          break;
        }
        case -1661930846:
          if ((s.equals(decode((char) TextUtils.getOffsetAfter("", 0), KeyEvent.keyCodeFromString("") + 80,
              TextUtils.indexOf("", '0', 0, 0) + 248).intern()) ? 32 : 94) != 94) {
            index = 5;
            break lookup;
          }
          break;
        case -1611796569:
          if (s.equals(decode((char) (48 - AndroidCharacter.getMirror('0')), Color.alpha(0) + 37,
              581 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
            index = 18;
            break lookup;
          }
          break;
        case -1452673136:
          // index is set before the comparison. If equals fails, the plain break still reaches
          // index = -1, so the early assignment cannot leak into the result.
          index = 7;
          if (s.equals(decode((char) Drawable.resolveOpacity(0, 0),
              ExpandableListView.getPackedPositionGroup(0L) + 20,
              (android.os.Process.myTid() >> 22) + 344).intern())) {
            break lookup;
          }
          break;
        case -1264220508: {
          long elapsedRealtime = SystemClock.elapsedRealtime();
          if ((s.equals(decode((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
              30 - TextUtils.indexOf("", '0', 0, 0), ImageFormat.getBitsPerPixel(0) + 478).intern())
              ? 0 : one) != 0) {
            break;
          }
          index = 13;
          break lookup;
        }
        case -1205203919: {
          char c = (char) Drawable.resolveOpacity(0, 0);
          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
          // The condition is negated twice: !equals maps to 1, and 1 means mismatch. A true equals
          // therefore sets index 17.
          if ((!s.equals(decode(c,
              44 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
              537 - TextUtils.lastIndexOf("", '0')).intern()) ? 1 : zero) != 1) {
            index = 17;
            break lookup;
          }
          break;
        }
        case -1190251081:
          if (s.equals(decode((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
              35 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
              708 - View.combineMeasuredStates(0, 0)).intern())) {
            index = 23;
            break lookup;
          }
          break;
        case -1115843213: {
          char c = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 1514);
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          if (s.equals(decode(c, 14 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
              874 - View.resolveSize(0, 0)).intern())) {
            index = 30;
            break lookup;
          }
          break;
        }
        case -955341033: {
          char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 35375);
          float minVolume = AudioTrack.getMinVolume();
          if ((s.equals(decode(c, 10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
              830 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()) ? 45 : 51) != 45) {
            break;
          }
          index = 27;
          break lookup;
        }
        case -758374370: {
          char c = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
          int length = Color.green(0) + 39;
          long uptimeMillis = SystemClock.uptimeMillis();
          if ((s.equals(decode(c, length, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 742).intern())
              ? 7 : 5) != 7) {
            break;
          }
          index = 24;
          break lookup;
        }
        case -587023626: {
          if ((s.equals(decode((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 62135),
              24 - KeyEvent.normalizeMetaState(0), View.getDefaultSize(0, 0) + 840).intern()) ? 61
              : 94) != 61) {
            break;
          }
          int next = cursorPrev + 7;
          cursor = next % 128;
          int parity = next % 2;
          index = 28;
          break lookup;
        }
        case -312786562:
          if (s.equals(decode((char) View.MeasureSpec.getSize(0),
              34 - (ViewConfiguration.getJumpTapTimeout() >> 16),
              ViewConfiguration.getMaximumFlingVelocity() >> 16).intern())) {
            int next = cursorPrev + 19;
            cursor = next % 128;
            int parity = next % 2;
            index = 0;
            break lookup;
          }
          break;
        case -233888832: {
          char c = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 5622);
          int length = 55 - ExpandableListView.getPackedPositionGroup(0L);
          float maxVolume = AudioTrack.getMaxVolume();
          if (s.equals(decode(c, length, 930 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
            index = 33;
            break lookup;
          }
          break;
        }
        case -50587944:
          if (s.equals(decode((char) (36890 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
              15 - Gravity.getAbsoluteGravity(0, 0), (android.os.Process.myPid() >> 22) + 508).intern())) {
            index = 14;
            break lookup;
          }
          break;
        case 82:
          if (s.equals(decode((char) ((byte) KeyEvent.getModifierMetaStateMask() + 2379),
              (android.os.Process.myTid() >> 22) + 1, TextUtils.getOffsetBefore("", 0) + 537).intern())) {
            // On a match, an even counter leaves through break lookup with index still 49, which
            // returns null; an odd counter gives 16 and returns R.class.
            int next = cursorPrev + 65;
            cursor = next % 128;
            if (next % 2 == 0) {
              break lookup;
            }
            index = 16;
            break lookup;
          }
          break;
        case 83843:
          if (s.equals(decode((char) (TextUtils.indexOf("", "", 0) + 10737),
              TextUtils.getOffsetBefore("", 0) + 3, 661 - (ViewConfiguration.getDoubleTapTimeout() >> 16))
              .intern())) {
            index = 21;
            break lookup;
          }
          break;
        case 114221977:
          if (s.equals(decode((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
              (ViewConfiguration.getScrollDefaultDelay() >> 16) + 28,
              424 - ExpandableListView.getPackedPositionType(0L)).intern())) {
            index = 11;
            break lookup;
          }
          break;
        case 218220615: {
          char c = (char) (View.MeasureSpec.getMode(0) + 12799);
          int length = Gravity.getAbsoluteGravity(0, 0) + 24;
          float scrollFriction = ViewConfiguration.getScrollFriction();
          if (s.equals(decode(c, length, 386 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))
              .intern())) {
            int next = cursor + 21;
            cursorPrev = next % 128;
            int parity = next % 2;
            index = 9;
            break lookup;
          }
          break;
        }
        case 294386593:
          if ((s.equals(decode((char) (48051 - AndroidCharacter.getMirror('0')), -16777199 - Color.rgb(0, 0, 0),
              TextUtils.lastIndexOf("", '0', 0, 0) + 328).intern()) ? 1 : zero) != 1) {
            break;
          }
          index = 6;
          break lookup;
        case 305774826:
          if (s.equals(decode((char) (40108 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
              49 - TextUtils.getOffsetBefore("", 0), 984 - Color.green(0)).intern())) {
            index = 34;
            break lookup;
          }
          break;
        case 334157136:
          if (s.equals(decode((char) (Gravity.getAbsoluteGravity(0, 0) + 25255),
              (android.os.Process.getThreadPriority(0) + 20 >> 6) + 20,
              888 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
            index = 31;
            break lookup;
          }
          break;
        case 598324252:
          if (s.equals(decode((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 62503),
              Color.green(0) + 25, 452 - KeyEvent.getDeadChar(0, 0)).intern())) {
            index = 12;
            break lookup;
          }
          break;
        case 652259752:
          if (s.equals(decode((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 23073),
              View.MeasureSpec.getSize(0) + 44, 664 - TextUtils.indexOf("", "", 0, 0)).intern())) {
            // 125 is outside the mapped range, so the even-parity path returns null and only the
            // odd path yields index 22.
            int next = cursorPrev + 91;
            cursor = next % 128;
            index = next % 2 == 0 ? 125 : 22;
            break lookup;
          }
          break;
        case 778319234:
          if ((s.equals(decode((char) (ExpandableListView.getPackedPositionChild(0L) + 43025),
              21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
              (ViewConfiguration.getTouchSlop() >> 8) + 782).intern()) ? 27 : 89) != 89) {
            // Even parity gives 60, which maps to null; odd parity gives 25.
            int next = cursorPrev + 101;
            cursor = next % 128;
            index = next % 2 == 0 ? 60 : 25;
            break lookup;
          }
          break;
        case 809010015:
          if (s.equals(decode((char) (TextUtils.indexOf("", '0', 0, 0) + 1),
              23 - (ViewConfiguration.getLongPressTimeout() >> 16), 637 - MotionEvent.axisFromString(""))
              .intern())) {
            index = 20;
            break lookup;
          }
          break;
        case 986039922: {
          char c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
          int length = 20 - View.MeasureSpec.getMode(0);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          if (s.equals(decode(c, length, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 617)
              .intern())) {
            int next = cursorPrev + 111;
            cursor = next % 128;
            int parity = next % 2;
            index = 19;
            break lookup;
          }
          break;
        }
        case 996606931: {
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          long uptimeMillis = SystemClock.uptimeMillis();
          if (s.equals(decode((char) (61610 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
              (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 14,
              410 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
            index = 10;
            break lookup;
          }
          break;
        }
        case 1840053850: {
          float scrollFriction = ViewConfiguration.getScrollFriction();
          if ((s.equals(decode((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
              TextUtils.indexOf("", "", 0, 0) + 71, (ViewConfiguration.getTouchSlop() >> 8) + 34)
              .intern()) ? 1 : zero) != 1) {
            break;
          }
          index = 1;
          break lookup;
        }
        case 1945237502: {
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          long elapsedRealtime = SystemClock.elapsedRealtime();
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          if (s.equals(decode((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
              + 34851), (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 42,
              (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 205)
              .intern())) {
            index = 4;
            break lookup;
          }
          break;
        }
        case 1956883725: {
          char c = (char) (62264 - AndroidCharacter.getMirror('0'));
          float scrollFriction = ViewConfiguration.getScrollFriction();
          if (s.equals(decode(c, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 13,
              Color.rgb(0, 0, 0) + 16777739).intern())) {
            // Both outcomes are mapped, but to different classes: odd gives 17, the fullscreen
            // video content controller, and even gives 15, the unit controller events listener.
            int next = cursor + 49;
            cursorPrev = next % 128;
            if (next % 2 != 0) {
              index = 17;
              break lookup;
            }
            index = 15;
            break lookup;
          }
          break;
        }
        case 2019288557:
          if (s.equals(decode((char) (ExpandableListView.getPackedPositionType(0L) + 9411),
              68 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
              View.combineMeasuredStates(0, 0) + 136).intern())) {
            // Both outcomes, 5 and 3, land on the fullscreen activity class in the final switch,
            // so parity does not change the result here.
            int next = cursorPrev + 113;
            cursor = next % 128;
            if (next % 2 == 0) {
              index = 5;
              break lookup;
            }
            index = 3;
            break lookup;
          }
          break;
        case 2082429859: {
          char c = (char) TextUtils.getCapsMode("", 0, 0);
          int length = 21 - TextUtils.indexOf("", "", 0, 0);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          // Uses the same double negation as the -1205203919 branch: a true equals yields index
          // 32.
          if ((!s.equals(decode(c, length, 909 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))
              .intern()) ? 1 : zero) != 1) {
            index = 32;
            break lookup;
          }
          break;
        }
        case 2110184418: {
          char c = (char) (46321 - (ViewConfiguration.getWindowTouchSlop() >> 8));
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          long elapsedRealtime = SystemClock.elapsedRealtime();
          if (s.equals(decode(c, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20,
              (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 363).intern())) {
            index = 8;
            break lookup;
          }
          break;
        }
        default:
          break;
      }
      // Reached only by a plain break, whether from a failed equals, an unlisted hash or the
      // default case; break lookup jumps past it.
      index = -1;
    }
    // Several indices share a class by falling through case labels, for example 0 and 1 both
    // return the internal browser activity.
    switch (index) {
      case 0:
      case 1:
        return InneractiveInternalBrowserActivity.class;
      case 2:
      case 3:
        return InneractiveFullscreenAdActivity.class;
      case 4:
      case 5:
        return InneractiveRichMediaVideoPlayerActivityCore.class;
      case 6:
        return InneractiveAdSpot.class;
      case 7:
        return InneractiveAdRequest.class;
      case 8:
        return InneractiveAdRenderer.class;
      case 9:
        return InneractiveMediationName.class;
      case 10:
        return IAConfigManager.class;
      case 11:
        return InneractiveContentController.class;
      case 12:
        return InneractiveUnitController.class;
      case 13:
        return InneractiveAdViewUnitController.class;
      case 14:
        return UnitDisplayType.class;
      case 15:
        return InneractiveUnitController.EventsListener.class;
      case 16:
        return R.class;
      case 17:
        return InneractiveFullscreenVideoContentController.class;
      case 18: {
        int next = cursor + 55;
        cursorPrev = next % 128;
        int parity = next % 2;
        return InneractiveFullscreenAdEventsListener.class;
      }
      case 19:
        return VideoContentListener.class;
      case 20:
        return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
      case 21:
        return Tap.class;
      case 22:
        return InneractiveFullscreenAdEventsListenerAdapter.class;
      case 23:
        return InneractiveFullscreenUnitController.class;
      case 24:
        return InneractiveAdViewVideoContentController.class;
      case 25:
        return InneractiveUnitController.EventsListenerAdapter.class;
      case 26:
        return VideoContentListenerAdapter.class;
      case 27:
        return IAMraidKit.class;
      case 28:
        return IAmraidWebViewController.class;
      case 29:
        return IAVideoKit.class;
      case 30:
        return ImpressionData.class;
      case 31:
        return IArichMediaVideoView.class;
      case 32:
        return IArichMediaVideoView.BaseVideoViewListener.class;
      case 33:
        return InneractiveFullscreenAdEventsListenerWithImpressionData.class;
      case 34:
        return InneractiveAdViewEventsListenerWithImpressionData.class;
      default:
        return null;
    }
  }

  /**
   * Builds a fresh map on each call. Keys are decoded names, and each value casts the entries of
   * its argument list to the expected SDK types. A wrong type throws ClassCastException, and a
   * list that is too short throws IndexOutOfBoundsException.
   */
  @Override
  final Map<String, BridgeFunction> getHandlers()
  {
    // If two decoded keys were equal, HashMap.put would keep only the later function.
    Map<String, BridgeFunction> map = new HashMap<>();
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    // Keys are interned, so equal names share one canonical String instance, as in the comparisons
    // inside resolveClass.
    map.put(decode((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), Color.red(0) + 26,
        TextUtils.lastIndexOf("", '0') + 1034).intern(), new BridgeFunction() {
      @Override
      public final Object invoke(List<Object> list, Session context) {
        // Each handler is a thin adapter: list element 0 is the receiver and the helper's return
        // value is passed back unchanged, including null.
        return InneractiveAdapter.currentRequestOf((InneractiveAdSpot) list.get(0));
      }
    });
    map.put(decode((char) ((KeyEvent.getMaxKeyCode() >> 16) + 34567), 9 - (ViewConfiguration.getTouchSlop() >> 8),
        View.MeasureSpec.getSize(0) + 1059).intern(), new BridgeFunction() {
      @Override
      public final Object invoke(List<Object> list, Session context) {
        return InneractiveAdapter.spotIdOf((InneractiveAdRequest) list.get(0));
      }
    });
    long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
    map.put(decode((char) (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1),
        12 - View.combineMeasuredStates(0, 0), (android.os.Process.myPid() >> 22) + 1068).intern(),
        new BridgeFunction() {
      @Override
      public final Object invoke(List<Object> list, Session context) {
        return InneractiveAdapter.adContentOf((InneractiveAdSpot) list.get(0));
      }
    });
    // getGidForName takes part in the key-character arithmetic, so this entry's key depends on
    // that call's result like the other platform values in these expressions.
    char c = (char) (24058 - android.os.Process.getGidForName(""));
    int indexOf = TextUtils.indexOf("", "");
    int fallback = 14;
    map.put(decode(c, indexOf + 14, 1080 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new BridgeFunction() {
      @Override
      public final Object invoke(List<Object> list, Session context) {
        return InneractiveAdapter.isFullscreenAdOf((InneractiveAdSpot) list.get(0));
      }
    });
    map.put(decode((char) (ViewConfiguration.getScrollBarSize() >> 8), 9 - View.combineMeasuredStates(0, 0),
        Color.green(0) + 1094).intern(), new BridgeFunction() {
      @Override
      public final Object invoke(List<Object> list, Session context) {
        return InneractiveAdapter.isVideoAdOf((InneractiveAdSpot) list.get(0));
      }
    });
    map.put(decode((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
        18 - (ViewConfiguration.getLongPressTimeout() >> 16),
        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1103).intern(), new BridgeFunction() {
      @Override
      public final Object invoke(List<Object> list, Session context) {
        return InneractiveAdapter.clickThroughUrlOf((InneractiveAdSpot) list.get(0));
      }
    });
    char c1 = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 53815);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    map.put(decode(c1, 10 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
        1121 - TextUtils.getTrimmedLength("")).intern(), new BridgeFunction() {
      @Override
      public final Object invoke(List<Object> list, Session context) {
        return InneractiveAdapter.layoutOf((InneractiveFullscreenAdActivity) list.get(0));
      }
    });
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    map.put(decode((char) (43213 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
        TextUtils.indexOf("", "", 0, 0) + 25, 1129 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
        new BridgeFunction() {
      @Override
      public final Object invoke(List<Object> list, Session context) {
        return InneractiveAdapter.unitControllerOf((InneractiveAdSpot) list.get(0));
      }
    });
    char c2 = (char) (-1 - android.os.Process.getGidForName(""));
    float length = PointF.length(0.0F, 0.0F);
    map.put(decode(c2, 28 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
        1155 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), new BridgeFunction() {
      @Override
      public final Object invoke(List<Object> list, Session context) {
        return InneractiveAdapter.selectedContentControllerOf((InneractiveUnitController) list.get(0));
      }
    });
    char c3 = (char) (38609 - TextUtils.lastIndexOf("", '0', 0, 0));
    int keyLength = 17 - (ViewConfiguration.getTouchSlop() >> 8);
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    map.put(decode(c3, keyLength, 1183 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
        new BridgeFunction() {
      @Override
      public final Object invoke(List<Object> list, Session context) {
        return InneractiveAdapter.eventsListenerOf((InneractiveFullscreenVideoContentController) list.get(0));
      }
    });
    float scrollFriction1 = ViewConfiguration.getScrollFriction();
    map.put(decode((char) ((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) - 1),
        android.os.Process.getGidForName("") + 18, 1200 - KeyEvent.getDeadChar(0, 0)).intern(), new BridgeFunction() {
      // The only handler that takes two arguments: element 0 is the content controller and element
      // 1 the listener. It returns null because the setter produces no value.
      @Override
      public final Object invoke(List<Object> list, Session context) {
        InneractiveAdapter.applyEventsListener((InneractiveContentController) list.get(0), (VideoContentListener) list.get(1));
        return null;
      }
    });
    map.put(decode((char) (19659 - TextUtils.indexOf("", '0', 0, 0)), 9 - Gravity.getAbsoluteGravity(0, 0),
        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1217).intern(), new BridgeFunction() {
      @Override
      public final Object invoke(List<Object> list, Session context) {
        return InneractiveAdapter.adSpotOf((InneractiveAdViewUnitController) list.get(0));
      }
    });
    char c4 = (char) Color.argb(0, 0, 0, 0);
    float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    map.put(decode(c4, (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 22,
        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1226).intern(), new BridgeFunction() {
      @Override
      public final Object invoke(List<Object> list, Session context) {
        // Expects a String at position 0; for an unknown name the handler returns null, not an
        // error.
        return InneractiveAdapter.displayTypeOf((String) list.get(0));
      }
    });
    map.put(decode((char) (TextUtils.lastIndexOf("", '0', 0) + 1), 20 - KeyEvent.normalizeMetaState(0),
        1247 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new BridgeFunction() {
      @Override
      public final Object invoke(List<Object> list, Session context) {
        // Ignores the argument list entirely and returns the resource id of the webview used for
        // rich-media content.
        return InneractiveAdapter.webviewId();
      }
    });
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    map.put(decode((char) (31127 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 22, 1268 - View.getDefaultSize(0, 0))
        .intern(), new BridgeFunction() {
      @Override
      public final Object invoke(List<Object> list, Session context) {
        return InneractiveAdapter.advertiserDomainOf((ImpressionData) list.get(0));
      }
    });
    int next = cursorPrev + 69;
    cursor = next % 128;
    if ((next % 2 != 0 ? 83 : fallback) == 83) {
      return map;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Installs a listener on any content controller. It is the write side of eventsListenerOf, which
   * reads the listener back from a fullscreen video controller.
   */
  private static void applyEventsListener(InneractiveContentController controller,
      InneractiveContentController.EventsListener listener)
  {
    int next = cursor + 97;
    cursorPrev = next % 128;
    int parity = next % 2;
    // Replaces whatever listener the controller held before; a null listener is passed through
    // unchanged.
    controller.setEventsListener(listener);
    int after = cursorPrev + 49;
    cursor = after % 128;
    if ((after % 2 == 0 ? 0 : 1) != 0) {
      return;
    }
    try {
      int trap = 45 / 0;
      return;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Reports the ad SDK's own version string, not the bridge's version.
   */
  @Override
  public final String getSdkVersion()
  {
    int next = cursorPrev + 17;
    cursor = next % 128;
    int parity = next % 2;
    String version = InneractiveAdManager.getVersion();
    int after = cursorPrev + 121;
    cursor = after % 128;
    if ((after % 2 == 0 ? 0 : 1) != 1) {
      try {
        int trap = 30 / 0;
        return version;
      } catch (Throwable e) {
        throw e;
      }
    }
    return version;
  }

  /**
   * Returns the spot id carried by a request, such as one produced by currentRequestOf.
   */
  private static String spotIdOf(InneractiveAdRequest request)
  {
    int next = cursorPrev + 7;
    cursor = next % 128;
    if ((next % 2 == 0 ? 1 : 0) != 1) {
      String spotId = request.getSpotId();
      int after = cursor + 105;
      cursorPrev = after % 128;
      int parityAfter = after % 2;
      return spotId;
    }
    request.getSpotId();
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Navigates from a banner-style unit controller back to its owning ad spot, the reverse of
   * unitControllerOf.
   */
  private static InneractiveAdSpot adSpotOf(InneractiveAdViewUnitController controller)
  {
    int next = cursor + 37;
    cursorPrev = next % 128;
    int parity = next % 2;
    InneractiveAdSpot adSpot = controller.getAdSpot();
    int after = cursor + 47;
    cursorPrev = after % 128;
    if ((after % 2 != 0 ? 11 : 81) == 81) {
      return adSpot;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Reads the advertiser domain from impression data passed in through the bridge.
   */
  private static String advertiserDomainOf(ImpressionData data)
  {
    int next = cursor + 83;
    cursorPrev = next % 128;
    int branch = next % 2 != 0 ? 69 : 93;
    String advertiserDomain = data.getAdvertiserDomain();
    if (branch == 69) {
      try {
        int trap = 66 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    return advertiserDomain;
  }

  // Decodes `length` characters of the packed table starting at `offset`.
  private static String decode(char key, int length, int offset)
  {
    // The lock keeps threads from overwriting each other's CipherState.position while they decode
    // different names at once.
    synchronized (CipherState.lock) {
      // A length of 0 skips the loop and returns an empty string. A negative length makes the
      // array allocation throw.
      char[] chars = new char[length];
      // Reset on each call, because the position field is shared across calls.
      CipherState.position = 0;
      while (true) {
        int position = CipherState.position;
        if (position >= length) {
          return new String(chars);
        }
        // Each output character is table[offset+i] ^ (i*decodeKey) ^ key, truncated to 16 bits. At
        // i = 0 the middle term is 0, so the first character is simply table[offset] ^ key.
        chars[position] = (char) (int) (encodedChars[offset + position] ^ position * decodeKey ^ key);
        position++;
        CipherState.position = position;
      }
    }
  }

  /**
   * Returns the events listener currently set on a fullscreen video controller, possibly the one
   * installed earlier through applyEventsListener.
   */
  private static InneractiveContentController.EventsListener eventsListenerOf(InneractiveFullscreenVideoContentController controller)
  {
    int next = cursorPrev + 11;
    cursor = next % 128;
    int parity = next % 2;
    InneractiveContentController.EventsListener eventsListener = controller.getEventsListener();
    int after = cursorPrev + 45;
    cursor = after % 128;
    int parityAfter = after % 2;
    return eventsListener;
  }

  /**
   * Takes no input; the value comes from the SDK's generated resource class, so it is fixed for a
   * given build of the resources.
   */
  private static int webviewId()
  {
    int next = cursorPrev + 111;
    cursor = next % 128;
    int parity = next % 2;
    int inneractiveWebviewMraid = R.id.inneractive_webview_mraid;
    int after = cursorPrev + 95;
    cursor = after % 128;
    if ((after % 2 == 0 ? 0 : 1) != 0) {
      return inneractiveWebviewMraid;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Returns the fullscreen activity's root layout as Object, letting the bridge inspect the view
   * tree without depending on its type.
   */
  private static Object layoutOf(InneractiveFullscreenAdActivity activity)
  {
    int next = cursorPrev + 7;
    cursor = next % 128;
    int branch = next % 2 == 0 ? 2 : 62;
    int zero = 0;
    ViewGroup layout = activity.getLayout();
    if (branch != 62) {
      try {
        int trap = 56 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    int after = cursor + 93;
    cursorPrev = after % 128;
    if ((after % 2 != 0 ? 84 : zero) != 84) {
      return layout;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Because T is erased, the cast is unchecked and the original throwable is thrown as is, checked
   * or not, with no throws clause. The RuntimeException return type only lets callers write throw
   * rethrow(x); the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
