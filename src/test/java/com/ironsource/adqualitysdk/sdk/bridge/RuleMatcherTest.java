/*
 * Checks RuleMatcher's stages in turn. It tests the target's type, the field's exact type and
 * whether the field's type is assignable. An optional script Action then decides the match from
 * the arguments passed to matches. Every matcher here shares one session and one scope.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static com.ironsource.adqualitysdk.sdk.bridge.Nodes.block;
import static com.ironsource.adqualitysdk.sdk.bridge.Nodes.c;
import static com.ironsource.adqualitysdk.sdk.bridge.Nodes.v;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuleMatcherTest {
    static final class Holder {
        String text = "t";
    }

    private final Session session = Nodes.session(new HashMap<>());
    private final RuntimeContext scope = new RuntimeContext(null);

    /**
     * Wraps a target object and one of its fields, the pair a matcher inspects.
     */
    private static Accessor accessor(Object target, Field field) {
        return new Accessor() {
            @Override
            public Object getTarget() {
                return target;
            }

            @Override
            public Field getField() {
                return field;
            }
        };
    }

    private boolean matches(RuleMatcher.Builder builder, Accessor accessor, Object... args) {
        return builder.build().matches(accessor, scope, session, Arrays.asList(args));
    }

    @Test
    public void matchesByTypeAndThenByTheActionResult() throws Exception {
        // The target is a Holder and the field is a String.
        Accessor text = accessor(new Holder(), Holder.class.getDeclaredField("text"));
        // instanceOf tests the target object, a Holder, not the field's type.
        assertTrue(matches(new RuleMatcher.Builder().instanceOf(Holder.class), text));
        assertFalse(matches(new RuleMatcher.Builder().instanceOf(Integer.class), text));
        // exactType needs the field's own type, so CharSequence fails where assignableTo accepts
        // it.
        assertTrue(matches(new RuleMatcher.Builder().exactType(String.class), text));
        assertFalse(matches(new RuleMatcher.Builder().exactType(CharSequence.class), text));
        assertTrue(matches(new RuleMatcher.Builder().assignableTo(CharSequence.class), text));

        // function (field, n) { return n > 3 && field == text }
        Action action = new Action("filter", Arrays.asList("field", "n"), block(new ReturnStatement(new AndOperator(
                new GreaterThanOperator(v("n"), c(3), null), new EqualsOperator(v("field"), c(text), null), null))));
        // With arguments (text, 5), n is 5, so n > 3 holds and field is the same accessor, giving
        // a match; with n = 2 the action returns false.
        assertTrue(matches(new RuleMatcher.Builder().assignableTo(CharSequence.class).withAction(action), text, 5));
        assertFalse(matches(new RuleMatcher.Builder().assignableTo(CharSequence.class).withAction(action), text, 2));
        // The failed type check rejects the field even though the action would accept these
        // arguments.
        assertFalse(matches(new RuleMatcher.Builder().assignableTo(Integer.class).withAction(action), text, 5));
    }
}
