/*
 * Connects a script runtime to Android WebViews, media players and views, taking positional script
 * arguments as a List<Object> and answering with Android objects, listener objects or null.
 * Factory methods such as newWebViewClient or newClickListener wrap one or two script Actions plus
 * a list of extra arguments into a listener, and the set… methods then attach such a callback to a
 * MediaPlayer or View through ListenerBinder, either as it is or inside a forwarding adapter. When
 * Android fires a listener, buildCallbackArgs and concatArgs build the argument list (listener
 * object and event values first, extra arguments after), and the Action runs either in place or
 * through runAction, which may post it to the Session instead. Most factories catch failures while
 * reading their arguments, log them under the session's name through SdkLogger and hand back null.
 * The two decoders share lock-guarded static state in XorState and BlowfishState, so each decode
 * runs under its own lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.internal.WebViewClients;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WebViewBridge extends BaseBridge {
    /**
     * Mixed into every character in decodeString; being a long, it widens the XOR expression to
     * long, and the cast back to char keeps only the low 16 bits of the result.
     */
    private static long xorKey = 851433484417322958L;
    // Parity counters that steer the branch choices below
    static int branchState;
    static int branchCounter = 1;
    /**
     * Subkey table for decodeWithKey, which always works on a clone, so whatever that method
     * writes into its key array stays out of this shared field.
     */
    private static int[] decodeKeys = {};

    /**
     * Reads the WebView at index 0 and hands the script the WebChromeClient that the
     * WebViewClients helper reports for it, so the script can see which chrome client is currently
     * installed.
     */
    public static WebChromeClient getWebChromeClient(List<Object> args) {
        int step = branchCounter + 1;
        branchState = step % 128;
        WebChromeClient result = WebViewClients.getWebChromeClient(getArg(args, 0, WebView.class));
        int next = branchState + 43;
        branchCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Counterpart of getWebChromeClient for the WebViewClient, again resolved through the
     * WebViewClients helper from a WebView argument.
     */
    public static WebViewClient getWebViewClient(List<Object> args) {
        int step = branchState + 87;
        branchCounter = step % 128;
        return WebViewClients.getWebViewClient(getArg(args, (step % 2 == 0 ? 35 : 74) != 35 ? 0 : 1, WebView.class));
    }

    /**
     * Builds a WebViewController for the WebView at index 0; both branches read the same argument
     * and differ only in the length passed to the decoder.
     */
    public static WebViewController createController(List<Object> args) {
        int step = branchCounter + 101;
        branchState = step % 128;
        WebView webView;
        String decoded;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            webView = getArg(args, 0, WebView.class);
            decoded = decodeWithKey(new int[]{},
                    (ViewConfiguration.getScrollBarFadeDuration() - 108) * 40);
        } else {
            webView = getArg(args, 0, WebView.class);
            decoded = decodeWithKey(new int[]{},
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9);
        }
        // The decoded text is interned before WebViewController.create receives it, so equal names
        // share one String instance.
        return WebViewController.create(webView, decoded.intern());
    }

    /**
     * Tests the single argument at index 0 with ReflectUtil's truthiness rule, so a script can
     * apply the same test that callbacks use on their results.
     */
    public static boolean isTruthy(List<Object> args) {
        int step = branchState + 43;
        branchCounter = step % 128;
        boolean result = ReflectUtil.isTruthy(getArg(args, 0, Object.class));
        int next = branchState + 105;
        branchCounter = next % 128;
        return result;
    }

    /**
     * Runs the WebViewController passed at index 0; the script always gets null back, because only
     * the controller's side effects matter here.
     */
    public static Object invokeController(List<Object> args) {
        int step = branchCounter + 49;
        branchState = step % 128;
        getArg(args, 0, WebViewController.class).invoke();
        int next = branchCounter + 67;
        branchState = next % 128;
        return null;
    }

    /**
     * Returns what the ValueHolder argument currently holds, or null when no holder was passed.
     */
    public static Object getHolderValue(List<Object> args) {
        int step = branchCounter + 95;
        branchState = step % 128;
        ValueHolder holder;
        if ((step % 2 != 0 ? 56 : 76) != 56) {
            holder = getArg(args, 0, ValueHolder.class);
            // A missing holder yields null instead of a NullPointerException at getValue.
            if (holder == null) {
                return null;
            }
        } else {
            holder = getArg(args, 1, ValueHolder.class);
            if ((holder != null ? 97 : 67) != 97) {
                return null;
            }
        }
        int next = branchCounter + 71;
        branchState = next % 128;
        Object value = holder.getValue();
        int last = branchCounter + 99;
        branchState = last % 128;
        return value;
    }

    /**
     * Counterpart of invokeController: disposes the WebViewController at index 0 and returns null
     * to the script.
     */
    public static Object disposeController(List<Object> args) {
        int step = branchCounter + 61;
        branchState = step % 128;
        getArg(args, 0, WebViewController.class).dispose();
        return null;
    }

    /**
     * Looks up, through ListenerBinder, the touch listener now set on the View argument, so a
     * script can inspect or reuse it.
     */
    public static View.OnTouchListener getOnTouchListener(List<Object> args) {
        int step = branchState + 103;
        branchCounter = step % 128;
        View.OnTouchListener listener = ListenerBinder.getTouchListener(getArg(args, (step % 2 == 0 ? 12 : 52) != 12 ? 0 : 1, View.class));
        int next = branchState + 111;
        branchCounter = next % 128;
        return listener;
    }

    /**
     * Adds the Request at index 0 to the process-wide RequestRegistry singleton;
     * unregisterInstance removes it again, so both calls must receive the same Request object.
     */
    public static Object registerInstance(List<Object> args) {
        int step = branchCounter + 65;
        branchState = step % 128;
        Request request = getArg(args, 0, Request.class);
        RequestRegistry.getInstance().register(request);
        int next = branchCounter + 63;
        branchState = next % 128;
        return null;
    }

    // Used by the callbacks below to build the argument list handed to an action
    static List buildCallbackArgs(List extraArgs, Object[] values) {
        int step = branchCounter + 111;
        branchState = step % 128;
        int parity = step % 2 != 0 ? 0 : 1;
        // Delegates to concatArgs, so the callback's own values come first and the script's extra
        // arguments follow them.
        List<Object> combined = concatArgs(extraArgs, values);
        if (parity != 1) {
            try {
                int unused = 13 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return combined;
    }

    /**
     * Builds a WebViewClientImpl from the arguments: URL Action at index 0, page-finished Action
     * at index 1, extra argument list at index 2 and the main-thread flag at index 3 (false when
     * absent).
     */
    public final Object newWebViewClient(Session session, List<Object> args, RuntimeContext context) {
        WebViewClientImpl client;
        try {
            Action firstAction = getArg(args, 0, Action.class);
            Action secondAction = getArg(args, 1, Action.class);
            List<Object> extraArgs = getListArg(args, 2);
            boolean flag = getFlagArg(args, 3);
            client = new WebViewClientImpl(this, firstAction, secondAction, extraArgs, flag, context, session);
        } catch (Exception e) {
            SdkLogger.logError(session.getName(),
                    decodeWithKey(new int[]{},
                    View.MeasureSpec.getSize(0) + 42).intern(), e);
            return null;
        }
        int step = branchCounter + 39;
        branchState = step % 128;
        return client;
    }

    /**
     * Attaches an info callback to a MediaPlayer; the flag decides whether the callback is bound
     * directly or wrapped in an InfoCallbackAdapter, which forwards every call to it unchanged.
     */
    public final Object setMediaPlayerListener(List<Object> args) {
        int step = branchState + 35;
        branchCounter = step % 128;
        int parity = step % 2;
        MediaPlayer player;
        InfoListenerWrapper.OnInfoCallback callback;
        if ((parity == 0 ? 1 : 0) != 1) {
            // On this path the player is read from index 0, the callback from index 1 and the flag
            // from index 2; a true flag binds the callback as it is.
            player = getArg(args, 0, MediaPlayer.class);
            callback = getArg(args, 1, InfoListenerWrapper.OnInfoCallback.class);
            if ((!getFlagArg(args, 2) ? 1 : 0) == 0) {
                ListenerBinder.bindInfoListener(player, callback);
                return null;
            }
        } else {
            player = getArg(args, 1, MediaPlayer.class);
            callback = getArg(args, 0, InfoListenerWrapper.OnInfoCallback.class);
            if (getFlagArg(args, 4)) {
                ListenerBinder.bindInfoListener(player, callback);
                return null;
            }
        }
        // A false flag, or no flag at all, binds the callback inside the forwarding adapter
        // instead.
        ListenerBinder.bindInfoListener(player, new InfoCallbackAdapter(callback));
        int next = branchCounter + 19;
        branchState = next % 128;
        return null;
    }

    /**
     * Wraps the Action at index 0 into a MediaPlayer.OnErrorListener, with the extra argument list
     * at index 1 and the main-thread flag at index 2.
     */
    public final Object newMediaErrorListener(Session session, List<Object> args, RuntimeContext context) {
        MediaErrorListenerImpl listener;
        try {
            Action action = getArg(args, 0, Action.class);
            List<Object> extraArgs = getListArg(args, 1);
            boolean flag = getFlagArg(args, 2);
            listener = new MediaErrorListenerImpl(this, extraArgs, flag, action, context, session);
        } catch (Exception e) {
            String name = session.getName();
            float minVolume = AudioTrack.getMinVolume();
            SdkLogger.logError(name,
                    decodeString("",
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 17707).intern(), e);
            return null;
        }
        int step = branchCounter + 63;
        branchState = step % 128;
        return listener;
    }

    /**
     * Builds a completion callback that runs the Action at index 0 directly on the calling thread,
     * because it calls buildCallbackArgs and execute itself instead of going through runAction.
     */
    public final Object newMediaCompletionListener(final Session session, List<Object> args, final RuntimeContext context) {
        CompletionListenerWrapper.CompletionCallback callback;
        try {
            final Action action = getArg(args, 0, Action.class);
            final List extraArgs = getListArg(args, 1);
            callback = new CompletionListenerWrapper.CompletionCallback() {
                @Override
                public final void onCompleted(CompletionListenerWrapper wrapper, MediaPlayer player) {
                    // Inside the anonymous class, "this" is the callback itself, so the script
                    // receives the callback object, then the wrapper, then the player, followed by
                    // the extra arguments.
                    action.execute(context, session, WebViewBridge.buildCallbackArgs(extraArgs, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception e) {
            String name = session.getName();
            float minVolume = AudioTrack.getMinVolume();
            SdkLogger.logError(name,
                    decodeString("",
                    31079 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), e);
            return null;
        }
        int step = branchCounter + 25;
        branchState = step % 128;
        return callback;
    }

    /**
     * Creates a RequestImpl from the Action at index 0 and an optional list at index 1; unlike the
     * listener factories it does not catch exceptions.
     */
    public final Request newRequest(Session session, List<Object> args, RuntimeContext context) {
        Action action = getArg(args, 0, Action.class);
        // The list from index 1 is copied into a fresh ArrayList, so later changes to the script's
        // list do not reach the request.
        List extraArgs = new ArrayList<>();
        if ((args.size() > 1 ? 8 : 0) != 0) {
            int step = branchCounter + 105;
            branchState = step % 128;
            extraArgs.addAll(getArg(args, 1, List.class));
        }
        // Without an Action there is nothing to run, so the script gets null instead of a request.
        if (action != null) {
            return new RequestImpl(extraArgs, action, context, session);
        }
        int step = branchState + 11;
        branchCounter = step % 128;
        return null;
    }

    /**
     * Builds a click callback whose script receives the callback, the ClickListenerWrapper and the
     * clicked View, followed by the extra arguments; it runs in place on the thread that delivers
     * the click.
     */
    public final Object newClickListener(final Session session, List<Object> args, final RuntimeContext context) {
        ClickListenerWrapper.ClickCallback callback;
        try {
            final Action action = getArg(args, 0, Action.class);
            final List extraArgs = getListArg(args, 1);
            callback = new ClickListenerWrapper.ClickCallback() {
                @Override
                public final void handleClick(ClickListenerWrapper wrapper, View view) {
                    action.execute(context, session, WebViewBridge.buildCallbackArgs(extraArgs, new Object[]{this, wrapper, view}));
                }
            };
        } catch (Exception e) {
            String name = session.getName();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            SdkLogger.logError(name,
                    decodeString("",
                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 51913).intern(), e);
            return null;
        }
        int step = branchState + 29;
        branchCounter = step % 128;
        return callback;
    }

    /**
     * Builds a touch callback whose result comes from the script, so the script decides what
     * boolean is returned to the TouchListenerWrapper for each event.
     */
    public final Object newTouchEventListener(final Session session, List<Object> args, final RuntimeContext context) {
        TouchListenerWrapper.TouchCallback callback;
        try {
            final Action action = getArg(args, 0, Action.class);
            final List extraArgs = getListArg(args, 1);
            callback = new TouchListenerWrapper.TouchCallback() {
                @Override
                public final boolean handleTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
                    // The MotionEvent is passed as the fourth value; isTrue turns the script's
                    // result into the boolean handed back to the wrapper.
                    return action.execute(context, session, WebViewBridge.buildCallbackArgs(extraArgs, new Object[]{this, wrapper, view, event})).isTrue();
                }
            };
        } catch (Exception e) {
            SdkLogger.logError(session.getName(),
                    decodeWithKey(new int[]{}, View.MeasureSpec.getMode(0) + 34).intern(), e);
            return null;
        }
        int step = branchCounter + 95;
        branchState = step % 128;
        if ((step % 2 != 0 ? 89 : 99) == 99) {
            return callback;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Removes the Request at index 0 from the shared RequestRegistry, undoing registerInstance.
     */
    public static Object unregisterInstance(List<Object> args) {
        int step = branchCounter + 57;
        branchState = step % 128;
        Request request = getArg(args, 0, Request.class);
        RequestRegistry.getInstance().unregister(request);
        int next = branchState + 99;
        branchCounter = next % 128;
        return null;
    }

    /**
     * Builds a seek-complete callback for SeekCompleteListenerWrapper; the script gets the
     * callback, the wrapper and the player, and its result is ignored.
     */
    public final Object newPlayerEventListener(final Session session, List<Object> args, final RuntimeContext context) {
        SeekCompleteListenerWrapper.SeekCallback callback;
        try {
            final Action action = getArg(args, 0, Action.class);
            final List extraArgs = getListArg(args, 1);
            callback = new SeekCompleteListenerWrapper.SeekCallback() {
                @Override
                public final void handleSeekComplete(SeekCompleteListenerWrapper wrapper, MediaPlayer player) {
                    action.execute(context, session, WebViewBridge.buildCallbackArgs(extraArgs, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception e) {
            SdkLogger.logError(session.getName(),
                    decodeWithKey(new int[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 48).intern(), e);
            return null;
        }
        int step = branchState + 83;
        branchCounter = step % 128;
        return callback;
    }

    /**
     * Builds an info callback whose script answer is returned to InfoListenerWrapper, with the
     * player and both int codes passed before the extra arguments.
     */
    public final Object newInfoListener(final Session session, List<Object> args, final RuntimeContext context) {
        InfoListenerWrapper.OnInfoCallback callback;
        try {
            final Action action = getArg(args, 0, Action.class);
            final List extraArgs = getListArg(args, 1);
            callback = new InfoListenerWrapper.OnInfoCallback() {
                @Override
                public final boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra) {
                    // The ints what and extra are boxed to Integer when placed in the Object
                    // array, so the script sees them as objects.
                    return action.execute(context, session, WebViewBridge.buildCallbackArgs(extraArgs, new Object[]{this, wrapper, player, what, extra})).isTrue();
                }
            };
        } catch (Exception e) {
            SdkLogger.logError(session.getName(),
                    decodeWithKey(new int[]{},
                    40 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), e);
            return null;
        }
        int step = branchCounter + 91;
        branchState = step % 128;
        return callback;
    }

    /**
     * Returns the click listener that ListenerBinder finds on the View at index 0.
     */
    public static View.OnClickListener getOnClickListener(List<Object> args) {
        int step = branchState + 61;
        branchCounter = step % 128;
        return ListenerBinder.getClickListener(getArg(args, 0, View.class));
    }

    /**
     * Attaches a seek callback to a MediaPlayer; a true flag binds it directly, and otherwise it
     * goes inside PlayerEventCallbackAdapter.
     */
    public final Object setPlayerEventListener(List<Object> args) {
        int step = branchState + 43;
        branchCounter = step % 128;
        int parity = step % 2;
        MediaPlayer player;
        SeekCompleteListenerWrapper.SeekCallback callback;
        bind: {
            if (parity == 0) {
                player = getArg(args, 1, MediaPlayer.class);
                callback = getArg(args, 1, SeekCompleteListenerWrapper.SeekCallback.class);
                if ((!getFlagArg(args, 5) ? 1 : 0) != 1) {
                    break bind;
                }
            } else {
                // On this path the arguments are player at index 0, callback at index 1 and flag
                // at index 2; a true flag jumps to the direct binding after the labeled block.
                player = getArg(args, 0, MediaPlayer.class);
                callback = getArg(args, 1, SeekCompleteListenerWrapper.SeekCallback.class);
                if ((getFlagArg(args, 2) ? 1 : 0) == 1) {
                    break bind;
                }
            }
            ListenerBinder.bindPlayerEventListener(player, new PlayerEventCallbackAdapter(callback));
            return null;
        }
        ListenerBinder.bindPlayerEventListener(player, callback);
        int next = branchState + 5;
        branchCounter = next % 128;
        return null;
    }

    /**
     * Reads the View at index 0, the touch callback at index 1 and the flag at index 2; a true
     * flag binds the callback directly, and false or missing wraps it in TouchListenerAdapter.
     */
    public final Object setOnTouchEventListener(List<Object> args) {
        View view = getArg(args, 0, View.class);
        TouchListenerWrapper.TouchCallback callback = getArg(args, 1, TouchListenerWrapper.TouchCallback.class);
        if ((getFlagArg(args, 2) ? 1 : 0) != 1) {
            ListenerBinder.bindTouchCallback(view, new TouchListenerAdapter(callback));
        } else {
            int step = branchState + 95;
            branchCounter = step % 128;
            int parity = step % 2 != 0 ? 1 : 0;
            ListenerBinder.bindTouchCallback(view, callback);
            if (parity == 0) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        int next = branchState + 117;
        branchCounter = next % 128;
        return null;
    }

    /**
     * Builds a prepared callback that runs the Action at index 0 in place each time a player
     * reports it is prepared, passing the callback, the wrapper and the player.
     */
    public final Object newPreparedListener(final Session session, List<Object> args, final RuntimeContext context) {
        PreparedListenerWrapper.PreparedCallback callback;
        try {
            final Action action = getArg(args, 0, Action.class);
            final List extraArgs = getListArg(args, 1);
            callback = new PreparedListenerWrapper.PreparedCallback() {
                @Override
                public final void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer player) {
                    action.execute(context, session, WebViewBridge.buildCallbackArgs(extraArgs, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception e) {
            SdkLogger.logError(session.getName(),
                    decodeString("",
                    5051 - View.getDefaultSize(0, 0)).intern(), e);
            return null;
        }
        int step = branchCounter + 95;
        branchState = step % 128;
        return callback;
    }

    /**
     * Attaches a prepared callback to a MediaPlayer, either directly or through
     * PreparedCallbackAdapter, using the same flag rule as the other set… methods.
     */
    public final Object setOnPreparedListener(List<Object> args) {
        int step = branchCounter + 93;
        branchState = step % 128;
        int parity = step % 2;
        bind: {
            MediaPlayer player;
            PreparedListenerWrapper.PreparedCallback callback;
            if (parity != 0) {
                player = getArg(args, 1, MediaPlayer.class);
                callback = getArg(args, 1, PreparedListenerWrapper.PreparedCallback.class);
                if (getFlagArg(args, 5)) {
                    ListenerBinder.bindPreparedListener(player, callback);
                    break bind;
                }
            } else {
                // Here the player comes from index 0, the callback from index 1 and the flag from
                // index 2; only a true flag takes the direct binding.
                player = getArg(args, 0, MediaPlayer.class);
                callback = getArg(args, 1, PreparedListenerWrapper.PreparedCallback.class);
                if ((getFlagArg(args, 2) ? 0 : 1) != 1) {
                    ListenerBinder.bindPreparedListener(player, callback);
                    break bind;
                }
            }
            ListenerBinder.bindPreparedListener(player, new PreparedCallbackAdapter(callback));
        }
        int next = branchState + 19;
        branchCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads player at index 0, completion callback at index 1 and flag at index 2; a true flag
     * binds the callback directly, and otherwise it is bound inside CompletionCallbackAdapter.
     */
    public final Object setOnCompletionListener(List<Object> args) {
        int step = branchCounter + 5;
        branchState = step % 128;
        MediaPlayer player = getArg(args, 0, MediaPlayer.class);
        CompletionListenerWrapper.CompletionCallback callback = getArg(args, 1, CompletionListenerWrapper.CompletionCallback.class);
        if ((getFlagArg(args, 2) ? 60 : 6) != 6) {
            int next = branchCounter + 75;
            branchState = next % 128;
            ListenerBinder.bindCompletionListener(player, callback);
        } else {
            ListenerBinder.bindCompletionListener(player, new CompletionCallbackAdapter(callback));
        }
        return null;
    }

    /**
     * Attaches a click callback to a View; as in the other setters, a true flag binds it directly
     * and false or missing wraps it in ClickCallbackAdapter.
     */
    public final Object setOnClickListener(List<Object> args) {
        int step = branchState + 1;
        branchCounter = step % 128;
        int parity = step % 2;
        bind: {
            View view;
            ClickListenerWrapper.ClickCallback callback;
            if (parity == 0) {
                view = getArg(args, 1, View.class);
                callback = getArg(args, 0, ClickListenerWrapper.ClickCallback.class);
                if ((!getFlagArg(args, 5) ? 1 : 0) != 1) {
                    ListenerBinder.bindClickCallback(view, callback);
                    break bind;
                }
            } else {
                // On this path the View is at index 0, the callback at index 1 and the flag at
                // index 2.
                view = getArg(args, 0, View.class);
                callback = getArg(args, 1, ClickListenerWrapper.ClickCallback.class);
                if ((getFlagArg(args, 2) ? 14 : 74) != 74) {
                    ListenerBinder.bindClickCallback(view, callback);
                    break bind;
                }
            }
            ListenerBinder.bindClickCallback(view, new ClickCallbackAdapter(callback));
            int inner = branchState + 73;
            branchCounter = inner % 128;
        }
        int next = branchCounter + 55;
        branchState = next % 128;
        if (next % 2 == 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // XOR-based string decoder
    private static String decodeString(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // Key and cursor live in shared static fields of XorState, so the lock keeps two
        // concurrent decodes from overwriting each other's position or key.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] decoded = new char[chars.length];
            XorState.cursor = 0;
            while (true) {
                int index = XorState.cursor;
                if (index >= chars.length) {
                    return new String(decoded);
                }
                // Multiplication binds tighter than XOR, so each character is XORed with key*index
                // and with xorKey; at index 0 the key term is 0 and only xorKey's low 16 bits
                // change the character.
                decoded[index] = (char) (int) (chars[index] ^ XorState.key * index ^ xorKey);
                XorState.cursor++;
            }
        }
    }

    /**
     * Builds a new mutable list holding values in order, then the extra arguments; for example
     * values [cb, wrapper, view] and extra [a, b] give [cb, wrapper, view, a, b].
     */
    private static List<Object> concatArgs(List<Object> extra, Object... values) {
        // Copying Arrays.asList into an ArrayList gives a resizable list that addAll can extend;
        // the fixed-size list from asList alone would not allow that.
        List<Object> combined = new ArrayList<>(Arrays.asList(values));
        // A null extra list is treated as empty, so callbacks built without extra arguments still
        // receive their own values.
        if ((extra != null ? 1 : 0) == 1) {
            int step = branchState + 71;
            branchCounter = step % 128;
            combined.addAll(extra);
            int next = branchState + 19;
            branchCounter = next % 128;
        }
        return combined;
    }

    // Returns the boolean argument at the given index, or false when the list is too short
    private static boolean getFlagArg(List<Object> args, int index) {
        int step = branchCounter + 111;
        branchState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            if (args.size() <= index) {
                return false;
            }
        } else {
            int size = args.size();
            try {
                int unused = 6 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (size <= index) {
                return false;
            }
        }
        if (getArg(args, index, Boolean.class).booleanValue()) {
            int next = branchCounter + 111;
            branchState = next % 128;
            return (next % 2 != 0 ? 27 : 89) == 89;
        }
        return false;
    }

    // Block-cipher string decoder working on pairs of packed ints
    private static String decodeWithKey(int[] input, int length) {
        synchronized (BlowfishState.lock) {
            char[] block = new char[4];
            // Every int yields two 16-bit chars, so the buffer holds twice as many chars as there
            // are ints; for example four ints make two blocks and eight chars.
            char[] output = new char[input.length << 1];
            // The rounds read and expand a local copy of the key table, so the shared decodeKeys
            // array is left as it was.
            int[] keys = decodeKeys.clone();
            BlowfishState.index = 0;
            while (true) {
                int index = BlowfishState.index;
                if (index >= input.length) {
                    // Only the first length chars of the buffer become the result, so trailing
                    // chars of the last block can be dropped.
                    return new String(output, 0, length);
                }
                int value = input[index];
                // The high and low halves of each int are stored as chars; because chars are
                // unsigned, shifting and adding them back at the next step restores the original
                // 32-bit value.
                char high0 = block[0] = (char) (value >> 16);
                char low0 = block[1] = (char) value;
                char high1 = block[2] = (char) (input[index + 1] >> 16);
                index++;
                char low1 = block[3] = (char) input[index];
                // Left and right hold the two 32-bit halves of the block in shared BlowfishState
                // fields, which is why the whole decode stays inside the lock.
                BlowfishState.left = (high0 << 16) + low0;
                BlowfishState.right = (high1 << 16) + low1;
                BlowfishState.expand(keys);
                // Each round XORs left with the next subkey, mixes the round function's result
                // into right and then swaps the halves.
                for (int step = 0; step < 16; step++) {
                    BlowfishState.right = BlowfishState.round(BlowfishState.left ^= keys[step]) ^ BlowfishState.right;
                    int swap = BlowfishState.left;
                    BlowfishState.left = BlowfishState.right;
                    BlowfishState.right = swap;
                }
                // Undoes the swap from the last round, then XORs right with keys[16] and left with
                // keys[17], as the closing step of the network.
                int swap = BlowfishState.left;
                BlowfishState.left = BlowfishState.right;
                BlowfishState.right = swap;
                BlowfishState.right = swap ^ keys[16];
                BlowfishState.left ^= keys[17];
                int left = BlowfishState.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = BlowfishState.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                BlowfishState.expand(keys);
                int position = BlowfishState.index;
                // The four chars of the block go to output positions 2*index through 2*index+3;
                // since index advances by two ints per block, the blocks sit side by side with no
                // gaps.
                output[position << 1] = block[0];
                output[(position << 1) + 1] = block[1];
                output[(position << 1) + 2] = block[2];
                output[(position << 1) + 3] = block[3];
                // The shared index moves past both ints of the block; the local increment above
                // only served to read the second int's low half.
                BlowfishState.index = position + 2;
            }
        }
    }

    /**
     * Wraps the Action at index 0 into a buffering listener, with the extra argument list at index
     * 1 and the main-thread flag at index 2; the constructor takes them in a different order from
     * the other listeners.
     */
    public final Object newBufferingListener(Session session, List<Object> args, RuntimeContext context) {
        BufferingListenerImpl listener;
        try {
            Action action = getArg(args, 0, Action.class);
            List<Object> extraArgs = getListArg(args, 1);
            boolean flag = getFlagArg(args, 2);
            listener = new BufferingListenerImpl(this, flag, action, context, session, extraArgs);
        } catch (Exception e) {
            SdkLogger.logError(session.getName(),
                    decodeWithKey(new int[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 32).intern(), e);
            return null;
        }
        int step = branchState + 77;
        branchCounter = step % 128;
        if ((step % 2 == 0 ? 3 : 10) == 10) {
            return listener;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds a ReflectUtil proxy of the Class at index 0 around the object at index 1, whose calls
     * are routed to a script function; index 2 is the main-thread flag and index 3 is the function
     * name.
     */
    public final Object callClassMethod(Session session, List<Object> args) {
        boolean flag = false;
        Class type = getArg(args, 0, Class.class);
        Object target = getArg(args, 1, Object.class);
        if (args.size() > 2) {
            // Unlike getFlagArg, this reads the Boolean at index 2 directly whenever the list has
            // more than two elements.
            flag = getArg(args, 2, Boolean.class).booleanValue();
        } else {
            int step = branchCounter + 41;
            branchState = step % 128;
        }
        String name;
        if ((args.size() > 3 ? 28 : 27) != 27) {
            name = getArg(args, 3, String.class);
            int step = branchState + 55;
            branchCounter = step % 128;
        } else {
            // Without a name argument the class's simple name is used, so a proxy for Runnable
            // calls the script function named "Runnable".
            name = type.getSimpleName();
        }
        return ReflectUtil.createProxy(type, target, new ClassMethodCaller(this, name, flag, session));
    }

    // Runs a script callback with the given values before the extra arguments: in place, giving the script's answer,
    // or later on the main thread (the answer is then false).
    static boolean runAction(Action action, boolean onMainThread, RuntimeContext context, Session session,
                             List<Object> extraArgs, Object... values) {
        // The argument list is built before any posting, so a posted action sees the values as
        // they were when the callback fired.
        List<Object> args = buildCallbackArgs(extraArgs, values);
        if (onMainThread) {
            session.post(() -> action.execute(context, session, args));
            // A posted action has not run yet, so there is no answer and false is returned at
            // once.
            return false;
        }
        return action.execute(context, session, args).isTrue();
    }

    // A WebViewClient for scripts: the first function sees each URL the WebView is about to load, the second each page
    // it finished loading.
    static final class WebViewClientImpl extends WebViewClient {
        /**
         * Run by shouldOverrideUrlLoading; its answer decides whether the WebView's own handling
         * of the URL is overridden.
         */
        private final Action urlAction;
        /**
         * Run by onPageFinished; its result is ignored.
         */
        private final Action pageAction;
        private final List<Object> extraArgs;
        /**
         * When true, actions are posted through the session and the Android callbacks return false
         * right away.
         */
        private final boolean onMainThread;
        private final RuntimeContext context;
        private final Session session;

        WebViewClientImpl(WebViewBridge bridge, Action urlAction, Action pageAction, List<Object> extraArgs,
                          boolean onMainThread, RuntimeContext context, Session session) {
            this.urlAction = urlAction;
            this.pageAction = pageAction;
            this.extraArgs = extraArgs;
            this.onMainThread = onMainThread;
            this.context = context;
            this.session = session;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Under the WebView's own rule, returning false lets the WebView load the URL itself,
            // which is what always happens while onMainThread is true.
            return runAction(urlAction, onMainThread, context, session, extraArgs, this, view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The script receives this client, the WebView and the finished URL, followed by the
            // extra arguments.
            runAction(pageAction, onMainThread, context, session, extraArgs, this, view, url);
        }
    }

    // A media player's error listener for scripts; the script's answer tells whether the error was handled.
    static final class MediaErrorListenerImpl implements MediaPlayer.OnErrorListener {
        private final List<Object> extraArgs;
        private final boolean onMainThread;
        private final Action action;
        private final RuntimeContext context;
        private final Session session;

        MediaErrorListenerImpl(WebViewBridge bridge, List<Object> extraArgs, boolean onMainThread, Action action,
                               RuntimeContext context, Session session) {
            this.extraArgs = extraArgs;
            this.onMainThread = onMainThread;
            this.action = action;
            this.context = context;
            this.session = session;
        }

        @Override
        public boolean onError(MediaPlayer player, int what, int extra) {
            // Under MediaPlayer's own rule, a false answer (always the case while onMainThread is
            // true) leaves the error unhandled, so the player's completion listener is called
            // next.
            return runAction(action, onMainThread, context, session, extraArgs, this, player, what, extra);
        }
    }

    // A media player's buffering listener for scripts.
    static final class BufferingListenerImpl implements MediaPlayer.OnBufferingUpdateListener {
        private final boolean onMainThread;
        private final Action action;
        private final RuntimeContext context;
        private final Session session;
        private final List<Object> extraArgs;

        BufferingListenerImpl(WebViewBridge bridge, boolean onMainThread, Action action, RuntimeContext context,
                              Session session, List<Object> extraArgs) {
            this.onMainThread = onMainThread;
            this.action = action;
            this.context = context;
            this.session = session;
            this.extraArgs = extraArgs;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer player, int percent) {
            // The buffered percentage arrives boxed as an Integer after the listener and the
            // player.
            runAction(action, onMainThread, context, session, extraArgs, this, player, percent);
        }
    }

    // Shows the calls of an interface object to the session's script function of the given name, with the method's
    // name and arguments.
    static final class ClassMethodCaller implements InvocationHandler {
        private final String name;
        private final boolean onMainThread;
        private final Session session;

        ClassMethodCaller(WebViewBridge bridge, String name, boolean onMainThread, Session session) {
            this.name = name;
            this.onMainThread = onMainThread;
            this.session = session;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // The function is looked up by name on every call, so a script that redefines it
            // changes what later calls reach, and a missing function makes the call do nothing.
            Action action = session.getFunctions().find(name);
            if (action != null) {
                // Each call gets a fresh RuntimeContext; the proxy call's own arguments become the
                // extra list, and a method with no arguments gives null, which concatArgs treats
                // as empty.
                runAction(action, onMainThread, new RuntimeContext(null), session,
                        args == null ? null : Arrays.asList(args), this, method.getName());
            }
            // Null is the result of every proxied call, which suits void or object return types; a
            // proxied method returning a primitive would get a NullPointerException from the
            // proxy.
            return null;
        }
    }

    /**
     * Forwards each info event unchanged to the wrapped callback and returns its answer; the set…
     * methods use it when their flag is false.
     */
    static final class InfoCallbackAdapter implements InfoListenerWrapper.OnInfoCallback {
        private final InfoListenerWrapper.OnInfoCallback callback;

        InfoCallbackAdapter(InfoListenerWrapper.OnInfoCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra) {
            return callback.handleInfo(wrapper, player, what, extra);
        }
    }

    /**
     * Forwards each seek-complete event unchanged to the wrapped callback.
     */
    static final class PlayerEventCallbackAdapter implements SeekCompleteListenerWrapper.SeekCallback {
        private final SeekCompleteListenerWrapper.SeekCallback callback;

        PlayerEventCallbackAdapter(SeekCompleteListenerWrapper.SeekCallback callback) {
            this.callback = callback;
        }

        @Override
        public void handleSeekComplete(SeekCompleteListenerWrapper wrapper, MediaPlayer player) {
            callback.handleSeekComplete(wrapper, player);
        }
    }

    /**
     * Forwards each touch event to the wrapped callback and returns that callback's answer.
     */
    static final class TouchListenerAdapter implements TouchListenerWrapper.TouchCallback {
        private final TouchListenerWrapper.TouchCallback callback;

        TouchListenerAdapter(TouchListenerWrapper.TouchCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean handleTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
            return callback.handleTouch(wrapper, view, event);
        }
    }

    /**
     * Forwards each prepared event unchanged to the wrapped callback.
     */
    static final class PreparedCallbackAdapter implements PreparedListenerWrapper.PreparedCallback {
        private final PreparedListenerWrapper.PreparedCallback callback;

        PreparedCallbackAdapter(PreparedListenerWrapper.PreparedCallback callback) {
            this.callback = callback;
        }

        @Override
        public void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer player) {
            callback.handlePrepared(wrapper, player);
        }
    }

    /**
     * Forwards each completion event unchanged to the wrapped callback.
     */
    static final class CompletionCallbackAdapter implements CompletionListenerWrapper.CompletionCallback {
        private final CompletionListenerWrapper.CompletionCallback callback;

        CompletionCallbackAdapter(CompletionListenerWrapper.CompletionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onCompleted(CompletionListenerWrapper wrapper, MediaPlayer player) {
            callback.onCompleted(wrapper, player);
        }
    }

    /**
     * Forwards each click unchanged to the wrapped callback; setOnClickListener binds it when its
     * flag is false or missing.
     */
    static final class ClickCallbackAdapter implements ClickListenerWrapper.ClickCallback {
        private final ClickListenerWrapper.ClickCallback callback;

        ClickCallbackAdapter(ClickListenerWrapper.ClickCallback callback) {
            this.callback = callback;
        }

        @Override
        public void handleClick(ClickListenerWrapper wrapper, View view) {
            callback.handleClick(wrapper, view);
        }
    }
}
