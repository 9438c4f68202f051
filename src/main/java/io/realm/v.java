/*
 * Declares a change-set view: arrays of start/length ranges, arrays of ints, a state of INITIAL,
 * UPDATE or ERROR, a flag, and a nullable error.
 */
package io.realm;

import java.util.Locale;

public interface v {
    enum b_2 {
        INITIAL,
        UPDATE,
        ERROR
    }

    /**
     * A range of indices given by a start index and a length.
     */
    class a_2 {
        public final int a;
        public final int b;

        public a_2(int startIndex, int length) {
            this.a = startIndex;
            this.b = length;
        }

        @Override
        public String toString() {
            // Locale.ENGLISH fixes the digits, so new a_2(3, 2) prints "startIndex: 3, length: 2".
            return String.format(Locale.ENGLISH, "startIndex: %d, length: %d", a, b);
        }
    }

    a_2[] a();

    a_2[] b();

    b_2 c();

    boolean d();

    a_2[] e();

    int[] f();

    int[] g();

    @javax.annotation.Nullable
    Throwable getError();

    int[] h();
}
