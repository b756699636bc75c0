/*
 * Uses the library from outside its package, with one Session and one root RuntimeContext serving
 * all three steps. scope.record seeds variables, and statements built from nodes read and write
 * them through handle. StorageManager persists a string by tag and name, and WebViewBridge wraps a
 * View's click listener around a script Action.
 */
package example;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import com.ironsource.adqualitysdk.sdk.bridge.Action;
import com.ironsource.adqualitysdk.sdk.bridge.ExpressionStatement;
import com.ironsource.adqualitysdk.sdk.bridge.AssignmentNode;
import com.ironsource.adqualitysdk.sdk.bridge.ConstantNode;
import com.ironsource.adqualitysdk.sdk.bridge.IdentifierNode;
import com.ironsource.adqualitysdk.sdk.bridge.MultiplyOperator;
import com.ironsource.adqualitysdk.sdk.bridge.RuntimeContext;
import com.ironsource.adqualitysdk.sdk.bridge.Session;
import com.ironsource.adqualitysdk.sdk.bridge.StorageManager;
import com.ironsource.adqualitysdk.sdk.bridge.WebViewBridge;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The README's example: a caller of the library evaluates a script, stores a value and observes a click.
@RunWith(RobolectricTestRunner.class)
public class ReadmeExampleTest {
    @Test
    public void example() {
        Context context = RuntimeEnvironment.getApplication();
        Session session = new Session(context, "example", "user-1", null, new HashMap<>(), new HashMap<>(), null, null);
        RuntimeContext scope = new RuntimeContext(null);

        // A script evaluated: total = price * 3
        scope.record("price", 4);
        // total = price * 3 with price 4 writes 12 into the scope.
        new ExpressionStatement(new AssignmentNode(new IdentifierNode("total", null),
                new MultiplyOperator(new IdentifierNode("price", null), new ConstantNode(3, null), null), null))
                .handle(scope, session);
        assertEquals(12, scope.get("total"));

        // A value stored, and read back by another StorageManager on the same names
        new StorageManager(context, "example", "values").save("last.total", String.valueOf(scope.get("total")));
        // The stored value is the string "12"; a second manager on the same tag and name reads it
        // back.
        assertEquals("12", new StorageManager(context, "example", "values").getString("last.total"));

        // A click observed: the script function (clicked = true) runs, then the app's own listener
        List<String> seen = new ArrayList<>();
        View button = new View(context);
        button.setOnClickListener(v -> seen.add("app"));
        scope.record("clicked", false);
        // The parameter names take the first three click values: the listener object, the wrapper
        // and the view.
        Action onClick = new Action("onClick", Arrays.asList("callback", "wrapper", "view"),
                new ExpressionStatement(new AssignmentNode(new IdentifierNode("clicked", null), new ConstantNode(true, null), null)));
        WebViewBridge bridge = new WebViewBridge();
        bridge.setOnClickListener(Arrays.asList(button, bridge.newClickListener(session, Arrays.asList(onClick), scope)));
        button.performClick();
        // clicked was recorded in the outer scope first, so the action's assignment changes that
        // variable and the test sees true; the app's listener still runs exactly once.
        assertEquals(true, scope.get("clicked"));
        assertEquals(Arrays.asList("app"), seen);
    }
}
