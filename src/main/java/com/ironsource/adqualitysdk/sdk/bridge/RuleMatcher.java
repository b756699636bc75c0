/*
 * Decides whether a rule applies to an accessor. An optional type check runs first, and only if it
 * passes does an optional action run, whose result then decides. Rules are assembled with Builder,
 * and each type-setting call replaces the previous matcher, so a rule holds at most one type
 * check. A rule with neither a matcher nor an action matches everything.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class RuleMatcher {

    private Action action;
    private TypeMatcher matcher;

    /**
     * A null matcher skips the type test. The action gets a copy of args with the accessor
     * inserted at position 0, so the caller's list is untouched and the other arguments shift up
     * by one.
     */
    public final boolean matches(Accessor accessor, RuntimeContext requestContext, Session session, List<Object> args) {
        if (matcher != null && !matcher.matches(accessor)) {
            return false;
        }

        if (action != null) {
            List<Object> newArgs = new ArrayList<>(args);
            newArgs.add(0, accessor);
            return action.execute(requestContext, session, newArgs).isTrue();
        }

        return true;
    }

    /**
     * This matcher tests the accessor's target object at run time, so a null target never matches.
     * The other two matchers test the field's declared type instead.
     */
    static final class InstanceMatcher extends TypeMatcher {
        InstanceMatcher(Class cls) {
            super(cls);
        }

        @Override
        final boolean matches(Accessor accessor) {
            return getType().isInstance(accessor.getTarget());
        }
    }

    static final class ExactTypeMatcher extends TypeMatcher {
        ExactTypeMatcher(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(Accessor accessor) {
            // This requires the identical Class, so a field declared as a subclass fails.
            // AssignableMatcher accepts subclasses and implementations.
            return getType().equals(accessor.getField().getType());
        }
    }

    static final class AssignableMatcher extends TypeMatcher {
        AssignableMatcher(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(Accessor accessor) {
            return getType().isAssignableFrom(accessor.getField().getType());
        }
    }

    abstract static class TypeMatcher {
        private Class type;

        TypeMatcher(Class cls) {
            type = cls;
        }
        final Class getType() {
            return type;
        }
        abstract boolean matches(Accessor accessor);
    }

    public static final class Builder {
        /**
         * Builder mutates and returns one instance. build() returns that same object every time,
         * and later builder calls still change rules that were already built.
         */
        private RuleMatcher rule = new RuleMatcher();
        public final Builder assignableTo(Class cls) {
            rule.matcher = new AssignableMatcher(cls);
            return this;
        }
        public final Builder withAction(Action action) {
            rule.action = action;
            return this;
        }
        public final Builder exactType(Class cls) {
            rule.matcher = new ExactTypeMatcher(cls);
            return this;
        }
        public final Builder instanceOf(Class cls) {
            rule.matcher = new InstanceMatcher(cls);
            return this;
        }
        public final RuleMatcher build() {
            return rule;
        }
    }
}
