/*
 * Models a load state that carries an end-of-pagination flag. There are three subtypes: a
 * not-loading one with two shared instances, a loading one whose flag is always false, and a third
 * with a protected constructor. The not-loading and loading subtypes compare by subtype and flag,
 * so separately built instances with the same flag are equal.
 */
package androidx.paging;

/**
 * Load state; {@link #do__5} tells whether the end of pagination was reached.
 */
public abstract class abstract__2 {

    public final boolean do__5;

    public abstract__2(boolean endOfPaginationReached) {
        this.do__5 = endOfPaginationReached;
    }

    /**
     * Not loading: {@link #if__4} has reached the end of pagination, {@link #for__4} has not.
     */
    public static final class for__2 extends abstract__2 {
        public static final for__2 for__4 = new for__2(false);
        public static final for__2 if__4 = new for__2(true);

        public for__2(boolean endOfPaginationReached) {
            super(endOfPaginationReached);
        }

        @Override
        public final String toString() {
            return "NotLoading(endOfPaginationReached=" + this.do__5 + ")";
        }

        @Override
        public final boolean equals(Object obj) {
            // Equality requires the same subtype, so a loading state never equals a not-loading
            // state with the same flag.
            if (obj instanceof for__2) {
                return this.do__5 == ((for__2) obj).do__5;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // The hash depends on the flag alone, which matches equals.
            return Boolean.hashCode(this.do__5);
        }

    }

    /**
     * Loading.
     */
    public static final class if__2 extends abstract__2 {
        public static final if__2 if__4 = new if__2();

        public if__2() {
            // A loading state always reports false for end of pagination.
            super(false);
        }

        @Override
        public final String toString() {
            return "Loading(endOfPaginationReached=" + this.do__5 + ")";
        }

        @Override
        public final boolean equals(Object obj) {
            // Because the flag is always false, any two if__2 instances are equal.
            if (obj instanceof if__2) {
                return this.do__5 == ((if__2) obj).do__5;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(this.do__5);
        }

    }

    public static final class do__2 extends abstract__2 {
        /**
         * The protected constructor limits creation to this package and subclasses, and the flag
         * is always false.
         */
        protected do__2() {
            super(false);
        }
    }
}
