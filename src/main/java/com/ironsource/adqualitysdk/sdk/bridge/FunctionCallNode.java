/*
 * A call expression in the script tree. evaluate first resolves every argument in order. It then
 * either handles one reserved name by reporting the first argument through Analytics, or fetches
 * the name from the RuntimeContext and invokes it as a FunctionValue. If that throws any
 * exception, the call goes to the session's own function table and, failing that, to the session's
 * fallback handler after session.prepare().
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionCallNode extends ExpressionNode {

    private String name;
    private ExpressionNode[] arguments;

    public FunctionCallNode(String name, List<ExpressionNode> arguments, SourcePosition position) {
        super(position);
        // The name is normalized once here, so equals, hashCode and every lookup use the
        // normalized form.
        this.name = StringUtils.normalize(name);
        // Arguments are copied into an array, so later changes to the caller's list do not reach
        // this node.
        this.arguments = new ExpressionNode[arguments.size()];
        arguments.toArray(this.arguments);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FunctionCallNode that = (FunctionCallNode) o;

        return name.equals(that.name) && Arrays.equals(arguments, that.arguments);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(arguments);
        return result;
    }

    @Override
    public String toString() {
        return format(arguments);
    }

    final String getName() {
        return name;
    }

    final ExpressionNode[] getArguments() {
        return arguments;
    }

    final List<Object> evaluateArguments(RuntimeContext context, Session session) {
        List<Object> result = new ArrayList<>();
        ExpressionNode[] nodes = arguments;
        int length = nodes.length;

        for(int i = 0; i < length; ++i) {
            ExpressionNode arg = nodes[i];
            // Arguments are resolved in order, which matters when they have side effects.
            result.add(arg.resolve(context, session).getValue());
        }

        return result;
    }

    @Override
    public Result evaluate(RuntimeContext context, Session session) {
        List<Object> evaluatedArguments = evaluateArguments(context, session);

        // This branch reads argument 0, so a call to the reserved name with no arguments throws
        // IndexOutOfBoundsException. It returns an empty Result without touching the context.
        if (getName().equals(decodeChars((char) (23934 - (ViewConfiguration.getTapTimeout() >> 16)), Drawable.resolveOpacity(0, 0) + 3, -1 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
            Analytics.report(decodeChars((char) KeyEvent.normalizeMetaState(0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 4, 2 - TextUtils.indexOf("", '0', 0)).intern() + session.getName(), evaluatedArguments.get(0) + "");

            return new Result(null);
        }

        Object result;
        try {
            // A context entry that is not a FunctionValue (ClassCastException), or an exception
            // thrown while invoking, lands in the catch below.
            result = ((FunctionValue)context.get(getName())).invoke(context, session, evaluatedArguments);
        } catch (Exception e) {
            // Fall back to the session's own functions, then to its fallback handler
            if (session.getFunctions().find(getName()) != null) {
                // A result from the session's table comes back with setCompleted(false) applied.
                return session.getFunctions().find(getName()).execute(context, session, evaluatedArguments).setCompleted(false);
            }
            FunctionHandler handler = session.getFallbackHandler();
            String functionName = getName();
            session.prepare();
            result = handler.handle(session, functionName, evaluatedArguments, context);
        }

        return new Result(result);
    }

    /**
     * Produces the name, a decoded opener, the arguments joined by ExpressionNode.concatValues,
     * and a decoded closer; toString passes the argument nodes.
     */
    String format(Object[] arguments) {
        return name + decodeChars((char) (TextUtils.indexOf("", '0', 0, 0) + 1), (ViewConfiguration.getEdgeSlop() >> 16) + 1, 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern() + ExpressionNode.concatValues(arguments) + decodeChars((char) (android.os.Process.myTid() >> 22), (KeyEvent.getMaxKeyCode() >> 16) + 1, 8 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
    }
    /**
     * Char i is charTable[i + key] XOR (i * xorKey) XOR offset, narrowed to a char.
     * DecodeState.index is shared, so the loop runs under its lock.
     */
    private static String decodeChars(char offset, int length, int key) {
        // Create a local buffer to hold decoded characters
        char[] buffer = new char[length];

        // Synchronize on the shared cipher state
        synchronized (DecodeState.lock) {
            // Decode characters using XOR cipher
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // XOR to get the decoded character
                buffer[DecodeState.index] = (char)(charTable[DecodeState.index + key] ^ (DecodeState.index * xorKey) ^ offset);
                DecodeState.index = DecodeState.index + 1;
            }
            return new String(buffer);
        }
    }
    private static char[] charTable = {};
    private static long xorKey = -7410242619478052491L;
}
