/*
 * Builds small scripts from the Nodes helpers and runs each through Statement.handle on a fresh
 * root RuntimeContext, then checks the returned Result and the variables left in that scope. The
 * cases cover loops and branches that finish normally, a return that cuts through a loop and its
 * block, and a try/catch that hands the error to its handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static com.ironsource.adqualitysdk.sdk.bridge.Nodes.block;
import static com.ironsource.adqualitysdk.sdk.bridge.Nodes.c;
import static com.ironsource.adqualitysdk.sdk.bridge.Nodes.run;
import static com.ironsource.adqualitysdk.sdk.bridge.Nodes.set;
import static com.ironsource.adqualitysdk.sdk.bridge.Nodes.v;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatementTest {
    private final Session session = Nodes.session(new HashMap<>());

    private static ExpressionNode decrement(String name) {
        return set(name, new SubtractOperator(v(name), c(1), null));
    }

    @Test
    public void runsBlocksLoopsAndBranches() {
        // n = 5; total = 1; while (n > 0) { total = total * 2; n = n - 1 } if (total == 32) r = "big" else r = "small"
        Statement script = block(run(set("n", c(5))), run(set("total", c(1))),
                new WhileStatement(new GreaterThanOperator(v("n"), c(0), null),
                        block(run(set("total", new MultiplyOperator(v("total"), c(2), null))), run(decrement("n")))),
                new IfStatement(new EqualsOperator(v("total"), c(32), null),
                        run(set("r", c("big"))), run(set("r", c("small")))));
        RuntimeContext scope = new RuntimeContext(null);
        // The loop runs five times, doubling total 1, 2, 4, 8, 16, 32 while n falls from 5 to 0,
        // so the equality test picks the "big" branch.
        Result result = script.handle(scope, session);

        assertNull(result.getValue());
        // Ending without a return gives a null value and isCompleted false.
        assertFalse(result.isCompleted());
        assertEquals(32, scope.get("total"));
        assertEquals(0, scope.get("n"));
        assertEquals("big", scope.get("r"));
    }

    @Test
    public void returnLeavesTheLoopAndTheBlock() {
        // n = 5; while (true) { n = n - 1; if (n == 2) return n * 10 } after = 1
        Statement script = block(run(set("n", c(5))),
                new WhileStatement(c(true), block(run(decrement("n")),
                        new IfStatement(new EqualsOperator(v("n"), c(2), null),
                                new ReturnStatement(new MultiplyOperator(v("n"), c(10), null)), null))),
                run(set("after", c(1))));
        RuntimeContext scope = new RuntimeContext(null);
        Result result = script.handle(scope, session);

        // n falls 5, 4, 3, 2 and the if has no else, so nothing runs until n is 2; then the return
        // yields 2 * 10 = 20, and its completed Result stops the endless loop and the rest of the
        // block, so after is never set.
        assertEquals(20, result.getValue());
        assertTrue(result.isCompleted());
        assertEquals(2, scope.get("n"));
        assertNull(scope.get("after"));
    }

    @Test
    public void catchRunsWithTheErrorBoundInAChildScope() {
        // caught = null; try { x = 1 / 0; after = 1 } catch (e) { caught = e; local = e }
        RuntimeContext scope = new RuntimeContext(null);
        Statement script = block(run(set("caught", c(null))), new TryCatchStatement(
                block(run(set("x", new DivideOperator(c(1), c(0), null))), run(set("after", c(1)))),
                block(run(set("caught", v("e"))), run(set("local", v("e")))), v("e")));
        script.handle(scope, session);

        // 1 / 0 throws ArithmeticException. caught existed in the outer scope before the try, so
        // the handler's assignment reaches it. e and local live only in the handler's child scope
        // and read null outside, and after stays null because the try block stops at the throw.
        assertTrue(scope.get("caught") instanceof ArithmeticException);
        assertNull(scope.get("e"));
        assertNull(scope.get("local"));
        assertNull(scope.get("after"));

        // try { return 7 } catch (e) { caught = e }
        Result result = new TryCatchStatement(block(new ReturnStatement(c(7))),
                block(run(set("caught", v("e")))), v("e")).handle(new RuntimeContext(null), session);
        // A return inside the try passes out through the TryCatchStatement with its value 7 and
        // the completed flag.
        assertEquals(7, result.getValue());
        assertTrue(result.isCompleted());
    }
}
