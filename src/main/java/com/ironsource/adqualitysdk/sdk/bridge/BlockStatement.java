/*
 * Runs script statements in sequence. Each statement's Result is checked after it runs, and a
 * return or break stops the block and is passed up unchanged. Otherwise the block ends with a
 * null-valued Result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

// A block: runs its statements in order and stops at the first one that returns or breaks.
public final class BlockStatement extends Statement {
    private final List<Statement> statements;

    public BlockStatement(List<Statement> statements) {
        // Copies the list, so later changes to the caller's list do not change the block.
        this.statements = new ArrayList<>(statements);
    }

    @Override
    public Result handle(RuntimeContext context, Session session) {
        for (Statement statement : statements) {
            Result result = statement.handle(context, session);
            // Passing the Result up as it is lets an enclosing loop or function see the break or
            // return flag.
            if (result.isCompleted() || result.isBreak()) {
                return result;
            }
        }
        // An empty block, or one where no statement returns or breaks, yields a plain null-valued
        // Result.
        return new Result(null);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o != null && getClass() == o.getClass() && statements.equals(((BlockStatement) o).statements);
    }

    @Override
    public int hashCode() {
        return statements.hashCode();
    }
}
