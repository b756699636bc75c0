/*
 * Exercises the script interpreter's expression nodes through the Nodes helpers: arithmetic and
 * the type of its result, comparison and equality across mixed operands, short-circuit logic,
 * assignment into a RuntimeContext, reads and writes on JSON and Java containers, and field access
 * on sessions and plain objects. Tests that resolve several nodes against one scope rely on values
 * assigned by earlier evaluations being visible to later ones.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static com.ironsource.adqualitysdk.sdk.bridge.Nodes.c;
import static com.ironsource.adqualitysdk.sdk.bridge.Nodes.eval;
import static com.ironsource.adqualitysdk.sdk.bridge.Nodes.set;
import static com.ironsource.adqualitysdk.sdk.bridge.Nodes.v;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpressionNodeTest {
    /**
     * One public and one private field, so field access can be checked on both; no field named y
     * exists.
     */
    public static final class Point {
        public int x = 3;
        private final String name = "p";
    }

    @Test
    public void evaluatesArithmeticComparisonLogicAndAssignment() {
        RuntimeContext scope = new RuntimeContext(null);
        // x = (7 - 1) * 4
        assertEquals(24, eval(set("x", new MultiplyOperator(new SubtractOperator(c(7), c(1), null), c(4), null)), scope));
        // Assignment both returns the value and binds x in the scope, (7 - 1) * 4 = 6 * 4 = 24,
        // which the next check reuses with integer division: 24 / 5 = 4, then 4 % 3 = 1.
        assertEquals(24, scope.get("x"));
        // x / 5 % 3
        assertEquals(1, eval(new ModuloOperator(new DivideOperator(v("x"), c(5), null), c(3), null), scope));
        // x >= 24 && x < 25 || false
        ExpressionNode range = new AndOperator(new GreaterOrEqualOperator(v("x"), c(24), null), new LessThanOperator(v("x"), c(25), null), null);
        // range is true for x = 24, so the Or gives true whatever its false right side is.
        assertEquals(true, eval(new OrOperator(range, c(false), null), scope));
        // !(x == 24) and x != 24
        assertEquals(false, eval(new NotOperator(new EqualsOperator(v("x"), c(24), null), null), scope));
        // Both forms give false for x = 24, the Not inverting a true equality.
        assertEquals(false, eval(new NotEqualsOperator(v("x"), c(24), null), scope));
    }

    @Test
    public void buildsObjectsAndGetsAndSetsOnEachContainer() throws Exception {
        RuntimeContext scope = new RuntimeContext(null);
        Map<String, ExpressionNode> entries = new HashMap<>();
        entries.put("a", c(1));
        entries.put("b", c("s"));
        // MapNode builds a JSONObject with one key per entry; the assignment keeps that same
        // object under o, which the last read in this test relies on.
        JSONObject object = (JSONObject) eval(set("o", new MapNode(entries, null)), scope);
        assertEquals(2, object.length());
        assertEquals("s", object.get("b"));

        List<Object> list = new ArrayList<>(Arrays.asList("p", "q"));
        // Containers and keys pair by position: a JSONObject key, a JSONArray index, a HashMap
        // key, a List index and an array index. Every index is within the container's current
        // size.
        Object[] containers = {object, new JSONArray("[0, 0]"), new HashMap<>(), list, new Object[2]};
        Object[] keys = {"a", 1, "k", 1, 1};
        for (int i = 0; i < containers.length; i++) {
            // Rebinds c to the next container on each pass.
            scope.record("c", containers[i]);
            // JsonSet returns the value it stored, and JsonGet then reads it back from the same
            // container.
            assertEquals(7, eval(new JsonSet(v("c"), c(keys[i]), c(7), null), scope));
            assertEquals(7, eval(new JsonGet(v("c"), c(keys[i]), null), scope));
        }
        // The list write replaced "q" at index 1 instead of inserting, so the size stays 2.
        assertEquals(Arrays.asList("p", 7), list);
        // o and the first container are the same JSONObject, so the loop's write of 7 over a = 1
        // shows through o.
        assertEquals(7, eval(new JsonGet(v("o"), c("a"), null), scope));
    }

    @Test
    public void readsSessionMembersAndPublicAndPrivateFields() {
        Session session = Nodes.session(Collections.singletonMap("id", "member"));
        RuntimeContext scope = new RuntimeContext(null);
        // Here the session itself is the target and the resolve argument; on a Session target the
        // name is looked up among its members, giving "member" for id.
        assertEquals("member", new FieldAccessNode(c(session), "id", null).resolve(scope, session).getValue());
        assertEquals(3, eval(new FieldAccessNode(c(new Point()), "x", null)));
        // The private name field is read as well, so access is not limited to public fields.
        assertEquals("p", eval(new FieldAccessNode(c(new Point()), "name", null)));
        // A field that does not exist gives null rather than an exception.
        assertNull(eval(new FieldAccessNode(c(new Point()), "y", null)));
    }

    @Test
    public void arithmeticKeepsTheWidestNumberType() {
        // Two Integers divide as integers into an Integer; a Long operand makes the result a Long.
        assertEquals(Integer.valueOf(2), eval(new DivideOperator(c(6), c(3), null)));
        assertEquals(Long.valueOf(2), eval(new DivideOperator(c(6L), c(3), null)));
        // A double divided by zero gives infinity, whereas integer or long division and modulo by
        // zero throw ArithmeticException.
        assertEquals(Double.POSITIVE_INFINITY, eval(new DivideOperator(c(6.0), c(0), null)));
        // A double operand makes the result a Double: 7 % 2.0 = 1.0.
        assertEquals(Double.valueOf(1), eval(new ModuloOperator(c(7), c(2.0), null)));
        assertEquals(Long.valueOf(6), eval(new MultiplyOperator(c(3), c(2L), null)));
        assertEquals(Double.valueOf(4.5), eval(new SubtractOperator(c(5), c(0.5), null)));
        // The Integer result keeps its sign: 2 - 3 = -1.
        assertEquals(Integer.valueOf(-1), eval(new SubtractOperator(c(2), c(3), null)));
        assertThrows(ArithmeticException.class, () -> eval(new DivideOperator(c(6), c(0), null)));
        assertThrows(ArithmeticException.class, () -> eval(new ModuloOperator(c(6L), c(0), null)));
    }

    @Test
    public void comparesMixedOperands() {
        // Integer, Long and Double operands compare by numeric value: 2 < 2.5, 3L >= 3, and 3 >
        // 3.0 is false.
        assertEquals(true, eval(new LessThanOperator(c(2), c(2.5), null)));
        assertEquals(true, eval(new GreaterOrEqualOperator(c(3L), c(3), null)));
        assertEquals(false, eval(new GreaterThanOperator(c(3), c(3.0), null)));
        assertEquals(false, eval(new LessOrEqualOperator(c(2), c(1L), null)));
        // Strings compare by the order of their text.
        assertEquals(true, eval(new LessThanOperator(c("a"), c("b"), null)));

        // Numeric equality ignores the boxed type, so 6 equals both 6.0 and 6L.
        assertEquals(true, eval(new EqualsOperator(c(6), c(6.0), null)));
        assertEquals(true, eval(new NotEqualsOperator(c(6), c(3), null)));
        assertEquals(false, eval(new NotEqualsOperator(c(6), c(6L), null)));
        // Strings are equal by content, not by identity.
        assertEquals(true, eval(new EqualsOperator(c("ab"), c(new String("ab")), null)));
        assertEquals(true, eval(new NotEqualsOperator(c("ab"), c("ac"), null)));
        JSONObject object = new JSONObject();
        // JSONObjects are equal only when they are the same object; two distinct empty ones
        // differ.
        assertEquals(true, eval(new EqualsOperator(c(object), c(object), null)));
        assertEquals(false, eval(new EqualsOperator(c(object), c(new JSONObject()), null)));
        // null equals null and differs from any other value.
        assertEquals(true, eval(new EqualsOperator(c(null), c(null), null)));
        assertEquals(true, eval(new NotEqualsOperator(c(null), c("x"), null)));
        // Text and numbers are not converted to each other, so "6" does not equal 6.
        assertEquals(false, eval(new EqualsOperator(c("6"), c(6), null)));
    }

    @Test
    public void andOrShortCircuit() {
        RuntimeContext scope = new RuntimeContext(null);
        // A true left side ends Or, and a false left side ends And, before the assignment on the
        // right runs, so y stays unset.
        assertEquals(true, eval(new OrOperator(c(true), set("y", c(1)), null), scope));
        assertEquals(false, eval(new AndOperator(c(false), set("y", c(1)), null), scope));
        assertNull(scope.get("y"));
        // Or returns an operand rather than a boolean: a null left side passes the right value
        // through, and a non-null left value comes back as the same object.
        assertEquals(5, eval(new OrOperator(c(null), c(5), null), scope));
        Object left = new Object();
        assertSame(left, eval(new OrOperator(c(left), c(5), null), scope));
        // And gives a boolean instead: 1 and "a" count as true, and null counts as false.
        assertEquals(true, eval(new AndOperator(c(1), c("a"), null), scope));
        assertEquals(false, eval(new AndOperator(c(true), c(null), null), scope));
        // Not also treats null as false.
        assertEquals(true, eval(new NotOperator(c(null), null), scope));
    }
}
